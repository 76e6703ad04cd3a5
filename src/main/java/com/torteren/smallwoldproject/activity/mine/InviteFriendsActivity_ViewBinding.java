/*
 * Binds the invite screen. Six view fields are assigned to the activity, one of which, tv_copy, is
 * also a click target. Three more views are click-only and forward taps to activity methods of the
 * same name. unbind() nulls the fields and detaches all four listeners through the views kept
 * here.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of InviteFriendsActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which clears it before nulling the activity's fields.
   */
  private InviteFriendsActivity target;

  /**
   * The same view as target.tv_copy, kept so its listener can still be removed after that field is
   * nulled.
   */
  private View tvCopyView;

  /**
   * Click-only view with no activity field; stored only for unbind(). The next two fields follow
   * the same rule.
   */
  private View tvQuedingView;

  private View tvMyTuanDuiView;

  private View ivLjyaoqingView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view before it is copied into its own field.
    View view;
    // Lookups run in this order, so the first missing id throws and all later fields and listeners
    // stay unset.
    target.tv_PeoleNum = Utils.findRequiredViewAsType(source, R.id.tv_PeoleNum, "field 'tv_PeoleNum'", TextView.class);
    target.tv_JIangliMoney = Utils.findRequiredViewAsType(source, R.id.tv_JIangliMoney, "field 'tv_JIangliMoney'", TextView.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    // The type check requires an EditText here, unlike the TextViews around it.
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
    // One lookup serves both the field and the click handler; the description names both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'tv_copy'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    // Debounced, so rapid repeated taps on the copy view produce one tv_copy() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_copy();
      }
    });
    target.tv_yaoqingGZ = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingGZ, "field 'tv_yaoqingGZ'", TextView.class);
    // Only a listener is attached; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myTuanDui, "method 'tv_myTuanDui'");
    tvMyTuanDuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_myTuanDui();
      }
    });
    // Last clickable view; like the others, it forwards through the constructor's final target.
    view = Utils.findRequiredView(source, R.id.iv_ljyaoqing, "method 'iv_ljyaoqing'");
    ivLjyaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_ljyaoqing();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields, including tv_copy, whose listener is removed below through tvCopyView.
    target.tv_PeoleNum = null;
    target.tv_JIangliMoney = null;
    target.tv_yaoqingma = null;
    target.et_yaoqingma = null;
    target.tv_copy = null;
    target.tv_yaoqingGZ = null;

    // The four listeners are removed through the kept views so they can no longer call into the
    // activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
    tvMyTuanDuiView.setOnClickListener(null);
    tvMyTuanDuiView = null;
    ivLjyaoqingView.setOnClickListener(null);
    ivLjyaoqingView = null;
  }
}
