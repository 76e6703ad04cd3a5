/*
 * Binds ReactancerRecordFragment's list, refresh layout and state layout from the inflated view by
 * id, as a ButterKnife Unbinder. The constructor looks up each required view and assigns it to the
 * fragment field, and unbind() sets those fields and the stored target to null.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReactancerRecordFragment_ViewBinding implements Unbinder {
  private ReactancerRecordFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the requested
   * class.
   */
  @UiThread
  public ReactancerRecordFragment_ViewBinding(ReactancerRecordFragment target, View source) {
    this.target = target;

    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactancerRecordFragment target = this.target;
    // target is nulled on the first unbind(), so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
