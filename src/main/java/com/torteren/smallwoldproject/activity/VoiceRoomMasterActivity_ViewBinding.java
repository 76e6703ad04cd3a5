/*
 * Connects VoiceRoomMasterActivity's layout to its fields and click handlers with ButterKnife. The
 * constructor finds each required view by id under a root view, stores the typed view in the
 * matching activity field, and for clickable views attaches a debouncing listener that calls the
 * activity method of the same name. Clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind may run only once; afterwards the
 * activity's bound fields are null and no bound view calls back into the activity.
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

public class VoiceRoomMasterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VoiceRoomMasterActivity target;

  /**
   * One field per view that gets a listener, thirteen in all, kept only so unbind can remove the
   * listener. Some of these views are also activity fields; others, such as ll_roomGongG and
   * btn_gift, have only a click method.
   */
  private View btnSoundView;
  private View btnMicView;
  private View rlWheatViewView;
  private View llRoomGongGView;
  private View llRoomPeopleView;
  private View ivChoujiangView;
  private View ivRoomZaSmashView;
  private View btnAudioCtrlView;
  private View llSendImMsgView;
  private View btnEmojiView;
  private View btnGiftView;
  private View rlRommRightMoreView;
  private View btnRoomSetingView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise each required lookup fails with an exception that names the missing field or method.
   */
  public VoiceRoomMasterActivity_ViewBinding(VoiceRoomMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing id or wrong view type throws. Fields bound
   * before that point stay set on the activity and the rest stay untouched, because the
   * constructor never returns and unbind cannot be reached.
   */
  public VoiceRoomMasterActivity_ViewBinding(final VoiceRoomMasterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string is used only to build that message. castView then checks that the view is an
    // ImageView, so a change of widget type in the layout fails here rather than later at use.
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btn_sound' and method 'btn_sound'");
    target.btn_sound = Utils.castView(view, R.id.btn_sound, "field 'btn_sound'", ImageView.class);
    btnSoundView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears the listener.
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
    view = Utils.findRequiredView(source, R.id.rl_wheatView, "field 'rl_wheatView' and method 'rl_wheatView'");
    target.rl_wheatView = Utils.castView(view, R.id.rl_wheatView, "field 'rl_wheatView'", RelativeLayout.class);
    rlWheatViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wheatView();
      }
    });
    // Field-only bindings: these views get no listener, so they need no stored View here, and
    // unbind only nulls the activity field.
    target.tv_textPMNum = Utils.findRequiredViewAsType(source, R.id.tv_textPMNum, "field 'tv_textPMNum'", TextView.class);
    target.recy_SeatView = Utils.findRequiredViewAsType(source, R.id.recy_SeatView, "field 'recy_SeatView'", RecyclerView.class);
    target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
    target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
    target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
    target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
    target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
    target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
    target.tv_RoomSC = Utils.findRequiredViewAsType(source, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
    target.recyTopRank = Utils.findRequiredViewAsType(source, R.id.recyTopRank, "field 'recyTopRank'", RecyclerView.class);
    // The activity field name differs from the layout id (anchor_audio_panel), so renaming either
    // side must keep this pairing.
    target.mAnchorAudioPanel = Utils.findRequiredViewAsType(source, R.id.anchor_audio_panel, "field 'mAnchorAudioPanel'", AudioEffectPanel.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
    target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
    // Method-only bindings from here on: each view is looked up and given a listener but is never
    // assigned to an activity field.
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
    // btn_audio_ctrl is click-only in this activity, while the audience screen binds it both as a
    // field and as a click.
    view = Utils.findRequiredView(source, R.id.btn_audio_ctrl, "method 'btn_audio_ctrl'");
    btnAudioCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_audio_ctrl();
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
    view = Utils.findRequiredView(source, R.id.btn_room_seting, "method 'btn_room_seting'");
    btnRoomSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_room_seting();
      }
    });
  }

  /**
   * Copies target into a local before clearing this.target. A second call then throws instead of
   * silently doing nothing, and this call can still null the activity's fields.
   */
  @Override
  public void unbind() {
    VoiceRoomMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned. This list must match the bound fields, or a
    // stale view reference stays on the activity.
    target.btn_sound = null;
    target.btn_mic = null;
    target.rl_wheatView = null;
    target.tv_textPMNum = null;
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
    target.rl_svgaLayout = null;
    target.rl_PiaoPingLayout = null;
    target.rl_joinRoom = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // activity; the stored reference is then cleared.
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    btnMicView.setOnClickListener(null);
    btnMicView = null;
    rlWheatViewView.setOnClickListener(null);
    rlWheatViewView = null;
    llRoomGongGView.setOnClickListener(null);
    llRoomGongGView = null;
    llRoomPeopleView.setOnClickListener(null);
    llRoomPeopleView = null;
    ivChoujiangView.setOnClickListener(null);
    ivChoujiangView = null;
    ivRoomZaSmashView.setOnClickListener(null);
    ivRoomZaSmashView = null;
    btnAudioCtrlView.setOnClickListener(null);
    btnAudioCtrlView = null;
    llSendImMsgView.setOnClickListener(null);
    llSendImMsgView = null;
    btnEmojiView.setOnClickListener(null);
    btnEmojiView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    rlRommRightMoreView.setOnClickListener(null);
    rlRommRightMoreView = null;
    btnRoomSetingView.setOnClickListener(null);
    btnRoomSetingView = null;
  }
}
