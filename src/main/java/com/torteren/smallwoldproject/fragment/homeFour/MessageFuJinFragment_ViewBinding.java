/*
 * Binds MessageFuJinFragment's list, refresh layout, three filter rows with their labels and its
 * state layout to views found under a root view. Clicks on rv_xingbie, rv_diqu and rv_zaixian go
 * to the fragment's methods of the same names. Those three views are also kept in private fields,
 * so unbind can detach their listeners after nulling every fragment field. unbind throws if it is
 * run twice.
 */
package com.torteren.smallwoldproject.fragment.homeFour;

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

public class MessageFuJinFragment_ViewBinding implements Unbinder {
  private MessageFuJinFragment target;

  private View rvXingbieView;

  private View rvDiquView;

  private View rvZaixianView;

  /**
   * Lookups run in source order and stop at the first missing or mistyped id with an exception,
   * which leaves the later fields unset.
   */
  public MessageFuJinFragment_ViewBinding(MessageFuJinFragment target, View source) {
    this.target = target;

    View view;
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // Field name and id differ here: mRefreshLayout is bound from smartrefreshlayout, and later
    // stateLayout from state_layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_xingbie, "field 'rv_xingbie' and method 'rv_xingbie'");
    target.rv_xingbie = Utils.castView(view, R.id.rv_xingbie, "field 'rv_xingbie'", RelativeLayout.class);
    rvXingbieView = view;
    // Captures the constructor's target, so this listener keeps calling the fragment until unbind
    // sets it to null.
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
    view = Utils.findRequiredView(source, R.id.rv_zaixian, "field 'rv_zaixian' and method 'rv_zaixian'");
    target.rv_zaixian = Utils.castView(view, R.id.rv_zaixian, "field 'rv_zaixian'", RelativeLayout.class);
    rvZaixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_zaixian();
      }
    });
    target.tv_zaixian = Utils.findRequiredViewAsType(source, R.id.tv_zaixian, "field 'tv_zaixian'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MessageFuJinFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call throws instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.rv_xingbie = null;
    target.rv_diqu = null;
    target.tv_xingbie = null;
    target.tv_diqu = null;
    target.rv_zaixian = null;
    target.tv_zaixian = null;
    target.stateLayout = null;

    // Detaching the listeners stops the kept row views from referencing the fragment once it is
    // unbound.
    rvXingbieView.setOnClickListener(null);
    rvXingbieView = null;
    rvDiquView.setOnClickListener(null);
    rvDiquView = null;
    rvZaixianView.setOnClickListener(null);
    rvZaixianView = null;
  }
}
