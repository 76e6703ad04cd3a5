/*
 * Connects VideoLiveRoomAudienceActivity's views to its fields by resource id and wires ten views
 * to click handlers on that activity. Nine of the clickable views are bound only for their click,
 * and tv_RoomSC is bound both as a field and as a click target. The constructor requires every id
 * to be in the layout. unbind() nulls the fields, removes the ten listeners and makes a second
 * call fail.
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
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import master.flame.danmaku.controller.IDanmakuView;

/**
 * Binds the views of VideoLiveRoomAudienceActivity by id and routes the clicks of ten views to its
 * handler methods of the same name; unbind() clears them again.
 */
public class VideoLiveRoomAudienceActivity_ViewBinding implements Unbinder {
  /**
   * target is cleared by the first unbind(), and that is how a second call is detected.
   */
  private VideoLiveRoomAudienceActivity target;

  /**
   * These ten views are kept only so unbind() can remove their click listeners. Apart from
   * tv_RoomSC, the activity has no field for any of them.
   */
  private View ivRoomZaSmashView;
  private View llSendImMsgView;
  private View llRoomPeopleView;
  private View ivChoujiangView;
  private View btnGiftView;
  private View btnEmojiView;
  private View btnLinkMicView;
  private View rlRommRightMoreView;
  private View llRoomGongGView;
  private View tvRoomSCView;

  /**
   * The decor view is the search root, so the activity's content view must already be set when
   * this runs.
   */
  public VideoLiveRoomAudienceActivity_ViewBinding(VideoLiveRoomAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLiveRoomAudienceActivity_ViewBinding(final VideoLiveRoomAudienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given class. Every id here must therefore be in the audience layout.
    target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
    target.mPKContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPKContainer'", RelativeLayout.class);
    // IDanmakuView is an interface, so the check only requires that the bound view implements it.
    target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", IDanmakuView.class);
    target.mRecyclerUserAvatar = Utils.findRequiredViewAsType(source, R.id.rv_audience_avatar, "field 'mRecyclerUserAvatar'", RecyclerView.class);
    // The three link-mic windows are bound in order 1, 2, 3 to fields with matching numbers.
    target.video_view_link_mic_1 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_1, "field 'video_view_link_mic_1'", TCVideoView.class);
    target.video_view_link_mic_2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'video_view_link_mic_2'", TCVideoView.class);
    target.video_view_link_mic_3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'video_view_link_mic_3'", TCVideoView.class);
    target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
    target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
    target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
    target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
    target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
    target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
    target.tv_RoomLK = Utils.findRequiredViewAsType(source, R.id.tv_RoomLK, "field 'tv_RoomLK'", TextView.class);
    target.recyTopRank = Utils.findRequiredViewAsType(source, R.id.recyTopRank, "field 'recyTopRank'", RecyclerView.class);
    target.btn_beauty_before_live = Utils.findRequiredViewAsType(source, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live'", ImageView.class);
    target.btn_audio_ctrl = Utils.findRequiredViewAsType(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
    target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.rl_qiehuanSXT = Utils.findRequiredViewAsType(source, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT'", RelativeLayout.class);
    target.rl_roomBG = Utils.findRequiredViewAsType(source, R.id.rl_roomBG, "field 'rl_roomBG'", RelativeLayout.class);
    target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
    // This binding is for the click only. The view is stored in this binder's own field and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_roomZaSmash, "method 'iv_roomZaSmash'");
    ivRoomZaSmashView = view;
    // Each handler uses the debouncing listener, so a fast double tap runs the activity method
    // once. The same applies to every click below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_roomZaSmash();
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
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'btn_gift'");
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_gift();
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
    view = Utils.findRequiredView(source, R.id.btn_link_mic, "method 'btn_link_mic'");
    btnLinkMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_link_mic();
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
    view = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
    llRoomGongGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomGongG();
      }
    });
    // tv_RoomSC is the one view bound as both a field and a click target. The one lookup is cast
    // for the field and also kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_RoomSC, "field 'tv_RoomSC' and method 'tv_RoomSC'");
    target.tv_RoomSC = Utils.castView(view, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
    tvRoomSCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_RoomSC();
      }
    });
  }

  /**
   * The fields and listeners are cleared here, while the views themselves stay in the window's
   * hierarchy.
   */
  @Override
  public void unbind() {
    VideoLiveRoomAudienceActivity target = this.target;
    // A second unbind() throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoViewAnchor = null;
    target.mPKContainer = null;
    target.mDanmuView = null;
    target.mRecyclerUserAvatar = null;
    target.video_view_link_mic_1 = null;
    target.video_view_link_mic_2 = null;
    target.video_view_link_mic_3 = null;
    target.iv_roonBeijing = null;
    target.recy_IM_View = null;
    target.room_heard_imageview = null;
    target.tv_room_Name = null;
    target.tv_RoomID = null;
    target.tv_RoomPeopleNum = null;
    target.tv_RoomLK = null;
    // tv_RoomSC is cleared together with the other fields even though it was bound last, next to
    // the click targets.
    target.tv_RoomSC = null;
    target.recyTopRank = null;
    target.btn_beauty_before_live = null;
    target.btn_audio_ctrl = null;
    target.rl_PiaoPingLayout = null;
    target.rl_svgaLayout = null;
    target.rl_qiehuanSXT = null;
    target.rl_roomBG = null;
    target.rl_joinRoom = null;

    // Each listener is removed before the reference is dropped, so none of the views keeps calling
    // into the destroyed activity.
    ivRoomZaSmashView.setOnClickListener(null);
    ivRoomZaSmashView = null;
    llSendImMsgView.setOnClickListener(null);
    llSendImMsgView = null;
    llRoomPeopleView.setOnClickListener(null);
    llRoomPeopleView = null;
    ivChoujiangView.setOnClickListener(null);
    ivChoujiangView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnEmojiView.setOnClickListener(null);
    btnEmojiView = null;
    btnLinkMicView.setOnClickListener(null);
    btnLinkMicView = null;
    rlRommRightMoreView.setOnClickListener(null);
    rlRommRightMoreView = null;
    llRoomGongGView.setOnClickListener(null);
    llRoomGongGView = null;
    tvRoomSCView.setOnClickListener(null);
    tvRoomSCView = null;
  }
}
