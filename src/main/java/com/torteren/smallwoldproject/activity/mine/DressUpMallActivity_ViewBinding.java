/*
 * Binds the dress-up shop's seven views to fields and wires four clickable views to the activity's
 * handler methods. A reference to each clickable view is kept so that unbind can detach its
 * listener. unbind then clears every field and listener, and it may be called only once.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;

public class DressUpMallActivity_ViewBinding implements Unbinder {
  private DressUpMallActivity target;

  /**
   * Held only so unbind can remove the listener set on this view. The three fields below serve the
   * same purpose.
   */
  private View viewRlBackWhite;

  private View viewRlRight;

  private View viewLlTouxiangkuang;

  private View viewLlZuoji;

  public DressUpMallActivity_ViewBinding(DressUpMallActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DressUpMallActivity_ViewBinding(final DressUpMallActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view has the wrong type, so a layout edit
    // that drops one of these ids fails here, at bind time.
    target.tv_leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'tv_leftBtn'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    // These two are bound as plain View, so no type check applies.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    // The quoted text names the handler in the error thrown if this view is missing.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    viewRlBackWhite = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // again after the previous one, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_touxiangkuang, "method 'll_touxiangkuang'");
    viewLlTouxiangkuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_touxiangkuang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoji, "method 'll_zuoji'");
    viewLlZuoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuoji();
      }
    });
  }

  @Override
  public void unbind() {
    DressUpMallActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leftBtn = null;
    target.tv_rightBtn = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;
    target.image_heard = null;
    target.iv_headFram = null;

    // Removing each listener drops the link from the view back to target, whose handlers the
    // listener calls. The view references are then nulled.
    viewRlBackWhite.setOnClickListener(null);
    viewRlBackWhite = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewLlTouxiangkuang.setOnClickListener(null);
    viewLlTouxiangkuang = null;
    viewLlZuoji.setOnClickListener(null);
    viewLlZuoji = null;
  }
}
