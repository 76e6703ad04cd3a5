package com.torteren.smallwoldproject.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXRoomInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXUserInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IMRoomGiftFragment;
import com.tencent.RxRetrofitHttp.utils.ByteUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 语聊房 观众端 - 新版
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    public static int                        INTENT_EXTRA_TASK_ID = Integer.MIN_VALUE;
    protected     TRTCVoiceRoom              mTRTCVoiceRoom;
    protected     List<VoiceRoomSeatEntity>  mVoiceRoomSeatEntityList;
    protected     int                        mCurrentRole;
    protected     String                     mSelfUserId;

    private BaseRVAdapter        mVoiceRoomSeatAdapter;
    private BaseRVAdapter        adapter;
    private List<TXSeatInfo> mTXSeatInfoList;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;
    private String tengxunCode;      //腾讯云直播房间号
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    private boolean isApplyforWheat = true;
    private BaseRVAdapter BaseRVAdapterRowWhead;
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    @BindView(R.id.btn_mic)
    ImageView btn_mic;   //麦克风开关
    private boolean isSelfWheat;
    private String      userRoomId;
    private TXRoomInfo mTXRoomInfo;
    private boolean                    mIsSeatInitSuccess;
    private int                        mSelfSeatIndex;
    private IMRoomGiftFragment roomGifDialog ;
    public  boolean                    isAudienceJoinRoom = false;

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        Log.e("====麦位更新==", "=====");
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < seatInfoList.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo seatInfo      = seatInfoList.get(i);
            // Seats are matched to entities by position, so mVoiceRoomSeatEntityList must hold at
            // least as many entries as seatInfoList or get(i) throws.
            VoiceRoomSeatEntity       entity        = mVoiceRoomSeatEntityList.get(i);
            String                    entityUserId  = entity.userId;
            String                    seatInfoUserId = seatInfo.userId;
            //更新UserId
            if (seatInfoUserId != null && !seatInfoUserId.equals(entityUserId)) {
                userIds.add(seatInfoUserId);
            }
            // The entity ID is overwritten even when null, so a vacated seat drops its old user
            // before the profile callback runs.
            entity.userId = seatInfo.userId;
            //seatInfo = 0 空麦位  1  有人  2  封麦
            switch (seatInfo.status) {
                //空
                case 0:
                    entity.isUsed = false;
                    entity.isClose = false;
                    break;
                //有人
                case 1:
                    entity.isUsed = true;
                    entity.isClose = false;
                    break;
                //封麦
                case 2:
                    entity.isUsed = false;
                    entity.isClose = true;
                    break;
            }
            //声音开关
            entity.isMute = seatInfo.mute;
        }
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
        // The profile lookup is asynchronous; by the time it returns the seats may have changed
        // again, which is why names are copied only when the IDs still match.
        mTRTCVoiceRoom.getUserInfoList(userIds, new TRTCVoiceRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list) {

                Map<String, TRTCVoiceRoomDef.UserInfo> userInfoMap = new HashMap<>();
                for (TRTCVoiceRoomDef.UserInfo userInfo : list) {
                    userInfoMap.put(userInfo.userId, userInfo);
                }
                for (int i = 0; i < seatInfoList.size(); i++) {
                    TRTCVoiceRoomDef.SeatInfo  seatInfo  = seatInfoList.get(i);
                    TRTCVoiceRoomDef.UserInfo  userInfo  = userInfoMap.get(seatInfo.userId);
                    if (null != userInfo) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        //ID一致才更新
                        if (userInfo.userId.equals(entity.userId)) {
                            entity.userName = userInfo.userName;
                            entity.userAvatar = userInfo.userAvatar;
                            entity.userDefined = userInfo.userDefined;
                            entity.roomrole = userInfo.roomrole;
                        }
                    }
                }
                if(roomGifDialog != null){
                    //送礼时的麦位
                    roomGifDialog.setGiftList(mVoiceRoomSeatEntityList, userRoomId, "audience");
                    //更新赠送礼物的麦位列表
                    roomGifDialog.updataSeat();
                }
                // This block runs once per activity instance: the flag is set before the loop, so
                // later seat updates never clear seats again.
                if(isAudienceJoinRoom != true)
                {
                    //首次进入房间时，清除自己残留的麦位
                    isAudienceJoinRoom = true;
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        // Any seat still marked as held by this user on first load is written back
                        // as empty, so an audience member never rejoins already on a seat.
                        if (entity.isUsed == true && entity.userId.equals(mSelfUserId)) {
                            TXSeatInfo seatInfo = new TXSeatInfo();
                            seatInfo.status = 0;
                            seatInfo.mute = entity.isMute;
                            seatInfo.user = "";
                            // The index i is the seat position sent in the group attribute, so it
                            // must match the seat order used by IMProtocol.
                            HashMap<String, String> seatMap = IMProtocol.getSeatInfoJsonStr(i, seatInfo);
                            //修改麦位信息
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatMap, new V2TIMCallback() {
                                @Override
                                public void onError(int code, String msg) {
                                    Log.i("===加入房间下麦==", "====onError===" + code + "==msg===" + msg);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.i("===加入房间下麦成功00==", "====onSuccess===");
                                }
                            });
                        }
                    }

                }
                mVoiceRoomSeatAdapter.notifyDataSetChanged();
            }
        });
        // Set right away, not in the callback, so it turns true before the profile names arrive.
        mIsSeatInitSuccess = true;
    }

    private void refreshView() {
        // Role 20 is the on-seat speaker role set in onAnchorEnterSeat; any other value, such as
        // 21 from onAnchorLeaveSeat, is treated as listener.
        if (mCurrentRole == 20) {
            //主播角色, 启用麦克风按钮
            btn_mic.setSelected(true);
            btn_mic.setEnabled(true);
            //修改麦位状态
            updataSeatOpenOrClose(0);
        } else {
            //听众角色, 禁用麦克风按钮
            btn_mic.setSelected(false);
            btn_mic.setEnabled(false);
            //修改麦位状态
            updataSeatOpenOrClose(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserData();
        getTopThree();
        getMusicData();
    }

    //获取当前麦位信息
    private void getVoiceRoomSeat()
    {
        // With no room code yet there is no group to query, so the seat list stays as it is.
        if (tengxunCode == null) {
            return;
        }
        //查询麦位信息
        V2TIMManager.getGroupManager().getGroupAttributes(tengxunCode, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("===麦位列表==", "onError：" + code + "==" + desc);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                mTXRoomInfo = IMProtocol.getRoomInfoFromAttr(map);
                // A null room info means the group attributes hold no room data; the seat list is
                // left unchanged.
                if(mTXRoomInfo == null)
                {
                    return;
                }
                // seatSize from the room info sets how many seats are read out of the attribute
                // map.
                mTXSeatInfoList = IMProtocol.getSeatListFromAttr(map, mTXRoomInfo.seatSize);
                mTXRoomInfo.roomId = tengxunCode;
                List<TRTCVoiceRoomDef.SeatInfo> seatInfoList = new ArrayList<>();
                List<String>                    userId_list  = new ArrayList<>();
                //获取麦位列表
                for (TXSeatInfo curSeat : mTXSeatInfoList) {
                    TRTCVoiceRoomDef.SeatInfo seatInfo = new TRTCVoiceRoomDef.SeatInfo();
                    seatInfo.userId = curSeat.user;
                    seatInfo.mute = curSeat.mute;
                    seatInfo.status = curSeat.status;
                    seatInfoList.add(seatInfo);
                }
                //获取麦位上的用户ID
                for (int i = 0; i < seatInfoList.size(); i++) {
                    TRTCVoiceRoomDef.SeatInfo seatInfo = seatInfoList.get(i);
                    // Empty seats carry a null user and are left out of the profile request.
                    if (seatInfo.userId != null) {
                        userId_list.add(seatInfo.userId);
                    }
                }
                //获取麦位上的用户最新信息
                V2TIMManager.getInstance().getUsersInfo(userId_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("===获取最新麦位信息==", "onError：===" + code + "====" + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infoList) {
                        // An empty or null reply leaves the seat names as they are.
                        if(infoList == null || infoList.size() == 0)
                        {
                            return;
                        }
                        for (int j = 0; j < infoList.size(); j++) {
                            for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                                TXUserInfo curUser = new TXUserInfo();
                                curUser.userName = infoList.get(j).getNickName();
                                curUser.userId = infoList.get(j).getUserID();
                                curUser.avatarURL = infoList.get(j).getFaceUrl();
                                curUser.userDefined = infoList.get(j).getSelfSignature();
                                //ID一致才更新
                                if (curUser.userId.equals(entity.userId)) {
                                    entity.userName = curUser.userName;
                                    entity.userAvatar = curUser.avatarURL;
                                    entity.userDefined = curUser.userDefined;
                                    // The custom info map is read without a null check, so it is
                                    // expected to be present for every returned user.
                                    Map<String, byte[]> map = infoList.get(j).getCustomInfo();
                                    byte[] value = map.get("roomrole");
                                    if (value != null) {
                                        entity.roomrole = ByteUtils.newStringFromBytes(value);
                                    }
                                }
                                // This runs once per (user, seat) pair, refreshing the list many
                                // times over; the result is the same as one refresh at the end.
                                mVoiceRoomSeatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                mIsSeatInitSuccess = true;
            }
        });
    }

    /**
     * 点击返回上一页面而不是退出房间
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the audio panel is open, Back only closes it and returns false, leaving the
            // room untouched.
            if (mAnchorAudioPanel != null && mAnchorAudioPanel.isShown()) {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
                return false;
            }
            // Back minimizes the room to a floating window and opens MainActivity instead of
            // leaving the room.
            minimalityRoom();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 直播间最小化
     */
    public void minimalityRoom() {
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        //是否显示关闭悬浮窗按钮
        event.setCloseRoomFloat(true);
        event.setAnchor(false);
        //1为语音 0为视频
        event.setRoomType(1);
        //返回直播间信息
        event.setTengxunCode(tengxunCode);
        event.setUserRoomId(userRoomId);
        if (voiceRoomDataBean != null) {
            // getData() is read without a null check; a bean with no data would throw here.
            event.setRoomImageFM(voiceRoomDataBean.getData().getRoomimg() + "");
        }
        EventBus.getDefault().post(event);

        //将应用切换到后台运行而不杀掉应用
        moveTaskToBack(true);
        ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The task ID starts at Integer.MIN_VALUE, so the task is brought forward only after a
        // real positive ID has been stored.
        if (INTENT_EXTRA_TASK_ID > 0) { //有记录的任务栈时
            //将该任务栈移到前台
            mAm.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        //1为语音 0为视频
        event.setRoomType(1);
        event.setAnchor(false);
        //是否显示关闭悬浮窗按钮
        event.setCloseRoomFloat(false);
        // Posting with the close flag false tells listeners to drop the floating window before the
        // room is left.
        EventBus.getDefault().post(event);
        if (mTRTCVoiceRoom != null) {
            mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {

                }
            });
        }
        // Cleared before finish() without waiting for the exit callback, so the online flag drops
        // even if leaving the room fails.
        TXAppLication.isOnline = false;
        finish();
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        Log.e("====上麦==" + index, user.userId + "==" + mSelfUserId);
        if(audienceWheatList.size() >0)
        {
            for (int j = 0; j < audienceWheatList.size(); j++) {
                // Removing by index while counting up skips the entry that moves into slot j; this
                // is fine as long as a user appears only once in the queue.
                if(user.userId.equals(audienceWheatList.get(j).getTXuserId()))
                {
                    audienceWheatList.remove(j);
                }
            }
            if(BaseRVAdapterRowWhead !=null)
            {
                BaseRVAdapterRowWhead.notifyDataSetChanged();
            }
            // The pending count badge is hidden once nobody is waiting for a seat.
            if(audienceWheatList.size()<=0)
            {
                tv_textPMNum.setVisibility(View.GONE);
            }else {
                tv_textPMNum.setVisibility(View.VISIBLE);
                tv_textPMNum.setText(audienceWheatList.size()+"");
            }
        }else {
            tv_textPMNum.setVisibility(View.GONE);
        }
        // Only this user's own seat change switches the role and mic button; other users' changes
        // only update the waiting list.
        if (user.userId.equals(mSelfUserId)) {
            isSelfWheat = true;
            isApplyforWheat = true;
            mCurrentRole = 20;
            // The stored seat index is reset to -1 when this user leaves the seat.
            mSelfSeatIndex = index;
            refreshView();
            BaseAppLication.getInstanceKit();
            BaseAppLication.isOnline = true;

        }

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        Log.e("====下麦==" + index, user.userId + "==" + mSelfUserId);
        if (user.userId.equals(mSelfUserId)) {
            Log.e("====下麦222==" + index, user.userId + "==" + mSelfUserId);
            isApplyforWheat = true;
            isSelfWheat = true;
            mCurrentRole = 21;
            mSelfSeatIndex = -1;
            // refreshView runs only when the audio panel is bound, so without the panel the mic
            // button keeps its on-seat state.
            if (mAnchorAudioPanel != null) {
                mAnchorAudioPanel.reset();
                refreshView();
            }
            BaseAppLication.getInstanceKit();
            BaseAppLication.isOnline = false;
        }
    }

    @Override
    public void onSeatMute(int index, boolean mute) {
        // index must be a valid position in the seat entity list.
        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(index);
        // A null check comes first because empty seats carry a null user ID.
        if (entity.userId != null && entity.userId.equals(mSelfUserId)) {
            // A muted seat both unselects and disables the mic button, so the user cannot unmute
            // themselves.
            if (mute) {
                btn_mic.setSelected(false);
                btn_mic.setEnabled(false);
            } else {
                btn_mic.setSelected(true);
                btn_mic.setEnabled(true);
            }
        }
    }

    @Override
    public void onSeatClose(int index, boolean isClose) {
        if (isClose) {
            // Only closing a seat is announced; reopening it shows nothing.
            ToastUtils.showShort(index + "号位已被封禁");
        }
    }

}
