/*
 * Wires VoiceRoomNewAudienceActivity's views to its fields and click methods with ButterKnife, in
 * the same shape as the master room binding but with a different set of views. btn_wheat is bound
 * as a field with no click handler, while btn_audio_ctrl and tv_RoomSC are bound both as fields
 * and as clickable views. The constructor resolves each id under the root view, assigns typed
 * fields on the activity, and for clickable views installs a debouncing listener that calls the
 * activity method of the same name and records the view here. unbind reverses all of this exactly
 * once.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;

public class VoiceRoomNewAudienceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null here to reject a repeated call.
   */
  private VoiceRoomNewAudienceActivity target;

  /**
   * One entry per view that received a listener in the constructor, fourteen in all. unbind walks
   * the same set, so adding a click binding needs a new field here and a matching release in
   * unbind.
   */
  private View btnSoundView;
  private View btnMicView;
  private View rlWheatViewView;
  private View btnAudioCtrlView;
  private View tvRoomSCView;
  private View llRoomGongGView;
  private View llRoomPeopleView;
  private View ivChoujiangView;
  private View ivRoomZaSmashView;
  private View btnRoomSetingView;
  private View llSendImMsgView;
  private View btnEmojiView;
  private View btnGiftView;
  private View rlRommRightMoreView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs, or the first required lookup throws.
   */
  public VoiceRoomNewAudienceActivity_ViewBinding(VoiceRoomNewAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched type throws IllegalStateException at that step. Bindings made
   * before it remain on the activity, and unbind is never reachable for a half-built object,
   * because the constructor does not return.
   */
  public VoiceRoomNewAudienceActivity_ViewBinding(final VoiceRoomNewAudienceActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves both as the activity's btn_sound field and as the click source. It is
    // fetched once and cast, so both uses refer to one instance.
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btn_sound' and method 'btn_sound'");
    target.btn_sound = Utils.castView(view, R.id.btn_sound, "field 'btn_sound'", ImageView.class);
    btnSoundView = view;
    // Clicks pass through the library's debouncing listener before doClick. The view argument is
    // ignored and the activity's no-argument method is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sound();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
    target.btn_mic = Utils.castView(view, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
    btnMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mic();
      }
    });
    // Field-only: btn_wheat gets no listener here, so it has no stored View, and unbind only nulls
    // the activity field.
    target.btn_wheat = Utils.findRequiredViewAsType(source, R.id.btn_wheat, "field 'btn_wheat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wheatView, "field 'rl_wheatView' and method 'rl_wheatView'");
    target.rl_wheatView = Utils.castView(view, R.id.rl_wheatView, "field 'rl_wheatView'", RelativeLayout.class);
    rlWheatViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wheatView();
      }
    });
    // Unlike the master room binding, btn_audio_ctrl is also kept as an activity field here, and
    // the cast requires an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl' and method 'btn_audio_ctrl'");
    target.btn_audio_ctrl = Utils.castView(view, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
    btnAudioCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_audio_ctrl();
      }
    });
    target.recy_SeatView = Utils.findRequiredViewAsType(source, R.id.recy_SeatView, "field 'recy_SeatView'", RecyclerView.class);
    target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
    target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
    target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
    target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
    target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
    target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
    // tv_RoomSC is both an activity field and a click source here, and its cast requires a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_RoomSC, "field 'tv_RoomSC' and method 'tv_RoomSC'");
    target.tv_RoomSC = Utils.castView(view, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
    tvRoomSCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_RoomSC();
      }
    });
    target.recyTopRank = Utils.findRequiredViewAsType(source, R.id.recyTopRank, "field 'recyTopRank'", RecyclerView.class);
    // The field name mAnchorAudioPanel maps to the id anchor_audio_panel, and the view found must
    // be an AudioEffectPanel or the lookup throws.
    target.mAnchorAudioPanel = Utils.findRequiredViewAsType(source, R.id.anchor_audio_panel, "field 'mAnchorAudioPanel'", AudioEffectPanel.class);
    target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
    target.tv_textPMNum = Utils.findRequiredViewAsType(source, R.id.tv_textPMNum, "field 'tv_textPMNum'", TextView.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
    // Method-only bindings start here: each view is clickable, but the activity holds no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
    llRoomGongGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomGongG();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
    llRoomPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
    ivChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_choujiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roomZaSmash, "method 'iv_roomZaSmash'");
    ivRoomZaSmashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_roomZaSmash();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_seting, "method 'btn_room_seting'");
    btnRoomSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_room_seting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
    llSendImMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendImMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
    btnEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'btn_gift'");
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
    rlRommRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_rommRightMore();
      }
    });
  }

  /**
   * Reads target into a local, then clears this.target first. A repeated call then throws
   * "Bindings already cleared." before touching any already-null View field.
   */
  @Override
  public void unbind() {
    VoiceRoomNewAudienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields the constructor set on the activity, including btn_wheat, which
    // had no listener.
    target.btn_sound = null;
    target.btn_mic = null;
    target.btn_wheat = null;
    target.rl_wheatView = null;
    target.btn_audio_ctrl = null;
    target.recy_SeatView = null;
    target.iv_roonBeijing = null;
    target.room_heard_imageview = null;
    target.tv_room_Name = null;
    target.tv_RoomID = null;
    target.tv_RoomPeopleNum = null;
    target.recy_IM_View = null;
    target.tv_RoomSC = null;
    target.recyTopRank = null;
    target.mAnchorAudioPanel = null;
    target.rl_joinRoom = null;
    target.tv_textPMNum = null;
    target.rl_svgaLayout = null;
    target.rl_PiaoPingLayout = null;

    // Each stored view has its listener removed before it is forgotten, so a view that outlives
    // this binding no longer calls into the activity.
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    btnMicView.setOnClickListener(null);
    btnMicView = null;
    rlWheatViewView.setOnClickListener(null);
    rlWheatViewView = null;
    btnAudioCtrlView.setOnClickListener(null);
    btnAudioCtrlView = null;
    tvRoomSCView.setOnClickListener(null);
    tvRoomSCView = null;
    llRoomGongGView.setOnClickListener(null);
    llRoomGongGView = null;
    llRoomPeopleView.setOnClickListener(null);
    llRoomPeopleView = null;
    ivChoujiangView.setOnClickListener(null);
    ivChoujiangView = null;
    ivRoomZaSmashView.setOnClickListener(null);
    ivRoomZaSmashView = null;
    btnRoomSetingView.setOnClickListener(null);
    btnRoomSetingView = null;
    llSendImMsgView.setOnClickListener(null);
    llSendImMsgView = null;
    btnEmojiView.setOnClickListener(null);
    btnEmojiView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    rlRommRightMoreView.setOnClickListener(null);
    rlRommRightMoreView = null;
  }
}
