/*
 * Connects FeedBackHelpActivity to its layout. The constructor looks up tv_version and the five
 * clickable rows in a root view and routes each row's click to the activity method of the same
 * name. unbind reverses all of it. The single-argument constructor uses the activity window's
 * decor view as that root. Each row view is kept in a field so that unbind can remove its listener
 * later.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class FeedBackHelpActivity_ViewBinding implements Unbinder {
  private FeedBackHelpActivity target;

  private View viewFeedBack;

  private View viewLianxiwomen;

  private View viewHelpList;

  private View viewXieyi;

  private View viewAppVersionUpdata;

  public FeedBackHelpActivity_ViewBinding(FeedBackHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackHelpActivity_ViewBinding(final FeedBackHelpActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception carrying the given field or method description
    // when the id is not in the layout, so binding stops at the first missing view.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedBack, "method 'll_feedBack'");
    viewFeedBack = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxiwomen, "method 'll_lianxiwomen'");
    viewLianxiwomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_lianxiwomen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpList, "method 'll_helpList'");
    viewHelpList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_helpList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'll_appVersionUpdata'");
    viewAppVersionUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_appVersionUpdata();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackHelpActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Each listener is removed and each view reference dropped, so neither the views nor this
    // binding still point at the activity after unbind.
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewLianxiwomen.setOnClickListener(null);
    viewLianxiwomen = null;
    viewHelpList.setOnClickListener(null);
    viewHelpList = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewAppVersionUpdata.setOnClickListener(null);
    viewAppVersionUpdata = null;
  }
}
