/*
 * Wires the two rows of AccountSafetyActivity to its click methods. Each row is found by id, kept
 * in a field, and given a DebouncingOnClickListener that calls the matching method. The rows are
 * kept so that unbind can remove their listeners and drop the references. Only target itself is
 * cleared there, since the activity has no bound view fields.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View amendPassView;
  private View setPayPassView;

  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_AmendPass, "method 'll_AmendPass'");
    amendPassView = view;
    // DebouncingOnClickListener ignores taps that come right after one it has handled, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_AmendPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SetPayPass, "method 'll_SetPayPass'");
    setPayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SetPayPass();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the rows from calling into the activity after unbinding.
    amendPassView.setOnClickListener(null);
    amendPassView = null;
    setPayPassView.setOnClickListener(null);
    setPayPassView = null;
  }
}
