/*
 * Binds HotDynamicFragment's list, refresh layout, two filter rows with their labels, and its
 * state layout. Clicks on rv_xingbie and rv_diqu go through debounced listeners to the fragment's
 * methods of the same names. The two clickable views are kept so unbind, which may run only once,
 * can detach their listeners after nulling the fragment's fields.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDynamicFragment_ViewBinding implements Unbinder {
  private HotDynamicFragment target;

  private View rvXingbieView;

  private View rvDiquView;

  public HotDynamicFragment_ViewBinding(HotDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // mRefreshLayout comes from the smartrefreshlayout id and stateLayout from state_layout, so
    // renaming either id in the layout must be matched here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_xingbie, "field 'rv_xingbie' and method 'rv_xingbie'");
    target.rv_xingbie = Utils.castView(view, R.id.rv_xingbie, "field 'rv_xingbie'", RelativeLayout.class);
    rvXingbieView = view;
    // Captures the constructor's target, so clearing the field in unbind does not stop this
    // listener; only removing it does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_xingbie();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_diqu, "field 'rv_diqu' and method 'rv_diqu'");
    target.rv_diqu = Utils.castView(view, R.id.rv_diqu, "field 'rv_diqu'", RelativeLayout.class);
    rvDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_diqu();
      }
    });
    target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HotDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.rv_xingbie = null;
    target.rv_diqu = null;
    target.tv_xingbie = null;
    target.tv_diqu = null;
    target.stateLayout = null;

    // Detaching the listeners drops the views' references to the fragment. These fields are still
    // set here, because a second unbind throws at the check above.
    rvXingbieView.setOnClickListener(null);
    rvXingbieView = null;
    rvDiquView.setOnClickListener(null);
    rvDiquView = null;
  }
}
