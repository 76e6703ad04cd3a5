/*
 * Binds a WithdrawDepositActivity's views: the constructor fills its six view fields from the
 * source view. It also gives tv_alltixian and tv_queding debounced click listeners that call the
 * activity's methods of the same names. unbind nulls those fields, detaches both listeners, and
 * may be called only once.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View tvAlltixianView;

  private View tvQuedingView;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Lookups default to the window's decor view, so this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_alltixian, "field 'tv_alltixian' and method 'tv_alltixian'");
    target.tv_alltixian = Utils.castView(view, R.id.tv_alltixian, "field 'tv_alltixian'", TextView.class);
    tvAlltixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_alltixian();
      }
    });
    target.tv_moneyAll = Utils.findRequiredViewAsType(source, R.id.tv_moneyAll, "field 'tv_moneyAll'", TextView.class);
    target.et_NameXM = Utils.findRequiredViewAsType(source, R.id.et_NameXM, "field 'et_NameXM'", EditText.class);
    target.et_phoneZFB = Utils.findRequiredViewAsType(source, R.id.et_phoneZFB, "field 'et_phoneZFB'", EditText.class);
    // tv_queding is bound only for its click handler; the activity has no field for it, so unbind
    // has none to clear.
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
    WithdrawDepositActivity target = this.target;
    // A repeated unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_money_view = null;
    target.et_money_shuru = null;
    target.tv_alltixian = null;
    target.tv_moneyAll = null;
    target.et_NameXM = null;
    target.et_phoneZFB = null;

    // Listeners are removed through the saved views, since the activity's fields have already been
    // nulled.
    tvAlltixianView.setOnClickListener(null);
    tvAlltixianView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
