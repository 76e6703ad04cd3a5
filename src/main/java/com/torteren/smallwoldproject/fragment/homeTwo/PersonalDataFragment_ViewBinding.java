/*
 * Connects PersonalDataFragment to its inflated layout: it fills the fragment's view fields from
 * the source view by id and sends taps on tv_fuzhi to fuzhiOnclick. Each lookup fails with the
 * given description if the view is missing or has the wrong type. unbind runs once, nulls every
 * view field, and detaches the one click listener so the old layout no longer references the
 * fragment.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;

public class PersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also what the guard checks to reject a second unbind.
   */
  private PersonalDataFragment target;

  /**
   * Kept only so unbind can remove the copy listener from this view.
   */
  private View tvFuzhiClickView;

  @UiThread
  public PersonalDataFragment_ViewBinding(final PersonalDataFragment target, View source) {
    this.target = target;

    View view;
    target.recyc_liwu_view = Utils.findRequiredViewAsType(source, R.id.recyc_liwu_view, "field 'recyc_liwu_view'", RecyclerView.class);
    target.tv_ziliaoOne = Utils.findRequiredViewAsType(source, R.id.tv_ziliaoOne, "field 'tv_ziliaoOne'", TextView.class);
    target.tv_ziliaoTwo = Utils.findRequiredViewAsType(source, R.id.tv_ziliaoTwo, "field 'tv_ziliaoTwo'", TextView.class);
    target.tv_ziliaothree = Utils.findRequiredViewAsType(source, R.id.tv_ziliaothree, "field 'tv_ziliaothree'", TextView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_chengshi = Utils.findRequiredViewAsType(source, R.id.tv_chengshi, "field 'tv_chengshi'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.recy_biaoqian = Utils.findRequiredViewAsType(source, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // This one lookup both fills tv_fuzhi and receives the click listener. The debouncing listener
    // suppresses repeated taps in quick succession, so a rapid double tap copies once.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tv_fuzhi' and method 'fuzhiOnclick'");
    target.tv_fuzhi = Utils.castView(view, R.id.tv_fuzhi, "field 'tv_fuzhi'", TextView.class);
    tvFuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataFragment target = this.target;
    // Calling unbind again throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc_liwu_view = null;
    target.tv_ziliaoOne = null;
    target.tv_ziliaoTwo = null;
    target.tv_ziliaothree = null;
    target.tv_xingzuo = null;
    target.tv_chengshi = null;
    target.tv_city = null;
    target.tv_id = null;
    target.tv_nianling = null;
    target.recy_biaoqian = null;
    target.stateLayout = null;
    target.tv_fuzhi = null;

    // The listener is removed before the reference is dropped; otherwise the view's anonymous
    // listener would still hold the fragment.
    tvFuzhiClickView.setOnClickListener(null);
    tvFuzhiClickView = null;
  }
}
