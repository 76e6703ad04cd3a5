/*
 * Binds RoomSettingActivity's views and click handlers with ButterKnife helpers, then undoes that
 * binding. The constructor looks up each view id under a root view, stores the typed views into
 * the activity's fields, and attaches debounced click listeners that call the activity's handler
 * methods of the same names. Views that carry a listener are also kept in this object's own fields
 * so unbind() can detach them. unbind() then clears the activity fields and listeners, and it may
 * run only once per binding.
 */
package com.torteren.smallwoldproject.activity.videolive;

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

import com.torteren.smallwoldproject.R;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private RoomSettingActivity target;

  /**
   * This field and the View fields that follow keep each clicked view so unbind() can remove its
   * listener; each one holds the view found by the id used where it is assigned.
   */
  private View rlRightView;

  private View llBackView;

  private View llGuanliyuanView;

  private View llJinyanGuanliView;

  private View llSwitchLWTXView;

  private View llHeimingDView;

  private View llINRoomTSView;

  private View llSetRoomPassView;

  private View llSetingGGView;

  private View rlRoomFMView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found; the content view must already be set, or the required lookups fail.
   */
  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so the layout and these field types must match.
    target.recy_room_type = Utils.findRequiredViewAsType(source, R.id.recy_room_type, "field 'recy_room_type'", RecyclerView.class);
    target.recyViewImage = Utils.findRequiredViewAsType(source, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    target.et_room_tilte = Utils.findRequiredViewAsType(source, R.id.et_room_tilte, "field 'et_room_tilte'", EditText.class);
    target.et_room_Pass = Utils.findRequiredViewAsType(source, R.id.et_room_Pass, "field 'et_room_Pass'", EditText.class);
    target.iv_switch_LWview = Utils.findRequiredViewAsType(source, R.id.iv_switch_LWview, "field 'iv_switch_LWview'", ImageView.class);
    target.iv_switch_JFview = Utils.findRequiredViewAsType(source, R.id.iv_switch_JFview, "field 'iv_switch_JFview'", ImageView.class);
    target.iv_switch_Passview = Utils.findRequiredViewAsType(source, R.id.iv_switch_Passview, "field 'iv_switch_Passview'", ImageView.class);
    // rl_right is both a field and a click target: it is found once as a plain View and cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'rl_right'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // DebouncingOnClickListener disables clicks across all its instances until a posted runnable
    // re-enables them, so a second tap arriving before that runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'rl_back'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // llBackView holds the rl_back view found above.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    target.ll_room_bianqian = Utils.findRequiredViewAsType(source, R.id.ll_room_bianqian, "field 'll_room_bianqian'", LinearLayout.class);
    // Views from here on bind only a click method, so the activity gets no field for them; the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_Guanliyuan, "method 'll_Guanliyuan'");
    llGuanliyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Guanliyuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinyanGuanli, "method 'll_jinyanGuanli'");
    llJinyanGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinyanGuanli();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_LWTX, "method 'll_switch_LWTX'");
    llSwitchLWTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch_LWTX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heimingD, "method 'll_heimingD'");
    llHeimingDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_heimingD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_INRoomTS, "method 'll_INRoomTS'");
    llINRoomTSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_INRoomTS();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SetRoomPass, "method 'll_SetRoomPass'");
    llSetRoomPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SetRoomPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setingGG, "method 'll_setingGG'");
    llSetingGGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setingGG();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_roomFM, "method 'rl_roomFM'");
    rlRoomFMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_roomFM();
      }
    });
  }

  @Override
  public void unbind() {
    RoomSettingActivity target = this.target;
    // Throws on a second call, since target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.recy_room_type = null;
    target.recyViewImage = null;
    target.iv_fengmian = null;
    target.et_room_tilte = null;
    target.et_room_Pass = null;
    target.iv_switch_LWview = null;
    target.iv_switch_JFview = null;
    target.iv_switch_Passview = null;
    target.rl_right = null;
    target.tv_title = null;
    target.rl_back = null;
    target.ll_room_bianqian = null;

    // Each listener holds the final target captured for its doClick, so removing it breaks that
    // link before the stored view is released.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llGuanliyuanView.setOnClickListener(null);
    llGuanliyuanView = null;
    llJinyanGuanliView.setOnClickListener(null);
    llJinyanGuanliView = null;
    llSwitchLWTXView.setOnClickListener(null);
    llSwitchLWTXView = null;
    llHeimingDView.setOnClickListener(null);
    llHeimingDView = null;
    llINRoomTSView.setOnClickListener(null);
    llINRoomTSView = null;
    llSetRoomPassView.setOnClickListener(null);
    llSetRoomPassView = null;
    llSetingGGView.setOnClickListener(null);
    llSetingGGView = null;
    rlRoomFMView.setOnClickListener(null);
    rlRoomFMView = null;
  }
}
