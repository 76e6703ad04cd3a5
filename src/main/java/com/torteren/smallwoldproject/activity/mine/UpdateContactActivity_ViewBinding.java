/*
 * Binds `UpdateContactActivity`'s two text fields, checkbox and submit button from the given root
 * view, which by default is the activity window's decor view. Debounced clicks on the button go to
 * `onClick`. Every lookup is required, so a layout missing any of these ids fails at bind time
 * rather than later through a null field. `unbind` nulls every bound field and detaches the
 * listener, and a second call throws `IllegalStateException`.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class UpdateContactActivity_ViewBinding implements Unbinder {
  private UpdateContactActivity target;

  /**
   * The submit button view, kept so `unbind` can detach its listener after the activity's field is
   * nulled.
   */
  private View view7f090822;

  public UpdateContactActivity_ViewBinding(UpdateContactActivity target) {
    // Uses the decor view so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateContactActivity_ViewBinding(final UpdateContactActivity target, View source) {
    this.target = target;

    View view;
    target.updateContactAccountInput = Utils.findRequiredViewAsType(source, R.id.update_contact_account_input, "field 'updateContactAccountInput'", EditText.class);
    target.updateContactUnlockInput = Utils.findRequiredViewAsType(source, R.id.update_contact_unlock_input, "field 'updateContactUnlockInput'", EditText.class);
    target.updateContactUnlockSwitch = Utils.findRequiredViewAsType(source, R.id.update_contact_unlock_switch, "field 'updateContactUnlockSwitch'", CheckBox.class);
    // The same view serves both the button field and the `onClick` listener, which is why it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.update_contact_submit_btn, "field 'updateContactSubmitBtn' and method 'onClick'");
    target.updateContactSubmitBtn = Utils.castView(view, R.id.update_contact_submit_btn, "field 'updateContactSubmitBtn'", Button.class);
    view7f090822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateContactAccountInput = null;
    target.updateContactUnlockInput = null;
    target.updateContactUnlockSwitch = null;
    target.updateContactSubmitBtn = null;

    view7f090822.setOnClickListener(null);
    view7f090822 = null;
  }
}
