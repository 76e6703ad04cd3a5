/*
 * Assigns et_content and tv_num from the searched view tree and sets no listeners, so unbind()
 * only nulls those two fields.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of BianJiGongGaoActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class BianJiGongGaoActivity_ViewBinding implements Unbinder {
  private BianJiGongGaoActivity target;

  public BianJiGongGaoActivity_ViewBinding(BianJiGongGaoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BianJiGongGaoActivity_ViewBinding(final BianJiGongGaoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BianJiGongGaoActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the activity no longer holds the views after unbind.
    target.et_content = null;
    target.tv_num = null;
  }
}
