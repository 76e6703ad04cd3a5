package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.torteren.smallwoldproject.activity.mine.IdeaFeedBackActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomSettingActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.RoomFansTuanActivity;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;

import org.greenrobot.eventbus.EventBus;

/**
 * Audience-side voice room screen. Receives room callbacks through TRTCVoiceRoomDelegate and chat
 * text through InputTextMsgDialog.OnTextSendListener.
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    private String userRoomId;
    private PopupWindow popupWindowFansClub;
    private String mOwnerId;
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    private View inflateFansClub;
    private View inflateMoreRight;
    private PopupWindow popupWindowMoreRight;
    private View inflateApply;
    private PopupWindow popupWindowApply;
    private ImageView iv_giftsTXBtnTwo;
    private ImageView iv_giftsNumBtn;
    private LinearLayout ll_giftsZhiBtn;
    private LinearLayout ll_giftsIsOpenTwo;
    private LinearLayout ll_roomIsSuo;
    private ImageView iv_roomSuoBtn;
    private LinearLayout ll_Item2;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;

    private void dialogFansClub() {
        inflateFansClub = View.inflate(this, R.layout.room_fans_club_layout, null);
        popupWindowFansClub = new PopupWindow(inflateFansClub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowFansClub.setFocusable(true);
        popupWindowFansClub.setOutsideTouchable(true);
        popupWindowFansClub.setAnimationStyle(R.style.anim_menu_bottombar);//添加动画
        //背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dimming the whole activity window lowers the alpha of the room UI behind the popup. The
        // matching dismiss listener must restore it to 1.0, or the screen stays dim.
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        SimpleDraweeView simpleDraweeView=inflateFansClub.findViewById(R.id.head_image_mine);
        TextView tv_FenSiTuanNum=inflateFansClub.findViewById(R.id.tv_FenSiTuanNum);
        // The concatenation with an empty string turns a null pic into the text "null" instead of
        // passing null to the loader.
        HelperGlide.loadHead(this,""+ voiceRoomDataBean.getData().getPic(),simpleDraweeView);
        // This reads getData() without a null check, so the room data must be loaded before the
        // fans-club popup is opened.
        tv_FenSiTuanNum.setText(voiceRoomDataBean.getData().getNick()+"·"+voiceRoomDataBean.getData().getFensiCount()+"人");

        TextView tv_AddFansClub=inflateFansClub.findViewById(R.id.tv_AddFansClub);
        tv_AddFansClub.setText("加入粉丝团需"+voiceRoomDataBean.getData().getFensituanmoney()+"钻石");

        // Every way of closing the popup, whether a tap outside, back, or an item click, passes
        // through here, so this is the one place the window alpha is restored.
        popupWindowFansClub.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        inflateFansClub.findViewById(R.id.rl_fansList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomFansTuanActivity.class)
                        .putExtra("identity", "audience").putExtra("userRoomId", "" + userRoomId));
                popupWindowFansClub.dismiss();
            }
        });
        inflateFansClub.findViewById(R.id.tv_AddFansClub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFansTuan();
                // The popup is dismissed right after the request is sent. The result is not shown
                // in this popup.
                popupWindowFansClub.dismiss();
            }
        });
        //显示PopupWindow
        popupWindowFansClub.showAtLocation(VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 显示工具快捷类
     */
    private void moreApplySeting() {
        // The view and popup are rebuilt on every call. The field references therefore always
        // point to the most recently shown menu.
        inflateApply = View.inflate(this, R.layout.room_apply_set_layout, null);
        popupWindowApply = new PopupWindow(inflateApply, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowApply.setFocusable(true);
        popupWindowApply.setOutsideTouchable(true);
        popupWindowApply.setAnimationStyle(R.style.anim_menu_bottombar);//添加动画
        //背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        popupWindowApply.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // These fields are kept so that click handlers can update the icons after the popup state
        // changes.
        ll_Item2 = inflateApply.findViewById(R.id.ll_Item2);
        ll_giftsIsOpenTwo = (LinearLayout) inflateApply.findViewById(R.id.ll_giftsIsOpenTwo);
        ll_roomIsSuo = (LinearLayout) inflateApply.findViewById(R.id.ll_roomIsSuo);
        ll_giftsZhiBtn = (LinearLayout) inflateApply.findViewById(R.id.ll_giftsZhiBtn);
        iv_giftsTXBtnTwo = (ImageView) inflateApply.findViewById(R.id.iv_giftsTXBtnTwo);
        iv_giftsNumBtn = (ImageView) inflateApply.findViewById(R.id.iv_giftsNumBtn);
        iv_roomSuoBtn = (ImageView) inflateApply.findViewById(R.id.iv_roomSuoBtn);
        // Gifteffects and passstate are treated as 1 or 2. Any other value leaves the icon's
        // selected state as it was.
        if (voiceRoomDataBean.getData().getGifteffects()==1){
            iv_giftsTXBtnTwo.setSelected(true);
        }else if (voiceRoomDataBean.getData().getGifteffects()==2){
            iv_giftsTXBtnTwo.setSelected(false);
        }

        if (voiceRoomDataBean.getData().getPassstate()==1){
            iv_roomSuoBtn.setSelected(true);
        }else if (voiceRoomDataBean.getData().getPassstate()==2){
            iv_roomSuoBtn.setSelected(false);
        }
        // Only roomrole 2 can see the room-lock row. The same check gates the settings entry in
        // the right-hand menu.
        if (voiceRoomDataBean.getData().getRoomrole()==2) {
            ll_roomIsSuo.setVisibility(View.VISIBLE);
        }else {
            ll_roomIsSuo.setVisibility(View.GONE);
        }

        ll_roomIsSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passstate 1 means the room is locked, so a tap sends state "2" with an empty
                // password. Any other state opens the password dialog, because a password has to
                // be set before locking.
                if (voiceRoomDataBean.getData().getPassstate() == 1) {
                    UpLodeRoomPassData("2", "");
                } else {
                    showSetJoinRoomPassDialog();
                }
                popupWindowApply.dismiss();
            }
        });
        inflateApply.findViewById(R.id.ll_fendBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, IdeaFeedBackActivity.class)
                        .putExtra("identity", "audience"));
            }
        });
        ll_giftsIsOpenTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                // This changes only the local bean and the icon. Nothing is sent from this
                // handler, so the setting is lost when the bean is reloaded.
                if (voiceRoomDataBean.getData().getGifteffects() == 1) {
                    voiceRoomDataBean.getData().setGifteffects(2);
                    iv_giftsTXBtnTwo.setSelected(false);
                } else if (voiceRoomDataBean.getData().getGifteffects() == 2) {
                    iv_giftsTXBtnTwo.setSelected(true);
                    voiceRoomDataBean.getData().setGifteffects(1);
                }
            }
        });
        LinearLayout ll_RoomLiushui = inflateApply.findViewById(R.id.ll_RoomLiushui);
        // The comparison uses ==. If these getters return boxed Integer or Long objects, this
        // compares references and may fail for equal IDs outside the small cached range.
        if (voiceRoomDataBean.getData().getUserid() == userDataBean.getUserId()) {
            ll_RoomLiushui.setVisibility(View.VISIBLE);
        } else {
            ll_RoomLiushui.setVisibility(View.GONE);
        }
        LinearLayout ll_roomSeting = inflateApply.findViewById(R.id.ll_roomSeting);
        // Roomrole 1 and 2 both show the room settings row. Every other role hides it.
        if (voiceRoomDataBean.getData().getRoomrole() == 1) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else {
            ll_roomSeting.setVisibility(View.GONE);
        }
        inflateApply.findViewById(R.id.ll_RoomLiushui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                // The room's flow page opens with identity "master", because this row is visible
                // only when the current user owns the room.
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomRunningWaterActivity.class)
                        .putExtra("roomid", userRoomId)
                        .putExtra("identity", "master"));
                popupWindowApply.dismiss();
            }
        });
        ll_roomSeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomSettingActivity.class)
                        .putExtra("identity", "audience").putExtra("userRoomId", "" + userRoomId));
            }
        });

        popupWindowApply.showAtLocation(VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 房间更多菜单设置快捷操作
     */
    private void dialogMoreRight() {
        inflateMoreRight = View.inflate(this, R.layout.room_right_seting_layout, null);
        popupWindowMoreRight = new PopupWindow(inflateMoreRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMoreRight.setFocusable(true);
        popupWindowMoreRight.setOutsideTouchable(true);
        popupWindowMoreRight.setAnimationStyle(R.style.anim_menu_Topbar);//添加动画
        // Clipping is turned off so the top menu can draw over the status bar area.
        popupWindowMoreRight.setClippingEnabled(false);//设置 充满全屏
        //背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        popupWindowMoreRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        inflateMoreRight.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                // The room is minimized before MainActivity is started, so the room keeps running
                // in the background rather than being exited.
                minimalityRoom();
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
            }
        });
        inflateMoreRight.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, ReportActivity.class).putExtra("identity", "audience")
                        .putExtra("leixing", "room").putExtra("JubaoID", "" + userRoomId));
                popupWindowMoreRight.dismiss();
            }
        });
        /**
         * 退出房间或关闭房间
         */
        inflateMoreRight.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                // The menu is dismissed first, so the dim is cleared before exitRoom runs.
                exitRoom();
            }
        });
        // This null check is not enough on its own. The field is always initialized at
        // declaration, so only getData() could be null, and that is not checked here.
        if (voiceRoomDataBean != null) {
            if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
            } else {
                inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
            }
        } else {
            inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }
        inflateMoreRight.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is checked again at click time, because the bean can change while the
                // menu is open.
                if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomSettingActivity.class)
                            .putExtra("identity", "audience").putExtra("userRoomId", "" + userRoomId));
                    popupWindowMoreRight.dismiss();
                } else {
                    ToastUtils.showLong("暂无权限！");
                }
            }
        });
        //显示PopupWindow
        popupWindowMoreRight.showAtLocation(VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.TOP, 0, 0);
    }



    /**
     * 销毁时退出房间并释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the room here covers every way the activity can finish, including back and
        // system kills that reach onDestroy.
        exitRoom();
        if (null != handler) {
            // removeCallbacks(null) on its own matches nothing. The next line, with a null token,
            // is what clears every pending message and runnable.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        // This must match a register call made during startup. Unregistering an object that was
        // never registered is not expected to throw in EventBus, but skipping the register would
        // mean no events reach this activity.
        EventBus.getDefault().unregister(this);
        if (mAnchorAudioPanel != null) {
            // The panel is released and the field cleared, so later callbacks do not reach a
            // torn-down panel.
            mAnchorAudioPanel.unInit();
            mAnchorAudioPanel = null;
        }
    }


    /**
     * 房间消息回调：房主离开房间后解散房间
     */

    @Override
    public void onRoomDestroy(String roomId) {
        // A dissolved room is left at once. Keeping the connection would leave the audience in an
        // empty room.
        exitRoom();
        ToastUtils.showLong("房主已解散房间");

    }

    /**
     * 房间消息回调：直播间信息变更回调
     */
    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        // Only the owner ID is taken from the update. Other room info fields are ignored here.
        mOwnerId = roomInfo.ownerId;


    }

}
