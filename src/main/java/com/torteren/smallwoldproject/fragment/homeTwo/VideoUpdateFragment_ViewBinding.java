/*
 * Attaches three views from a layout to fields of VideoUpdateFragment and detaches them again. The
 * constructor fills recy_hotView, mRefreshLayout and stateLayout from the given source view, and
 * unbind() sets the same fields back to null.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoUpdateFragment_ViewBinding implements Unbinder {
  private VideoUpdateFragment target;

  public VideoUpdateFragment_ViewBinding(VideoUpdateFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VideoUpdateFragment target = this.target;
    // The held target records whether the views are still bound. After the first unbind it is
    // null, so a second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
  }
}
