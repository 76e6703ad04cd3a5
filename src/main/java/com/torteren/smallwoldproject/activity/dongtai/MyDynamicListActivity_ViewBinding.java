/*
 * Fills MyDynamicListActivity's list, refresh layout and state layout fields from the layout, and
 * nulls them again in unbind(). No click listeners are involved, so the activity is the only state
 * this object holds.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of MyDynamicListActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class MyDynamicListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity's fields again.
   */
  private MyDynamicListActivity target;

  public MyDynamicListActivity_ViewBinding(MyDynamicListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyDynamicListActivity_ViewBinding(final MyDynamicListActivity target, View source) {
    this.target = target;

    // The typed lookup also checks the class, so an id attached to a different widget type fails
    // here rather than at first use.
    target.recyview_fangke = Utils.findRequiredViewAsType(source, R.id.recyview_fangke, "field 'recyview_fangke'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyDynamicListActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later, such as a
    // late network callback, has to check them first.
    target.recyview_fangke = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
