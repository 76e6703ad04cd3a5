/*
 * Binds the RecyclerView, SmartRefreshLayout and StateLayout fields of FreeTimeCallActivity from
 * the activity's decor view or from a given root, and clears them in unbind. Each lookup throws if
 * its id is missing from the layout. A second unbind throws because target is cleared the first
 * time.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeTimeCallActivity_ViewBinding implements Unbinder {
  private FreeTimeCallActivity target;

  public FreeTimeCallActivity_ViewBinding(FreeTimeCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeTimeCallActivity_ViewBinding(FreeTimeCallActivity target, View source) {
    this.target = target;

    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FreeTimeCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; FreeTimeCallActivity's network callbacks
    // check smartrefreshlayout and stateLayout for null before using them.
    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
