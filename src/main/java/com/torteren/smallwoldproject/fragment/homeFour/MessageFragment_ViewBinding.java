/*
 * Connects MessageFragment's view fields to the views inside a root layout, and sends clicks on
 * five of them to the fragment's methods of the same names. The constructor looks up each id in
 * source and stores the typed view on the fragment. For each clickable view it also keeps the raw
 * View in a private field, so unbind can detach its listener later. unbind reverses all of this:
 * it clears the fragment's fields, removes each listener and drops the kept views. It may run only
 * once per binding.
 */
package com.torteren.smallwoldproject.fragment.homeFour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private MessageFragment target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners; the fragment's own typed fields are nulled separately.
   */
  private View rvZanView;

  private View rvPinglunView;

  private View rvTongzhiView;

  private View rvPingtaiView;

  private View llKefuView;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from source or the view
    // is not of the given class, so a layout change fails when the binding is built rather than on
    // first use.
    target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
    target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.tv_message_number = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tv_message_number'", TextView.class);
    target.tv_message_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_message_pinglun, "field 'tv_message_pinglun'", TextView.class);
    target.tv_message_tongzhi = Utils.findRequiredViewAsType(source, R.id.tv_message_tongzhi, "field 'tv_message_tongzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_zan, "field 'rv_zan' and method 'rv_zan'");
    target.rv_zan = Utils.castView(view, R.id.rv_zan, "field 'rv_zan'", RelativeLayout.class);
    rvZanView = view;
    // The debounced listener folds a burst of taps into one call. It captures the constructor's
    // target parameter, not the field, so clicks keep reaching the fragment until the listener
    // itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_zan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pinglun, "field 'rv_pinglun' and method 'rv_pinglun'");
    target.rv_pinglun = Utils.castView(view, R.id.rv_pinglun, "field 'rv_pinglun'", RelativeLayout.class);
    rvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_pinglun();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_tongzhi, "field 'rv_tongzhi' and method 'rv_tongzhi'");
    target.rv_tongzhi = Utils.castView(view, R.id.rv_tongzhi, "field 'rv_tongzhi'", RelativeLayout.class);
    rvTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_tongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pingtai, "field 'rv_pingtai' and method 'rv_pingtai'");
    target.rv_pingtai = Utils.castView(view, R.id.rv_pingtai, "field 'rv_pingtai'", RelativeLayout.class);
    rvPingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_pingtai();
      }
    });
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'll_kefu'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_kefu();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the fragment
    // while the binding is already marked as cleared.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_linyout = null;
    target.iv_xiaoxiZW = null;
    target.mConversationLayout = null;
    target.tv_message_number = null;
    target.tv_message_pinglun = null;
    target.tv_message_tongzhi = null;
    target.rv_zan = null;
    target.rv_pinglun = null;
    target.rv_tongzhi = null;
    target.rv_pingtai = null;
    target.head_image_mine = null;
    target.tv_name = null;
    target.ll_kefu = null;

    // Each listener holds the fragment, so removing them stops rv_zan and the other handlers from
    // firing after unbind.
    rvZanView.setOnClickListener(null);
    rvZanView = null;
    rvPinglunView.setOnClickListener(null);
    rvPinglunView = null;
    rvTongzhiView.setOnClickListener(null);
    rvTongzhiView = null;
    rvPingtaiView.setOnClickListener(null);
    rvPingtaiView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
  }
}
