/*
 * Connects VideoLiveRoomMasterActivity to its layout. The constructor looks up each required view
 * by id, writes the typed result into the activity's fields, and attaches click listeners that
 * forward to activity methods of the same name. Views that have a click handler are also kept in
 * this object's own fields, so that unbind can later detach those listeners. unbind reverses both
 * steps and may run only once per binding. Binding must happen after the activity's content view
 * exists, because every lookup is required and throws when its id is missing.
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
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.anchor.AnchorPKSelectView;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo1.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.controller.IDanmakuView;

public class VideoLiveRoomMasterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null and uses that null to reject a
     * second call.
     */
    private VideoLiveRoomMasterActivity target;

    /**
     * Each view below gets a click listener in the constructor. Holding them here lets unbind
     * remove those listeners, including on views the activity never stores as fields, such as the
     * ones bound only to methods.
     */
    private View view7f09050b;
    private View view7f0900f5;
    private View view7f0900f4;
    private View view7f090103;
    private View view7f0902e9;
    private View view7f090359;
    private View view7f0903cc;
    private View view7f09028f;
    private View view7f0900fd;
    private View view7f09050d;
    private View view7f09010c;
    private View view7f0903c9;

    /**
     * Binds against the window's decor view, so any id in the activity's content hierarchy can be
     * found. The activity must already have set its content view.
     */
    public VideoLiveRoomMasterActivity_ViewBinding(VideoLiveRoomMasterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns fields and listeners in sequence. If any id is absent or of another type, a lookup
     * throws and the remaining bindings are not made.
     */
    public VideoLiveRoomMasterActivity_ViewBinding(final VideoLiveRoomMasterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. The quoted text only names the field in the exception raised on failure.
        target.tv_RoomSC = Utils.findRequiredViewAsType(source, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
        target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
        target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        // The layout id anchor_danmaku_view differs from the field name. The field is typed by the
        // IDanmakuView interface, so the view in the layout must implement it.
        target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", IDanmakuView.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast for the field. The stored field and the listener therefore share one view
        // instance.
        view7f09050b = Utils.findRequiredView(source, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT' and method 'rl_qiehuanSXT'");
        target.rl_qiehuanSXT = Utils.castView(view7f09050b, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT'", RelativeLayout.class);
        // DebouncingOnClickListener drops rapid repeat clicks, then calls doClick. doClick
        // forwards to the activity method of the same name with no arguments, so the clicked view
        // p0 is not passed on.
        view7f09050b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_qiehuanSXT();
            }
        });
        view7f0900f5 = Utils.findRequiredView(source, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live' and method 'btn_beauty_before_live'");
        target.btn_beauty_before_live = Utils.castView(view7f0900f5, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live'", ImageView.class);
        view7f0900f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_beauty_before_live();
            }
        });
        view7f0900f4 = Utils.findRequiredView(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl' and method 'btn_audio_ctrl'");
        target.btn_audio_ctrl = Utils.castView(view7f0900f4, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
        view7f0900f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_audio_ctrl();
            }
        });
        target.rl_roomBG = Utils.findRequiredViewAsType(source, R.id.rl_roomBG, "field 'rl_roomBG'", RelativeLayout.class);
        target.tv_RoomLK = Utils.findRequiredViewAsType(source, R.id.tv_RoomLK, "field 'tv_RoomLK'", TextView.class);
        // btn_gift is bound only as a field. No click listener for it is set here, so any click
        // handling for it must come from the activity.
        target.btn_gift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btn_gift'", ImageView.class);
        view7f090103 = Utils.findRequiredView(source, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
        target.btn_mic = Utils.castView(view7f090103, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
        view7f090103.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_mic();
            }
        });
        target.mPKContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPKContainer'", RelativeLayout.class);
        // Three separate TCVideoView slots for link-mic streams are bound by distinct ids, one
        // field each.
        target.video_view_link_mic_1 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_1, "field 'video_view_link_mic_1'", TCVideoView.class);
        target.video_view_link_mic_2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'video_view_link_mic_2'", TCVideoView.class);
        target.video_view_link_mic_3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'video_view_link_mic_3'", TCVideoView.class);
        // The anchor's own video surface is the TXCloudVideoView found at video_view_anchor.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mPanelAudioControl = Utils.findRequiredViewAsType(source, R.id.anchor_audio_panel, "field 'mPanelAudioControl'", AudioEffectPanel.class);
        target.mViewPKAnchorList = Utils.findRequiredViewAsType(source, R.id.anchor_pk_select_view, "field 'mViewPKAnchorList'", AnchorPKSelectView.class);
        target.mPanelBeautyControl = Utils.findRequiredViewAsType(source, R.id.beauty_panel, "field 'mPanelBeautyControl'", BeautyPanel.class);
        target.recyTopRank = Utils.findRequiredViewAsType(source, R.id.recyTopRank, "field 'recyTopRank'", RecyclerView.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
        // From here on, views are bound only for clicks. Nothing is written to the activity, and
        // the local field is the only reference kept for unbind.
        view7f0902e9 = Utils.findRequiredView(source, R.id.iv_roomZaSmash, "method 'iv_roomZaSmash'");
        view7f0902e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_roomZaSmash();
            }
        });
        view7f090359 = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        view7f090359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_SendImMsg();
            }
        });
        view7f0903cc = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
        view7f0903cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_roomPeople();
            }
        });
        view7f09028f = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
        view7f09028f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_choujiang();
            }
        });
        view7f0900fd = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
        view7f0900fd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_emoji();
            }
        });
        view7f09050d = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        view7f09050d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_rommRightMore();
            }
        });
        view7f09010c = Utils.findRequiredView(source, R.id.btn_room_seting, "method 'btn_room_seting'");
        view7f09010c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_room_seting();
            }
        });
        view7f0903c9 = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
        view7f0903c9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_roomGongG();
            }
        });
    }

    /**
     * Releases every reference the constructor set. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        VideoLiveRoomMasterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field is nulled, so the binding is marked as cleared even
        // if a later step in this method fails.
        this.target = null;

        // Nulling the activity's view fields lets the views be collected after unbind, even while
        // the activity lives on. Code that reads these fields afterwards sees null.
        target.tv_RoomSC = null;
        target.tv_room_Name = null;
        target.tv_RoomID = null;
        target.tv_RoomPeopleNum = null;
        target.recy_IM_View = null;
        target.room_heard_imageview = null;
        target.rl_joinRoom = null;
        target.iv_roonBeijing = null;
        target.mDanmuView = null;
        target.rl_qiehuanSXT = null;
        target.btn_beauty_before_live = null;
        target.btn_audio_ctrl = null;
        target.rl_roomBG = null;
        target.tv_RoomLK = null;
        target.btn_gift = null;
        target.btn_mic = null;
        target.mPKContainer = null;
        target.video_view_link_mic_1 = null;
        target.video_view_link_mic_2 = null;
        target.video_view_link_mic_3 = null;
        target.mTXCloudVideoView = null;
        target.mPanelAudioControl = null;
        target.mViewPKAnchorList = null;
        target.mPanelBeautyControl = null;
        target.recyTopRank = null;
        target.rl_svgaLayout = null;
        target.rl_PiaoPingLayout = null;

        // Each listener is an anonymous class that holds the final target parameter, so removing
        // it stops the view from keeping the activity reachable. The listener is removed before
        // the field is dropped because the field is the only handle to that view.
        view7f09050b.setOnClickListener(null);
        view7f09050b = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f0903cc.setOnClickListener(null);
        view7f0903cc = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f09050d.setOnClickListener(null);
        view7f09050d = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f0903c9.setOnClickListener(null);
        view7f0903c9 = null;
    }
}
