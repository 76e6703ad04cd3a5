/*
 * Connects TaskCenterActivity's four views to its fields and the sign-in view's clicks to
 * tv_qiandao(). It keeps that view separately so unbind() can still remove its listener after the
 * field has been cleared.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of TaskCenterActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The clickable view is kept here because unbind() nulls target.tv_qiandao but must still detach
   * the listener from the same view.
   */
  private View tvQiandaoView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views are searched under source. For example, the single-argument constructor passes the
   * window's decor view as source.
   */
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_lianxu = Utils.findRequiredViewAsType(source, R.id.tv_lianxu, "field 'tv_lianxu'", TextView.class);
    target.recy_qiandao = Utils.findRequiredViewAsType(source, R.id.recy_qiandao, "field 'recy_qiandao'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'tv_qiandao'");
    target.tv_qiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    tvQiandaoView = view;
    // The debouncing listener drops a click that arrives before its posted reset has run on the
    // main thread. A quick double tap therefore calls tv_qiandao() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_qiandao();
      }
    });
    target.recy_task = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recy_task'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lianxu = null;
    target.recy_qiandao = null;
    target.tv_qiandao = null;
    target.recy_task = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // inner class.
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
  }
}
