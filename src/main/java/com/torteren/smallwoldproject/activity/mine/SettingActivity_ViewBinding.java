/*
 * Attaches SettingActivity's teen-state label and its five clickable rows to views under one root,
 * and detaches them in unbind(). Each row view is kept in its own field, because the activity
 * holds no reference to it and unbind() needs one to remove the listener. After unbind() the label
 * is null and none of the rows call back into the activity.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of SettingActivity by id and clears them again in unbind().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * There is one field per clickable row. Each is set in the constructor, and unbind() removes its
   * listener before nulling it.
   */
  private View llAccountSafetyView;

  private View llFeedBackHelpView;

  private View llAgreementView;

  private View llTeenModeView;

  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The label is the only view the activity reads directly, and setTeenState() writes into it.
    target.tv_teenState = Utils.findRequiredViewAsType(source, R.id.tv_teenState, "field 'tv_teenState'", TextView.class);
    // The same local view is reused for every row. It is copied into that row's field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
    llAccountSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_accountSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedBackHelp, "method 'll_feedBackHelp'");
    llFeedBackHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_feedBackHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'll_agreement'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teenMode, "method 'll_teenMode'");
    llTeenModeView = view;
    // A debounced tap on this row lets ll_teenMode() choose between opening and closing teen mode
    // from the stored state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_teenMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'tv_logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_logout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teenState = null;

    // Each listener is removed before its field is cleared, because the reverse order would
    // dereference null.
    llAccountSafetyView.setOnClickListener(null);
    llAccountSafetyView = null;
    llFeedBackHelpView.setOnClickListener(null);
    llFeedBackHelpView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llTeenModeView.setOnClickListener(null);
    llTeenModeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
