/*
 * Wires AmendPassWordActivity to its layout. The constructor finds each view under the source root
 * and writes it into the activity's package-visible fields. It also routes the confirm button
 * through a debouncing listener to tv_queding(). unbind() undoes the same assignments, so the
 * activity keeps no views afterwards.
 */
package com.torteren.smallwoldproject.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of AmendPassWordActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class AmendPassWordActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null also marks the binding as already cleared.
   */
  private AmendPassWordActivity target;

  /**
   * Kept only so unbind() can remove the click listener, because the activity has no field for
   * this button.
   */
  private View tvQuedingView;

  public AmendPassWordActivity_ViewBinding(AmendPassWordActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AmendPassWordActivity_ViewBinding(final AmendPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.ed_old_password = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'ed_old_password'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_password_again = Utils.findRequiredViewAsType(source, R.id.ed_password_again, "field 'ed_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset has run. A quick
    // double tap therefore reaches tv_queding() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    AmendPassWordActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_old_password = null;
    target.ed_password = null;
    target.ed_password_again = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
