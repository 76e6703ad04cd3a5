/*
 * Connects TerraceListActivity to its layout. The constructors look up the RecyclerView, the
 * refresh layout and the state layout by id and assign them to the activity's fields, and unbind
 * clears them again. The one-argument constructor searches the window's decor view. Each lookup
 * passes the field name for the error raised when a view is missing or has another type.
 */
package com.torteren.smallwoldproject.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TerraceListActivity_ViewBinding implements Unbinder {
  private TerraceListActivity target;

  public TerraceListActivity_ViewBinding(TerraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerraceListActivity_ViewBinding(TerraceListActivity target, View source) {
    this.target = target;

    target.recyview_message = Utils.findRequiredViewAsType(source, R.id.recyview_message, "field 'recyview_message'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    TerraceListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_message = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
