/*
 * Wires IdeaFeedBackActivity's layout views into its fields and routes clicks on the submit view
 * to tv_exitCommit. It keeps that view so unbind can detach the listener, and it holds the
 * activity until unbind clears it.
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

public class IdeaFeedBackActivity_ViewBinding implements Unbinder {
  private IdeaFeedBackActivity target;

  private View view7f0906c3;

  /**
   * Looks the views up under the window's decor view, so the activity's content must already be
   * set.
   */
  public IdeaFeedBackActivity_ViewBinding(IdeaFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdeaFeedBackActivity_ViewBinding(final IdeaFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exitCommit, "method 'tv_exitCommit'");
    view7f0906c3 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one quick
    // double tap calls tv_exitCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitCommit();
      }
    });
  }

  @Override
  public void unbind() {
    IdeaFeedBackActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_commit = null;
    target.tv_textNum = null;
    target.recy_imageView = null;

    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
  }
}
