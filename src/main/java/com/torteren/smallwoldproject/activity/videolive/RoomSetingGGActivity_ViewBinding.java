/*
 * Connects the announcement screen to its layout: it fills the text field and count label and
 * sends taps on the submit button to tv_exitCommit through a debouncing listener. unbind clears
 * the fields and the button's listener, and it throws if called twice.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class RoomSetingGGActivity_ViewBinding implements Unbinder {
  private RoomSetingGGActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view7f0906c3;

  @UiThread
  public RoomSetingGGActivity_ViewBinding(RoomSetingGGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSetingGGActivity_ViewBinding(final RoomSetingGGActivity target, View source) {
    this.target = target;

    View view;
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exitCommit, "method 'tv_exitCommit'");
    view7f0906c3 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // tv_exitCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSetingGGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_commit = null;
    target.tv_textNum = null;

    // Removing the listener stops the button from calling back into the activity after its fields
    // have been cleared.
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
  }
}
