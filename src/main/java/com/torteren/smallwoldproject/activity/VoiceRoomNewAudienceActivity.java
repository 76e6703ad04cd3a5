package com.torteren.smallwoldproject.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXRoomInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.UserDefinedSignatureBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.fragment.IMRoomGiftFragment;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.audiosettingkit.RoomPlayMusicBean;
import com.tencent.trtc.TRTCCloudDef;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected int mCurrentRole;
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    protected String mSelfUserId;
    private String userRoomId;
    private String tengxunCode;
    private boolean isApplyforWheat = true;
    public static int INTENT_EXTRA_TASK_ID = Integer.MIN_VALUE;
    @BindView(R.id.recy_SeatView)
    RecyclerView recy_SeatView;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.recyTopRank)
    RecyclerView recyTopRank;
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    private BaseRVAdapter adapter;

    protected boolean mNeedRequest;

    private Map<String, Integer> mInvitationSeatMap;
    protected InputTextMsgDialog mInputTextMsgDialog;
    protected RoomMsgListAdapter mMsgListAdapter;
    private BaseRVAdapter mVoiceRoomSeatAdapter;
    private int mSelfSeatIndex;
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    private boolean mIsSeatInitSuccess;
    protected String mMainSeatUserId;
    protected ConfirmDialogFragment mConfirmDialogFragment;
    private String mOwnerId;
    private List<TXSeatInfo> mTXSeatInfoList;
    private TXRoomInfo mTXRoomInfo;
    private boolean privateChat = false;
    private boolean isRoomAnchor = false;
    private boolean isSelfWheat;
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    private LinearLayout ll_roomIsSuo, ll_Item2, ll_giftsIsOpenTwo, ll_giftsZhiBtn;
    private ImageView iv_roomSuoBtn, iv_giftsNumBtn, iv_giftsTXBtnTwo;
    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;
    @BindView(R.id.btn_mic)
    ImageView btn_mic;
    @BindView(R.id.btn_sound)
    ImageView btn_sound;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.btn_wheat)
    ImageView btn_wheat;
    @BindView(R.id.rl_wheatView)
    RelativeLayout rl_wheatView;
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;
    private IMRoomGiftFragment roomGifDialog;
    IM1V1GiftFragment imGifDialog;

    /**
     * 房间内观众
     */
    public boolean isAudienceJoinRoom = false;
    /**
     * Re-arms itself every 30 s: handling message 65537 refreshes the seats and the online count,
     * then queues the next 65537. initData posts the first one, and the same handler goes to
     * RoomMsgListAdapter, so it can also post onto this loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 65537) {
                // Clears queued callbacks and messages before queuing the next tick, so only one
                // refresh cycle stays pending. Without this, a second 65537 (say, from the
                // adapter) would start a parallel 30 s loop.
                if (handler != null) {
                    handler.removeCallbacks(null);
                    handler.removeCallbacksAndMessages(65537);
                }
                getVoiceRoomSeat();
                getRoomOnlineNum();
                // This is the only place the cycle continues. It stops only when the handler's
                // pending messages are cleared, so nothing here stops it once the activity is
                // left.
                handler.sendEmptyMessageDelayed(65537, 30000);
            }
        }
    };
    private PopupWindow popupWindowUser, popupWindowApply, popupWindowFansClub, popupWindowMoreRight,
            popupWindowGGRight, popupWindowSeatRowwheat, popupSetRoomPass, popupRoomPass,
            popupWheatManagement, popupHoldUpWheat;
    private View inflateFansUser, inflateFansClub, inflateMoreRight, inflateGGRight, inflateApply,
            inflateSeatRowwheat, inflateRoomPass, inflateSetRoomPass, inflateWheatManagement, inflateHoldUpWheat;//弹窗

    private TextView tv_ISguanzhu, tv_guanzhuAndFans,
            tv_PaiMaiTitle;
    private HeadFrameAnimation animationDrawable1;
    private List<String> listHoldUpWheat = new ArrayList<>();
    private RoomPlayMusicBean dataBeanListMusic = new RoomPlayMusicBean();
    private BaseRVAdapter BaseRVAdapterRowWhead, adapterHoldUpWheat;
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check guards against registering twice, because EventBus throws if the same
        // subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registered under this key so other screens can close this room activity by the same
        // name.
        BaseAppLication.addDestoryActivity(this, "VoiceAudienceRoom");
    }

    /**
     * 获取房间排行榜
     */
    private void getTopThree() {
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId);

        EasyHttp.post(BaseNetWorkAllApi.getTopThree).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====获取房间排行榜前onError", "ss ==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取房间排行榜前onSuccess", "ss ==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                TopThreeBean topThreeBean = new Gson().fromJson(s, TopThreeBean.class);

                                List<TopThreeBean.DataEntity> data = topThreeBean.getData();
                                // Clears and refills the same list instance because the ranking
                                // adapter holds this reference; assigning a new list would leave
                                // the adapter showing old data.
                                list1.clear();
                                list1.addAll(data);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The flag and the no-title feature are set here because requestWindowFeature must run
        // before the content view is set, and BaseActivity asks for the layout id before doing
        // that.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_voice_room;
    }

    @Override
    protected void initData() {

        statusbar(true);
        audienceWheatList = new ArrayList<>();
        mInvitationSeatMap = new HashMap<>();
        mSelfUserId = SharedPreferencesUtils.getString(this, "logincode", "");
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        // Starts the 30 s seat and online-count refresh cycle described at the handler.
        handler.sendEmptyMessageDelayed(65537, 30000);
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        // This activity receives the room's callbacks through the shared TRTCVoiceRoom instance.
        // Setting it as delegate replaces whichever listener was set before.
        mTRTCVoiceRoom.setDelegate(this);
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mVoiceRoomSeatEntityList = new ArrayList<>();
        mConfirmDialogFragment = new ConfirmDialogFragment();

        mAnchorAudioPanel.setAudioEffectManager(mTRTCVoiceRoom.getAudioEffectManager());
        mAnchorAudioPanel.initPanelDefaultBackground();
        mAnchorAudioPanel.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
            }

            @Override
            public void onAddMusicBtn() {
                // Only room roles 1 and 2 may open the music library; everyone else gets a
                // no-permission toast. The current playback is stopped before leaving.
                if (voiceRoomDataBean.getData().getRoomrole() == 1 || voiceRoomDataBean.getData().getRoomrole() == 2) {
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MusicLibraryActivity.class)
                            .putExtra("dataBeanListMusic", dataBeanListMusic)
                            .putExtra("identity", "audience")
                            .putExtra("RoomId", userRoomId));
                    mAnchorAudioPanel.stopPlayCZ();
                } else {
                    ToastshowUtils.showToastSafe("暂无权限！");
                }
            }
        });
        // Room data is loaded last, after the dialogs, lists and audio panel exist, so code
        // running on its result can use them.
        getRoomData();
    }


    /**
     * Enters the TRTC room as an audience member with no seat: the seat index is reset to -1 and
     * the seat list is marked not ready until seat data comes back. tengxunCode must be a numeric
     * string, or parseInt throws before enterRoom is called.
     */
    private void joinRoom() {
        mIsSeatInitSuccess = false;
        mSelfSeatIndex = -1;
        mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        // The custom signature goes out as JSON through setSelfProfile, so other clients can read
        // the charm value from the profile. Halo and head-wear are sent as empty strings.
        UserDefinedSignatureBean userDefinedSignatureBean = new UserDefinedSignatureBean();
        userDefinedSignatureBean.setCharmNum(voiceRoomDataBean.getData().getRoommeili() + "");
        userDefinedSignatureBean.setHeadHalo("" + "");
        userDefinedSignatureBean.setHeadWear("");
        Gson gson = new Gson();
        String s = gson.toJson(userDefinedSignatureBean);
        mTRTCVoiceRoom.setSelfProfile(userDataBean.getNick() + "", userDataBean.getPic() + "", s, null);
        // The callback has two outcomes. Code 0 applies the audio quality for the audience role;
        // any other code shows a toast and closes the activity, so the screen never stays up
        // without a room.
        mTRTCVoiceRoom.enterRoom(Integer.parseInt(tengxunCode), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mTRTCVoiceRoom.setAudioQuality(mCurrentRole);
                } else {
                    ToastUtils.showShort("主播未上线");
                    Log.i("====加入房间失败===", tengxunCode + "====" + code + "]:" + msg);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Three columns, one for each of the top three ranking entries.
        recyTopRank.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseRVAdapter<TopThreeBean.DataEntity>(this, list1) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                SimpleDraweeView image_heard = holder.itemView.findViewById(R.id.image_heard);
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                // Only positions 0 to 2 get a frame and border, first to third place. Recycled
                // views at other positions keep whatever was set before, so the server's list is
                // expected to have at most three items.
                if (position == 0) {
                    iv_headFram.setBackgroundResource(R.drawable.guanjun);
                    image_heard.setBackground(getResources().getDrawable(R.drawable.room_ranking_lineone));
                }
                if (position == 1) {
                    iv_headFram.setBackgroundResource(R.drawable.yajun);
                    image_heard.setBackground(getResources().getDrawable(R.drawable.room_ranking_linetwo));
                }
                if (position == 2) {
                    iv_headFram.setBackgroundResource(R.drawable.jijun);
                    image_heard.setBackground(getResources().getDrawable(R.drawable.room_ranking_linethree));
                }

                HelperGlide.loadHead(VoiceRoomNewAudienceActivity.this, list1.get(position).getPic(), image_heard);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every ranking cell opens the same full ranking page for this room,
                        // whichever entry was tapped.
                        startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomRanKingListActivity.class)
                                .putExtra("identity", "audience")
                                .putExtra("type", "1").putExtra("roomid", userRoomId));
                    }
                });
            }

            @Override
            public int getLayoutId(int ViewType) {
                return R.layout.fangjian_paihang_item;
            }
        };

        recyTopRank.setAdapter(adapter);


        mMsgEntityList = new ArrayList<>();
        mMsgListAdapter = new RoomMsgListAdapter(this, mMsgEntityList, handler);
        mMsgListAdapter.setMsgOnItemClickListener(new RoomMsgListAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int position) {
                // Opens a user's card only for message types 1 and 8, only with a non-empty sender
                // id, and never for your own messages.
                if (mMsgEntityList != null) {
                    RoomMessageDataBean.MessageDataBean entity = new RoomMessageDataBean.MessageDataBean();
                    entity = mMsgEntityList.get(position);
                    if (entity != null && entity.getTXuserId() != null && !entity.getTXuserId().equals("")) {
                        if (entity.getMessageType() == 1 || entity.getMessageType() == 8) {
                            if (!entity.getTXuserId().equals(mSelfUserId)) {
                                upUserMessageData(true, entity.getTXuserId(), 0,false);
                            }
                        }
                    }
                }
            }
        });
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(mMsgListAdapter);
        btn_sound.setSelected(true);//扬声器
        btn_mic.setSelected(false);//是否专业音效设置
        // The pro audio-effect button starts unselected and disabled; the speaker starts selected.
        btn_mic.setEnabled(false);//先屏蔽

        setUIData();
    }

}
