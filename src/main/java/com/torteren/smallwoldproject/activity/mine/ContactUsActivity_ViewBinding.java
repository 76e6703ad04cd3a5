/*
 * Looks up the contact screen's single text view under a root view, assigns it to the activity and
 * releases it in unbind.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of ContactUsActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which clears it before nulling the activity's field.
   */
  private ContactUsActivity target;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    // Requires a TextView with this id under source; otherwise the constructor throws and names
    // the field.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later read of tv_text in the activity finds null.
    target.tv_text = null;
  }
}
