package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of RechargeActivity by id and clears them again in unbind().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvWeixinView;

  private View tvZhifubaoView;

  private View tvPayView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.recy_money = Utils.findRequiredViewAsType(source, R.id.recy_money, "field 'recy_money'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'tv_weixin'");
    target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "field 'tv_zhifubao' and method 'tv_zhifubao'");
    target.tv_zhifubao = Utils.castView(view, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
    tvZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'tv_pay'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yue = null;
    target.recy_money = null;
    target.tv_weixin = null;
    target.tv_zhifubao = null;

    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvZhifubaoView.setOnClickListener(null);
    tvZhifubaoView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
