/*
 * Binds MyWalletActivity's six text-view fields and eight click handlers to views found by id, and
 * undoes both in unbind. Each clickable view is kept in its own field so that unbind can remove
 * its listener. tilt_right_tv is both a field and a click target. Clicks go through
 * DebouncingOnClickListener, which ignores clicks that arrive before the re-enable it posts to the
 * main thread after the previous click has run, so a quick double tap starts one activity, not
 * two.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call throws because of that.
   */
  private MyWalletActivity target;

  /**
   * Kept only so unbind can clear its click listener, and the same holds for the seven view fields
   * below.
   */
  private View tiltRightTvView;

  private View tvChongzhiView;

  private View tvTixianView;

  private View tvDuihuanView;

  private View llZuanshimingXView;

  private View llJinbiXQView;

  private View llItemMeLZView;

  private View llTimeMXView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Found first and then cast, because this view needs a listener and is also stored as a
    // TextView field. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
    target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
    target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);
    // Views that are bound only for clicks are not cast, because their handlers take no arguments
    // and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
    tvDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_duihuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
    llZuanshimingXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuanshimingX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
    llJinbiXQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinbiXQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
    llItemMeLZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_itemMeLZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TimeMX, "method 'll_TimeMX'");
    llTimeMXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_TimeMX();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first. Then each click view loses its listener and its
    // reference, so the activity's handlers can no longer be reached through these views.
    target.tilt_right_tv = null;
    target.tv_zhuanshi = null;
    target.tv_jinbi = null;
    target.tv_meilizhi = null;
    target.tv_ketixianMoney = null;
    target.tv_mianfeiTime = null;

    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvDuihuanView.setOnClickListener(null);
    tvDuihuanView = null;
    llZuanshimingXView.setOnClickListener(null);
    llZuanshimingXView = null;
    llJinbiXQView.setOnClickListener(null);
    llJinbiXQView = null;
    llItemMeLZView.setOnClickListener(null);
    llItemMeLZView = null;
    llTimeMXView.setOnClickListener(null);
    llTimeMXView = null;
  }
}
