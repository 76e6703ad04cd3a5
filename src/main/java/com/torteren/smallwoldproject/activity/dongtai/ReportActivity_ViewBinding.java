/*
 * Connects ReportActivity's annotated views and click handlers. The constructor looks up each
 * required view by id and assigns it to the matching field. It also attaches debounced listeners
 * that call rl_back and tv_queding, and unbind clears those fields and listeners.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View rlBackView;

  private View tvQuedingView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with the quoted field or method name when an id is not in the layout.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.recy_reportView = Utils.findRequiredViewAsType(source, R.id.recy_reportView, "field 'recy_reportView'", RecyclerView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the first tap's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_reportView = null;
    target.recy_imageView = null;
    target.edit_commit = null;
    target.tv_textNum = null;
    target.tv_title = null;

    // Listeners are removed so the views no longer reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
