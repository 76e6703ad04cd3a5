package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.bean.RoomEmojiSendEvent;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerHoalBean;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.UserDefinedSignatureBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IMRoomGiftFragment;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众端
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;

    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;

    @BindView(R.id.btn_mic)
    ImageView btn_mic;




    @BindView(R.id.btn_sound)
    ImageView btn_sound;




    @BindView(R.id.rl_wheatView)
    RelativeLayout rl_wheatView;


    private IMRoomGiftFragment roomGifDialog;


    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    private BaseRVAdapter mVoiceRoomSeatAdapter;


    private String userRoomId;

    protected InputTextMsgDialog mInputTextMsgDialog;
    protected String mSelfUserId;
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    private boolean isRoomAnchor = false;
    private VoiceRoomDataBean voiceRoomDataBean=new VoiceRoomDataBean();
    private String tengxunCode;


    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {

        // An empty message is dropped silently, with no toast and no send.
        if (msg.length() == 0)
            return;

        // Messages over 160 bytes once encoded as UTF-8 are rejected before sending, so a limit
        // near 53 CJK characters (3 bytes each) or 160 ASCII characters applies.
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        String room_content_json;
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(1);

        // voiceRoomDataBean starts out as a new VoiceRoomDataBean, so this check only skips when
        // it has been set to null later; getData() is still called without a null check.
        if (voiceRoomDataBean!=null){
            messageDataBean.setIsfensi(""+voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole(""+voiceRoomDataBean.getData().getRoomrole());
        }


        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setMaiId("");
        Gson gson = new Gson();
        String room_content_jsonx = gson.toJson(messageDataBean);
        room_content_json = room_content_jsonx;
        mTRTCVoiceRoom.sendRoomTextMsg(room_content_json, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    // The sender's own message is shown locally only after the send callback
                    // reports code 0, so a failed send never shows up in the local chat list.
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==发送消息失败==", code + "===1=" + msg);
                    ToastUtils.showShort("消息发送失败!");
                }
            }
        });
    }

    /*****
     * 获取收礼用户的头环设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerHoalBean communityCont) {
        if (communityCont != null) {
            // Code 21 marks a halo-settings update for the user who received a gift; other codes
            // are ignored here.
            if (communityCont.getCode() == 21) {//获取收礼用户光环设置信息
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatEntityList.get(i);
                    if (seatEntity.userId != null) {
                        // The seat userId is compared with the gift receiver's id turned into a
                        // string, so numeric ids match their text form.
                        if (seatEntity.userId.equals("" + communityCont.getData().getShouliUser())) {

                            // Only userDefined values that look like JSON (they contain "{") are
                            // parsed and rewritten with the new head halo; other values are left
                            // unchanged.
                            if (seatEntity.userDefined.contains("{")) {
                                UserDefinedSignatureBean r = new Gson().fromJson(seatEntity.userDefined, UserDefinedSignatureBean.class);
                                r.setHeadHalo(  "" + communityCont.getData().getHeadHalo());
                                Gson gson = new Gson();
                                String room_content_json1 = gson.toJson(r);
                                seatEntity.userDefined = "" + room_content_json1;
                                mVoiceRoomSeatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Set to true once this user holds a seat; the mixing-panel button depends on it.
     */
    private boolean isSelfWheat;

    private void leaveSeat(int itemPos) {
        mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    VoiceRoomSeatEntity entitys = mVoiceRoomSeatEntityList.get(itemPos);

                    TXSeatInfo info = new TXSeatInfo();
                    info.status = 0;
                    info.mute = entitys.isMute;
                    info.user = "";
                    // itemPos picks both the seat entity read above and the seat key written into
                    // the attribute map, so it has to be a valid index into
                    // mVoiceRoomSeatEntityList.
                    HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(itemPos, info);
                    // When leaveSeat fails, this writes an empty seat (status 0, user "") into the
                    // group attributes under tengxunCode directly, keeping the current mute flag
                    // of that seat.
                    V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {
                            // This toast shows msg from the outer leaveSeat callback, not s from
                            // this error; the error code and text are only logged.
                            ToastshowUtils.showToastSafe("下麦失败:" + msg);
                            Log.i("===下麦失败00==", "====onError===" + i + "==msg===" + s);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i("===下麦成功00==", "====onSuccess===");

                        }
                    });
                    ;
                }
            }
        });
    }

    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG() {
        dialogRoomGGRight();

    }

    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {
        // The seat list is passed as Serializable, so the list and its entries must be
        // serializable.
        startActivity(new Intent(this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) mVoiceRoomSeatEntityList)
                .putExtra("isSeat", "No")
                .putExtra("userRoomId", "" + userRoomId)
                .putExtra("identity", "audience"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new android.content.Intent(this, com.torteren.smallwoldproject.activity.videolive.DrawaLotteryActivity.class).putExtra("identity","audience"));


    }



    @OnClick(R.id.btn_sound)
    public void btn_sound(){

        // Selected means the room's sound is on; every click flips it and mutes remote audio when
        // it is no longer selected.
        boolean bol=!btn_sound.isSelected();
        btn_sound.setSelected(bol);
        mTRTCVoiceRoom.muteAllRemoteAudio(!bol);

    }

    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        boolean isSelected = btn_mic.isSelected();

        btn_mic.setSelected(!isSelected);

        // isSelected is read before the toggle, so this branch runs when the mic button was off:
        // the microphone is started and the seat is marked open (0). The other branch stops the
        // mic and any music, and marks the seat closed (1).
        if (!isSelected){
            mTRTCVoiceRoom.startMicrophone();
            // The loading indicator is shown before the seat update so the user waits for it to
            // finish.
            showLoading();
            updataSeatOpenOrClose(0);
        }else {
            mTRTCVoiceRoom.stopMicrophone();
            mAnchorAudioPanel.stopPlay();
            showLoading();
            updataSeatOpenOrClose(1);
        }




    }



    @OnClick(R.id.iv_roomZaSmash)
    public void iv_roomZaSmash() {
        SmashViewDiaog(userRoomId);

    }

    @OnClick(R.id.btn_room_seting)
    public void btn_room_seting() {
        moreApplySeting();

    }

    /***
     * 混音键的操作
     */
    @OnClick(R.id.btn_audio_ctrl)
    public void btn_audio_ctrl() {
        // The mixing panel is only for users on a seat, and the check comes before the music data
        // is loaded.
        if (!isSelfWheat){
            ToastshowUtils.showToastSafe("请先上麦后再操作");
            return;
        }
        getMusicData();
        // The panel's visibility is switched together with its own show/hide calls so both stay in
        // step.
        if (mAnchorAudioPanel.isShown()) {
            mAnchorAudioPanel.setVisibility(View.GONE);
            mAnchorAudioPanel.hideAudioPanel();
        } else {
            mAnchorAudioPanel.setVisibility(View.VISIBLE);
            mAnchorAudioPanel.showAudioPanel();
        }
    }

    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        // Users muted by the room (getIsjinyan() == 1) cannot open text input; the emoji button
        // checks the same flag.
        if (voiceRoomDataBean!=null&&voiceRoomDataBean.getData().getIsjinyan()==1){
            ToastUtil.toastLongMessage("你已被禁言！");
            return;
        }
        showInputMsgDialog();
    }
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        // The input dialog takes the full display width and opens with the soft keyboard showing.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @OnClick(R.id.rl_wheatView)
    public void rl_wheatView() {
        // isFastClick() returning true lets the click through, so repeated taps are filtered out.
        if (ActivityUiUtil.isFastClick()) {

            // Room role 2 gets the seat-management dialog and is marked as room anchor; everyone
            // else sends a seat request with the value 9.
            if (voiceRoomDataBean!=null&&voiceRoomDataBean.getData().getRoomrole()==2){
                isRoomAnchor= true;
                dialogSeatRowwheat();
            }else {
                ApplyforWheat(9);
            }

        }
    }

    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        if (voiceRoomDataBean!=null&&voiceRoomDataBean.getData().getIsjinyan()==1){
            ToastUtil.toastLongMessage("你已被禁言！");
            return;
        }
        IMSendEmojiFragment fragment = new IMSendEmojiFragment();
        fragment.show(getSupportFragmentManager());


    }
    /******
     * 接受发送表情包的动画
     * @param communityCont*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent communityCont) {
        if (communityCont != null) {
            //骰子的表情
            List<String> rockPaperScissors3List = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303", "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
            List<String> rockPaperScissors4List = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List<String> rockPaperScissors5List = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List<String> rockPaperScissors6List = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304", "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");


            // Each placeholder gif is swapped for one random result from its group before sending,
            // so every client shows the same picked result instead of rolling its own. For
            // example, emoji_300.gif becomes one of the six touzi results.
            if (communityCont.getFileName().equals("emoji_300.gif")) {
                communityCont.setFileName(rockPaperScissors3List.get(new Random().nextInt(rockPaperScissors3List.size())));
            } else if (communityCont.getFileName().equals("emoji_301.gif")) {
                communityCont.setFileName(rockPaperScissors4List.get(new Random().nextInt(rockPaperScissors4List.size())));
            } else if (communityCont.getFileName().equals("emoji_303.gif")) {
                communityCont.setFileName(rockPaperScissors5List.get(new Random().nextInt(rockPaperScissors5List.size())));
            } else if (communityCont.getFileName().equals("emoji_304.gif")) {
                communityCont.setFileName(rockPaperScissors6List.get(new Random().nextInt(rockPaperScissors6List.size())));
            }
            Log.e("====biaoqing==", communityCont.getFileName() + "==");
            // The final file name, not the placeholder, is what gets sent and stored on the
            // sender's seat.
            sendEmojiTextMessage(communityCont.getFileName());
        }
    }


    private void sendEmojiTextMessage(String context) {
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        String room_content_json;
        messageDataBean.setMessage("" + context);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(8);
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());

        if (voiceRoomDataBean!=null){
            messageDataBean.setIsfensi(""+voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole(""+voiceRoomDataBean.getData().getRoomrole());
        }
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setMaiId("");
        messageDataBean.setSex("" + userDataBean.getSex());

        Gson gson = new Gson();
        String room_content_jsonx = gson.toJson(messageDataBean);

        room_content_json = room_content_jsonx;
        mTRTCVoiceRoom.sendRoomTextMsg(room_content_json, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entitys = mVoiceRoomSeatEntityList.get(i);
                        if (entitys.isUsed) {
                            if (entitys.userId != null) {
                                // The sender's seat is found by matching the Tencent user id saved
                                // in the message with the seat's userId; only used seats with a
                                // userId are checked.
                                if (entitys.userId.equals(messageDataBean.getTXuserId())) {
                                    // EmojiUrl holds the emoji file name so the seat adapter can
                                    // animate it on the sender's seat.
                                    mVoiceRoomSeatEntityList.get(i).EmojiUrl =  messageDataBean.getMessage();
                                    mVoiceRoomSeatAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    Log.e("==表情发送失败==", code + "====" + msg);
                    ToastUtils.showShort("表情发送失败!");
                }
            }
        });
    }

    @OnClick(R.id.btn_gift)
    public void btn_gift() {
        // The gift dialog is created once and reused, but the seat list and room id are passed in
        // again on every open so it reflects the current seats.
        if (roomGifDialog == null) {
            roomGifDialog = new IMRoomGiftFragment();
        }
        roomGifDialog.setGiftList(mVoiceRoomSeatEntityList,userRoomId,"audience");
        roomGifDialog.show(getSupportFragmentManager());

    }



    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        dialogMoreRight();


    }



}
