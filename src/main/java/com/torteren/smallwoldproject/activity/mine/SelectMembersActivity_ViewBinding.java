/*
 * Wires SelectMembersActivity's list, refresh layout and state layout fields, and the confirm
 * button's click, to views found under one root, then undoes all of it in unbind(). The
 * constructor must run after the layout is inflated. unbind() must be called exactly once, and it
 * leaves the activity's bound fields null.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of SelectMembersActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class SelectMembersActivity_ViewBinding implements Unbinder {
  private SelectMembersActivity target;

  /**
   * Kept only so that unbind() can detach the click listener, because the activity has no field
   * for this button.
   */
  private View tvQuedingView;

  public SelectMembersActivity_ViewBinding(SelectMembersActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMembersActivity_ViewBinding(final SelectMembersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class, so an id bound to a view of another type fails
    // here rather than at first use.
    target.recyview_chengyuan = Utils.findRequiredViewAsType(source, R.id.recyview_chengyuan, "field 'recyview_chengyuan'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    // The debouncing listener forwards a tap to tv_queding() and collapses rapid repeat taps into
    // a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMembersActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_chengyuan = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
