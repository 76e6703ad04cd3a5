/*
 * Finds PlayWithFragment's views by id in the source view and assigns them to its fields: a
 * refresh layout, a banner, two recycler views and a state layout. Each lookup throws if the id is
 * missing or the view has another type. unbind nulls all five fields and the stored target. After
 * that the fragment's view fields are null, and calling unbind again throws IllegalStateException.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class PlayWithFragment_ViewBinding implements Unbinder {
  private PlayWithFragment target;

  public PlayWithFragment_ViewBinding(PlayWithFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
    target.recy_jineng = Utils.findRequiredViewAsType(source, R.id.recy_jineng, "field 'recy_jineng'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.smartrefreshlayout = null;
    target.xBanner = null;
    target.recy_viewFans = null;
    target.recy_jineng = null;
    target.stateLayout = null;
  }
}
