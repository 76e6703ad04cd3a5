/*
 * Connects MessageThreeFragment's layout to its fields and header click handlers, and releases
 * them in unbind. Three views get click listeners: the clear button, which is also stored as a
 * fragment field, and the two header containers, which are held only here so their listeners can
 * be removed later. unbind may run once; a second call throws.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class MessageThreeFragment_ViewBinding implements Unbinder {
  private MessageThreeFragment target;

  private View rlClearMessageView;
  private View llHotDTView;
  private View llFujinView;

  public MessageThreeFragment_ViewBinding(final MessageThreeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_dongtai_hot = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_hot, "field 'tv_dongtai_hot'", TextView.class);
    target.tv_dongtai_fujin = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_fujin, "field 'tv_dongtai_fujin'", TextView.class);
    // The underlines are bound as plain View, so no cast check is made.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_three = Utils.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.rl_clearMessage, "field 'rl_clearMessage' and method 'rl_clearMessage'");
    target.rl_clearMessage = Utils.castView(view, R.id.rl_clearMessage, "field 'rl_clearMessage'", RelativeLayout.class);
    rlClearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_clearMessage();
      }
    });
    // The header containers have no fragment field, so these references are the only way to detach
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_hotDT, "method 'll_hotDT'");
    llHotDTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_hotDT();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujin, "method 'll_fujin'");
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujin();
      }
    });
  }

  @Override
  public void unbind() {
    MessageThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no reference to the released views; its handlers read these
    // fields and rely on them being bound.
    target.tv_dongtai_hot = null;
    target.tv_dongtai_fujin = null;
    target.view_line_one = null;
    target.view_line_three = null;
    target.mViewPager = null;
    target.rl_clearMessage = null;

    rlClearMessageView.setOnClickListener(null);
    rlClearMessageView = null;
    llHotDTView.setOnClickListener(null);
    llHotDTView = null;
    llFujinView.setOnClickListener(null);
    llFujinView = null;
  }
}
