/*
 * Looks up three required views in the given root by id and assigns them to the fragment's fields;
 * a missing view or a wrong type fails inside findRequiredViewAsType. unbind() clears those fields
 * and this binding's target, so a second call throws IllegalStateException.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;

/**
 * Binds the three views of VideoRoomLiveFragment by id and clears them on unbind.
 */
public class VideoRoomLiveFragment_ViewBinding implements Unbinder {
  private VideoRoomLiveFragment target;

  public VideoRoomLiveFragment_ViewBinding(VideoRoomLiveFragment target, View source) {
    this.target = target;

    target.recy_videolive_view = Utils.findRequiredViewAsType(source, R.id.recy_videolive_view, "field 'recy_videolive_view'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VideoRoomLiveFragment target = this.target;
    // A null target marks the bindings as cleared, so unbind succeeds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_videolive_view = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
  }
}
