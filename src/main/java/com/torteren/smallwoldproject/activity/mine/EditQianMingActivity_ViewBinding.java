/*
 * Binds the signature screen. The save text view is both a field of the activity and its click
 * target, and two more fields hold the signature input and its counter. unbind() nulls the three
 * fields and removes the save listener, after which taps reach nothing.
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
 * Binds the views and click handlers of EditQianMingActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class EditQianMingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); the click listener uses the constructor's final target instead.
   */
  private EditQianMingActivity target;

  /**
   * The same view as target.tilt_right_tv, kept here because that field is already null by the
   * time unbind() removes the listener.
   */
  private View tiltRightTvView;

  public EditQianMingActivity_ViewBinding(EditQianMingActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditQianMingActivity_ViewBinding(final EditQianMingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    // castView checks that the view found is a TextView before assigning it.
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightTvView = view;
    // Debounced, so a rapid double tap triggers one save attempt instead of two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    // Runs after the save button, so a missing save id throws before these two are looked up.
    target.edit_qianming = Utils.findRequiredViewAsType(source, R.id.edit_qianming, "field 'edit_qianming'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    EditQianMingActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding assigned.
    target.tilt_right_tv = null;
    target.edit_qianming = null;
    target.tv_num = null;

    // Detached through the kept reference, because target.tilt_right_tv was just set to null.
    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
  }
}
