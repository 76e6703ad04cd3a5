/*
 * Looks up the avatar, name, state and list views under a root view and assigns them to the
 * activity's package-private fields, and routes clicks on the open button to tv_kaitong through a
 * DebouncingOnClickListener. unbind nulls those fields and detaches the click listener; the button
 * view is kept only so that step can reach it.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views and click handlers of MembershipCenterActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class MembershipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses its null state to detect a
   * repeated call.
   */
  private MembershipCenterActivity target;

  /**
   * Held only so unbind can remove the click listener from the button.
   */
  private View tvKaitongView;

  public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception raised when the id is missing or the
    // view has another type.
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vipState = Utils.findRequiredViewAsType(source, R.id.tv_vipState, "field 'tv_vipState'", TextView.class);
    target.recy_vip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recy_vip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'tv_kaitong'");
    tvKaitongView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run tv_kaitong
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_kaitong();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCenterActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_heard = null;
    target.tv_name = null;
    target.tv_vipState = null;
    target.recy_vip = null;

    // Removing the listener drops the button's reference to the listener, which holds the
    // activity.
    tvKaitongView.setOnClickListener(null);
    tvKaitongView = null;
  }
}
