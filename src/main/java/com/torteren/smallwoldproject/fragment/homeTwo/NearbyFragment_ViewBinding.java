/*
 * Connects NearbyFragment to its inflated layout: it fills the fragment's view fields from the
 * source view and sends taps on four LinearLayouts to the fragment's methods of the same names.
 * The constructor looks up each required view by id. A missing view, or one of the wrong type,
 * fails with the description string passed for that field. The four clickable views are also kept
 * in this binding's own fields. unbind nulls every fragment view field and detaches those four
 * listeners, so the fragment no longer holds the old views.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private NearbyFragment target;

  /**
   * Kept only so unbind can later remove this view's click listener. The next three View fields
   * serve the same purpose for their own views.
   */
  private View zuixinClickView;

  private View zuireClickView;

  private View fufeiClickView;

  private View mianfeiClickView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves two purposes here: the view is cast into the fragment field and is
    // also given the click listener. The description string names both the field and the method,
    // so an error makes clear what needed this id.
    view = Utils.findRequiredView(source, R.id.ll_zuixin, "field 'll_zuixin' and method 'll_zuixin'");
    target.ll_zuixin = Utils.castView(view, R.id.ll_zuixin, "field 'll_zuixin'", LinearLayout.class);
    zuixinClickView = view;
    // The debouncing listener suppresses repeated taps that come in quick succession, so a fast
    // double tap reaches ll_zuixin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuixin();
      }
    });
    target.tv_zuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tv_zuixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zuire, "field 'll_zuire' and method 'll_zuire'");
    target.ll_zuire = Utils.castView(view, R.id.ll_zuire, "field 'll_zuire'", LinearLayout.class);
    zuireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuire();
      }
    });
    target.tv_zuire = Utils.findRequiredViewAsType(source, R.id.tv_zuire, "field 'tv_zuire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fufei, "field 'll_fufei' and method 'll_fufei'");
    target.ll_fufei = Utils.castView(view, R.id.ll_fufei, "field 'll_fufei'", LinearLayout.class);
    fufeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fufei();
      }
    });
    target.tv_fufei = Utils.findRequiredViewAsType(source, R.id.tv_fufei, "field 'tv_fufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mianfei, "field 'll_mianfei' and method 'll_mianfei'");
    target.ll_mianfei = Utils.castView(view, R.id.ll_mianfei, "field 'll_mianfei'", LinearLayout.class);
    mianfeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mianfei();
      }
    });
    target.tv_mianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tv_mianfei'", TextView.class);
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // The field name and the id differ here: the mRefreshLayout field is filled from the view with
    // id smartrefreshlayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other step, so the guard above catches every later call.
    this.target = null;

    target.ll_zuixin = null;
    target.tv_zuixin = null;
    target.ll_zuire = null;
    target.tv_zuire = null;
    target.ll_fufei = null;
    target.tv_fufei = null;
    target.ll_mianfei = null;
    target.tv_mianfei = null;
    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;

    // Removing each listener drops the anonymous listener, which captured the fragment, so the
    // views no longer lead back to it.
    zuixinClickView.setOnClickListener(null);
    zuixinClickView = null;
    zuireClickView.setOnClickListener(null);
    zuireClickView = null;
    fufeiClickView.setOnClickListener(null);
    fufeiClickView = null;
    mianfeiClickView.setOnClickListener(null);
    mianfeiClickView = null;
  }
}
