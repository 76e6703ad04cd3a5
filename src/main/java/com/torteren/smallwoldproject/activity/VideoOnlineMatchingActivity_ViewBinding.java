/*
 * Binds VideoOnlineMatchingActivity's four image and text fields by id. It routes the rl_close and
 * tv_quxiaopipei clicks to the activity methods of the same names through debouncing listeners.
 * unbind, allowed once, nulls the fields, detaches both listeners and drops the held views so they
 * no longer reference the activity.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class VideoOnlineMatchingActivity_ViewBinding implements Unbinder {
  private VideoOnlineMatchingActivity target;

  /**
   * Click-only views, kept so that unbind can remove their listeners. The activity has no field
   * for them.
   */
  private View view7f0904f3;
  private View view7f090782;

  public VideoOnlineMatchingActivity_ViewBinding(VideoOnlineMatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong type throws and stops the remaining
   * bindings, so the layout must contain all six ids.
   */
  public VideoOnlineMatchingActivity_ViewBinding(final VideoOnlineMatchingActivity target,
      View source) {
    this.target = target;

    target.iv_Animation = Utils.findRequiredViewAsType(source, R.id.iv_Animation, "field 'iv_Animation'", ImageView.class);
    target.iv_gifOnline = Utils.findRequiredViewAsType(source, R.id.iv_gifOnline, "field 'iv_gifOnline'", ImageView.class);
    target.iv_HeadImage = Utils.findRequiredViewAsType(source, R.id.iv_HeadImage, "field 'iv_HeadImage'", ImageView.class);
    target.tv_videoText = Utils.findRequiredViewAsType(source, R.id.tv_videoText, "field 'tv_videoText'", TextView.class);
    view7f0904f3 = Utils.findRequiredView(source, R.id.rl_close, "method 'rl_close'");
    view7f0904f3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_close();
      }
    });
    view7f090782 = Utils.findRequiredView(source, R.id.tv_quxiaopipei, "method 'tv_quxiaopipei'");
    view7f090782.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_quxiaopipei();
      }
    });
  }

  @Override
  public void unbind() {
    VideoOnlineMatchingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Animation = null;
    target.iv_gifOnline = null;
    target.iv_HeadImage = null;
    target.tv_videoText = null;

    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f090782.setOnClickListener(null);
    view7f090782 = null;
  }
}
