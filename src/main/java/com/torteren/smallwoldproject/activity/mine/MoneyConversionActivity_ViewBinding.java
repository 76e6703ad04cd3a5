/*
 * Looks up the balance label, the amount field and two tap targets in the given root view and
 * writes the views into the activity's package-visible fields. Taps are forwarded to tv_allduihuan
 * and tv_queding. The tapped views are kept so that unbind() can detach their listeners after
 * nulling the activity's fields.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of MoneyConversionActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class MoneyConversionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() uses this to detect a second call.
   */
  private MoneyConversionActivity target;

  private View tvAllduihuanView;

  private View tvQuedingView;

  public MoneyConversionActivity_ViewBinding(MoneyConversionActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyConversionActivity_ViewBinding(final MoneyConversionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_keduihuan = Utils.findRequiredViewAsType(source, R.id.tv_keduihuan, "field 'tv_keduihuan'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_allduihuan, "method 'tv_allduihuan'");
    tvAllduihuanView = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs its next posted
    // task, so taps that arrive in the same frame call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_allduihuan();
      }
    });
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
    MoneyConversionActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_keduihuan = null;
    target.et_money = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvAllduihuanView.setOnClickListener(null);
    tvAllduihuanView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
