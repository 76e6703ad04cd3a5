/*
 * Hooks the `tv_finish` view in `VideoActivity`'s window to the `tv_finish` method through a
 * debounced click listener. No activity fields are assigned, so `unbind` only detaches that
 * listener and clears its own references, and it throws if called twice.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f0906cb;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without this id fails when binding.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'tv_finish'");
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_finish();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
