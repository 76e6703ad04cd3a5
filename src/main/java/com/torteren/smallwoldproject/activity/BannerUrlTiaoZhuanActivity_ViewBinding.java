/*
 * Binds views for the web banner screen. It looks up the web view container and the back control,
 * and routes debounced clicks on the back control to the activity's rl_back(). unbind() drops both
 * references and removes the listener. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class BannerUrlTiaoZhuanActivity_ViewBinding implements Unbinder {
  private BannerUrlTiaoZhuanActivity target;

  private View rlBackView;

  public BannerUrlTiaoZhuanActivity_ViewBinding(BannerUrlTiaoZhuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerUrlTiaoZhuanActivity_ViewBinding(final BannerUrlTiaoZhuanActivity target,
      View source) {
    this.target = target;

    target.ll_webView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    BannerUrlTiaoZhuanActivity target = this.target;
    // Setting target to null right after this check means a second unbind() fails here rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_webView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
