/*
 * Connects AccountDetailactivity to its layout. It assigns the tab grid and the ViewPager found by
 * id in the given view, or in the window's decor view for the one-argument constructor, and unbind
 * clears both fields. Each lookup reports the field name if the view is missing.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class AccountDetailactivity_ViewBinding implements Unbinder {
  private AccountDetailactivity target;

  public AccountDetailactivity_ViewBinding(AccountDetailactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailactivity_ViewBinding(AccountDetailactivity target, View source) {
    this.target = target;

    target.recy_type_view = Utils.findRequiredViewAsType(source, R.id.recy_type_view, "field 'recy_type_view'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AccountDetailactivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_type_view = null;
    target.mViewPager = null;
  }
}
