/*
 * Wires a VideoRenzhengNewActivity to its layout views: the constructor looks up each required
 * view by id and stores it in the activity's field. For rl_line_image and tv_queding it also
 * installs debounced click listeners that call the activity's methods of the same names. unbind
 * reverses this once, nulling the fields and detaching both listeners.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class VideoRenzhengNewActivity_ViewBinding implements Unbinder {
  private VideoRenzhengNewActivity target;

  private View rlLineImageView;

  private View tvQuedingView;

  public VideoRenzhengNewActivity_ViewBinding(VideoRenzhengNewActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRenzhengNewActivity_ViewBinding(final VideoRenzhengNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_line_image, "field 'rl_line_image' and method 'rl_line_image'");
    target.rl_line_image = Utils.castView(view, R.id.rl_line_image, "field 'rl_line_image'", RelativeLayout.class);
    // The view is kept here so unbind can still remove its listener after the activity's field has
    // been nulled.
    rlLineImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_line_image();
      }
    });
    target.iv_imageVideo = Utils.findRequiredViewAsType(source, R.id.iv_imageVideo, "field 'iv_imageVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'tv_queding'");
    target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
    target.tv_renzShuoming = Utils.findRequiredViewAsType(source, R.id.tv_renzShuoming, "field 'tv_renzShuoming'", TextView.class);
    target.tv_kouling = Utils.findRequiredViewAsType(source, R.id.tv_kouling, "field 'tv_kouling'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRenzhengNewActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_line_image = null;
    target.iv_imageVideo = null;
    target.tv_queding = null;
    target.tv_renzShuoming = null;
    target.tv_kouling = null;

    rlLineImageView.setOnClickListener(null);
    rlLineImageView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
