/*
 * Connects SetPayPassWordActivity's two password fields and its confirm button to views found
 * under one root, and releases them in unbind(). Both fields are set before the listener is
 * attached, so tv_queding() can always read them. After unbind() both fields are null and the
 * button no longer calls back.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of SetPayPassWordActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  private SetPayPassWordActivity target;

  /**
   * Held only so that unbind() can remove the listener, because the activity keeps no field for
   * this button.
   */
  private View tvQuedingView;

  public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.ed_pay_password = Utils.findRequiredViewAsType(source, R.id.ed_pay_password, "field 'ed_pay_password'", EditText.class);
    target.ed_pay_password_again = Utils.findRequiredViewAsType(source, R.id.ed_pay_password_again, "field 'ed_pay_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    // A debounced tap calls tv_queding(), which reads the two EditTexts bound just above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_pay_password = null;
    target.ed_pay_password_again = null;

    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
