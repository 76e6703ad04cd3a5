/*
 * Binds the views of a RoomAdministratorListActivity: a constructor looks up the RecyclerView,
 * SmartRefreshLayout and StateLayout by id in a source view and writes them into the activity's
 * fields, and unbind later sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the source, so it has to run after the activity's content view is set.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomAdministratorListActivity_ViewBinding implements Unbinder {
  private RoomAdministratorListActivity target;

  @UiThread
  public RoomAdministratorListActivity_ViewBinding(RoomAdministratorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAdministratorListActivity_ViewBinding(RoomAdministratorListActivity target, View source) {
    this.target = target;

    target.recyview_admin = Utils.findRequiredViewAsType(source, R.id.recyview_admin, "field 'recyview_admin'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAdministratorListActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_admin = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
