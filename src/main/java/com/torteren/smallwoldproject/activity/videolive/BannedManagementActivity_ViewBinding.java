/*
 * Binds BannedManagementActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind(). The one-argument constructor uses the activity window's decor
 * view as that root, so the lookups need the content view to be in place already. unbind() can
 * succeed only once.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannedManagementActivity_ViewBinding implements Unbinder {
  private BannedManagementActivity target;

  /**
   * Delegates to the two-argument constructor with the decor view, the top of the activity's view
   * tree, as the source.
   */
  public BannedManagementActivity_ViewBinding(BannedManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannedManagementActivity_ViewBinding(BannedManagementActivity target, View source) {
    this.target = target;

    // Each lookup is required and fails, naming the quoted field, if the id is absent or belongs
    // to another view type.
    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BannedManagementActivity target = this.target;
    // Calling unbind() twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
