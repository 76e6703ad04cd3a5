/*
 * Wires HomeCenterFragment to its layout. The constructor looks up each required view inside
 * source and stores it in the fragment's fields. It also attaches debounced click listeners that
 * forward taps to the fragment's handler methods, and unbind reverses all of this. The five
 * private View fields keep the clickable views so that unbind can detach their listeners,
 * including views the fragment has no field for. unbind may run only once, and a second call
 * throws.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.magicindicator.MagicIndicator;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.view.recyclerview.AutoPollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeCenterFragment target;

  /**
   * These click-target views are held only so unbind can remove their listeners. iv_bangdan,
   * ll_public_chat_content, et_search and iv_kaishiLive have no matching field on the fragment.
   */
  private View tvEnterChatView;

  private View ivBangdanView;

  private View llPublicChatContentView;

  private View etSearchView;

  private View ivKaishiLiveView;

  public HomeCenterFragment_ViewBinding(final HomeCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given description, if the id
    // is absent from source or the view has the wrong type. A layout change therefore fails at
    // bind time rather than later.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager_home_tab = Utils.findRequiredViewAsType(source, R.id.viewpager_home_tab, "field 'viewpager_home_tab'", ViewPager.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tv_gongliao = Utils.findRequiredViewAsType(source, R.id.tv_gongliao, "field 'tv_gongliao'", TextView.class);
    // tv_enter_chat is both a field and a click target. It is found once as a plain View, then
    // cast for the field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_enter_chat, "field 'tv_enter_chat' and method 'tv_enterPublicChat'");
    target.tv_enter_chat = Utils.castView(view, R.id.tv_enter_chat, "field 'tv_enter_chat'", TextView.class);
    tvEnterChatView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_enterPublicChat();
      }
    });
    target.rvPCMessages = Utils.findRequiredViewAsType(source, R.id.rv_public_chat_messages, "field 'rvPCMessages'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_bangdan, "method 'iv_bangdan'");
    ivBangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_bangdan();
      }
    });
    // Tapping ll_public_chat_content runs the same tv_enterPublicChat handler as tv_enter_chat, so
    // both areas trigger one action.
    view = Utils.findRequiredView(source, R.id.ll_public_chat_content, "method 'tv_enterPublicChat'");
    llPublicChatContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_enterPublicChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'et_search'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kaishiLive, "method 'iv_kaishiLive'");
    ivKaishiLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_kaishiLive();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing this.target lets the rest of unbind keep using
    // it, while any later call sees null and throws.
    HomeCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding a destroyed view hierarchy.
    target.smartrefreshlayout = null;
    target.xBanner = null;
    target.magicIndicator = null;
    target.viewpager_home_tab = null;
    target.stateLayout = null;
    target.marqueeView = null;
    target.tv_gongliao = null;
    target.tv_enter_chat = null;
    target.rvPCMessages = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped. Without this, the views would keep the fragment reachable.
    tvEnterChatView.setOnClickListener(null);
    tvEnterChatView = null;
    ivBangdanView.setOnClickListener(null);
    ivBangdanView = null;
    llPublicChatContentView.setOnClickListener(null);
    llPublicChatContentView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivKaishiLiveView.setOnClickListener(null);
    ivKaishiLiveView = null;
  }
}
