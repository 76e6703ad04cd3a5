package com.torteren.smallwoldproject.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.audiosettingkit.RoomPlayMusicBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Audience activity for a voice room. Covers the HTTP calls for follow, mic,
 * blacklist, music, online count, mute and room password, plus the password
 * dialog, head-frame animation, and the queued UI tasks for join and gift effects.
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {

    private TextView tv_ISguanzhu,tv_guanzhuAndFans;
    private ImageView iv_roomSuoBtn;
    protected String mSelfUserId;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;//音效设置
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;//飘屏view
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;//加入房间view
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();//房间信息
    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();//用户信息
    private RoomPlayMusicBean dataBeanListMusic = new RoomPlayMusicBean();//音乐列表
    private View inflateSetRoomPass;
    private PopupWindow popupSetRoomPass;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    private String userRoomId;//进入的语音房间号
    /**
     * 关注
     */
    private void userGuanZhu(String ID, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + ID);
        httpParams.put("leixing", "" + type);
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The state is read after the server confirms, so it names the action just
                        // done: 1 means the user was followed and is now unfollowed, and 2 means
                        // the reverse. Any other value leaves the UI and counts unchanged even
                        // though a success toast still shows.
                        if (roomUserDataBean.getData().getGuanzhuState() == 1) {//取消关注成功
                            tv_ISguanzhu.setText("关注");
                            // The fan count is adjusted locally instead of being reloaded. For
                            // example, 10 fans becomes 9 on unfollow and 11 on follow. Repeated
                            // taps each shift it by one, but only after each server success.
                            int fansNum = roomUserDataBean.getData().getFansnumall() - 1;
                            roomUserDataBean.getData().setFansnumall(fansNum);
                            tv_guanzhuAndFans.setText("粉丝：" + fansNum + " · 关注："+roomUserDataBean.getData().getGuanzhu());
                            // The state is flipped after the text and count are updated, so the
                            // next call reads the new state and does the opposite action.
                            roomUserDataBean.getData().setGuanzhuState(2);
                        }else if (roomUserDataBean.getData().getGuanzhuState() == 2) {//关注成功
                            tv_ISguanzhu.setText("取消关注");
                            int fansNum = roomUserDataBean.getData().getFansnumall() + 1;
                            roomUserDataBean.getData().setFansnumall(fansNum);
                            tv_guanzhuAndFans.setText("粉丝：" + fansNum + " · 关注："+roomUserDataBean.getData().getGuanzhu());
                            roomUserDataBean.getData().setGuanzhuState(1);
                        }
                    }
                    // The server message is shown for both success and failure codes. A response
                    // without "msg" throws a JSONException and shows no toast.
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 房间麦克风开麦闭麦
     */
    private void updataSeatOpenOrClose(int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("leixing", "" + type);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_updateTencentProfileField)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====麦克风onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====麦克风onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用户拉黑或 拉黑 踢下麦
     *
     * @param positionWheat 麦位
     */
    private void roomUserLahei(boolean isMessage, String ID, int positionWheat) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("lhuserid", "" + ID);
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====拉黑onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (!isMessage) {
                            // Only the non-message path frees the seat, and positionWheat must be
                            // a valid seat index there. The chat-message path sends the notice
                            // without touching seats.
                            mTRTCVoiceRoom.kickSeat(positionWheat, null);
                        }
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // The message body carries the blacklisted user's Tencent code, while the
                        // sender fields carry the current user, so receivers can tell who was
                        // blacklisted.
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getTengxuncode());
                        messageDataBean.setPic(""+userDataBean.getPic());//用户头像
                        messageDataBean.setUserid(""+userDataBean.getUserId());//用户ID
                        messageDataBean.setMessageType(7);//拉黑
                        messageDataBean.setName(""+userDataBean.getNick());//用户姓名
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        messageDataBean.setMaiId("");//要设置的麦位
                        // Message type 7 marks a blacklist notice for anyone parsing room text
                        // messages. The empty seat id means no seat is assigned by this message.
                        String mMessage = gson.toJson(messageDataBean);
                        mTRTCVoiceRoom.sendRoomTextMsg(mMessage, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                } else {
                                    Log.e("==发送消息失败==", "" + code + "===7=" + msg);
                                }
                            }
                        });
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取音乐列表数据
     */
    private void getMusicData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.App_getRoomMusicList)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====音乐列表onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====音乐播放列表onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The whole response is parsed into RoomPlayMusicBean, replacing the
                        // previous list. Errors from a null "data" or a bad shape fall to the
                        // broad Exception catch, not just JSONException.
                        dataBeanListMusic = gson.fromJson(s, RoomPlayMusicBean.class);
                        Log.i("====音乐播放列表onSuccess==", "==" + dataBeanListMusic.getData().size());
                        // The panel is bound by view binding and may not be bound yet, so the list
                        // is kept in the field even when the panel is null.
                        if (mAnchorAudioPanel != null) {
                            mAnchorAudioPanel.BGMMusicListItem(dataBeanListMusic);
                        }
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取房间在线人数
    private void getRoomOnlineNum() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====在线人数onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String dataJson = jsonObject.getString("data");
                        // "data" is a nested object in the response. The online count is shown as
                        // the raw "zaixian" string without converting it to a number.
                        JSONObject jsonObject1JieShou = new JSONObject(dataJson);
                        String zaixian = jsonObject1JieShou.getString("zaixian");
                        tv_RoomPeopleNum.setText(""+zaixian);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //房间禁言
    private void setRoomJinyan(int type) {
        HttpParams httpParams = new HttpParams();
        PostRequest request;
        // Type 1 mutes and any other value unmutes. Both paths send the same roomid and jyuserid,
        // so only the endpoint differs.
        if (type == 1) {
            request = EasyHttp.post(BaseNetWorkAllApi.APP_roomjinyan);
        } else {
            request = EasyHttp.post(BaseNetWorkAllApi.APP_canceljinyan);
        }
        httpParams.put("roomid", "" + userRoomId);
        // The target is always the user held in roomUserDataBean, so it must be loaded before this
        // call or getData() fails.
        httpParams.put("jyuserid", "" + roomUserDataBean.getData().getId());
        request.params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====房间禁言onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====房间禁言onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String dataJson = jsonObject.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示设置房间密码得弹框
     */
    private void showSetJoinRoomPassDialog() {
        inflateSetRoomPass = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.set_room_password_layout, null);
        popupSetRoomPass = new PopupWindow(inflateSetRoomPass,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSetRoomPass.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupSetRoomPass.setOutsideTouchable(true);
        popupSetRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dimming changes the whole activity window. The dismiss listener restores the alpha to 1,
        // and that covers both cancel and outside touches.
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        EditText et_RoomPass = inflateSetRoomPass.findViewById(R.id.et_RoomPass);
        popupSetRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        inflateSetRoomPass.findViewById(R.id.tv_queding).setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                ToastshowUtils.showToastSafe("请输入密码");
                return;
            }
            // Passwords must be non-empty and at least 4 characters long. Length counts chars, so
            // "1234" passes and "123" fails.
            if (et_RoomPass.getText().toString().length() < 4) {
                ToastshowUtils.showToastSafe("房间密码不能少于4位");
                return;
            }
            // The popup stays open after confirming. It only closes through cancel or an outside
            // touch, because focusable with outside-touchable set lets outside taps dismiss it.
            UpLodeRoomPassData("1", et_RoomPass.getText().toString());
        });
        inflateSetRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(v -> {
            popupSetRoomPass.dismiss();
        });

        popupSetRoomPass.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /**
     * 设置入房密码
     */
    private void UpLodeRoomPassData(String type, String pass) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("leixing", "" + type);
        // An empty password is left out of the request entirely instead of being sent as "".
        if (!TextUtils.isEmpty(pass)) {
            httpParams.put("pass", "" + pass);
        }
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_roompass)
                .params(httpParams)
                .accessToken(true);
        request.timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Passstate also names the action just confirmed: 1 means a password
                        // existed and was removed, and 2 means one was set. The lock icon's
                        // selected state tracks whether a password is on.
                        if (voiceRoomDataBean.getData().getPassstate() == 1) {//取消密码
                            iv_roomSuoBtn.setSelected(false);
                            voiceRoomDataBean.getData().setPassstate(2);
                        } else if (voiceRoomDataBean.getData().getPassstate() == 2) {//设置密码
                            iv_roomSuoBtn.setSelected(true);
                            voiceRoomDataBean.getData().setPassstate(1);
                        }
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 飘屏任务类
     */
    private class GiftUITask extends BaseITask {
        private RoomRecePtionServerGifsBean.DataBean dataBeanNew;

        public GiftUITask(RoomRecePtionServerGifsBean.DataBean dataBeanNew) {
            this.dataBeanNew = dataBeanNew;
        }

        @Override
        public void doTask() {
            super.doTask();
            // The same view getter is used for adding, starting and removing, so each call must
            // return one shared instance. Otherwise the view that gets removed would not be the
            // one that was added.
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().starView(dataBeanNew);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            // The view is detached when the queue finishes the task, so the next queued gift can
            // add it again without a "child already has a parent" error.
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    private class JoinRoomUITask extends BaseITask {
        private String Nick;

        public JoinRoomUITask(String Nick) {
            this.Nick = Nick;
        }

        @Override
        public void doTask() {
            super.doTask();
            // Join notices share one view the same way gifts do. The queue runs them one at a
            // time, so the view is never added twice at once.
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().starJoinRoomAnimation(Nick);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }
    @Override
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }
    //接收自定义消息
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onDebugLog(String line) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    //邀请取消
    @Override
    public void onInvitationCancelled(String inviteID, String inviteeUserId) {
    }

    //观众退出房间
    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    /**
     * 头像说话光环帧动画
     *
     * @param imageView 显示动画的头像控件
     */
    private void setHeadHalo(Context mContext, ImageView imageView) {
        HeadFrameAnimation headFrameAnimation = new HeadFrameAnimation();
        headFrameAnimation.setOnFrameAnimationListener(new HeadFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {
                //回调动画开始通知
            }

            @Override
            public void onEnd() {
                //回调动画结束通知
                headFrameAnimation.selectDrawable(headFrameAnimation.getNumberOfFrames() - 1);
            }
        });
        // 添加动画帧
        for (int i = 0; i < 50; i++) {

            try {
                // Frames are looked up by name through reflection, from "shuohua_0000" to
                // "shuohua_00049". Names that do not exist are skipped by the catch, so the frame
                // count can be below 50.
                Field field = R.mipmap.class.getDeclaredField("shuohua_000" + i);
                int resId = field.getInt(R.mipmap.class);
                headFrameAnimation.addFrame(mContext.getResources().getDrawable(resId), 50);

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // 设置动画是否循环播放
        headFrameAnimation.setOneShot(false);
        imageView.setImageDrawable(headFrameAnimation);
    }


}
