/*
 * Sets SetingRemarkActivity's remark field from a view under the given root and clears it in
 * unbind(). Only a field is bound here, because saving goes through the title bar's right button.
 * So no listener is attached or removed.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of SetingRemarkActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class SetingRemarkActivity_ViewBinding implements Unbinder {
  private SetingRemarkActivity target;

  public SetingRemarkActivity_ViewBinding(SetingRemarkActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetingRemarkActivity_ViewBinding(final SetingRemarkActivity target, View source) {
    this.target = target;

    // The lookup also checks the class, so a view with this id that is not an EditText makes
    // construction fail.
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
  }

  @Override
  public void unbind() {
    SetingRemarkActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_remark = null;
  }
}
