package com.torteren.smallwoldproject.activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import java.util.List;
import java.util.Map;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    private TextView tv_PaiMaiTitle;
    private BaseRVAdapter BaseRVAdapterRowWhead;
    protected ConfirmDialogFragment mConfirmDialogFragment;
    private Map<String, Integer> mInvitationSeatMap;
    protected RoomMsgListAdapter mMsgListAdapter;
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    private BaseRVAdapter mVoiceRoomSeatAdapter;
    private BaseRVAdapter adapter;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected String mSelfUserId;
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;

    private class JoinRoomUITask extends BaseITask {
        private String Nick;

        public JoinRoomUITask(String userName) {
            this.Nick = userName;
        }

        @Override
        public void doTask() {   //显示界面，做一系列业务操作等
            super.doTask();
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().starJoinRoomAnimation(Nick);

        }

        @Override
        public void finishTask() {   //做一些移除操作
            super.finishTask();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());

        }
    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
        Log.e("==发送消息==", userInfo.userId + "==加入房间==" + mSelfUserId + "==");
        if (userInfo.userId.equals(mSelfUserId)) {
            if (voiceRoomDataBean != null) {
                if (voiceRoomDataBean.getData().getIntoroomstate() == 1) {
                    RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                    messageDataBean.setMessage("加入直播间");
                    messageDataBean.setPic(userDataBean.getPic() + "");
                    messageDataBean.setUserid(userDataBean.getUserId() + "");
                    messageDataBean.setMessageType(3);
                    messageDataBean.setName(userDataBean.getNick() + "");
                    messageDataBean.setTXuserId(mSelfUserId + "");
                    messageDataBean.setMaiId("");
                    if (voiceRoomDataBean != null) {
                        messageDataBean.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
                        messageDataBean.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
                    }
                    messageDataBean.setNobilityPic(userDataBean.getMedal() + "");
                    messageDataBean.setSex(userDataBean.getSex() + "");
                    String TXjsonData = new Gson().toJson(messageDataBean);
                    mTRTCVoiceRoom.sendRoomTextMsg(TXjsonData, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                showImMsg(messageDataBean);
                            } else {
                                Log.e("==发送消息失败==", code + "==加入房间=3=" + msg);
                            }
                        }
                    });
                    new VoiceRoomNewAudienceActivity.JoinRoomUITask(userDataBean.getNick() + "")
                            .setDuration(6000)
                            .setPriority(TaskPriority.DEFAULT).enqueue();
                }
                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                messageDataBean.setPic(userDataBean.getPic() + "");
                messageDataBean.setUserid(userDataBean.getUserId() + "");
                messageDataBean.setMessageType(14);
                messageDataBean.setName(userDataBean.getNick() + "");
                messageDataBean.setTXuserId(mSelfUserId + "");
                messageDataBean.setNobilityPic(userDataBean.getMedal() + "");
                messageDataBean.setMaiId("");
                if (voiceRoomDataBean != null) {
                    messageDataBean.setMessage(voiceRoomDataBean.getData().getDefaultzuoqi() + "");
                    messageDataBean.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
                    messageDataBean.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
                }
                messageDataBean.setSex(userDataBean.getSex() + "");
                messageDataBean.setName(userDataBean.getNick() + "");
                String TXjsonData = new Gson().toJson(messageDataBean);
                if (voiceRoomDataBean != null && !voiceRoomDataBean.getData().getDefaultzuoqi().equals("")) {
                    mTRTCVoiceRoom.sendRoomTextMsg(TXjsonData, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code != 0) {
                                Log.e("==发送坐骑失败==", code + "====" + msg);
                            }
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onRecvRoomTextMsg(String json, TRTCVoiceRoomDef.UserInfo userInfo) {
        try {
            Gson gson = new Gson();
            RoomMessageDataBean.MessageDataBean messageDataBean = gson.fromJson(json, RoomMessageDataBean.MessageDataBean.class);
            Log.i("====接收==", json + "===");
            if (messageDataBean == null) {
                return;
            }
            if (messageDataBean.getMessageType() == 2) {
                if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                    if (messageDataBean.getMessage().equals("上麦")) {
                        audienceWheatList.add(messageDataBean);
                    }
                    for (int i = 0; i < audienceWheatList.size(); i++) {
                        if (messageDataBean.getTXuserId().equals(audienceWheatList.get(i).getTXuserId())) {
                            if (messageDataBean.getMessage().equals("上麦")) {
                                audienceWheatList.get(i).setMaiId(messageDataBean.getMaiId());
                            } else {
                                audienceWheatList.remove(i);
                            }
                        } else {
                            if (messageDataBean.getMessage().equals("上麦")) {
                                audienceWheatList.add(messageDataBean);
                            } else {
                                audienceWheatList.remove(i);
                            }
                        }
                    }
                    if (BaseRVAdapterRowWhead != null) {
                        BaseRVAdapterRowWhead.notifyDataSetChanged();
                    }
                    if (tv_PaiMaiTitle != null) {
                        tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
                    }
                    if (audienceWheatList.size() > 0) {
                        tv_textPMNum.setVisibility(View.VISIBLE);
                        tv_textPMNum.setText(audienceWheatList.size() + "");
                    } else {
                        tv_textPMNum.setVisibility(View.GONE);
                    }
                }

            } else if (messageDataBean.getMessageType() == 6) {
                HelperGlide.loadNoErrorImage(this, messageDataBean.getMessage() + "", iv_roonBeijing);
            } else if (messageDataBean.getMessageType() == 7) {
                if (messageDataBean.getMessage().equals(mSelfUserId)) {
                    mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                    ToastshowUtils.showToastSafe("你已被踢出房间！");
                    startActivity(new Intent(this, MainActivity.class));
                    exitRoom();
                }
            } else if (messageDataBean.getMessageType() == 8) {
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                    if (entity.isUsed && entity.userId != null && entity.userId.equals(messageDataBean.getTXuserId())) {
                        mVoiceRoomSeatEntityList.get(i).EmojiUrl = messageDataBean.getMessage();
                        mVoiceRoomSeatAdapter.notifyDataSetChanged();
                    }
                }
                showImMsg(messageDataBean);

            } else if (messageDataBean.getMessageType() == 10) {
                if (messageDataBean.getMessage().equals(userDataBean.getUserId() + "")) {
                    voiceRoomDataBean.getData().setRoomrole(2);
                    btn_audio_ctrl.setVisibility(View.VISIBLE);
                }
            } else if (messageDataBean.getMessageType() == 11) {
                if (messageDataBean.getMessage().equals(userDataBean.getUserId() + "")) {
                    voiceRoomDataBean.getData().setRoomrole(3);
                    btn_audio_ctrl.setVisibility(View.GONE);
                }

            } else if (messageDataBean.getMessageType() == 12) {
                voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
            } else if (messageDataBean.getMessageType() == 14) {
                if (messageDataBean.getMessage() == null) {
                    return;
                } else if (messageDataBean.getMessage().equals("")) {
                    return;
                }
                String downloadGifurl = messageDataBean.getMessage();
                boolean isStartSVGA = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName("" + downloadGifurl));//是否有这个文件
                Log.i("===坐骑下载地址==", "===" + isStartSVGA + "==" + downloadGifurl);
                if (!isStartSVGA) {
                    onDownloadGifsFile("" + downloadGifurl);
                } else {
                    if (!hasLightSensor(this)) {
                        rl_svgaLayout.removeView(getGiftTopViewNew());
                        rl_svgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().starShowView(downloadGifurl, BaseConstants.Save_gift_path + FileUtils.getFileName("" + downloadGifurl));
                    }
                }
            } else if (messageDataBean.getMessageType() == 15) {
                Log.i("====接收==", messageDataBean.getMessageType() + "===");
                if (messageDataBean.getMessage().equals(userDataBean.getUserId() + "")) {
                    voiceRoomDataBean.getData().setIsjinyan(Integer.parseInt(messageDataBean.getMaiId()));
                }
            } else {
                if (messageDataBean.getMessageType() == 3) {
                    getJoinRoomiaoPingViewNew().starJoinRoomAnimation(messageDataBean.getName());
                    new VoiceRoomNewAudienceActivity.JoinRoomUITask(messageDataBean.getName() + "")
                            .setDuration(6000)
                            .setPriority(TaskPriority.DEFAULT).enqueue();

                }
                if (messageDataBean.getMessageType() == 5) {
                    voiceRoomDataBean.getData().setRoomnotice(messageDataBean.getMessage() + "");
                }
                gson.toJson(messageDataBean);
                showImMsg(messageDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showImMsg(RoomMessageDataBean.MessageDataBean entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMsgEntityList.size() > 1000) {
                    while (mMsgEntityList.size() > 900) {
                        mMsgEntityList.remove(0);
                    }
                }
                mMsgEntityList.add(entity);
                mMsgListAdapter.notifyDataSetChanged();
                recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
            }
        });
    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        if (cmd.equals("2")) {
            recvPickSeat(id, content);
        }
    }

    private void recvPickSeat(final String id, String extra) {
        if (mConfirmDialogFragment != null && mConfirmDialogFragment.isAdded()) {
            mConfirmDialogFragment.dismiss();
        }
        Log.e("====邀请===", id + "===" + extra);
        mConfirmDialogFragment = new ConfirmDialogFragment();
        int paiMai = Integer.parseInt(extra);
        mConfirmDialogFragment.setMessage("主播邀请你上" + (paiMai) + "号麦");
        mConfirmDialogFragment.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
            @Override
            public void onClick() {
                mTRTCVoiceRoom.rejectInvitation(id, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        ToastUtils.showShort("你拒绝上麦申请");
                    }
                });
                mConfirmDialogFragment.dismiss();
            }
        });
        mConfirmDialogFragment.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
            @Override
            public void onClick() {
                mTRTCVoiceRoom.acceptInvitation(id, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            ToastUtils.showShort("接受请求失败");
                        }
                    }
                });
                mConfirmDialogFragment.dismiss();
            }
        });
        mConfirmDialogFragment.show(getFragmentManager(), "confirm_fragment" + paiMai);
    }

    @Override
    public void onInviteeAccepted(String id, String extra) {
        Log.e("==被邀请者接受邀请==", id + "===" + extra);
        Integer seatIndex = mInvitationSeatMap.remove(id);
        if (seatIndex != null) {
            if (!mVoiceRoomSeatEntityList.get(seatIndex).isUsed) {
                mTRTCVoiceRoom.enterSeat(seatIndex, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            Log.i("====被邀请者接受邀请==", code + "===" + msg);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onInviteeRejected(String id, String extra) {
        Log.e("===onInviteeRejected==", id + "====" + extra);
    }

}
