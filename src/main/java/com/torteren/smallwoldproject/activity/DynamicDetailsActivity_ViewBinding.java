/*
 * Binds DynamicDetailsActivity's fields to views under a root and routes clicks on six of them to
 * the activity's same-named methods. Three views, rl_moreOnclick, ll_liwu and tv_guanzhuBtn, are
 * both a field and a click target. For these, one untyped lookup is cast to the field's type and
 * is also kept for the listener. unbind runs once: it nulls the nineteen view fields, then removes
 * the six listeners.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as already cleared.
   */
  private DynamicDetailsActivity target;

  /**
   * Views whose listeners unbind must clear; three of them are also held in the activity's fields.
   */
  private View rlMoreOnclickView;
  private View llLiwuView;
  private View llZanView;
  private View tvGuanzhuBtnView;
  private View llPinglunView;
  private View tvSendCommitView;

  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // The search root is the window's decor view, so every id below must exist in the activity's
    // own layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws at once if an id is missing or its view has a different class than the field,
   * so layout changes surface here.
   */
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_fabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabuTime, "field 'tv_fabuTime'", TextView.class);
    target.tv_messageFabu = Utils.findRequiredViewAsType(source, R.id.tv_messageFabu, "field 'tv_messageFabu'", TextView.class);
    target.recy_comm_image = Utils.findRequiredViewAsType(source, R.id.recy_comm_image, "field 'recy_comm_image'", RecyclerView.class);
    target.iv_isDianZan = Utils.findRequiredViewAsType(source, R.id.iv_isDianZan, "field 'iv_isDianZan'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_pinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunNum, "field 'tv_pinglunNum'", TextView.class);
    target.tv_liwu = Utils.findRequiredViewAsType(source, R.id.tv_liwu, "field 'tv_liwu'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
    target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'll_image_layout'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // The field is named stateLayout but the id is state_layout; renaming either side means
    // editing this line too.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rv_dashan = Utils.findRequiredViewAsType(source, R.id.rv_dashan, "field 'rv_dashan'", RelativeLayout.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.rl_moreOnclick, "field 'rl_moreOnclick' and method 'rl_moreOnclick'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if it is another type.
    target.rl_moreOnclick = Utils.castView(view, R.id.rl_moreOnclick, "field 'rl_moreOnclick'", RelativeLayout.class);
    rlMoreOnclickView = view;
    // All debouncing listeners share one flag, so only the first of several taps on any bound view
    // within a frame is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_moreOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liwu, "field 'll_liwu' and method 'll_liwu'");
    target.ll_liwu = Utils.castView(view, R.id.ll_liwu, "field 'll_liwu'", LinearLayout.class);
    llLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_liwu();
      }
    });
    // ll_zan has no activity field; this local reference is the only one unbind can use to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'll_zan'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn' and method 'tv_guanzhuBtn'");
    target.tv_guanzhuBtn = Utils.castView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    tvGuanzhuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guanzhuBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'll_pinglun'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pinglun();
      }
    });
    // tv_send_commit is wired here only as a click target; the comment text itself is in the
    // separately bound edit_commit field.
    view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
    tvSendCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_send_commit();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // A second unbind throws because the first already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in declaration order, not lookup order; the set must match the constructor
    // exactly, or a view stays referenced.
    target.heard_image = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_fabuTime = null;
    target.tv_messageFabu = null;
    target.recy_comm_image = null;
    target.iv_isDianZan = null;
    target.tv_zan = null;
    target.tv_pinglunNum = null;
    target.tv_liwu = null;
    target.rl_moreOnclick = null;
    target.edit_commit = null;
    target.recy_gectcomm_view = null;
    target.ll_image_layout = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.rv_dashan = null;
    target.tv_guanzhuBtn = null;
    target.ll_liwu = null;

    // Listeners are removed only after the fields, using the locally kept views, since ll_zan,
    // ll_pinglun and tv_send_commit are not in the activity.
    rlMoreOnclickView.setOnClickListener(null);
    rlMoreOnclickView = null;
    llLiwuView.setOnClickListener(null);
    llLiwuView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    tvGuanzhuBtnView.setOnClickListener(null);
    tvGuanzhuBtnView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    tvSendCommitView.setOnClickListener(null);
    tvSendCommitView = null;
  }
}
