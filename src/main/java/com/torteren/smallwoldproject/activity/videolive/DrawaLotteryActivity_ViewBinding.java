/*
 * Connects DrawaLotteryActivity to its layout. It finds each bound view by id under the given
 * root, casts it to the field's type and stores it in the activity's field. It also attaches click
 * listeners that call the three draw handlers and the recharge handler. unbind later clears those
 * fields and listeners, and only one unbind is allowed.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrawaLotteryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DrawaLotteryActivity target;

  /**
   * These are kept only so unbind can detach the click listeners. The recharge view has no
   * activity field.
   */
  private View tvLotteryOneView;
  private View tvLotteryTenView;
  private View tvLotteryHundredView;
  private View tvRechargeView;

  @UiThread
  public DrawaLotteryActivity_ViewBinding(DrawaLotteryActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawaLotteryActivity_ViewBinding(final DrawaLotteryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    target.sv_lottery = Utils.findRequiredViewAsType(source, R.id.sv_lottery, "field 'sv_lottery'", ScrollView.class);
    target.tv_lotteryBalance = Utils.findRequiredViewAsType(source, R.id.tv_lotteryBalance, "field 'tv_lotteryBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lotteryOne, "field 'tv_lotteryOne' and method 'tv_lotteryOne'");
    target.tv_lotteryOne = Utils.castView(view, R.id.tv_lotteryOne, "field 'tv_lotteryOne'", TextView.class);
    tvLotteryOneView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_lotteryOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lotteryTen, "field 'tv_lotteryTen' and method 'tv_lotteryTen'");
    target.tv_lotteryTen = Utils.castView(view, R.id.tv_lotteryTen, "field 'tv_lotteryTen'", TextView.class);
    tvLotteryTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_lotteryTen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lotteryHundred, "field 'tv_lotteryHundred' and method 'tv_lotteryHundred'");
    target.tv_lotteryHundred = Utils.castView(view, R.id.tv_lotteryHundred, "field 'tv_lotteryHundred'", TextView.class);
    tvLotteryHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_lotteryHundred();
      }
    });
    target.ll_lotteryResult = Utils.findRequiredViewAsType(source, R.id.ll_lotteryResult, "field 'll_lotteryResult'", LinearLayout.class);
    target.recyview_result = Utils.findRequiredViewAsType(source, R.id.recyview_result, "field 'recyview_result'", RecyclerView.class);
    target.recyview_jiangchi = Utils.findRequiredViewAsType(source, R.id.recyview_jiangchi, "field 'recyview_jiangchi'", RecyclerView.class);
    target.tv_lotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lotteryRule, "field 'tv_lotteryRule'", TextView.class);
    target.ll_lotteryRecord = Utils.findRequiredViewAsType(source, R.id.ll_lotteryRecord, "field 'll_lotteryRecord'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyview_record = Utils.findRequiredViewAsType(source, R.id.recyview_record, "field 'recyview_record'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // The recharge view is looked up only to receive a click, so nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'tv_recharge'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_recharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawaLotteryActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_lottery = null;
    target.tv_lotteryBalance = null;
    target.tv_lotteryOne = null;
    target.tv_lotteryTen = null;
    target.tv_lotteryHundred = null;
    target.ll_lotteryResult = null;
    target.recyview_result = null;
    target.recyview_jiangchi = null;
    target.tv_lotteryRule = null;
    target.ll_lotteryRecord = null;
    target.smartrefreshlayout = null;
    target.recyview_record = null;
    target.stateLayout = null;

    // Removing the listeners stops the views from holding callbacks that reach the activity.
    tvLotteryOneView.setOnClickListener(null);
    tvLotteryOneView = null;
    tvLotteryTenView.setOnClickListener(null);
    tvLotteryTenView = null;
    tvLotteryHundredView.setOnClickListener(null);
    tvLotteryHundredView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
