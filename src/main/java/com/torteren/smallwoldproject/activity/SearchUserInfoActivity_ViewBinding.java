/*
 * Wires the activity's four click handlers through DebouncingOnClickListener and keeps each
 * clicked view in a field. Holding those views lets unbind() remove the listeners later, since
 * each anonymous listener holds the activity.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of SearchUserInfoActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class SearchUserInfoActivity_ViewBinding implements Unbinder {
  private SearchUserInfoActivity target;

  /**
   * The four clickable views are kept only so unbind() can take their listeners off.
   */
  private View rlBackView;

  private View tvSousuoView;

  private View llUserView;

  private View llRoomView;

  public SearchUserInfoActivity_ViewBinding(SearchUserInfoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public SearchUserInfoActivity_ViewBinding(final SearchUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_sousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back, search and tab views are not stored on the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    // The debouncing listener drops a click that comes right after another bound click, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "method 'tv_sousuo'");
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sousuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'll_user'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_user();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room, "method 'll_room'");
    llRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_room();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserInfoActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any later use of them must check for
    // null first.
    target.et_sousuo = null;
    target.tv_user = null;
    target.tv_room = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous handlers.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llRoomView.setOnClickListener(null);
    llRoomView = null;
  }
}
