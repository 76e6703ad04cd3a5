/*
 * Connects CommentNoticeActivity's close button, list and refresh layout to its fields, and gives
 * the close button a debounced click that calls iv_finish. unbind nulls those three fields and
 * detaches that single listener; the activity's network callback checks smartrefreshlayout for
 * null for this reason. A second unbind call throws IllegalStateException.
 */
package com.torteren.smallwoldproject.activity.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentNoticeActivity_ViewBinding implements Unbinder {
  private CommentNoticeActivity target;

  private View view7f080191;

  public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentNoticeActivity_ViewBinding(final CommentNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'iv_finish'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_finish();
      }
    });
    // These two are field-only bindings with no listener, so no view reference is kept here for
    // them.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_finish = null;
    target.recy_hotView = null;
    target.smartrefreshlayout = null;

    // Detaching the listener removes the close button's reference to the activity.
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
