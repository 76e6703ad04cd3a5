/*
 * Runs the audience side of a voice chat room: it loads room details over HTTP, may ask for a room
 * password, then enters the TRTC voice room and keeps a nine-entry seat list in step with delegate
 * callbacks, group attributes and a 30-second poll. Seat changes are written as IM group
 * attributes built by IMProtocol. Chat, emoji, join, kick, mute and mic-queue requests travel as
 * JSON MessageDataBean text messages, and their messageType picks the branch in onRecvRoomTextMsg.
 * EventBus events from other screens bring in gift, halo, emoji and broadcast data. Popup menus
 * offer user, seat and room actions, each gated by the roomrole in the room data.
 */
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
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.app.ActivityManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.bumptech.glide.Glide;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.CommonBottomDialog;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.torteren.smallwoldproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.smallwoldproject.bean.RoomEmojiSendEvent;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerHoalBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.torteren.smallwoldproject.bean.RoomMasterPickSeatEven;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.activity.mine.IdeaFeedBackActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomSettingActivity;
import com.torteren.smallwoldproject.bean.RoomFansTuanActivity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXUserInfo;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.tencent.RxRetrofitHttp.utils.ByteUtils;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众端
 *
 * Audience activity of a voice room. Among other things it handles the wheat (on-mic)
 * application flow: the confirmation dialog that sends an apply or cancel message, and
 * the popup list of waiting audience members that the anchor can accept.
 *
 * Audience-side voice room screen. It receives room events as the delegate and takes text from the
 * input dialog as its send listener.
 *
 * Audience-side voice room screen. Receives room callbacks through TRTCVoiceRoomDelegate and chat
 * text through InputTextMsgDialog.OnTextSendListener.
 *
 * 语聊房 观众端 - 新版
 *
 * Audience activity for a voice room. Covers the HTTP calls for follow, mic,
 * blacklist, music, online count, mute and room password, plus the password
 * dialog, head-frame animation, and the queued UI tasks for join and gift effects.
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    /**
     * Shared room instance fetched in initData; this activity registers itself as its delegate, so
     * every room callback further down arrives through this object.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Role marker that the seat-taking code branches on. joinRoom sets TRTCRoleAudience,
     * onAnchorEnterSeat sets 20 for this user and onAnchorLeaveSeat sets 21; refreshView treats 20
     * as seated.
     */
    protected int mCurrentRole;
    /**
     * Seat entries by seat index. Index 0 is the host seat and the last index is the special
     * bottom seat. Seat updates overwrite entries in place, so adapter positions always equal seat
     * indexes.
     */
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    /**
     * Own IM user id, read from the "logincode" preference. It is compared with seat and message
     * user ids to find the user's own entries, and joinRoomNext parses it as an int, so it must be
     * numeric there.
     */
    protected String mSelfUserId;
    /**
     * Server-side room id from the intent, sent as "roomid" with every HTTP request here.
     */
    private String userRoomId;
    /**
     * IM group id from the intent. enterRoom parses it as an int, and every group-attribute read
     * and write uses it as the group id.
     */
    private String tengxunCode;
    /**
     * True while this user has no pending queue request. ApplyforWheat flips it only after its
     * message sends; entering or leaving a seat sets it back to true.
     */
    private boolean isApplyforWheat = true;
    /**
     * Task id that minimalityRoom brings to front, only when it is above 0, so the starting
     * MIN_VALUE makes that step skip until something assigns a real id.
     */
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
    /**
     * Backing list of the top-three adapter; getTopThree clears and refills this same list so the
     * adapter keeps its reference.
     */
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    private BaseRVAdapter adapter;

    /**
     * Chooses in startTakeSeat between sending a queue request and entering the seat directly; the
     * only assignment in this class, in joinRoomNext, sets it to false.
     */
    protected boolean mNeedRequest;

    /**
     * Invitation id to seat index; onInviteeAccepted removes the entry it reads, so each
     * invitation can trigger at most one enterSeat.
     */
    private Map<String, Integer> mInvitationSeatMap;
    protected InputTextMsgDialog mInputTextMsgDialog;
    protected RoomMsgListAdapter mMsgListAdapter;
    private BaseRVAdapter mVoiceRoomSeatAdapter;
    /**
     * Own seat index, or -1 when not seated; set by joinRoom and the enter/leave seat callbacks.
     */
    private int mSelfSeatIndex;
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    /**
     * False until a seat list has been applied; seat clicks are refused while it is false, so no
     * action works on the nine placeholder entries.
     */
    private boolean mIsSeatInitSuccess;
    protected String mMainSeatUserId;
    protected ConfirmDialogFragment mConfirmDialogFragment;
    /**
     * Owner id from onRoomInfoChange; startTakeSeat's request path refuses to continue while it is
     * null.
     */
    private String mOwnerId;
    /**
     * Parsed from the group attributes on each poll in getVoiceRoomSeat, together with mTXRoomInfo
     * below.
     */
    private List<TXSeatInfo> mTXSeatInfoList;
    private TXRoomInfo mTXRoomInfo;
    /**
     * Selects the seat grid in setUIData: true gives two columns with a top margin, false gives
     * the four-column layout with a full-width host row.
     */
    private boolean privateChat = false;
    /**
     * Set true in rl_wheatView for roomrole 2; the queue popup shows its accept and reject buttons
     * and hides its apply footer only while this is true.
     */
    private boolean isRoomAnchor = false;
    /**
     * Gates the audio-effect button; onAnchorEnterSeat sets it true when this user takes a seat.
     */
    private boolean isSelfWheat;
    /**
     * Room details; getRoomData replaces the whole object. Because the field starts non-null, the
     * `voiceRoomDataBean != null` checks below always pass, and getData() carries the actual room
     * values.
     */
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    /**
     * Profile of the user last looked up by upUserMessageData. dialogUser, userGuanZhu and
     * setRoomJinyan all read it, so they act on whoever was looked up most recently.
     */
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
     * Drives the periodic refresh with message code 65537. Each tick reloads seats and the online
     * count and then schedules the next tick, so the single send in initData keeps it running
     * until onDestroy clears the queue. Emoji timers and RoomMsgListAdapter also post on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only this message code is handled; any other message falls through with no effect.
            if (msg.what == 65537) {
                if (handler != null) {
                    handler.removeCallbacks(null);
                    handler.removeCallbacksAndMessages(65537);
                }
                getVoiceRoomSeat();
                getRoomOnlineNum();
                // The next tick is scheduled by hand after the work rather than by a repeating
                // timer, so an exception thrown before this line would end the polling.
                handler.sendEmptyMessageDelayed(65537, 30000);
            }
        }
    };
    /**
     * Each popup builder creates a fresh PopupWindow and stores it here so that its own click
     * listeners can dismiss it.
     */
    private PopupWindow popupWindowUser, popupWindowApply, popupWindowFansClub, popupWindowMoreRight,
            popupWindowGGRight, popupWindowSeatRowwheat, popupSetRoomPass, popupRoomPass,
            popupWheatManagement, popupHoldUpWheat;
    private View inflateFansUser, inflateFansClub, inflateMoreRight, inflateGGRight, inflateApply,
            inflateSeatRowwheat, inflateRoomPass, inflateSetRoomPass, inflateWheatManagement, inflateHoldUpWheat;//弹窗

    private TextView tv_ISguanzhu, tv_guanzhuAndFans,
            tv_PaiMaiTitle;
    private HeadFrameAnimation animationDrawable1;
    /**
     * Backing list of the dialogHoldUpWheat popup.
     */
    private List<String> listHoldUpWheat = new ArrayList<>();
    /**
     * Music list replaced on each getMusicData success; passed on to MusicLibraryActivity when
     * music is added.
     */
    private RoomPlayMusicBean dataBeanListMusic = new RoomPlayMusicBean();
    private BaseRVAdapter BaseRVAdapterRowWhead, adapterHoldUpWheat;
    /**
     * Mic queue, with at most one entry per TXuserId. onRecvRoomTextMsg fills it only when this
     * user's roomrole is 2. Accept, reject, or the applicant reaching a seat takes entries out.
     */
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseAppLication.addDestoryActivity(this, "VoiceAudienceRoom");
    }

    /**
     * 获取房间排行榜
     */
    private void getTopThree() {
        // Posts the roomid. On code 0 it replaces list1 with the returned data array and redraws
        // the three-column rank row; any other code shows the server's msg as a toast.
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
                            // Code 0 means success in every response handler in this class; other
                            // codes carry a "msg" for display.
                            if (jsonObject.getInt("code") == 0) {
                                TopThreeBean topThreeBean = new Gson().fromJson(s, TopThreeBean.class);

                                List<TopThreeBean.DataEntity> data = topThreeBean.getData();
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
        // Keeps the screen on during the room. The window feature request must come before any
        // content is set, which is why it runs here while the layout id is being resolved.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_voice_room;
    }

    @Override
    protected void initData() {

        // Sets up state that does not depend on the server, then starts the room-detail request
        // that leads to joining.
        statusbar(true);
        audienceWheatList = new ArrayList<>();
        mInvitationSeatMap = new HashMap<>();
        // Own IM id used to recognize this user's seats and messages; an empty default means no
        // seat or message will ever match.
        mSelfUserId = SharedPreferencesUtils.getString(this, "logincode", "");
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        // First refresh 30 seconds from now; each later one is scheduled by the handler itself.
        handler.sendEmptyMessageDelayed(65537, 30000);
        // The delegate is attached before any enterRoom call so that seat and message callbacks
        // reach this activity from the start.
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        mTRTCVoiceRoom.setDelegate(this);
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        // Created here and given nine entries in setUIData, so initData must have run before
        // initView calls setUIData.
        mVoiceRoomSeatEntityList = new ArrayList<>();
        mConfirmDialogFragment = new ConfirmDialogFragment();

        // Hands the room's effect manager to the panel, so panel changes apply to this room's
        // audio.
        mAnchorAudioPanel.setAudioEffectManager(mTRTCVoiceRoom.getAudioEffectManager());
        mAnchorAudioPanel.initPanelDefaultBackground();
        // Closing the panel hides it; adding music is limited to roomrole 1 or 2 and opens the
        // music library with the current list.
        mAnchorAudioPanel.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
            }

            @Override
            public void onAddMusicBtn() {
                // Roles 1 and 2 may open the music library; every other role gets a no-permission
                // toast.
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
        // Starts the join chain: room details, then an optional password check, then joinRoomNext,
        // then joinRoom.
        getRoomData();
    }


    private void joinRoom() {
        // Resets seat state before entering: seats not ready, no own seat, audience role.
        mIsSeatInitSuccess = false;
        mSelfSeatIndex = -1;
        mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        // Builds this user's signature JSON, which other clients read back as a seat's
        // userDefined. Charm comes from roommeili, for example 120 becomes "120"; halo and head
        // wear start empty.
        UserDefinedSignatureBean userDefinedSignatureBean = new UserDefinedSignatureBean();
        userDefinedSignatureBean.setCharmNum(voiceRoomDataBean.getData().getRoommeili() + "");
        userDefinedSignatureBean.setHeadHalo("" + "");
        userDefinedSignatureBean.setHeadWear("");
        Gson gson = new Gson();
        String s = gson.toJson(userDefinedSignatureBean);
        // Concatenating with "" turns a null nickname or avatar into the text "null" rather than
        // passing null on.
        mTRTCVoiceRoom.setSelfProfile(userDataBean.getNick() + "", userDataBean.getPic() + "", s, null);
        // Integer.parseInt throws NumberFormatException if the group id is null or not numeric, so
        // the intent extra must be a number.
        mTRTCVoiceRoom.enterRoom(Integer.parseInt(tengxunCode), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Code 0 sets default audio quality; any other code shows a toast, logs the code
                // and closes the screen.
                if (code == 0) {
                    mTRTCVoiceRoom.setAudioQuality(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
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
        // Three columns fit the top three ranks on one row.
        recyTopRank.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseRVAdapter<TopThreeBean.DataEntity>(this, list1) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                SimpleDraweeView image_heard = holder.itemView.findViewById(R.id.image_heard);
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                // Positions 0, 1 and 2 get the first-, second- and third-place frame and ring
                // backgrounds.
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

                // Tapping any rank avatar opens the full ranking list with type "1" for this room.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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


        // Chat list; the adapter also gets the handler so it can post timed work on the same
        // queue.
        mMsgEntityList = new ArrayList<>();
        mMsgListAdapter = new RoomMsgListAdapter(this, mMsgEntityList, handler);
        // Tapping a chat entry opens a profile popup only for text (type 1) or emoji (type 8)
        // messages from other users, passing isMessage true, seat 0 and unmuted.
        mMsgListAdapter.setMsgOnItemClickListener(new RoomMsgListAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int position) {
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
        // Speaker starts on, and the mic button starts deselected and disabled; seat binding,
        // refreshView and onSeatMute enable it once this user holds an unmuted seat.
        btn_sound.setSelected(true);//扬声器
        btn_mic.setSelected(false);//是否专业音效设置
        btn_mic.setEnabled(false);//先屏蔽

        setUIData();
    }


    /**
     * Builds the seat grid: nine placeholder entries, an adapter that draws avatar, name, badge,
     * charm, frame, halo and emoji per seat, and the click rules for each seat state.
     */
    private void setUIData(){
        //座位列表
        for (int i = 0; i < 9; i++) {
            // Exactly nine seats. onSeatListChange writes into this list by seat index, so the
            // server's seat count must not exceed nine.
            mVoiceRoomSeatEntityList.add(new VoiceRoomSeatEntity());
        }
        // The adapter draws straight from mVoiceRoomSeatEntityList, so any in-place change
        // followed by notifyDataSetChanged shows at once.
        mVoiceRoomSeatAdapter = new BaseRVAdapter<VoiceRoomSeatEntity>(VoiceRoomNewAudienceActivity.this,
                mVoiceRoomSeatEntityList) {
            @Override
            public void onBind(BaseViewHolder mHolder, final int position) {
                //头像
                SimpleDraweeView seat_heard_imageview = (SimpleDraweeView) mHolder.getView(R.id.seat_heard_imageview);
                //名称
                TextView tv_seatName = mHolder.getTextView(R.id.tv_seatName);
                //禁麦标志
                ImageView iv_wheatJM = mHolder.getImageView(R.id.iv_wheatJM);
                //魅力值
                TextView tv_meilizhi = mHolder.getTextView(R.id.tv_meilizhi);
                //光环
                ImageView iv_HeadHalo=mHolder.getImageView(R.id.iv_HeadHalo);
                //头像框
                ImageView iv_headFram=mHolder.getImageView(R.id.iv_headFram);
                //身份
                TextView tv_Seatidentity=mHolder.getTextView(R.id.tv_Seatidentity);

                TextView tv_SeatPossion=mHolder.getTextView(R.id.tv_SeatPossion);

                // The seat index is written into its label on every bind.
                tv_SeatPossion.setText(""+position);

                //表情层
                ImageView iv_EmojiView=mHolder.getImageView(R.id.iv_EmojiView);

                // EmojiUrl is set by sendEmojiTextMessage and by type-8 messages. A non-empty
                // value starts emojiViewShow, which clears it afterwards so the next bind hides
                // the view again.
                if (mVoiceRoomSeatEntityList.get(position).EmojiUrl==null || mVoiceRoomSeatEntityList.get(position).EmojiUrl.isEmpty()){
                    iv_EmojiView.setVisibility(View.GONE);
                }else {
                    iv_EmojiView.setVisibility(View.VISIBLE);
                    emojiViewShow(position,mVoiceRoomSeatEntityList.get(position).EmojiUrl,iv_EmojiView);
                }

                // Label by position: index 0 gets the host label, the last index (8 with nine
                // seats) gets the take-seat prompt in its own colour, and the others get the
                // generic seat label; occupied seats replace it with the user's name further down.
                if (position > 0) {
                    if (mVoiceRoomSeatEntityList.size() - 1 == position) {
                        tv_seatName.setText("点击上座");
                        tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                    } else {
                        tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        tv_seatName.setText("号麦位");
                    }
                } else {
                    tv_seatName.setTextColor(getResources().getColor(R.color.white));
                    tv_seatName.setText("主持");
                }
                // Captured for the lock flag passed to the management popup; the click handler
                // reads a fresh entry by position for everything else.
                final VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(position);
                //整个item布局的点击
                mHolder.getView(R.id.rl_seatItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks before any seat list has been applied would act on placeholders,
                        // so they are refused.
                        if (!mIsSeatInitSuccess) {
                            ToastUtils.showLong("麦位列表还没有初始化好哦！");
                            return;
                        }
                        // The click goes ahead only when ActivityUiUtil.isFastClick() returns
                        // true.
                        if (ActivityUiUtil.isFastClick()) {
                            VoiceRoomSeatEntity clickedEntity = mVoiceRoomSeatEntityList.get(position);
                            // Occupied seats: the user's own seat offers to leave, any other seat
                            // opens that user's profile with the seat index and its mute state.
                            if (clickedEntity.isUsed) {
                                if (mSelfUserId.equals(clickedEntity.userId)) { //点击自己下麦
                                    final CommonBottomDialog dialog = new CommonBottomDialog(VoiceRoomNewAudienceActivity.this);
                                    dialog.setButton(new CommonBottomDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick(int resid, String str) {
                                                    if (resid == 0) {
                                                        leaveSeat(position);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            },
                                            "下麦");
                                    dialog.show();
                                } else {  //点击他人操作
                                    // isMessage is false here, so the profile popup shows seat
                                    // actions and, on server code 1002, can release this seat.
                                    upUserMessageData(false,clickedEntity.userId,position,clickedEntity.isMute);
                                }
                            } else {//空麦位
                                // Empty seats: roomrole 2 always gets the management popup,
                                // whether the seat is open or locked; other users take an open
                                // seat or get a locked-seat toast.
                                if (!clickedEntity.isClose) {
                                    if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null && voiceRoomDataBean.getData().getRoomrole()==2){
                                        dialogAnchorManagement(position,entity.isClose);
                                    }else {
                                        startTakeSeat(position);
                                    }
                                }else {
                                    if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null && voiceRoomDataBean.getData().getRoomrole()==2){
                                        dialogAnchorManagement(position,entity.isClose);
                                    }else {
                                        ToastshowUtils.showToastSafe("麦位已锁定，无法申请上麦");
                                    }
                                }
                            }
                        }
                    }
                });

                //锁上的麦位
                if (entity.isClose) {
                    // Locked seat: lock icon, with the halo, head frame and badge hidden and a
                    // locked label.
                    seat_heard_imageview.setImageResource(R.drawable.wheat_suo_icon);

                    iv_HeadHalo.setVisibility(View.GONE);
                    iv_headFram.setVisibility(View.GONE);
                    tv_Seatidentity.setVisibility(View.GONE);

                    tv_seatName.setText("座位已锁定");
                    tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                } else { //没锁上麦位
                    // userDefined is parsed only when it contains "{", so a plain-text signature
                    // leaves dataBeanNew null and charm, frame and halo are not updated.
                    Gson gson=new Gson();

                    UserDefinedSignatureBean dataBeanNew=null;
                    if (!TextUtils.isEmpty(entity.userDefined)){
                        if (entity.userDefined.contains("{")){
                            dataBeanNew = gson.fromJson(entity.userDefined, UserDefinedSignatureBean.class);
                        }
                    }
                    final HeadFrameAnimation drawable;

                    // A new halo animation is built on every bind and placed in the halo view;
                    // drawable refers to that fresh instance.
                    setHeadHalo(VoiceRoomNewAudienceActivity.this,iv_HeadHalo);
                    drawable=((HeadFrameAnimation) iv_HeadHalo.getDrawable());

                    //没有人员信息时的显示
                    if (!entity.isUsed) {
                        // Empty, unlocked seat: the last seat gets its special icon and colour,
                        // the others the default icon, and charm reads 0.
                        if (mVoiceRoomSeatEntityList.size() - 1 == position) {
                            seat_heard_imageview.setImageResource(R.drawable.wheat_lapban_icon);
                            tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                        } else {
                            seat_heard_imageview.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        }
                        tv_meilizhi.setText("0");

                        iv_HeadHalo.setVisibility(View.GONE);
                        iv_headFram.setVisibility(View.GONE);
                        tv_Seatidentity.setVisibility(View.GONE);

                    } else {
                        // Occupied seat: shows the avatar, and with no avatar URL falls back to
                        // the default icon and hides the halo.
                        iv_HeadHalo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.userAvatar)) {
                            HelperGlide.loadHead(VoiceRoomNewAudienceActivity.this, entity.userAvatar, seat_heard_imageview);
                        } else {
                            seat_heard_imageview.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            iv_HeadHalo.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(entity.userName)) {
                            tv_seatName.setText(entity.userName);
                        }

                        // Badge for roomrole "1" or "2"; any other non-empty value hides it. A
                        // null or empty roomrole leaves the badge's visibility unchanged.
                        if (entity.roomrole!=null && !entity.roomrole.isEmpty()){
                            tv_Seatidentity.setVisibility(View.VISIBLE);
                            if (entity.roomrole.equals("1")){
                                tv_Seatidentity.setText("房");
                            }else if (entity.roomrole.equals("2")){
                                tv_Seatidentity.setText("管");
                            }else {
                                tv_Seatidentity.setVisibility(View.GONE);
                            }
                        }

                        if (dataBeanNew!=null){
                            tv_meilizhi.setText(dataBeanNew.getCharmNum()+"");
                        }

                        if (dataBeanNew!=null){
                            tv_meilizhi.setText(dataBeanNew.getCharmNum()+"");
                            // A non-empty HeadWear URL shows as the head frame; an empty one hides
                            // it.
                            if (dataBeanNew.getHeadWear()!=null && !dataBeanNew.getHeadWear().equals("")){
                                HelperGlide.loadNoErrorImage(VoiceRoomNewAudienceActivity.this,dataBeanNew.getHeadWear(),iv_headFram);
                                iv_headFram.setVisibility(View.VISIBLE);
                            }else {
                                iv_headFram.setVisibility(View.GONE);
                            }
                        }
                    }
                    //设置禁麦
                    if (entity.isMute) {
                        // Muted seat: shows the mute mark, stops the halo and, on this user's own
                        // seat, deselects and disables the mic button.
                        iv_wheatJM.setVisibility(View.VISIBLE);
                        if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                            btn_mic.setSelected(false);
                            btn_mic.setEnabled(false);
                        }


                        if (drawable!=null){
                            drawable.stop();
                        }
                    } else {
                        // The halo plays only when HeadHalo is exactly "0", and the same case
                        // enables this user's mic button. Any other value stops the halo and only
                        // deselects the button.
                        if (dataBeanNew!=null && dataBeanNew.getHeadHalo()!=null && dataBeanNew.getHeadHalo().equals("0")){
                            //本地的动画
                            if (drawable!=null){
                                drawable.start();
                                if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                                    btn_mic.setSelected(true);
                                    btn_mic.setEnabled(true);
                                }
                            }

                        }else {
                            if (drawable!=null){
                                drawable.stop();
                            }
                            if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                                btn_mic.setSelected(false);
                            }
                        }
                        iv_wheatJM.setVisibility(View.GONE);


                    }
                }
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recyseat_privatechat_item;
            }
        };
        recy_SeatView.setAdapter(mVoiceRoomSeatAdapter);

        // The layout manager is picked after the adapter is set.
        if (privateChat){
            GridLayoutManager layoutManager=new GridLayoutManager(this,2);
            recy_SeatView.setLayoutManager(layoutManager);

            // 调整座位列表的上边距
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recy_SeatView.getLayoutParams();
            params.setMargins(0, ActivityUiUtil.dp2px(30), 0, 0);// 设置Margin属性
            recy_SeatView.setLayoutParams(params);
        }else {
            // Position 0 spans all four columns, so with nine seats the host sits alone on the
            // first row and seats 1–8 fill two rows of four.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 4 : 1; // 第一个占4个单元格，其他占1个单元格
                }
            });
            recy_SeatView.setLayoutManager(gridLayoutManager);

        }
    }


    /**
     * Shows an emoji on a seat and hides it again, clearing the seat's EmojiUrl so the next rebind
     * does not replay it.
     */
    private void  emojiViewShow(int position,String emojiType,ImageView iv_EmojiView){
        // Static image path: the asset folder plus the emoji name plus ".png".
        String emojiLocal="file:///android_asset/emoji/default/"+emojiType+".png";
        String catLocal="";
        String catType="No";
        // Game result names share one animation per game: "touzi" uses emoji_300.gif, "damaoxian"
        // or "zhengxinhua" uses 301, "bu", "jiaodao" or "shitou" uses 303, and "shuzi" uses 304.
        // These match the names the RoomEmojiSendEvent handler picks at random.
        if (emojiType.contains("touzi")){
            catLocal="file:///android_asset/emoji/default/emoji_300.gif";
            catType="Yes";

        }else if (emojiType.contains("damaoxian") || emojiType.contains("zhengxinhua")){
            catLocal="file:///android_asset/emoji/default/emoji_301.gif";
            catType="Yes";

        }else if (emojiType.contains("bu") || emojiType.contains("jiaodao") || emojiType.contains("shitou")){
            catLocal="file:///android_asset/emoji/default/emoji_303.gif";
            catType="Yes";

        }else if (emojiType.contains("shuzi")){
            catLocal="file:///android_asset/emoji/default/emoji_304.gif";
            catType="Yes";
        }

        //是否有对应的动画表情
        if (catType.equals("Yes")){
            // For a game result the animation plays for 1 s, then the static result image shows
            // for 1 s. For example, "shuzi_emoji_305" plays emoji_304.gif and then
            // shuzi_emoji_305.png.
            Glide.with(VoiceRoomNewAudienceActivity.this).load(catLocal).into(iv_EmojiView);

            //动画播放一秒后换成静态图
            Runnable runnable = new Runnable() {
                public void run () {
                    // 动画完成后的代码逻辑
                    if (!isFinishing() && !isDestroyed()){
                        // Glide refuses to load into a destroyed activity, so the second stage
                        // runs only while the screen is still alive.
                        Glide.with(VoiceRoomNewAudienceActivity.this).load(emojiLocal).into(iv_EmojiView);
                        handler.removeCallbacks(null);
                        iv_EmojiView.postDelayed(new Runnable() {
                            @Override
                            public void run () {
                                // 图片展示完成后的代码逻辑
                                iv_EmojiView.setVisibility(View.GONE);
                                // Clearing the URL keeps a later rebind from starting the same
                                // emoji again.
                                mVoiceRoomSeatEntityList.get(position).EmojiUrl=null;
                            }
                        }, 1000);
                    }
                }
            };
            // The 1 s delay runs on the shared handler, so onDestroy's clearing of that handler
            // also cancels a pending second stage.
            handler.postDelayed(runnable, 1000);
        }else {
            // Emojis that are not game results load with the name used as the whole file name,
            // with no ".png" added, and hide after 2 s.
            handler.removeCallbacks(null);
            Glide.with(VoiceRoomNewAudienceActivity.this).load("file:///android_asset/emoji/default/"+emojiType).into(iv_EmojiView);
            handler.postDelayed(new Runnable() {
                @Override
                public void run () {
                    // 图片展示完成后的代码逻辑
                    iv_EmojiView.setVisibility(View.GONE);
                    mVoiceRoomSeatEntityList.get(position).EmojiUrl=null;
                    handler.removeCallbacks(null);
                }
            }, 2000);
        }
    }



    //====收到服务端返回的礼物================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerGifsBean messageEvent) {
        // Code 20 carries gift deliveries. For each seat, every gift entry whose receiver equals
        // the seat's user updates that seat and adds a banner, an effect and a chat line.
        if (messageEvent!=null && messageEvent.getCode() == 20) {
            for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                List<RoomRecePtionServerGifsBean.DataBean> data = messageEvent.getData();
                for (int p = 0; p < data.size(); p++) {
                    RoomRecePtionServerGifsBean.DataBean dataBean = data.get(p);
                    // The receiver id is turned into a string so it can be matched against the
                    // seat's user id.
                    if (entity.userId != null && entity.userId.equals("" + dataBean.getShouliUser())) {
                        Log.i("===更新麦位魅力值==", "==44==");
                        //更新麦位魅力值
                        UserDefinedSignatureBean infBean = new UserDefinedSignatureBean();
                        // Replaces the seat's userDefined with fresh JSON built from the gift
                        // data, so the next bind shows the new charm, frame and halo; for example
                        // a charm of 350 appears as "350".
                        infBean.setCharmNum(""+dataBean.getCharmNum());
                        infBean.setHeadWear(""+dataBean.getHeadWear());
                        infBean.setHeadHalo(""+dataBean.getHeadHalo());
                        entity.userDefined = "" + new Gson().toJson(infBean);

                        // Queues the gift banner as a 6000 ms task at default priority instead of
                        // showing it at once.
                        new GiftUITask(dataBean).setDuration(6000).setPriority(TaskPriority.DEFAULT).enqueue();

                        //===下载礼物svga特效友banner========================================
                        String urlPath = dataBean.getGiftTexiao();
                        // The effect file is cached under Save_gift_path by the file name taken
                        // from its URL.
                        boolean b = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(urlPath));
                        Log.i("===下载地址==", "===" + b + "==" + urlPath);
                        // When the file is missing, only the download starts here; no effect plays
                        // for this gift.
                        if (!b) {//不存在文件
                            onDownloadGifsFile("" + urlPath);
                        } else {//已经下载好了
                            if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null){
                                int gifteffects = voiceRoomDataBean.getData().getGifteffects();
                                // The effect plays only when the room's gifteffects setting is 1
                                // and BaseAppLication.isSvgaShow is true. The flag is cleared
                                // when playing starts so a second gift cannot start an
                                // overlapping effect.
                                if (gifteffects==1){
                                    Log.e("===", BaseAppLication.isSvgaShow+"==");
                                    if (BaseAppLication.isSvgaShow) {//没有在播放时才开始播放
                                        // The effect starts only when hasLightSensor(this) returns
                                        // false.
                                        boolean darkEnough = hasLightSensor(this);
                                        if (!darkEnough){
                                            BaseAppLication.isSvgaShow= false ;
                                            // Removing the view before adding it keeps it attached
                                            // only once.
                                            rl_svgaLayout.removeView(getGiftTopViewNew());
                                            rl_svgaLayout.addView(getGiftTopViewNew());
                                            getGiftTopViewNew().starShowView(urlPath,BaseConstants.Save_gift_path+ FileUtils.getFileName(urlPath));
                                        }
                                    }
                                }
                            }
                        }

                        // Type-13 chat entry holding the gift JSON as its message; it is added to
                        // the local list only and is not sent to the room.
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage("" + new Gson().toJson(dataBean));
                        messageDataBean.setPic("");
                        messageDataBean.setUserid("");
                        messageDataBean.setMessageType(13);
                        messageDataBean.setName("");
                        messageDataBean.setTXuserId("");
                        messageDataBean.setSex("");

                        mMsgEntityList.add(messageDataBean);
                        mMsgListAdapter.notifyDataSetChanged();
                        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());

                        // Redraws the seats so the new charm value shows.
                        mVoiceRoomSeatAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {

        // An empty message is ignored.
        if (msg.length() == 0)
            return;

        // The limit counts UTF-8 bytes, not characters. CJK characters take 3 bytes each, so 53 of
        // them (159 bytes) pass and 54 (162 bytes) are refused, while 160 ASCII characters pass.
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        String room_content_json;
        // Type-1 text message; fan and role flags go along so receivers can draw badges.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(1);

        // Fan and role flags come from the room data when it is present.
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
        // The local copy is added only when the send succeeds, so a failed message never appears
        // in this user's list.
        mTRTCVoiceRoom.sendRoomTextMsg(room_content_json, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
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
    public void onMessageEvent(RoomRecePtionServerHoalBean haloBean) {
        // Code 21 carries a gift receiver's halo setting.
        if (haloBean != null) {
            if (haloBean.getCode() == 21) {//获取收礼用户光环设置信息
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatEntityList.get(i);
                    if (seatEntity.userId != null) {
                        if (seatEntity.userId.equals("" + haloBean.getData().getShouliUser())) {

                            // Only seats whose userDefined already looks like JSON are changed;
                            // HeadHalo is replaced and the other fields are kept.
                            if (seatEntity.userDefined != null && seatEntity.userDefined.contains("{")) {
                                UserDefinedSignatureBean r = new Gson().fromJson(seatEntity.userDefined, UserDefinedSignatureBean.class);
                                // The seat binder plays the halo only for "0", so this value
                                // decides whether the animation runs.
                                r.setHeadHalo(  "" + haloBean.getData().getHeadHalo());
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
     * Leaves this user's seat. itemPos is the index of that seat, used only when the SDK call
     * fails.
     */
    private void leaveSeat(int itemPos) {
        // On success nothing more happens here; the seat change comes back through the seat
        // callbacks.
        mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // If the SDK call fails, the seat's group attribute is written directly as unused,
                // with the current mute kept and the user emptied, so the seat is still freed.
                if (code != 0) {
                    VoiceRoomSeatEntity entitys = mVoiceRoomSeatEntityList.get(itemPos);

                    TXSeatInfo info = new TXSeatInfo();
                    info.status = TXSeatInfo.STATUS_UNUSED;
                    info.mute = entitys.isMute;
                    info.user = "";
                    HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(itemPos, info);
                    V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {
                            // The toast shows the message from the failed leaveSeat call, not the
                            // attribute error.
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
        // Opens the member list with the seats serialized and isSeat "No", which marks a plain
        // listing rather than picking someone for a seat.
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

        // Selected means the speaker is on; deselecting mutes all remote audio.
        boolean bol=!btn_sound.isSelected();
        btn_sound.setSelected(bol);
        mTRTCVoiceRoom.muteAllRemoteAudio(!bol);

    }

    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        // Toggles the mic. Turning it on starts the microphone and reports 0; turning it off stops
        // the microphone and panel playback and reports 1. The loading indicator is hidden in
        // updataSeatOpenOrClose's callbacks.
        boolean isSelected = btn_mic.isSelected();

        btn_mic.setSelected(!isSelected);

        if (!isSelected){
            mTRTCVoiceRoom.startMicrophone();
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
        // The effect panel is available only after this user has taken a seat.
        if (!isSelfWheat){
            ToastshowUtils.showToastSafe("请先上麦后再操作");
            return;
        }
        // The music list is reloaded every time the button is pressed, so the panel shows the
        // current list.
        getMusicData();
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
        // Blocked when isjinyan is 1; type-15 room messages set that value.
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
        // The input dialog spans the full display width, and the keyboard opens with it.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @OnClick(R.id.rl_wheatView)
    public void rl_wheatView() {
        if (ActivityUiUtil.isFastClick()) {

            // roomrole 2 sees the queue list; everyone else applies with index 9. With nine seats,
            // 9 is past the last index, so the request names no seat.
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
        // The picker posts a RoomEmojiSendEvent, handled below, which sends the emoji.
        IMSendEmojiFragment fragment = new IMSendEmojiFragment();
        fragment.show(getSupportFragmentManager());


    }
    /******
     * 接受发送表情包的动画
     * @param event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        // Game emojis arrive as their animation file name and are swapped for a random result
        // before sending, so every receiver sees the same result.
        if (event != null) {
            //骰子的表情
            List<String> rockPaperScissors3List = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303", "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
            // Result pools per game; Random.nextInt(size) picks one index from 0 to size−1.
            List<String> rockPaperScissors4List = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List<String> rockPaperScissors5List = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List<String> rockPaperScissors6List = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304", "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");


            // For example "emoji_304.gif" picks from eight "shuzi" names, and index 4 gives
            // "shuzi_emoji_305". Any other name is sent unchanged.
            if (event.getFileName().equals("emoji_300.gif")) {
                event.setFileName(rockPaperScissors3List.get(new Random().nextInt(rockPaperScissors3List.size())));
            } else if (event.getFileName().equals("emoji_301.gif")) {
                event.setFileName(rockPaperScissors4List.get(new Random().nextInt(rockPaperScissors4List.size())));
            } else if (event.getFileName().equals("emoji_303.gif")) {
                event.setFileName(rockPaperScissors5List.get(new Random().nextInt(rockPaperScissors5List.size())));
            } else if (event.getFileName().equals("emoji_304.gif")) {
                event.setFileName(rockPaperScissors6List.get(new Random().nextInt(rockPaperScissors6List.size())));
            }
            Log.e("====biaoqing==", event.getFileName() + "==");
            sendEmojiTextMessage(event.getFileName());
        }
    }


    /**
     * Sends an emoji as a type-8 room message and shows it locally once the send succeeds.
     */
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
        // Receivers draw it on the sender's seat through onRecvRoomTextMsg; the sender does that
        // here.
        mTRTCVoiceRoom.sendRoomTextMsg(room_content_json, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                    // If this user is seated, the emoji goes onto their seat and the next bind
                    // starts emojiViewShow.
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entitys = mVoiceRoomSeatEntityList.get(i);
                        if (entitys.isUsed) {
                            if (entitys.userId != null) {
                                if (entitys.userId.equals(messageDataBean.getTXuserId())) {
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
        // The gift fragment is created once and reused.
        if (roomGifDialog == null) {
            roomGifDialog = new IMRoomGiftFragment();
        }
        // The seat list is passed in before every show so the recipients match the current seats.
        roomGifDialog.setGiftList(mVoiceRoomSeatEntityList,userRoomId,"audience");
        roomGifDialog.show(getSupportFragmentManager());

    }



    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        dialogMoreRight();


    }


    /**
     * 主播开关麦位
     *
     * @param positionWheat 麦位下标
     * @param isClose       麦位是否已封禁
     */
    private void dialogAnchorManagement(int positionWheat, boolean isClose) {
        // Seat management menu for roomrole 2 on an empty seat: take the seat directly, lock or
        // unlock it, or pick a member to place on it.
        inflateWheatManagement = View.inflate(this, R.layout.room_wheatmangment_layout, null);
        popupWheatManagement = new PopupWindow(inflateWheatManagement, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWheatManagement.setFocusable(true);
        popupWheatManagement.setOutsideTouchable(true);
        popupWheatManagement.setAnimationStyle(R.style.anim_menu_bottombar);
        // The window dims to 0.6 while the popup is open, and the dismiss listener restores full
        // alpha.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        popupWheatManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        TextView tv_GoWheat = inflateWheatManagement.findViewById(R.id.tv_GoWheat);
        TextView tv_HoldupWheat = inflateWheatManagement.findViewById(R.id.tv_HoldupWheat);
        TextView tv_FengJMW = inflateWheatManagement.findViewById(R.id.tv_FengJMW);
        // A locked seat offers only unlock and cancel; taking it or filling it is hidden.
        if (isClose) {//封锁的麦位
            tv_HoldupWheat.setVisibility(View.GONE);
            tv_GoWheat.setVisibility(View.GONE);
            tv_FengJMW.setText("解禁麦位");
        } else {
            tv_HoldupWheat.setVisibility(View.VISIBLE);
            tv_GoWheat.setVisibility(View.VISIBLE);
            tv_FengJMW.setText("封禁麦位");
        }
        tv_GoWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//主播直接坐上麦而且不用审核
                // Taking the seat is refused when someone already holds it.
                VoiceRoomSeatEntity voiceRoomSeatEntity = mVoiceRoomSeatEntityList.get(positionWheat);
                if (voiceRoomSeatEntity.isUsed) {
                    ToastUtils.showShort("该麦位已经有人了！");
                    return;
                }
                // If this user is already seated, they leave their seat first and then enter the
                // chosen one.
                if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {//已在麦上
                    //(1，调用退麦接口) --> (2，底层Api改变麦位状态) --> (3，调用上麦接口)
                    mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                // enterSeat runs only after a successful leave; its failure is
                                // only logged.
                                mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code != 0) {
                                            Log.i("===MVP接口失败==", "====code===" + code + "==msg===" + msg);
                                        }
                                    }
                                });
                            } else {
                                // If leaving fails, the chosen seat is written as unused with mute
                                // off, and after that write succeeds enterSeat is tried once, with
                                // the result ignored.
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                                TXSeatInfo txSeatInfo = new TXSeatInfo();
                                txSeatInfo.status = TXSeatInfo.STATUS_UNUSED;//0：这个座位还没有人 1：这个座位当前有人
                                txSeatInfo.mute = false;//开关麦位
                                txSeatInfo.user = "";
                                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Log.i("===底层Api下麦失败==", "====onError===" + code + "==msg===" + msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.i("===底层Api下麦成功==", "====onSuccess===");
                                        mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // If not seated, this user enters directly. On failure the chosen seat is
                    // written as unused, keeping its mute, and enterSeat is tried once more.
                    mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code != 0) {
                                Log.i("===VP接口上麦失败33==", "====code===" + code + "==msg===" + msg);
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                                TXSeatInfo txSeatInfo = new TXSeatInfo();
                                txSeatInfo.status = TXSeatInfo.STATUS_UNUSED;//0：这个座位还没有人 1：这个座位当前有人
                                txSeatInfo.mute = entity.isMute;//开关麦位
                                txSeatInfo.user = "";
                                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Log.i("===底层Api下麦失败33==", "====onError===" + code + "==msg===" + msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.i("===底层Api下麦成功33==", "====onSuccess===");
                                        mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
                // The popup closes right away; the seat outcome arrives later through callbacks.
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_FengJMW).setOnClickListener(new View.OnClickListener() {
            @Override//控制麦位的封锁和解禁
            public void onClick(View view) {
                // Locking flips the seat's status: a locked seat becomes unused and an open one
                // becomes locked. The user is emptied and mute is kept.
                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                TXSeatInfo txSeatInfo = new TXSeatInfo();
                if (isClose) {//该麦位为封锁的，要设置解禁状态
                    txSeatInfo.status = TXSeatInfo.STATUS_UNUSED;//0：这个座位还没有人 1：这个座位当前有人
                } else {//该麦位为解禁的，要设置为封锁状态
                    txSeatInfo.status = TXSeatInfo.STATUS_CLOSE;
                }
                txSeatInfo.mute = entity.isMute;//开关麦位
                txSeatInfo.user = "";
                // Only the group attribute is written; the seat callbacks bring the change back
                // into the list.
                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("===封禁麦位00==", "====onError===" + code + "==msg===" + msg);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("==封禁麦位00==", "====onSuccess===");
                    }
                });
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_HoldupWheat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list in seat-pick mode ("isSeat" "Yes") with this seat's index
                // as a string.
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) mVoiceRoomSeatEntityList).putExtra("positionWheat", positionWheat + "").putExtra("isSeat", "Yes").putExtra("userRoomId", userRoomId + "").putExtra("identity", "audience"));
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_WMdismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWheatManagement.dismiss();
            }
        });
        popupWheatManagement.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    //EventBus.recive接口回调的连麦消息
    @Subscribe(threadMode = ThreadMode.MAIN)//进程接收消息 :用户帐号 房主抱麦用户将此帐号的用户信息获取上来 , 麦位上就直接显示
    public void onMessageEvent(RoomMasterPickSeatEven rMPSeatEven) {
        // Places the chosen member on a seat by writing the seat attribute directly, without the
        // member's consent or a seat request.
        if (null != rMPSeatEven && null != rMPSeatEven.getInviteUserId()) {
            // The seat index comes from the event and must be within the nine seats, or the list
            // lookup throws.
            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(rMPSeatEven.getPositionWheat());
            // Placing someone on an occupied seat is refused.
            if (entity.isUsed) {
                ToastUtils.showLong("该麦位已经有人了");
                return;
            }
            // The status becomes used, the user becomes the invited id, and the seat's mute is
            // kept.
            TXSeatInfo txSeatInfo = new TXSeatInfo();
            txSeatInfo.status = TXSeatInfo.STATUS_USED;//0：这个座位还没有人 1：这个座位当前有人
            txSeatInfo.mute = entity.isMute;//开关麦位
            txSeatInfo.user = rMPSeatEven.getInviteUserId();//点击抱麦的成员ID
            HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(rMPSeatEven.getPositionWheat(), txSeatInfo);//麦位上有人
            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                @Override
                public void onError(int code, String msg) {
                    Log.i("===抱人上麦失败==", "====onError===" + code + "==msg===" + msg);
                }

                @Override
                public void onSuccess() {
                    Log.i("===抱人上麦成功==", "====onSuccess===");
                }
            });
        }
    }

    /**
     * 发送房间公告、房间背景、房间特效、上下麦消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//进程接收消息
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean messageDataBean) {
        // Relays notice, background, gift-effect and mute messages posted by other screens to the
        // whole room.
        if (null == messageDataBean) {
            return;
        }
        // Type 5 (notice): the local notice and chat list change only after a successful send.
        if (messageDataBean.getMessageType() == 5) {//房间公告
            String dataMsg = new Gson().toJson(messageDataBean);
            Log.e("===dataMsg=", "" + dataMsg);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        // The stored notice is updated so the notice popup shows the new text.
                        voiceRoomDataBean.getData().setRoomnotice(messageDataBean.getMessage() + "");
                        //本地显示公告
                        mMsgEntityList.add(messageDataBean);
                        mMsgListAdapter.notifyDataSetChanged();
                        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
                    } else {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        } else if (messageDataBean.getMessageType() == 6) {//房间背景图
            // Type 6 (background): the new background loads here only after a successful send;
            // receivers load it in onRecvRoomTextMsg.
            String dataMsg = new Gson().toJson(messageDataBean);
            Log.e("===dataMsg=", "" + dataMsg);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        //将设置过的背景图加载上去
                        HelperGlide.loadNoErrorImage(VoiceRoomNewAudienceActivity.this, messageDataBean.getMessage() + "", iv_roonBeijing);
                    } else {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        } else if (messageDataBean.getMessageType() == 12) {//房间特效设置
            String dataMsg = new Gson().toJson(messageDataBean);
            // Type 12: the local gift-effect setting changes before the send and stays changed
            // even if the send fails. The message must be numeric or parseInt throws.
            voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        }  else if (messageDataBean.getMessageType() == 15) {//上下麦消息
            // Type 15 is relayed as-is, and the callback logs every outcome, success included.
            String dataMsg = new Gson().toJson(messageDataBean);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int i, String s) {
                    Log.e("==发送消息失败==", 15 + "===" + i + "====" + s);
                }
            });
        }
    }

    /**
     * Popup listing listHoldUpWheat; tapping an item only closes it.
     */
    private void dialogHoldUpWheat() {//想要走麦，可以跳转用户列表到我那（点击用户列表暂时没有跳转）
        inflateHoldUpWheat = View.inflate(this, R.layout.room_wholdupwheat_layout, null);
        popupHoldUpWheat = new PopupWindow(inflateHoldUpWheat, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupHoldUpWheat.setFocusable(true);
        popupHoldUpWheat.setOutsideTouchable(true);
        popupHoldUpWheat.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes3 = getWindow().getAttributes();
        attributes3.alpha = 0.6f;
        getWindow().setAttributes(attributes3);
        popupHoldUpWheat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        RecyclerView recy_holdupwheatView = inflateHoldUpWheat.findViewById(R.id.recy_holdupwheatView);
        recy_holdupwheatView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_holdupwheatView.setAdapter(adapterHoldUpWheat = new BaseRVAdapter(this, listHoldUpWheat) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_holdItemWheat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupHoldUpWheat.dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_holdupwheat_item;
            }
        });
        popupHoldUpWheat.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Takes an empty seat either by queue request or directly, depending on mNeedRequest.
     */
    private void startTakeSeat(int seatId) {//点击麦位上麦
        // Request path: needs the owner id from onRoomInfoChange and a user who is not already
        // seated.
        if (mNeedRequest) {//上麦需要申请
            // With no owner id yet the request is refused.
            if (mOwnerId == null) {
                ToastUtils.showShort("房间还没准备好!");
                return;
            }
            // A user already seated cannot queue again.
            if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
                ToastUtils.showShort("您已经是麦上主播了~");
                return;
            }
            ApplyforWheat(seatId);
        } else {
            // Direct path while already seated: leave first, then enter the chosen seat.
            if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    Log.i("===观众上麦11==", "====code===" + code + "==msg===" + msg);
                                }
                            });
                        } else {
                            // If leaving fails, the chosen seat is written as unused with its mute
                            // kept, and enterSeat is tried after that write succeeds.
                            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(seatId);
                            TXSeatInfo txSeatInfo = new TXSeatInfo();
                            txSeatInfo.status = TXSeatInfo.STATUS_UNUSED;//0：这个座位还没有人 1：这个座位当前有人
                            txSeatInfo.mute = entity.isMute;//开关麦位
                            txSeatInfo.user = "";
                            HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(seatId, txSeatInfo);
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                @Override
                                public void onError(int code, String msg) {
                                    Log.i("===下麦失败333==", "====onError===" + code + "==msg===" + msg);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.i("===下麦成功333==", "====onSuccess===");
                                    mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                // Direct path while not seated: enterSeat runs at once and its result is only
                // logged.
                mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        Log.i("===观众上麦222==", "====code===" + code + "==msg===" + msg);
                    }
                });
            }
        }
    }

    //点击上麦按钮时的弹框
    //点击弹框中的上麦按钮时
    private void ApplyforWheat(int itemPos) {
        // One dialog serves both directions: with no pending request it offers to apply, otherwise
        // to cancel.
        String strText=isApplyforWheat?"申请排麦":"取消排麦";
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        //申请排麦
        dialog.setButton(new CommonBottomDialog.OnButtonClickListener() {
            @Override
            public void onClick(int index, String name) {
                // Only button 0 is handled. The occupied-seat check applies only to in-range
                // indexes, so index 9 (no chosen seat) always goes through.
                switch (index) {
                    case 0:
                        //申请排麦
                        if(isApplyforWheat){
                            //说明未排麦
                            if(itemPos < mVoiceRoomSeatEntityList.size() && mVoiceRoomSeatEntityList.get(itemPos).isUsed){//排麦（麦序9）不指定麦位
                                ToastshowUtils.showToastSafe("该麦位已经被人占了");
                                return;
                            }
                            // Apply message. Type 2 with the text "上麦" marks an apply and "下麦" a
                            // cancel; role-2 receivers match exactly these strings and the
                            // TXuserId.
                            RoomMessageDataBean.MessageDataBean voiceRoomMessageBean = new RoomMessageDataBean.MessageDataBean();
                            voiceRoomMessageBean.setMessage("上麦");
                            voiceRoomMessageBean.setPic("" + userDataBean.getPic());
                            voiceRoomMessageBean.setUserid("" + userDataBean.getUserId());
                            voiceRoomMessageBean.setMessageType(2);
                            voiceRoomMessageBean.setName("" + userDataBean.getNick());
                            voiceRoomMessageBean.setTXuserId("" + mSelfUserId);
                            // maiId carries the requested seat index, or 9 when no seat is chosen.
                            voiceRoomMessageBean.setMaiId("" + itemPos);
                            voiceRoomMessageBean.setSex("" + userDataBean.getSex());
                            Gson gson = new Gson();
                            String toJson = gson.toJson(voiceRoomMessageBean);
                            mTRTCVoiceRoom.sendRoomTextMsg(toJson, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                       // The flag flips only after a successful send, so a failed
                                       // send leaves the user able to try again.
                                       isApplyforWheat=false;
                                        ToastUtils.showShort("申请已发出，请等待主播处理！");
                                    } else {
                                        Log.e("==消息发送失败==", "" + code + "====" + msg);
                                        ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });
                        }else{
                            //说明已排麦，申请取消排麦
                            RoomMessageDataBean.MessageDataBean voiceRoomMessageBean = new RoomMessageDataBean.MessageDataBean();
                            // Cancel message: same type and fields, with the cancel text.
                            voiceRoomMessageBean.setMessage("下麦");
                            voiceRoomMessageBean.setPic("" + userDataBean.getPic());
                            voiceRoomMessageBean.setUserid("" + userDataBean.getUserId());
                            voiceRoomMessageBean.setMessageType(2);
                            voiceRoomMessageBean.setName("" + userDataBean.getNick());
                            voiceRoomMessageBean.setTXuserId("" + mSelfUserId);
                            voiceRoomMessageBean.setMaiId("" + itemPos);
                            voiceRoomMessageBean.setSex("" + userDataBean.getSex());
                            Gson gson = new Gson();
                            String toJson = gson.toJson(voiceRoomMessageBean);
                            mTRTCVoiceRoom.sendRoomTextMsg(toJson, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                        isApplyforWheat=true;
                                        ToastUtils.showShort("申请已取消！");
                                    } else {
                                        Log.e("==消息发送失败==", "" + code + "====" + msg);
                                        ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });
                        }
                        // The dialog closes right after the send starts, before its callback
                        // arrives.
                        dialog.dismiss();
                        break;
                }
            }
        }, strText);
        dialog.show();
    }

    //试听排麦的弹框数据
    private void dialogSeatRowwheat() {
        // Queue popup for role 2, listing applicants from audienceWheatList with accept and
        // reject.
        inflateSeatRowwheat = View.inflate(this, R.layout.room_rowwheat_layout, null);
        popupWindowSeatRowwheat = new PopupWindow(inflateSeatRowwheat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //三个参数：1.自定义的布局。2.width. 3.height
        popupWindowSeatRowwheat.setFocusable(true);
        //设置为true表示点击屏幕其他区域弹出框消失
        popupWindowSeatRowwheat.setOutsideTouchable(true);
        popupWindowSeatRowwheat.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.6f;
        getWindow().setAttributes(lp);
        //popupWindow消失监听方法
        popupWindowSeatRowwheat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
        // The title shows the queue size; onRecvRoomTextMsg updates it while the popup's view
        // exists.
        tv_PaiMaiTitle = inflateSeatRowwheat.findViewById(R.id.tv_PaiMaiTitle);
        if (tv_PaiMaiTitle != null) {
            tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
        }
        RecyclerView recyclerWheatView = inflateSeatRowwheat.findViewById(R.id.recy_wheatapplyforView);
        recyclerWheatView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BaseRVAdapterRowWhead = new BaseRVAdapter(this, audienceWheatList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Ordinal shown from 1.
                holder.getTextView(R.id.tv_itemNum).setText(position + 1 + "");
                LinearLayout ll_isAnchorBt = (LinearLayout) holder.getView(R.id.ll_isAnchorBt);
                // Accept and reject appear only while isRoomAnchor is true.
                if (isRoomAnchor) {
                    ll_isAnchorBt.setVisibility(View.VISIBLE);
                } else {
                    ll_isAnchorBt.setVisibility(View.GONE);
                }
                TextView TVconsent = holder.getTextView(R.id.tv_consent);
                SimpleDraweeView head_Fresco = (SimpleDraweeView) holder.getView(R.id.head_image_mine);
                TextView tv_NamePMWheat = holder.getTextView(R.id.tv_NamePM);
                ImageView iv_SexPMWheat = holder.getImageView(R.id.iv_SexPM);
                TextView Tv_IDPM = holder.getTextView(R.id.tv_IDPM);
                HelperGlide.loadHead(VoiceRoomNewAudienceActivity.this, audienceWheatList.get(position).getPic()+"", head_Fresco);
                tv_NamePMWheat.setText("" + audienceWheatList.get(position).getName());
                Tv_IDPM.setText("ID:" + audienceWheatList.get(position).getTXuserId());
                // Sex "1" and "2" pick their icons and any other non-empty value the default; an
                // empty sex leaves the image as it was.
                if (audienceWheatList.get(position).getSex() != null && !audienceWheatList.get(position).getSex().equals("")) {
                    if (audienceWheatList.get(position).getSex().equals("1")) {
                        iv_SexPMWheat.setImageResource(R.drawable.man_icon);
                    } else if (audienceWheatList.get(position).getSex().equals("2")) {
                        iv_SexPMWheat.setImageResource(R.drawable.girl_icon);
                    } else {
                        iv_SexPMWheat.setImageResource(R.drawable.sex_icon_moren);
                    }
                }

                // Rejecting only removes the entry here; nothing is sent to the applicant.
                holder.getTextView(R.id.tv_jujueShang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拒绝上麦
                        audienceWheatList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //试听端遇到同意时
                TVconsent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // maiId must parse as an int; a bad value is logged and the accept is
                        // dropped.
                        int seatIndex;
                        try {
                            seatIndex = Integer.parseInt(audienceWheatList.get(position).getMaiId());
                        } catch (NumberFormatException e) {
                            Log.e("===抱人上麦失败==", "====maiId===" + audienceWheatList.get(position).getMaiId());
                            return;
                        }
                        // A request without a seat (maiId 9 or more) takes the first seat from
                        // index 1 that is neither used nor locked, and the loop stops once
                        // seatIndex is in range. For example, with seats 1 and 2 taken and 3 free,
                        // 9 becomes 3.
                        for (int i = 1; seatIndex >= mVoiceRoomSeatEntityList.size() && i < mVoiceRoomSeatEntityList.size(); i++) {//排麦（麦序9）不指定麦位：抱上第一个空麦位
                            if (!mVoiceRoomSeatEntityList.get(i).isUsed && !mVoiceRoomSeatEntityList.get(i).isClose) {
                                seatIndex = i;
                            }
                        }
                        // If no seat was free, seatIndex stays out of range and the accept is
                        // dropped.
                        if (seatIndex < 0 || seatIndex >= mVoiceRoomSeatEntityList.size()) {
                            Log.e("===抱人上麦失败==", "====maiId===" + seatIndex);
                            return;
                        }
                        VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatEntityList.get(seatIndex);
                        // A requested seat that has since been taken is refused.
                        if (seatEntity.isUsed) {
                            ToastUtils.showLong("麦位已经有人了");
                            return;
                        }
                        // Writes the seat as used by the applicant, keeping its mute; no enterSeat
                        // call is made on the applicant's behalf.
                        TXSeatInfo txSeatInfo = new TXSeatInfo();
                        txSeatInfo.status = TXSeatInfo.STATUS_USED;
                        txSeatInfo.mute = seatEntity.isMute;
                        txSeatInfo.user = audienceWheatList.get(position).getTXuserId();
                        HashMap<String, String> seatInfoJsonStr = IMProtocol.getSeatInfoJsonStr(seatIndex, txSeatInfo);
                        // The applicant is captured before the async write so the entry removed
                        // afterwards is this one, even if positions shift meanwhile.
                        final RoomMessageDataBean.MessageDataBean applicant = audienceWheatList.get(position);
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoJsonStr, new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                Log.i("===抱人上麦失败==", "====onError===" + i + "==msg===" + s);
                            }
                            @Override
                            public void onSuccess() {
                                // After the write the entry leaves the queue, and the badge shows
                                // the new count or hides at 0.
                                audienceWheatList.remove(applicant);
                                if(audienceWheatList.size()>0){
                                    tv_textPMNum.setVisibility(View.VISIBLE);
                                    tv_textPMNum.setText(audienceWheatList.size()+"");
                                }else{
                                    tv_textPMNum.setVisibility(View.GONE);
                                }
                                notifyDataSetChanged();
                                Log.i("===抱人上麦成功==", "====onSuccess===");
                            }
                        });
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_wheatapplyfor_item;
            }
        };
        recyclerWheatView.setAdapter(BaseRVAdapterRowWhead);

        // The apply footer hides for role 2, who manage the queue instead of joining it.
        TextView tv_RowWheat = inflateSeatRowwheat.findViewById(R.id.tv_RowWheat);
        LinearLayout ll_paimaiLayout = inflateSeatRowwheat.findViewById(R.id.ll_paimaiLayout);
        //如果是主播，则底部无按钮
        if (isRoomAnchor) {
            tv_RowWheat.setVisibility(View.GONE);
            ll_paimaiLayout.setVisibility(View.GONE);
        }
        // 显示在页面底部
        popupWindowSeatRowwheat.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }




    /**
     * Profile popup for roomUserDataBean. isMessage tells whether it was opened from chat or from
     * a seat; isMute is the seat's mute state; isAnchor shows the management actions.
     */
    private void dialogUser(boolean isMessage,int positionWheat,boolean isMute,boolean isAnchor) {
        Log.e("===anchor==",isAnchor+"==");
        inflateFansUser = View.inflate(this, R.layout.room_userseting_layout,null);
        popupWindowUser = new PopupWindow(inflateFansUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindowUser.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindowUser.setFocusable(true);
        popupWindowUser.setAnimationStyle(R.style.anim_menu_bottombar);
        //=========设置界面的背景为暗色=============================================
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        // Dims the window while open; the dismiss listener restores it.
        wlBackground.alpha = 0.6f;
        getWindow().setAttributes(wlBackground);

        //当popupWindow消失的时候，将背景颜色恢复
        popupWindowUser.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                wlBackground.alpha = 1f;
                getWindow().setAttributes(wlBackground);
            }

        });



        SimpleDraweeView iv_headImage=inflateFansUser.findViewById(R.id.head_image_mine);
        TextView tv_UserName=inflateFansUser.findViewById(R.id.tv_UserName);
        ImageView iv_usersex=inflateFansUser.findViewById(R.id.iv_UserSex);
        tv_guanzhuAndFans=inflateFansUser.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming=inflateFansUser.findViewById(R.id.tv_userQianming);
        tv_ISguanzhu=inflateFansUser.findViewById(R.id.tv_ISguanzhu);

        TextView tv_userZhuYe=inflateFansUser.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI=inflateFansUser.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin=inflateFansUser.findViewById(R.id.tv_UserShiXin);
        // All profile fields come from roomUserDataBean, loaded just before by upUserMessageData.
        HelperGlide.loadHead(this,""+ roomUserDataBean.getData().getPic(), iv_headImage);
        tv_UserName.setText(""+roomUserDataBean.getData().getNick());

        // Sex 1 and 2 pick their icons and anything else the default.
        if (roomUserDataBean.getData().getSex()==1){
            iv_usersex.setImageResource(R.drawable.man_icon);
        }else if (roomUserDataBean.getData().getSex()==2){
            iv_usersex.setImageResource(R.drawable.girl_icon);
        }else {
            iv_usersex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_guanzhuAndFans.setText("粉丝："+ roomUserDataBean.getData().getFansnumall()+" · 关注："+ roomUserDataBean.getData().getGuanzhu());
        if (roomUserDataBean.getData().getMysign()!=null){
            tv_userQianming.setText(""+roomUserDataBean.getData().getMysign());
        }
        // guanzhuState 1 means already followed (button offers unfollow), 2 means not followed.
        if (roomUserDataBean.getData().getGuanzhuState()==1){
            tv_ISguanzhu.setText("取消关注");

        }else if (roomUserDataBean.getData().getGuanzhuState()==2){
            tv_ISguanzhu.setText("关注");
        }

        // Report opens with type "user" and the target's id.
        inflateFansUser.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "audience")
                        .putExtra("leixing", "user")
                        .putExtra("JubaoID",""+ roomUserDataBean.getData().getId())
                );
                popupWindowUser.dismiss();
            }
        });
        tv_UserShiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                // Private chat with the target: type 1, with the target's tengxuncode as the chat
                // id.
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(""+roomUserDataBean.getData().getTengxuncode());
                chatInfo.setChatName(""+roomUserDataBean.getData().getNick());// 用户昵称
                Intent intent = new Intent(VoiceRoomNewAudienceActivity.this, ChatActivity.class);
                intent.putExtra("identity", "audience");
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // State 1 sends "2" and state 2 sends "1" to userGuanZhu, which flips the label and the
        // count on success.
        tv_ISguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomUserDataBean.getData().getGuanzhuState()==1){
                    userGuanZhu(""+roomUserDataBean.getData().getId(),"2");
                }else if (roomUserDataBean.getData().getGuanzhuState()==2){
                    userGuanZhu(""+roomUserDataBean.getData().getId(),"1");
                }
            }
        });
        tv_userZhuYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                // Compares ids to open either this user's own page or the target's page.
                if (roomUserDataBean.getData().getId()==userDataBean.getUserId()){
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("identity", "audience")
                            .putExtra("isSelfOrOther","self")
                    );
                }else {
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("identity", "audience")
                            .putExtra("userid",""+ roomUserDataBean.getData().getId())
                            .putExtra("isSelfOrOther","other")
                    );
                }

            }
        });
        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift fragment created once, then pointed at the current target before each show.
                if (imGifDialog == null) {
                    imGifDialog = new IM1V1GiftFragment();
                }
                imGifDialog.setUserid(null,""+roomUserDataBean.getData().getId(),
                        ""+roomUserDataBean.getData().getTengxuncode(),"audience");
                imGifDialog.show(getSupportFragmentManager());
            }
        });
        // Management actions show only when the caller decided this viewer may manage the target.
        if (isAnchor){
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        }else {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }
        TextView tv_tichuRoom=inflateFansUser.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat=inflateFansUser.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai=inflateFansUser.findViewById(R.id.tv_JinMai);
        TextView tv_lahei=inflateFansUser.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage=inflateFansUser.findViewById(R.id.tv_JinYanMessage);
        // isjinyan 1 shows the unmute label and 2 the mute label.
        if (roomUserDataBean.getData().getIsjinyan()==1){
            tv_JinYanMessage.setText("解禁");
        }else if (roomUserDataBean.getData().getIsjinyan()==2){
            tv_JinYanMessage.setText("禁言");
        }
        Log.i("====禁言==",""+ roomUserDataBean.getData().getIsjinyan()+"==");
        // From chat only chat mute shows; from a seat only seat removal and seat mute show.
        if (isAnchor) {
            if (isMessage) {
                tv_JinYanMessage.setVisibility(View.VISIBLE);
                tv_BXiaWheat.setVisibility(View.GONE);
                tv_JinMai.setVisibility(View.GONE);
            } else {
                tv_JinYanMessage.setVisibility(View.GONE);
                tv_BXiaWheat.setVisibility(View.VISIBLE);
                tv_JinMai.setVisibility(View.VISIBLE);
            }
            // Seat mute label follows the seat's current mute state.
            if (isMute){
                tv_JinMai.setText("解禁");
            }else {
                tv_JinMai.setText("禁麦");
            }

            //分别是踢出房间、抱他下麦、禁麦和拉黑等
            tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every management action is refused when the target's roomrole is 1 or 2.
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // Kick clears the target's seat (seat 0 when opened from chat), then sends
                        // a type-7 message with the target's tengxuncode; the target compares it
                        // with its own id and leaves.
                        mTRTCVoiceRoom.kickSeat(positionWheat,null);

                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getTengxuncode());
                        messageDataBean.setPic(""+userDataBean.getPic());
                        messageDataBean.setUserid(""+ userDataBean.getUserId());
                        messageDataBean.setMessageType(7);
                        messageDataBean.setName(""+ userDataBean.getNick());
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        messageDataBean.setMaiId("");
                        String jsonStrMess = new Gson().toJson(messageDataBean);
                        mTRTCVoiceRoom.sendRoomTextMsg(jsonStrMess, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    popupWindowUser.dismiss();
                                    ToastUtils.showShort(roomUserDataBean.getData().getNick()+"已踢出房间！");
                                } else {
                                    Log.e("==发送消息失败==", code + "==7=="+msg);
                                    ToastUtils.showShort("踢出人员失败!");
                                }
                            }
                        });

                    }
                }
            });
            tv_BXiaWheat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // Removing someone from a seat writes the seat as unused with its mute
                        // kept; the seat callbacks show the change.
                        VoiceRoomSeatEntity seatInfoTemp = mVoiceRoomSeatEntityList.get(positionWheat);
                        //下麦：空出麦位
                        TXSeatInfo seatInfo = new TXSeatInfo();
                        seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                        seatInfo.mute = seatInfoTemp.isMute;
                        seatInfo.user = "";
                        HashMap<String, String> seatInfoMap = IMProtocol.getSeatInfoJsonStr(positionWheat,seatInfo);
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoMap, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===抱Ta下麦==","====onError==="+code+"==msg==="+desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("===抱Ta下麦00==","====onSuccess===");
                            }
                        });
                        popupWindowUser.dismiss();

                    }
                }
            });
            tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {

                        // Type-15 chat-mute message: the target's user id goes in message and the
                        // new state in maiId.
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getId());
                        messageDataBean.setPic(""+userDataBean.getPic());
                        messageDataBean.setUserid(""+ userDataBean.getUserId());
                        messageDataBean.setMessageType(15);
                        messageDataBean.setName(""+ userDataBean.getNick());
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        // The new state is the opposite of the current one: isjinyan 1 sends "2"
                        // and 2 sends "1". A receiver given "1" is then blocked from chat and
                        // emoji.
                        if (roomUserDataBean.getData().getIsjinyan()==1){
                            messageDataBean.setMaiId("2");
                        }else if (roomUserDataBean.getData().getIsjinyan()==2){
                            messageDataBean.setMaiId("1");
                        }
                        String jsonStrMess = new Gson().toJson(messageDataBean);
                        // After a successful send, the server is given the same new state, so
                        // setRoomJinyan(1) mutes and (2) unmutes.
                        mTRTCVoiceRoom.sendRoomTextMsg(jsonStrMess, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    if (roomUserDataBean.getData().getIsjinyan()==1){
                                        setRoomJinyan(2);
                                    }else if (roomUserDataBean.getData().getIsjinyan()==2){
                                        setRoomJinyan(1);
                                    }
                                    popupWindowUser.dismiss();
                                } else {
                                    Log.e("==发送消息失败==", code + "====" + msg);
                                    ToastUtils.showShort("禁言失败!");
                                }
                            }
                        });
                    }
                }
            });
            tv_JinMai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // Seat mute writes the seat as used by the target's tengxuncode, with mute
                        // set to the opposite of the state shown.
                        VoiceRoomSeatEntity seatInfoTemp = mVoiceRoomSeatEntityList.get(positionWheat);
                        TXSeatInfo seatInfo = new TXSeatInfo();
                        seatInfo.status = TXSeatInfo.STATUS_USED;
                        seatInfo.mute = !isMute;
                        seatInfo.user = ""+roomUserDataBean.getData().getTengxuncode();
                        HashMap<String, String> seatInfoMap = IMProtocol.getSeatInfoJsonStr(positionWheat,seatInfo);
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoMap, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===抱Ta下麦==","====onError==="+code+"==msg==="+desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("===抱Ta下麦00==","====onSuccess===");
                            }
                        });
                        popupWindowUser.dismiss();

                    }
                }
            });
            tv_lahei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // Blacklisting removes the target from a seat only when opened from a
                        // seat; see roomUserLahei.
                        roomUserLahei(isMessage,""+roomUserDataBean.getData().getId(),positionWheat);
                        popupWindowUser.dismiss();
                    }
                }
            });
        }
        popupWindowUser.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fan club popup: owner avatar, owner name with member count, join price, a members link and a
     * join button.
     */
    private void dialogFansClub() {
        inflateFansClub = View.inflate(this, R.layout.room_fans_club_layout, null);
        popupWindowFansClub = new PopupWindow(inflateFansClub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowFansClub.setFocusable(true);
        popupWindowFansClub.setOutsideTouchable(true);
        popupWindowFansClub.setAnimationStyle(R.style.anim_menu_bottombar);//添加动画
        //背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        SimpleDraweeView simpleDraweeView=inflateFansClub.findViewById(R.id.head_image_mine);
        TextView tv_FenSiTuanNum=inflateFansClub.findViewById(R.id.tv_FenSiTuanNum);
        // All values come from the room details.
        HelperGlide.loadHead(this,""+ voiceRoomDataBean.getData().getPic(),simpleDraweeView);
        tv_FenSiTuanNum.setText(voiceRoomDataBean.getData().getNick()+"·"+voiceRoomDataBean.getData().getFensiCount()+"人");

        TextView tv_AddFansClub=inflateFansClub.findViewById(R.id.tv_AddFansClub);
        tv_AddFansClub.setText("加入粉丝团需"+voiceRoomDataBean.getData().getFensituanmoney()+"钻石");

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
                // Joining calls the server and closes the popup without waiting for the result.
                addFansTuan();
                popupWindowFansClub.dismiss();
            }
        });
        //显示PopupWindow
        popupWindowFansClub.showAtLocation((View) VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 显示工具快捷类
     */
    private void moreApplySeting() {
        // Tools menu: room lock, feedback, gift-effect toggle, room earnings and room settings,
        // each shown by role.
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
        ll_Item2 = inflateApply.findViewById(R.id.ll_Item2);
        ll_giftsIsOpenTwo = (LinearLayout) inflateApply.findViewById(R.id.ll_giftsIsOpenTwo);
        ll_roomIsSuo = (LinearLayout) inflateApply.findViewById(R.id.ll_roomIsSuo);
        ll_giftsZhiBtn = (LinearLayout) inflateApply.findViewById(R.id.ll_giftsZhiBtn);
        iv_giftsTXBtnTwo = (ImageView) inflateApply.findViewById(R.id.iv_giftsTXBtnTwo);
        iv_giftsNumBtn = (ImageView) inflateApply.findViewById(R.id.iv_giftsNumBtn);
        iv_roomSuoBtn = (ImageView) inflateApply.findViewById(R.id.iv_roomSuoBtn);
        // gifteffects 1 means on and 2 means off.
        if (voiceRoomDataBean.getData().getGifteffects()==1){
            iv_giftsTXBtnTwo.setSelected(true);
        }else if (voiceRoomDataBean.getData().getGifteffects()==2){
            iv_giftsTXBtnTwo.setSelected(false);
        }

        // passstate 1 means locked by password and 2 means open.
        if (voiceRoomDataBean.getData().getPassstate()==1){
            iv_roomSuoBtn.setSelected(true);
        }else if (voiceRoomDataBean.getData().getPassstate()==2){
            iv_roomSuoBtn.setSelected(false);
        }
        // Only roomrole 2 sees the lock option.
        if (voiceRoomDataBean.getData().getRoomrole()==2) {
            ll_roomIsSuo.setVisibility(View.VISIBLE);
        }else {
            ll_roomIsSuo.setVisibility(View.GONE);
        }

        ll_roomIsSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked room is unlocked with "2" and no password; an open room first asks for
                // a new password.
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
        // The effect toggle changes only the local setting; no message or request is sent from
        // here.
        ll_giftsIsOpenTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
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
        // Earnings appear only when the room's userid equals this user's id.
        if (voiceRoomDataBean.getData().getUserid() == userDataBean.getUserId()) {
            ll_RoomLiushui.setVisibility(View.VISIBLE);
        } else {
            ll_RoomLiushui.setVisibility(View.GONE);
        }
        LinearLayout ll_roomSeting = inflateApply.findViewById(R.id.ll_roomSeting);
        // Settings appear for roomrole 1 and 2.
        if (voiceRoomDataBean.getData().getRoomrole() == 1) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else {
            ll_roomSeting.setVisibility(View.GONE);
        }
        // Opens the earnings screen with identity "master".
        inflateApply.findViewById(R.id.ll_RoomLiushui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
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

        popupWindowApply.showAtLocation((View) VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 房间更多菜单设置快捷操作
     */
    private void dialogMoreRight() {
        // Top menu: minimize, report, exit, and settings for role 2.
        inflateMoreRight = View.inflate(this, R.layout.room_right_seting_layout, null);
        popupWindowMoreRight = new PopupWindow(inflateMoreRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMoreRight.setFocusable(true);
        popupWindowMoreRight.setOutsideTouchable(true);
        popupWindowMoreRight.setAnimationStyle(R.style.anim_menu_Topbar);//添加动画
        // With clipping off the popup may extend past the screen edges, letting it reach the top
        // edge.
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
        // Minimizing leaves the room running in the background and opens the main screen.
        inflateMoreRight.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                // minimalityRoom posts the floating-window event before MainActivity starts.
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
                // Exit leaves the TRTC room and closes the screen.
                popupWindowMoreRight.dismiss();
                exitRoom();
            }
        });
        // The settings item shows only for roomrole 2; the click handler checks the role again.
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
        popupWindowMoreRight.showAtLocation((View) VoiceRoomNewAudienceActivity.this.findViewById(R.id.rl_AllRoom), Gravity.TOP, 0, 0);
    }



    /**
     * 销毁时退出房间并释放资源
     */
    @Override
    protected void onDestroy() {
        // Teardown: leave the room, clear pending timers, unregister, and release the panel.
        super.onDestroy();
        // exitRoom also calls finish, which has no further effect while the activity is already
        // being destroyed.
        exitRoom();
        if (null != handler) {
            // Clearing every message and callback stops the 30-second refresh and any emoji timers
            // from firing after destroy.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // The panel is released and set to null; getMusicData checks for null before using it.
        if (mAnchorAudioPanel != null) {
            mAnchorAudioPanel.unInit();
            mAnchorAudioPanel = null;
        }
    }


    /**
     * 房间消息回调：房主离开房间后解散房间
     */

    @Override
    public void onRoomDestroy(String roomId) {
        // The owner closed the room: leave and tell the user.
        exitRoom();
        ToastUtils.showLong("房主已解散房间");

    }

    /**
     * 房间消息回调：直播间信息变更回调
     */
    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        // Only the owner id is kept, which is enough for startTakeSeat's request path.
        mOwnerId = roomInfo.ownerId;


    }

    /**
     * Applies a full seat list: copies ids and flags by index, redraws, then fetches profiles for
     * the changed seats.
     */
    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        Log.e("====麦位更新==", "=====");
        // Only seats whose user changed are queried, so unchanged seats keep their loaded
        // profiles.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < seatInfoList.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo seatInfo      = seatInfoList.get(i);
            // Seat i maps to entry i, so seatInfoList must not be longer than the nine entries.
            VoiceRoomSeatEntity       entity        = mVoiceRoomSeatEntityList.get(i);
            String                    entityUserId  = entity.userId;
            String                    seatInfoUserId = seatInfo.userId;
            //更新UserId
            if (seatInfoUserId != null && !seatInfoUserId.equals(entityUserId)) {
                userIds.add(seatInfoUserId);
            }
            // The id is copied even when it is null, so an emptied seat loses its user.
            entity.userId = seatInfo.userId;
            //seatInfo = 0 空麦位  1  有人  2  封麦
            switch (seatInfo.status) {
                //空
                case 0:
                    // Status 0 is empty, 1 used, 2 locked; any other value leaves both flags as
                    // they were.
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
        // Redraws right away with the new ids and flags; names and avatars follow once the
        // profiles arrive.
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
        // Profiles for the changed users only; the results are keyed by user id below.
        mTRTCVoiceRoom.getUserInfoList(userIds, new TRTCVoiceRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list) {

                // Builds a userId-to-profile map for the lookups.
                Map<String, TRTCVoiceRoomDef.UserInfo> userInfoMap = new HashMap<>();
                for (TRTCVoiceRoomDef.UserInfo userInfo : list) {
                    userInfoMap.put(userInfo.userId, userInfo);
                }
                // Looks each seat's user up in the map.
                for (int i = 0; i < seatInfoList.size(); i++) {
                    TRTCVoiceRoomDef.SeatInfo  seatInfo  = seatInfoList.get(i);
                    TRTCVoiceRoomDef.UserInfo  userInfo  = userInfoMap.get(seatInfo.userId);
                    if (null != userInfo) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        //ID一致才更新
                        if (userInfo.userId.equals(entity.userId)) {
                            // Copies only when the seat still holds the same user, since the seat
                            // may have changed while the request was pending.
                            entity.userName = userInfo.userName;
                            entity.userAvatar = userInfo.userAvatar;
                            entity.userDefined = userInfo.userDefined;
                            entity.roomrole = userInfo.roomrole;
                        }
                    }
                }
                // Keeps the open gift dialog's recipients in line with the seats.
                if(roomGifDialog != null){
                    //送礼时的麦位
                    roomGifDialog.setGiftList(mVoiceRoomSeatEntityList, userRoomId, "audience");
                    //更新赠送礼物的麦位列表
                    roomGifDialog.updataSeat();
                }
                // Runs once per activity: on the first list, any seat still held by this user from
                // an earlier session is released.
                if(isAudienceJoinRoom != true)
                {
                    //首次进入房间时，清除自己残留的麦位
                    isAudienceJoinRoom = true;
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        // The freed seat keeps its mute and gets an empty user.
                        if (entity.isUsed == true && entity.userId.equals(mSelfUserId)) {
                            TXSeatInfo seatInfo = new TXSeatInfo();
                            seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                            seatInfo.mute = entity.isMute;
                            seatInfo.user = "";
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
                // Redraws again with the profile data.
                mVoiceRoomSeatAdapter.notifyDataSetChanged();
            }
        });
        // Set right away, before the profile callback, so clicks are allowed as soon as the ids
        // are in.
        mIsSeatInitSuccess = true;
    }

    /**
     * Applies the seated or listening state to the mic button and reports it: 20 enables it and
     * reports 0, anything else disables it and reports 1.
     */
    private void refreshView() {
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
        // Reloads user data, ranks and music on every resume, so changes made on other screens
        // show when returning.
        getUserData();
        getTopThree();
        getMusicData();
    }

    //获取当前麦位信息
    private void getVoiceRoomSeat()
    {
        // Re-reads seats from the group attributes without relying on delegate callbacks; it is
        // called on each 30-second tick.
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
                // Room info parsed from the attributes; without it the seat count is unknown and
                // nothing changes.
                mTXRoomInfo = IMProtocol.getRoomInfoFromAttr(map);
                if(mTXRoomInfo == null)
                {
                    return;
                }
                // Seat list of seatSize entries, parsed from the same attributes.
                mTXSeatInfoList = IMProtocol.getSeatListFromAttr(map, mTXRoomInfo.seatSize);
                // The room id in the parsed info is set to this group's id.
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
                // Bounded by both list sizes, so server seats beyond the ninth are ignored.
                for (int i = 0; i < seatInfoList.size() && i < mVoiceRoomSeatEntityList.size(); i++) {//麦位状态也按群属性刷新
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                    entity.userId = seatInfoList.get(i).userId;
                    entity.isUsed = seatInfoList.get(i).status == TXSeatInfo.STATUS_USED;
                    entity.isClose = seatInfoList.get(i).status == TXSeatInfo.STATUS_CLOSE;
                    entity.isMute = seatInfoList.get(i).mute;
                }
                // Redraws with the new flags before profiles arrive.
                mVoiceRoomSeatAdapter.notifyDataSetChanged();
                //获取麦位上的用户ID
                for (int i = 0; i < seatInfoList.size(); i++) {
                    TRTCVoiceRoomDef.SeatInfo seatInfo = seatInfoList.get(i);
                    // Every non-null seat user id is collected, for both occupied and empty seats.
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
                        // With no profiles returned, the ids stay but names are not refreshed.
                        if(infoList == null || infoList.size() == 0)
                        {
                            return;
                        }
                        // Each profile is matched against every seat by user id.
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
                                    Map<String, byte[]> map = infoList.get(j).getCustomInfo();
                                    // roomrole is stored in the profile's custom info as bytes
                                    // under "roomrole" and decoded to a string such as "1" or "2"
                                    // for the badge.
                                    byte[] value = map.get("roomrole");
                                    if (value != null) {
                                        entity.roomrole = ByteUtils.newStringFromBytes(value);
                                    }
                                }
                                mVoiceRoomSeatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                // Marks seats as ready even when the profile request has not finished.
                mIsSeatInitSuccess = true;
            }
        });
    }

    /**
     * 点击返回上一页面而不是退出房间
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the effect panel if it is open; otherwise it minimizes the room instead of
        // leaving it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false here leaves the key unconsumed after closing the panel.
            if (mAnchorAudioPanel != null && mAnchorAudioPanel.isShown()) {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
                return false;
            }
            // Minimizing keeps the room joined, and the main screen opens on top.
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
        // Posts a floating-window event for this room and moves the task to the background without
        // leaving the room.
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        //是否显示关闭悬浮窗按钮
        event.setCloseRoomFloat(true);
        // Marks the room as voice (type 1), audience, with a close button, plus its ids and cover
        // image.
        event.setAnchor(false);
        //1为语音 0为视频
        event.setRoomType(1);
        //返回直播间信息
        event.setTengxunCode(tengxunCode);
        event.setUserRoomId(userRoomId);
        if (voiceRoomDataBean != null) {
            event.setRoomImageFM(voiceRoomDataBean.getData().getRoomimg() + "");
        }
        // Receivers of this event use it to show the floating window.
        EventBus.getDefault().post(event);

        //将应用切换到后台运行而不杀掉应用
        moveTaskToBack(true);
        // moveTaskToBack(true) sends the task back even if this is not its root activity.
        ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Brings the recorded task to front only when a positive id has been stored.
        if (INTENT_EXTRA_TASK_ID > 0) { //有记录的任务栈时
            //将该任务栈移到前台
            mAm.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        // Posts an event with the close button off, leaves the TRTC room, clears the online flag
        // and closes the screen.
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        //1为语音 0为视频
        event.setRoomType(1);
        event.setAnchor(false);
        //是否显示关闭悬浮窗按钮
        event.setCloseRoomFloat(false);
        // The event is posted before leaving, so receivers can remove the floating window.
        EventBus.getDefault().post(event);
        if (mTRTCVoiceRoom != null) {
            // The exit result is ignored; the screen closes either way.
            mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {

                }
            });
        }
        // Clears the online flag kept in TXAppLication.
        TXAppLication.isOnline = false;
        finish();
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // A user took a seat: they leave the queue, and if it is this user, the seated state is
        // set.
        Log.e("====上麦==" + index, user.userId + "==" + mSelfUserId);
        // Removes every queue entry for that user and updates the list and the badge.
        if(audienceWheatList.size() >0)
        {
            for (int j = 0; j < audienceWheatList.size(); j++) {
                if(user.userId.equals(audienceWheatList.get(j).getTXuserId()))
                {
                    audienceWheatList.remove(j);
                }
            }
            if(BaseRVAdapterRowWhead !=null)
            {
                BaseRVAdapterRowWhead.notifyDataSetChanged();
            }
            // The badge hides when the queue is empty and shows the count otherwise.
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
        // For this user: seated, no pending request, role 20, own index stored, and refreshView
        // enables the mic and reports 0.
        if (user.userId.equals(mSelfUserId)) {
            isSelfWheat = true;
            isApplyforWheat = true;
            mCurrentRole = 20;
            mSelfSeatIndex = index;
            refreshView();
            BaseAppLication.getInstanceKit();
            BaseAppLication.isOnline = true;

        }

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // A user left a seat; only this user's own departure changes local state.
        Log.e("====下麦==" + index, user.userId + "==" + mSelfUserId);
        if (user.userId.equals(mSelfUserId)) {
            Log.e("====下麦222==" + index, user.userId + "==" + mSelfUserId);
            isApplyforWheat = true;
            isSelfWheat = true;
            // Role 21, no own seat, and no pending request.
            mCurrentRole = 21;
            mSelfSeatIndex = -1;
            // The panel is reset and the mic button refreshed only while the panel still exists,
            // which is not the case after onDestroy.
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
        // Only this user's own seat changes the mic button; other seats are redrawn from the seat
        // list.
        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(index);
        if (entity.userId != null && entity.userId.equals(mSelfUserId)) {
            // Muting deselects and disables the button; unmuting selects and enables it.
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
        // Only locking shows a toast; unlocking is silent.
        if (isClose) {
            ToastUtils.showShort(index + "号位已被封禁");
        }
    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
        // Handles only this user's own entry, to announce the arrival and the ride effect.
        Log.e("==发送消息==", userInfo.userId + "==加入房间==" + mSelfUserId + "==");
        if (userInfo.userId.equals(mSelfUserId)) {
            if (voiceRoomDataBean != null) {
                // intoroomstate 1 turns on the join announcement: a type-3 chat message and a join
                // banner.
                if (voiceRoomDataBean.getData().getIntoroomstate() == 1) {
                    // The join message carries the badge data that receivers show in chat.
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
                    // The local chat line is added only after a successful send.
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
                    // The banner is queued for 6000 ms, separately from the chat message.
                    new VoiceRoomNewAudienceActivity.JoinRoomUITask(userDataBean.getNick() + "")
                            .setDuration(6000)
                            .setPriority(TaskPriority.DEFAULT).enqueue();
                }
                // Type-14 message carrying defaultzuoqi, the ride effect URL; receivers download
                // or play it.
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
                // Sent only when the ride URL is not empty.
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
        // One JSON text message from the room. The whole body is inside a catch, so bad JSON or a
        // bad number drops the message.
        try {
            Gson gson = new Gson();
            // Parsed into the same bean type that the senders here build.
            RoomMessageDataBean.MessageDataBean messageDataBean = gson.fromJson(json, RoomMessageDataBean.MessageDataBean.class);
            Log.i("====接收==", json + "===");
            if (messageDataBean == null) {
                return;
            }
            // Type 2 is a queue apply or cancel, which only roomrole 2 tracks.
            if (messageDataBean.getMessageType() == 2) {
                if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                    // Only the exact apply text counts as an apply; any other text removes the
                    // sender's entry.
                    boolean isApply = messageDataBean.getMessage().equals("上麦");
                    boolean exists = false;
                    // Walks backwards so removals do not skip entries. For example, A applies for
                    // seat 3 and is added; A applies again for seat 5 and the same entry becomes
                    // 5; A cancels and the entry is removed.
                    for (int i = audienceWheatList.size() - 1; i >= 0; i--) {
                        if (messageDataBean.getTXuserId().equals(audienceWheatList.get(i).getTXuserId())) {
                            if (isApply) {
                                audienceWheatList.get(i).setMaiId(messageDataBean.getMaiId());
                                exists = true;
                            } else {
                                audienceWheatList.remove(i);
                            }
                        }
                    }
                    // A new applicant is appended at the end of the queue.
                    if (isApply && !exists) {
                        audienceWheatList.add(messageDataBean);
                    }
                    if (BaseRVAdapterRowWhead != null) {
                        BaseRVAdapterRowWhead.notifyDataSetChanged();
                    }
                    if (tv_PaiMaiTitle != null) {
                        tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
                    }
                    // The badge shows the queue count, or hides at 0.
                    if (audienceWheatList.size() > 0) {
                        tv_textPMNum.setVisibility(View.VISIBLE);
                        tv_textPMNum.setText(audienceWheatList.size() + "");
                    } else {
                        tv_textPMNum.setVisibility(View.GONE);
                    }
                }

            } else if (messageDataBean.getMessageType() == 6) {
                // Type 6 loads the new room background.
                HelperGlide.loadNoErrorImage(this, messageDataBean.getMessage() + "", iv_roonBeijing);
            } else if (messageDataBean.getMessageType() == 7) {
                // Type 7: if the kicked id equals this user's id, the exit runnable is handed to
                // ifRoomManager together with the room ids and the sender's id.
                if (messageDataBean.getMessage().equals(mSelfUserId)) {
                    // The runnable leaves the TRTC room, shows a toast, opens the main screen and
                    // calls exitRoom.
                    ifRoomManager(userRoomId, tengxunCode, userInfo.userId, new Runnable() {
                        @Override
                        public void run() {
                            mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {

                                }
                            });
                            ToastshowUtils.showToastSafe("你已被踢出房间！");
                            startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
                            exitRoom();
                        }
                    });
                }
            } else if (messageDataBean.getMessageType() == 8) {
                // Type 8 puts the emoji on the sender's seat if they are seated, and also shows it
                // in chat.
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                    if (entity.isUsed && entity.userId != null && entity.userId.equals(messageDataBean.getTXuserId())) {
                        mVoiceRoomSeatEntityList.get(i).EmojiUrl = messageDataBean.getMessage();
                        mVoiceRoomSeatAdapter.notifyDataSetChanged();
                    }
                }
                showImMsg(messageDataBean);

            } else if (messageDataBean.getMessageType() == 10) {
                // Types 10 and 11 target one user id: 10 sets this user's roomrole to 2 and shows
                // the audio button, 11 sets it to 3 and hides it.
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
                // Type 12 sets the gift-effect setting from the message, which must be numeric.
                voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
            } else if (messageDataBean.getMessageType() == 14) {
                // Type 14 is a ride effect: an empty URL is ignored, a missing file is downloaded,
                // and a cached file plays.
                if (messageDataBean.getMessage() == null) {
                    return;
                } else if (messageDataBean.getMessage().equals("")) {
                    return;
                }
                String downloadGifurl = messageDataBean.getMessage();
                // The file name is taken from the URL and looked up under the gift folder.
                boolean isStartSVGA = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName("" + downloadGifurl));//是否有这个文件
                Log.i("===坐骑下载地址==", "===" + isStartSVGA + "==" + downloadGifurl);
                if (!isStartSVGA) {
                    onDownloadGifsFile("" + downloadGifurl);
                } else {
                    // It plays only when hasLightSensor(this) returns false; the view is removed
                    // and added again so it is attached once.
                    if (!hasLightSensor(this)) {
                        rl_svgaLayout.removeView(getGiftTopViewNew());
                        rl_svgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().starShowView(downloadGifurl, BaseConstants.Save_gift_path + FileUtils.getFileName("" + downloadGifurl));
                    }
                }
            } else if (messageDataBean.getMessageType() == 15) {
                Log.i("====接收==", messageDataBean.getMessageType() + "===");
                // Type 15 sets this user's isjinyan from maiId when the message names this user,
                // and 1 blocks chat and emoji.
                if (messageDataBean.getMessage().equals(userDataBean.getUserId() + "")) {
                    voiceRoomDataBean.getData().setIsjinyan(Integer.parseInt(messageDataBean.getMaiId()));
                }
            } else {
                // All other types go to chat. Type 3 also starts the join animation and queues a
                // banner, and type 5 also updates the stored notice.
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
                // Text, notice, join, fan-club and other unmatched types are shown in the chat
                // list.
                showImMsg(messageDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one chat entry, keeps the list bounded and scrolls to the end.
     */
    private void showImMsg(RoomMessageDataBean.MessageDataBean entity) {
        // runOnUiThread keeps list changes on the main thread, whichever thread the caller is on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Past 1000 entries the oldest are dropped down to 900. For example, 1001 entries
                // lose 101 and then the new one makes 901.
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
        // Only command "2" (a seat invitation) is handled.
        if (cmd.equals("2")) {
            recvPickSeat(id, content);
        }
    }

    /**
     * Shows an accept/reject dialog for a seat invitation, where extra is the seat index.
     */
    private void recvPickSeat(final String id, String extra) {
        // Any earlier invitation dialog is dismissed, so only the latest one is shown.
        if (mConfirmDialogFragment != null && mConfirmDialogFragment.isAdded()) {
            mConfirmDialogFragment.dismiss();
        }
        Log.e("====邀请===", id + "===" + extra);
        mConfirmDialogFragment = new ConfirmDialogFragment();
        // extra must parse as an int, or NumberFormatException ends the call.
        int paiMai = Integer.parseInt(extra);
        mConfirmDialogFragment.setMessage("主播邀请你上" + (paiMai) + "号麦");
        mConfirmDialogFragment.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
            @Override
            public void onClick() {
                // Rejecting notifies the inviter and shows a toast whatever the result.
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
                // Accepting notifies the inviter, and only on success enters the invited seat.
                mTRTCVoiceRoom.acceptInvitation(id, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            ToastUtils.showShort("接受请求失败");
                        } else {
                            mTRTCVoiceRoom.enterSeat(paiMai, null);//接受邀请后上该麦位
                        }
                    }
                });
                mConfirmDialogFragment.dismiss();
            }
        });
        // The fragment tag includes the seat index.
        mConfirmDialogFragment.show(getFragmentManager(), "confirm_fragment" + paiMai);
    }

    @Override
    public void onInviteeAccepted(String id, String extra) {
        Log.e("==被邀请者接受邀请==", id + "===" + extra);
        // remove both reads and clears the entry, so a second accept for the same id finds
        // nothing.
        Integer seatIndex = mInvitationSeatMap.remove(id);
        if (seatIndex != null) {
            // Enters only if the seat is still empty; a seat taken meanwhile is skipped without
            // notice.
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




    /**
     * Loads a user's room profile and opens dialogUser. isMessage and positionWheat say where the
     * tap came from, and micNFtake is that seat's mute state.
     */
    private void upUserMessageData(boolean isMessage, String txcode, int positionWheat, boolean micNFtake) {
        showLoading();
        // Looked up by IM id (txcode) within this room.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo).
                params("txcode", "" + txcode)
                .params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====用户信息=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====用户信息=onSuccess==", "======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {


                        Gson gson = new Gson();
                        RoomUserDataBean enity = gson.fromJson(s, RoomUserDataBean.class);

                        // Replaces roomUserDataBean, which every action in the profile popup then
                        // uses.
                        roomUserDataBean = enity;


                        // A roomrole 2 viewer gets management actions unless the target's yinpinzb
                        // is 1; all other viewers never get them.
                        if (voiceRoomDataBean != null && voiceRoomDataBean.getData().getRoomrole() == 2) {


                            if (roomUserDataBean.getData().getYinpinzb() == 1) {


                                dialogUser(isMessage, positionWheat, micNFtake, false);


                            } else {

                                dialogUser(isMessage, positionWheat, micNFtake, true);

                            }


                        } else {


                            dialogUser(isMessage, positionWheat, micNFtake, false);

                        }


                    } else {
                        String msg = jsonObject.getString("msg");
                        // Code 1002 for a seat tap: the seat is written as unused, and after that
                        // succeeds startTakeSeat runs for this seat. From chat the msg is only
                        // shown.
                        if (code == 1002 && !isMessage) {//只有点的是麦位时才清掉这个麦位

                            VoiceRoomSeatEntity roomSeatEntity = VoiceRoomNewAudienceActivity.this.mVoiceRoomSeatEntityList.get(positionWheat);

                            TXSeatInfo takeSeatInfo = new TXSeatInfo();
                            takeSeatInfo.status = TXSeatInfo.STATUS_UNUSED;
                            takeSeatInfo.mute = roomSeatEntity.isMute;
                            takeSeatInfo.user = "";
                            HashMap<String, String> seatMap = IMProtocol.getSeatInfoJsonStr(positionWheat, takeSeatInfo);
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatMap, new V2TIMCallback() {

                                @Override
                                public void onError(int code, String msg) {

                                    Log.i("===下麦失败00==", "====onError===" + code + "==msg===" + msg);
                                }

                                @Override
                                public void onSuccess() {
                                    // Runs after the seat is cleared, so the take-seat attempt
                                    // sees an empty seat.
                                    startTakeSeat(positionWheat);
                                    Log.i("===下麦成功00==", "====onSuccess===");

                                }
                            });

                        } else {

                            ToastUtils.showShort(msg);

                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Loads room details, then blacklist, password and join decide what follows.
     */
    private void getRoomData() {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail).
                params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed request closes the screen with a join-failed toast.
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间详情=onError==", e.getMessage() + "==");

                ToastUtils.showShort("加入房间失败");

                finish();


            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间详情=onSuccess==", "======" + s);


                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();
                        VoiceRoomDataBean enity = gson.fromJson(s, VoiceRoomDataBean.class);
                        // Replaces the whole room-details object; later reads all use this one.
                        voiceRoomDataBean = enity;


                        // islahei 1 means this user is blacklisted from the room: toast, open the
                        // main screen, close.
                        if (voiceRoomDataBean.getData().getIslahei() == 1) {


                            ToastUtils.showShort("你已被房主加入黑名单！");
                            startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
                            finish();
                            return;

                        }

                        /*0是关闭1是开启*/
                        if (voiceRoomDataBean.getData().getPassstate() == 1) {

                            // The password dialog calls joinRoomNext only after a correct entry.
                            showJoinRoomPassDialog();


                        } else {
                            // Skips joining when the screen is already closing.
                            if (VoiceRoomNewAudienceActivity.this.isFinishing()) {
                                return;
                            }

                            joinRoomNext();


                        }


                    } else {


                        // Code 1002 closes the screen, and the server msg is still shown.
                        if (code == 1002) {

                            finish();


                        }

                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Password prompt shown before joining a locked room.
     */
    private void showJoinRoomPassDialog() {
        inflateRoomPass = View.inflate(this, R.layout.joinvideoroom_password_layout, null);
        popupRoomPass = new PopupWindow(inflateRoomPass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupRoomPass.setFocusable(true);

        popupRoomPass.setOutsideTouchable(true);

        // 设置弹出窗体动画效果
        popupRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置window透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        // The input field is read by the confirm handler below.
        EditText et_RoomPass = inflateRoomPass.findViewById(R.id.et_RoomPass);
        // 添加pop窗口关闭事件
        popupRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        inflateRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is refused.
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {

                    ToastshowUtils.showToastSafe("请输入密码");
                    return;
                }
                // The entry is compared with the roompass value from the room details.
                if (!et_RoomPass.getText().toString().equals("" + voiceRoomDataBean.getData().getRoompass())) {

                    ToastshowUtils.showToastSafe("密码错误");
                    // On a mismatch the field is cleared and the hint turns into a red error.
                    et_RoomPass.setText("");
                    et_RoomPass.setHint("密码错误");
                    et_RoomPass.setHintTextColor(getResources().getColor(R.color.red));
                    return;
                }

                // Joins before closing the prompt.
                joinRoomNext();


                popupRoomPass.dismiss();

            }
        });
        inflateRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cancel closes the prompt and the screen, so the user never enters a locked room
                // without the password.
                popupRoomPass.dismiss();
                finish();


            }
        });


        popupRoomPass.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    /**
     * Fills the room header and chat, settles earlier group membership, and then enters the room.
     */
    private void joinRoomNext() {


        // Background, owner avatar, name, display id and online count come from the room details.
        HelperGlide.loadNoErrorImage(this, "" + voiceRoomDataBean.getData().getRoombeiimg(), iv_roonBeijing);

        HelperGlide.loadHead(this, "" + voiceRoomDataBean.getData().getPic(), room_heard_imageview);

        tv_room_Name.setText("" + voiceRoomDataBean.getData().getRoomname());

        tv_RoomID.setText("ID：" + voiceRoomDataBean.getData().getRoomcode());

        tv_RoomPeopleNum.setText("" + voiceRoomDataBean.getData().getOnlinenum());

        // Seats are taken directly from now on instead of by queue request.
        mNeedRequest = false;

        // iscollect 1 means saved (button offers to remove), 2 means not saved.
        if (voiceRoomDataBean.getData().getIscollect() == 1) { //1是收藏了
            tv_RoomSC.setText("取消收藏");

        } else if (voiceRoomDataBean.getData().getIscollect() == 2) { //2是没收藏
            tv_RoomSC.setText("收藏");

        }

        // mSelfUserId is parsed as an int here, so it must be numeric.
        if (voiceRoomDataBean.getData().getLastroomtxcode() != Integer.parseInt(mSelfUserId)) {


            // The group last stored under "RoomCode" is not quit.
            String lastCode = SharedPreferencesUtils.getString(this, "RoomCode", "");

            if (!String.valueOf(voiceRoomDataBean.getData().getLastroomtxcode()).equals(lastCode)) {

                // Quits the group given by lastroomtxcode, with the result only logged.
                V2TIMManager.getInstance().quitGroup("" + voiceRoomDataBean.getData().getLastroomtxcode(), new V2TIMCallback() {  //groupID是想要退出群的id

                    @Override
                    public void onError(int code, String desc) {

                        Log.e("===退出该群==", "=onError=" + code + "===" + desc);

                    }

                    @Override
                    public void onSuccess() {

                        Log.e("===退出该群==", "=onSuccess=");


                    }
                });


            }


        }


        // The audio button shows only for roomrole 2.
        if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            btn_audio_ctrl.setVisibility(View.VISIBLE);

        } else {
            btn_audio_ctrl.setVisibility(View.GONE);

        }





        // Room notice as a type-5 entry.
        RoomMessageDataBean.MessageDataBean model = new RoomMessageDataBean.MessageDataBean();
        model.setMessage("" + voiceRoomDataBean.getData().getRoomnotice());
        model.setPic("" + userDataBean.getPic());
        model.setUserid("" + userDataBean.getUserId());
        model.setMessageType(5);
        model.setName("" + userDataBean.getNick());
        model.setTXuserId("" + mSelfUserId);
        model.setSex("" + userDataBean.getSex());
        // Inserted at index 0 so the notice stays at the top of the chat; it is local only.
        mMsgEntityList.add(0, model);


        mMsgListAdapter.notifyDataSetChanged();


        // Enters the TRTC room last, after the screen is filled.
        joinRoom();

    }


    @OnClick({R.id.tv_RoomSC})
    public void tv_RoomSC() {

        // Saved (1) sends "2" to remove, not saved (2) sends "1" to save; any other value does
        // nothing.
        if (voiceRoomDataBean.getData() != null && voiceRoomDataBean.getData().getIscollect() == 1) {

            upRoomISSCData("2");


        } else if (voiceRoomDataBean.getData() != null && voiceRoomDataBean.getData().getIscollect() == 2) {


            upRoomISSCData("1");


        }


    }

    /**
     * Saves or unsaves the room; on code 0 the label and local state flip, and the server msg is
     * always shown.
     */
    private void upRoomISSCData(String isSC) {


        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect).
                params("roomid", "" + userRoomId).params("type", isSC)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间收藏=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间收藏=onSuccess==", "======" + s);


                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();

                        // The flip uses the state before the request: 1 becomes 2 and 2 becomes 1.
                        if (voiceRoomDataBean.getData().getIscollect() == 1) {


                            tv_RoomSC.setText("收藏");

                            voiceRoomDataBean.getData().setIscollect(2);

                        } else if (voiceRoomDataBean.getData().getIscollect() == 2) {

                            tv_RoomSC.setText("取消收藏");

                            voiceRoomDataBean.getData().setIscollect(1);

                        }


                    }

                    // The server msg is shown for success and failure alike.
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShort(msg);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Shows the room notice in a centered popup.
     */
    private void dialogRoomGGRight() {


        inflateGGRight = View.inflate(this, R.layout.room_gogngao_layout, null);
        popupWindowGGRight = new PopupWindow(inflateGGRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGGRight.setFocusable(true);

        popupWindowGGRight.setOutsideTouchable(true);

        // 设置弹出窗体动画效果
        popupWindowGGRight.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置window透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        TextView tv_RoomGonggao = inflateGGRight.findViewById(R.id.tv_RoomGonggao);


        // The text is the stored notice, which type-5 messages and relays keep updated.
        tv_RoomGonggao.setText("" + voiceRoomDataBean.getData().getRoomnotice());

        popupWindowGGRight.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        /*关闭*/
        inflateGGRight.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGGRight.dismiss();
            }
        });


        popupWindowGGRight.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    /**
     * Joins this room's fan club; on success it announces the join and marks this user as a fan.
     */
    private void addFansTuan() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);

        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_joinTheFanClub).
                params(httpParams).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("====加入粉丝团onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();


                Log.i("===加入粉丝团onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();
                        RoomMessageDataBean.MessageDataBean entity = new RoomMessageDataBean.MessageDataBean();
                        // The sender id is read from the preference again instead of using
                        // mSelfUserId.
                        String logincode = SharedPreferencesUtils.getString(VoiceRoomNewAudienceActivity.this, "logincode", "");

                        entity.setMessage("");
                        entity.setPic("" + userDataBean.getPic());
                        entity.setUserid("" + userDataBean.getUserId());
                        // Type-9 join announcement, shown in chat by receivers.
                        entity.setMessageType(9);
                        if (voiceRoomDataBean != null) {
                            entity.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
                            entity.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());

                        }
                        entity.setNobilityPic("" + userDataBean.getMedal());
                        entity.setName("" + userDataBean.getNick());
                        entity.setTXuserId("" + logincode);
                        entity.setSex("" + userDataBean.getSex());
                        String singtMessage = new Gson().toJson(entity);


                        // Shown locally only after a successful send.
                        mTRTCVoiceRoom.sendRoomTextMsg(singtMessage, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {

                                if (code == 0) {

                                    VoiceRoomNewAudienceActivity.this.showImMsg(entity);
                                } else {
                                    Log.e("==发送消息失败==", code + "==9==" + msg);
                                    ToastUtils.showShort("消息发送失败!");
                                }

                            }
                        });


                        // Fan status is set to 1 once the server confirms, even if the
                        // announcement fails to send.
                        voiceRoomDataBean.getData().setIsfensi(1);
                    }

                    // The server msg is shown for every code.
                    String msg = jsonObject.getString("msg");
                    ToastshowUtils.showToastSafe(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }
    /**
     * 关注
     */
    private void userGuanZhu(String ID, String type) {
        // Follows or unfollows by user id, with leixing "1" to follow and "2" to unfollow.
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
                        // On success the state that was shown flips. For example 10 fans while
                        // followed: unfollowing gives 9 and state 2.
                        if (roomUserDataBean.getData().getGuanzhuState() == 1) {//取消关注成功
                            tv_ISguanzhu.setText("关注");
                            // The fan count changes locally by one instead of being reloaded.
                            int fansNum = roomUserDataBean.getData().getFansnumall() - 1;
                            roomUserDataBean.getData().setFansnumall(fansNum);
                            tv_guanzhuAndFans.setText("粉丝：" + fansNum + " · 关注："+roomUserDataBean.getData().getGuanzhu());
                            roomUserDataBean.getData().setGuanzhuState(2);
                        }else if (roomUserDataBean.getData().getGuanzhuState() == 2) {//关注成功
                            tv_ISguanzhu.setText("取消关注");
                            int fansNum = roomUserDataBean.getData().getFansnumall() + 1;
                            roomUserDataBean.getData().setFansnumall(fansNum);
                            tv_guanzhuAndFans.setText("粉丝：" + fansNum + " · 关注："+roomUserDataBean.getData().getGuanzhu());
                            roomUserDataBean.getData().setGuanzhuState(1);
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
     * 房间麦克风开麦闭麦
     */
    private void updataSeatOpenOrClose(int type) {
        // Reports this user's mic state to the server: leixing 0 when open and 1 when closed, as
        // btn_mic and refreshView pass it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        // Both callbacks hide the loading indicator that btn_mic shows.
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
                    // Success needs no local change; only failures show the msg.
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

        // Blacklists a user in this room, then removes them from the room.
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
                        // Only a seat tap frees the seat; a chat tap skips kickSeat.
                        if (!isMessage) {
                            mTRTCVoiceRoom.kickSeat(positionWheat, null);
                        }
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // Sends a type-7 message with the target's tengxuncode; the target matches
                        // it with its own id and leaves.
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getTengxuncode());
                        messageDataBean.setPic(""+userDataBean.getPic());//用户头像
                        messageDataBean.setUserid(""+userDataBean.getUserId());//用户ID
                        messageDataBean.setMessageType(7);//拉黑
                        messageDataBean.setName(""+userDataBean.getNick());//用户姓名
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        messageDataBean.setMaiId("");//要设置的麦位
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
        // Loads the room's music list and gives it to the panel.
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
                        // Replaces the list kept for the music library screen.
                        dataBeanListMusic = gson.fromJson(s, RoomPlayMusicBean.class);
                        Log.i("====音乐播放列表onSuccess==", "==" + dataBeanListMusic.getData().size());
                        // The panel is null after onDestroy, so a late response is ignored.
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
        // Reads data.zaixian into the online count; it is called on each 30-second tick.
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
                        // data arrives as a JSON string and is parsed a second time.
                        String dataJson = jsonObject.getString("data");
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
        // Sets the server-side chat mute for the last looked-up user: 1 mutes, any other value
        // unmutes.
        HttpParams httpParams = new HttpParams();
        PostRequest request;
        // The type picks the endpoint; the parameters are the same for both.
        if (type == 1) {
            request = EasyHttp.post(BaseNetWorkAllApi.APP_roomjinyan);
        } else {
            request = EasyHttp.post(BaseNetWorkAllApi.APP_canceljinyan);
        }
        httpParams.put("roomid", "" + userRoomId);
        // The target is roomUserDataBean's id, so a profile must have been loaded first.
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
        // Asks for a new room password.
        inflateSetRoomPass = View.inflate(VoiceRoomNewAudienceActivity.this, R.layout.set_room_password_layout, null);
        popupSetRoomPass = new PopupWindow(inflateSetRoomPass,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSetRoomPass.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupSetRoomPass.setOutsideTouchable(true);
        popupSetRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置背景颜色变暗
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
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
            // Passwords shorter than 4 characters are refused.
            if (et_RoomPass.getText().toString().length() < 4) {
                ToastshowUtils.showToastSafe("房间密码不能少于4位");
                return;
            }
            // Sends it with leixing "1"; the prompt stays open after confirm.
            UpLodeRoomPassData("1", et_RoomPass.getText().toString());
        });
        inflateSetRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(v -> {
            popupSetRoomPass.dismiss();
        });

        popupSetRoomPass.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /**
     * 设置入房密码
     */
    private void UpLodeRoomPassData(String type, String pass) {
        // Sets ("1" with pass) or clears ("2") the room password.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);
        httpParams.put("leixing", "" + type);
        // pass is sent only when non-empty, so clearing sends just roomid and leixing.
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
                        // On success the lock state flips from its value before the request, and
                        // the lock icon in the tools menu is updated.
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
        /**
         * Gift data shown by this banner task.
         */
        private RoomRecePtionServerGifsBean.DataBean dataBeanNew;

        public GiftUITask(RoomRecePtionServerGifsBean.DataBean dataBeanNew) {
            this.dataBeanNew = dataBeanNew;
        }

        /**
         * Adds the gift banner view and starts it when the queue runs this task.
         */
        @Override
        public void doTask() {
            super.doTask();
            // getGiftPiaoPingViewNew is called for both add and remove, so they refer to one view
            // only if it returns the same instance each time.
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().starView(dataBeanNew);
        }

        /**
         * Removes the banner when the task ends.
         */
        @Override
        public void finishTask() {
            super.finishTask();
            // Removes the view added in doTask.
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    /**
     * Queued join banner for one nickname, with the same add/remove lifecycle as GiftUITask.
     */
    private class JoinRoomUITask extends BaseITask {
        private String Nick;

        public JoinRoomUITask(String Nick) {
            this.Nick = Nick;
        }

        /**
         * Adds the join view and starts its animation with the nickname.
         */
        @Override
        public void doTask() {
            super.doTask();
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().starJoinRoomAnimation(Nick);
        }

        /**
         * Removes the join view when the task ends.
         */
        @Override
        public void finishTask() {
            super.finishTask();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }
    /**
     * Overrides the inherited Object-typed subscriber with an empty body, so events matching only
     * this signature cause no action here.
     */
    @Override
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }
    //接收自定义消息
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    /**
     * SDK debug lines are ignored.
     */
    @Override
    public void onDebugLog(String line) {

    }

    /**
     * Room-level errors are ignored; failures surface only through the per-call callbacks.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    /**
     * Volume updates are ignored; the seat halo follows HeadHalo instead of speaking volume.
     */
    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

    /**
     * Warnings are ignored.
     */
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
        // Builds a looping frame animation and puts it in imageView; the seat binder casts the
        // view's drawable back to HeadFrameAnimation to start or stop it.
        HeadFrameAnimation headFrameAnimation = new HeadFrameAnimation();
        headFrameAnimation.setOnFrameAnimationListener(new HeadFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {
                //回调动画开始通知
            }

            // When the animation ends, the last frame stays displayed.
            @Override
            public void onEnd() {
                //回调动画结束通知
                headFrameAnimation.selectDrawable(headFrameAnimation.getNumberOfFrames() - 1);
            }
        });
        // 添加动画帧
        for (int i = 0; i < 50; i++) {

            // Frames are looked up by name through reflection, "shuohua_000" plus i: i=0 gives
            // "shuohua_0000" and i=12 gives "shuohua_00012". Names that do not exist are skipped.
            try {
                // A missing name throws NoSuchFieldException, which is caught, so the animation
                // simply has fewer frames.
                Field field = R.mipmap.class.getDeclaredField("shuohua_000" + i);
                int resId = field.getInt(R.mipmap.class);
                // 50 ms per frame, so a full set of 50 frames lasts 2.5 s per loop.
                headFrameAnimation.addFrame(mContext.getResources().getDrawable(resId), 50);

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // 设置动画是否循环播放
        headFrameAnimation.setOneShot(false);
        // Set as the image drawable so getDrawable returns this animation.
        imageView.setImageDrawable(headFrameAnimation);
    }
}
