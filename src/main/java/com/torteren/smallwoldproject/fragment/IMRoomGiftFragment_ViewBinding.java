/*
 * Binds IMRoomGiftFragment to its layout in the same shape as the IM1V1GiftFragment binding. It
 * adds the rl_AllWheat area with its icon and label, the recy_wheatView list and
 * seat_quanmai_imageview. The constructor fills fourteen view fields and sets seven debounced
 * click listeners, each calling a fragment handler of the same name. unbind nulls every field,
 * removes every listener and can run only once.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IMRoomGiftFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null so that a repeat call is caught.
   */
  private IMRoomGiftFragment target;

  /**
   * Seven stored click views, one per listener. Four of them also back fragment fields, while
   * ll_chongzhi, ll_SendGiftNum and tv_sendFigt are kept only here.
   */
  private View rlAllWheatView;

  private View tvGiftTypeOneView;

  private View tvGiftTypeTwoView;

  private View tvGiftTypeThreeView;

  private View llChongzhiView;

  private View llSendGiftNumView;

  private View tvSendFigtView;

  public IMRoomGiftFragment_ViewBinding(final IMRoomGiftFragment target, View source) {
    this.target = target;

    View view;
    // rl_AllWheat is found as a View, then cast to RelativeLayout for the fragment. A layout that
    // puts another view type under this id throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.rl_AllWheat, "field 'rl_AllWheat' and method 'rl_AllWheat'");
    target.rl_AllWheat = Utils.castView(view, R.id.rl_AllWheat, "field 'rl_AllWheat'", RelativeLayout.class);
    rlAllWheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_AllWheat();
      }
    });
    // iv_allwheat and tv_AllWheat are field-only. Unlike rl_AllWheat, they get no listener and no
    // stored View, so unbind only nulls their fields.
    target.iv_allwheat = Utils.findRequiredViewAsType(source, R.id.iv_allwheat, "field 'iv_allwheat'", ImageView.class);
    target.tv_AllWheat = Utils.findRequiredViewAsType(source, R.id.tv_AllWheat, "field 'tv_AllWheat'", TextView.class);
    // Each tab's lookup description names both the field and the method, so a failure message
    // points at both uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    tvGiftTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");
    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    tvGiftTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeThree();
      }
    });
    // These plain lookups carry no listener, but their ids must still exist in the layout or
    // binding throws.
    target.recy_wheatView = Utils.findRequiredViewAsType(source, R.id.recy_wheatView, "field 'recy_wheatView'", RecyclerView.class);
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CirclePageIndicator.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.seat_quanmai_imageview = Utils.findRequiredViewAsType(source, R.id.seat_quanmai_imageview, "field 'seat_quanmai_imageview'", ImageView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    // DebouncingOnClickListener discards a click that lands before the previous click's re-enable
    // step has run on the main thread, so a double tap on recharge or send fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    llSendGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
    tvSendFigtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendFigt();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target locally and nulling the field first means a second call throws at once,
    // before it can reach the nulled View fields.
    IMRoomGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Order has no effect here, but every field set in the constructor must be cleared in this
    // block, or the fragment keeps a stale view after its layout is gone.
    target.rl_AllWheat = null;
    target.iv_allwheat = null;
    target.tv_AllWheat = null;
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.recy_wheatView = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.circleIndicator = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.seat_quanmai_imageview = null;
    target.iv_imageKong = null;

    // Removing each listener drops that listener's captured reference to target from the view
    // hierarchy, and then the stored View itself is released.
    rlAllWheatView.setOnClickListener(null);
    rlAllWheatView = null;
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvGiftTypeTwoView.setOnClickListener(null);
    tvGiftTypeTwoView = null;
    tvGiftTypeThreeView.setOnClickListener(null);
    tvGiftTypeThreeView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
    tvSendFigtView.setOnClickListener(null);
    tvSendFigtView = null;
  }
}
