/*
 * Resolves seven views of MyDressUpActivity from the given root and assigns them to its fields:
 * the tab labels, the underlines, the pager, the avatar and the frame image. Debounced taps on the
 * two tab containers are attached to ll_touxiangkuang and ll_zuoji. The target and both tapped
 * views are held so that unbind() can null every field and detach both listeners, in that order.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views and click handlers of MyDressUpActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class MyDressUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already released.
   */
  private MyDressUpActivity target;

  private View llTouxiangkuangView;

  private View llZuojiView;

  public MyDressUpActivity_ViewBinding(MyDressUpActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyDressUpActivity_ViewBinding(final MyDressUpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'tv_leftBtn'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    // The underlines are fetched as plain View, so unlike the typed lookups no class check is made
    // on them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_touxiangkuang, "method 'll_touxiangkuang'");
    llTouxiangkuangView = view;
    // Debounced: taps in the same frame switch the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_touxiangkuang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoji, "method 'll_zuoji'");
    llZuojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuoji();
      }
    });
  }

  @Override
  public void unbind() {
    MyDressUpActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, a setTab or sendHeadFramValue call on the activity would
    // dereference null views.
    target.tv_leftBtn = null;
    target.tv_rightBtn = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;
    target.image_heard = null;
    target.iv_headFram = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    llTouxiangkuangView.setOnClickListener(null);
    llTouxiangkuangView = null;
    llZuojiView.setOnClickListener(null);
    llZuojiView = null;
  }
}
