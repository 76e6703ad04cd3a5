/*
 * Wires ForGetPassWordActivity to its layout. Views that are both a field and a click target are
 * found once, cast for the field, and given a debouncing listener that calls the method of the
 * same name. The confirm button only gets a listener. unbind() nulls the seven fields and removes
 * the three listeners.
 */
package com.torteren.smallwoldproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of ForGetPassWordActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class ForGetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ForGetPassWordActivity target;

  /**
   * This and the next two views are held only so unbind() can remove their click listeners.
   */
  private View ivImageCodeView;

  private View tvGetCodeView;

  private View tvQuedingView;

  public ForGetPassWordActivity_ViewBinding(ForGetPassWordActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForGetPassWordActivity_ViewBinding(final ForGetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_image_code = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'et_image_code'", EditText.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
    // castView throws, naming the field, if the view found under this id is not an ImageView.
    target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
    ivImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_imageCode();
      }
    });
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // Debounced, so a quick double tap on 获取验证码 calls tv_get_code() once; the countdown guard
    // covers later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_get_code();
      }
    });
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_password_again = Utils.findRequiredViewAsType(source, R.id.ed_password_again, "field 'ed_password_again'", EditText.class);
    // The confirm button is found only to attach tv_queding(); it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    ForGetPassWordActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views, and any click handler run from now on
    // would see null fields.
    target.et_phone = null;
    target.et_image_code = null;
    target.iv_imageCode = null;
    target.et_Code = null;
    target.tv_get_code = null;
    target.ed_password = null;
    target.ed_password_again = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ivImageCodeView.setOnClickListener(null);
    ivImageCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
