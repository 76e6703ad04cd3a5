/*
 * Connects DynamicTwoFragment to its inflated layout. The constructor looks up each view in
 * source, stores it into the fragment's fields, and attaches click listeners that call the
 * fragment's click methods. It keeps its own reference to every clickable view so that unbind can
 * detach those listeners and clear the fragment's fields. unbind may run only once for each
 * binding.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class DynamicTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks this binding as already cleared.
   */
  private DynamicTwoFragment target;

  /**
   * Six clickable views are held here. Three of them, ll_hotDT, ll_fujin and ll_guanzhu, have no
   * field in the fragment, so these references are the only way unbind can remove their listeners.
   */
  private View llPeiwanView;
  private View ivPeiwanView;
  private View ivFabudongtaiView;
  private View llHotDTView;
  private View llFujinView;
  private View llGuanzhuView;

  public DynamicTwoFragment_ViewBinding(final DynamicTwoFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent from source or the view has
    // another type. The quoted description goes into that message.
    target.tv_dongtai_hot = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_hot, "field 'tv_dongtai_hot'", TextView.class);
    target.tv_peiwan = Utils.findRequiredViewAsType(source, R.id.tv_peiwan, "field 'tv_peiwan'", TextView.class);
    target.view_line_ling = Utils.findRequiredView(source, R.id.view_line_ling, "field 'view_line_ling'");
    target.tv_dongtai_fujin = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_fujin, "field 'tv_dongtai_fujin'", TextView.class);
    target.tv_dongtai_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_guanzhu, "field 'tv_dongtai_guanzhu'", TextView.class);
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_three = Utils.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // A single lookup serves both the field and the click method, and the description names both
    // so that a failure reports each use.
    view = Utils.findRequiredView(source, R.id.ll_peiwan, "field 'll_peiwan' and method 'll_peiwan'");
    target.ll_peiwan = Utils.castView(view, R.id.ll_peiwan, "field 'll_peiwan'", LinearLayout.class);
    llPeiwanView = view;
    // The debouncing listener drops a second click that arrives before the first one's reset has
    // run on the main thread, so a double tap calls ll_peiwan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_peiwan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_peiwan, "field 'iv_peiwan' and method 'iv_peiwan'");
    target.iv_peiwan = Utils.castView(view, R.id.iv_peiwan, "field 'iv_peiwan'", ImageView.class);
    ivPeiwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_peiwan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabudongtai, "field 'iv_fabudongtai' and method 'iv_fabudongtai'");
    target.iv_fabudongtai = Utils.castView(view, R.id.iv_fabudongtai, "field 'iv_fabudongtai'", TextView.class);
    ivFabudongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fabudongtai();
      }
    });
    // Method-only binding: no fragment field is set, and the view is kept only so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.ll_hotDT, "method 'll_hotDT'");
    llHotDTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_hotDT();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujin, "method 'll_fujin'");
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'll_guanzhu'");
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_guanzhu();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicTwoFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment holds no references to the old view
    // hierarchy.
    target.tv_dongtai_hot = null;
    target.tv_peiwan = null;
    target.view_line_ling = null;
    target.tv_dongtai_fujin = null;
    target.tv_dongtai_guanzhu = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.view_line_three = null;
    target.mViewPager = null;
    target.ll_peiwan = null;
    target.iv_peiwan = null;
    target.iv_fabudongtai = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // the fragment.
    llPeiwanView.setOnClickListener(null);
    llPeiwanView = null;
    ivPeiwanView.setOnClickListener(null);
    ivPeiwanView = null;
    ivFabudongtaiView.setOnClickListener(null);
    ivFabudongtaiView = null;
    llHotDTView.setOnClickListener(null);
    llHotDTView = null;
    llFujinView.setOnClickListener(null);
    llFujinView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
  }
}
