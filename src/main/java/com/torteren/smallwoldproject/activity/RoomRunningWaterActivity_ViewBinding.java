/*
 * Attaches RoomRunningWaterActivity's three @BindView fields to the views with those ids and
 * clears them again in unbind(). Each lookup is required and typed, so a layout that lacks one of
 * the ids, or holds another view class there, makes the constructor throw.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomRunningWaterActivity_ViewBinding implements Unbinder {
  private RoomRunningWaterActivity target;

  @UiThread
  public RoomRunningWaterActivity_ViewBinding(RoomRunningWaterActivity target) {
    // The decor view is what gets searched, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRunningWaterActivity_ViewBinding(RoomRunningWaterActivity target, View source) {
    this.target = target;

    target.recyview_liushui = Utils.findRequiredViewAsType(source, R.id.recyview_liushui, "field 'recyview_liushui'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRunningWaterActivity target = this.target;
    // Calling unbind() twice fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_liushui = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
