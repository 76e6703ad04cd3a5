/*
 * Resolves the two tab labels, the two underlines and the pager of MyOrderActivity from the given
 * root into its fields. Debounced taps on the 下单 and 接单 containers are attached to ll_xiadan and
 * ll_jiedan. The two container views are held only so that unbind() can detach their listeners and
 * then drop them.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of MyOrderActivity by id and clears them again in unbind().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks bindings that are already released.
   */
  private MyOrderActivity target;

  private View llXiadanView;

  private View llJiedanView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'tv_leftBtn'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    // The underlines are fetched as plain View, with no class check, unlike the typed lookups
    // around them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_xiadan, "method 'll_xiadan'");
    llXiadanView = view;
    // Debounced: taps arriving in the same frame switch to the 下单 page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xiadan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiedan, "method 'll_jiedan'");
    llJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jiedan();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, a page-change callback reaching setTab would dereference null views.
    target.tv_leftBtn = null;
    target.tv_rightBtn = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    llXiadanView.setOnClickListener(null);
    llXiadanView = null;
    llJiedanView.setOnClickListener(null);
    llJiedanView = null;
  }
}
