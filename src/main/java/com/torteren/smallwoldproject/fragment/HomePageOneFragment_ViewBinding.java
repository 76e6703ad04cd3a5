/*
 * Binds HomePageOneFragment to its layout. The constructor fills six view fields from source and
 * routes clicks on iv_sousuo to SouSuoOnclick through a debounced listener. unbind nulls those
 * fields and removes that listener.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageOneFragment_ViewBinding implements Unbinder {
  private HomePageOneFragment target;

  /**
   * The only clickable view, kept so unbind can detach its listener even after the fragment's
   * iv_sousuo field is cleared.
   */
  private View ivSousuoView;

  public HomePageOneFragment_ViewBinding(final HomePageOneFragment target, View source) {
    this.target = target;

    View view;
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // The field is named mRefreshLayout but is filled from the smartrefreshlayout id, because
    // lookups match by id, not by field name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View and cast separately because it serves both as the iv_sousuo field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "field 'iv_sousuo' and method 'SouSuoOnclick'");
    target.iv_sousuo = Utils.castView(view, R.id.iv_sousuo, "field 'iv_sousuo'", ImageView.class);
    ivSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SouSuoOnclick();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    HomePageOneFragment target = this.target;
    // A second unbind finds target already null and throws, instead of calling setOnClickListener
    // on the already-nulled ivSousuoView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.iv_sousuo = null;
    target.tv_address = null;
    target.stateLayout = null;
    target.marqueeView = null;

    ivSousuoView.setOnClickListener(null);
    ivSousuoView = null;
  }
}
