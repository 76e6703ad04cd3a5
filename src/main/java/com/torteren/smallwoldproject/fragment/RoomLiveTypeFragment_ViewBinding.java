/*
 * Connects the three view fields of RoomLiveTypeFragment to the views in its inflated layout, and
 * later releases them. The constructor looks up each view in source by id and assigns it with the
 * expected type; ButterKnife's findRequiredViewAsType fails if an id is missing or the view is of
 * another type. unbind() clears the target and all three fields. A second call throws, because
 * target is already null.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomLiveTypeFragment_ViewBinding implements Unbinder {
  private RoomLiveTypeFragment target;

  @UiThread
  public RoomLiveTypeFragment_ViewBinding(RoomLiveTypeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_videolive = Utils.findRequiredViewAsType(source, R.id.recy_videolive, "field 'recy_videolive'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomLiveTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recy_videolive = null;
    target.stateLayout = null;
  }
}
