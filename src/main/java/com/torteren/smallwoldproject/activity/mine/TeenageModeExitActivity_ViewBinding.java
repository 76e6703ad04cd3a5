/*
 * Connects `TeenageModeExitActivity` to its layout. The constructor finds the input field and
 * submit button by id under the given root view (the window's decor view by default), stores them
 * in the activity's fields, and routes debounced clicks on the button to `onSubmit`. `unbind`
 * reverses all of this and can succeed only once.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class TeenageModeExitActivity_ViewBinding implements Unbinder {
  private TeenageModeExitActivity target;

  /**
   * Kept only so `unbind` can remove the click listener after the activity's fields are cleared.
   */
  private View view7f0905e8;

  public TeenageModeExitActivity_ViewBinding(TeenageModeExitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeenageModeExitActivity_ViewBinding(final TeenageModeExitActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without this id fails at bind time instead of leaving a
    // null field.
    target.teenExitEtInput = Utils.findRequiredViewAsType(source, R.id.teen_exit_et_input, "field 'teenExitEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teen_exit_submit_btn, "field 'teenExitSubmitBtn' and method 'onSubmit'");
    target.teenExitSubmitBtn = Utils.castView(view, R.id.teen_exit_submit_btn, "field 'teenExitSubmitBtn'", Button.class);
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    TeenageModeExitActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teenExitEtInput = null;
    target.teenExitSubmitBtn = null;

    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
  }
}
