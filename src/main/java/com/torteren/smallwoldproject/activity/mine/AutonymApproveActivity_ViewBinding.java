/*
 * Connects the note text and the two inputs to their fields and routes taps on tv_queding to
 * tv_queding() through a debouncing listener. The submit view gets no field, so this class keeps
 * it only to detach its listener in unbind().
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
 * Binds the views and click handlers of AutonymApproveActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class AutonymApproveActivity_ViewBinding implements Unbinder {
  private AutonymApproveActivity target;

  /**
   * The only reference to the submit view, used to clear its listener.
   */
  private View tvQuedingView;

  public AutonymApproveActivity_ViewBinding(AutonymApproveActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AutonymApproveActivity_ViewBinding(final AutonymApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    // The description names only the method, because the view is not stored on the activity.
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
    AutonymApproveActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shuoming = null;
    target.et_realname = null;
    target.et_idcard = null;

    // Removing the listener releases the anonymous class that captures target.
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
