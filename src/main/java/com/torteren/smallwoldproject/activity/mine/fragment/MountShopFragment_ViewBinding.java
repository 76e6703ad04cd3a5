/*
 * Wires MountShopFragment to its layout. It finds the grid, refresh layout, state layout, price,
 * duration and placeholder views by id and stores them in the fragment's fields. It also routes
 * clicks on the buy view to tv_PayBuy() through a debouncing listener. unbind() reverses this by
 * clearing every field and removing the click listener.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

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

public class MountShopFragment_ViewBinding implements Unbinder {
  private MountShopFragment target;

  /**
   * The buy view is kept here so unbind can detach its listener. It is not a field on the
   * fragment.
   */
  private View tvPayBuyView;

  public MountShopFragment_ViewBinding(final MountShopFragment target, View source) {
    this.target = target;

    View view;
    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The view is required even though no field holds it. A missing id fails here, with the method
    // name in the error.
    view = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
    tvPayBuyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_PayBuy();
      }
    });
  }

  @Override
  public void unbind() {
    MountShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_zhuanshi = null;
    target.tv_shiyongQX = null;
    target.iv_image = null;

    // Removing the listener stops the cleared fragment from being reached through the buy view.
    tvPayBuyView.setOnClickListener(null);
    tvPayBuyView = null;
  }
}
