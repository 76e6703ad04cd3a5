/*
 * Wires the views of a RegisterActivity layout into the activity's fields and click methods, and
 * later undoes that wiring. The constructor looks up each required view under a root view, which
 * defaults to the window's decor view. It stores typed references in the activity's fields and
 * attaches click listeners that call the activity's methods of the same name. Every view that gets
 * a listener is also kept in a field here, so unbind can detach its listener. unbind clears all of
 * this once; a second call throws IllegalStateException.
 */
package com.torteren.smallwoldproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; kept until unbind, and a null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Each view that gets a click listener is held in its own field, so unbind can detach that
   * listener later.
   */
  private View view7f080305;

  private View view7f0801de;

  private View view7f080309;

  private View view7f0802ec;

  private View view7f0802c7;

  private View view7f0802c9;

  private View view7f0802c6;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_goLogin, "field 'tv_goLogin' and method 'tv_goLogin'");
    target.tv_goLogin = Utils.castView(view, R.id.tv_goLogin, "field 'tv_goLogin'", TextView.class);
    view7f080305 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the click to the activity's
    // tv_goLogin method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_get_code();
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // object.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.et_image_code = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'et_image_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
    target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_imageCode();
      }
    });
    target.check_view = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'check_view'", CheckBox.class);
    // rl_back and the three views after it are bound to methods only, so the activity gets no
    // field for them, just the click forwarding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'tv_yonghu'");
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'tv_yinsi'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'tv_register'");
    view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_register();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails on the guard above.
    this.target = null;

    target.tv_goLogin = null;
    target.tv_get_code = null;
    target.et_phone = null;
    target.et_Code = null;
    target.ed_password = null;
    target.et_image_code = null;
    target.iv_imageCode = null;
    target.check_view = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
  }
}
