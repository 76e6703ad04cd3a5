/*
 * Runs the anchor side of a video live room. It takes the room id and IM room code from the intent
 * or from the last session, and loads room details from the server. It then creates the room,
 * first through RoomManager and then through TRTCLiveRoom, and only after both succeed does it
 * publish the camera and announce the anchor's entry. TRTCLiveRoom delegate callbacks drive the
 * link-mic windows, the PK layout, and incoming chat, gift and mount messages; chat items all end
 * in mMsgEntityList and its adapter. Buttons and popups send room text messages or HTTP requests
 * that update the cached voiceRoomDataBean. A 30-second handler loop refreshes the online count,
 * and exitRoom or onDestroy tear both room layers down through destroyRoom, which isEnterRoom
 * guards.
 */
package com.torteren.smallwoldproject.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.smallwoldproject.TXLive.videoliveroom.RoomManager;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDelegate;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.anchor.AnchorPKSelectView;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.danmaku.TCDanmuMgr;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoViewMgr;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.torteren.smallwoldproject.activity.mine.IdeaFeedBackActivity;
import com.torteren.smallwoldproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomSettingActivity;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomEmojiSendEvent;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.VideoLiveRoomDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.audiosettingkit.RoomPlayMusicBean;
import com.tencent.liteav.demo1.beauty.view.BeautyPanel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播端视频直播间界面：开播（预览、推流）、美颜和音效面板、连麦和PK、弹幕、聊天、收到的礼物、下播
 */
public class VideoLiveRoomMasterActivity extends BaseActivity implements TRTCLiveRoomDelegate,
        InputTextMsgDialog.OnTextSendListener {

    /**
     * Compared in the RoomManager.createRoom failure callback inside getRoomData; any other
     * failure code logs, shows a toast and closes the screen.
     */
    public static final int ERROR_ROOM_ID_EXIT = -1301;
    /**
     * Static and mutable. minimalityRoom raises a task only when this is positive, so with its
     * initial Integer.MIN_VALUE minimizing just moves this task to the back.
     */
    public static int INTENT_EXTRA_TASK_ID = Integer.MIN_VALUE;
    //连麦小窗只有三个
    private static final int MAX_LINK_MIC_SIZE = 3;
    //从悬浮窗、榜单、设置等页面回来时没有 extras，用上次开播的房间
    private static String sLastUserRoomId;
    /**
     * Both statics are overwritten on every initData, so they hold the values of the most recently
     * opened session in this process.
     */
    private static String sLastTengxunCode;

    /**
     * IM id of the logged-in anchor, read from the logincode preference with an empty default. It
     * filters out the anchor's own stream and own chat items, and it is the room code fallback in
     * initData.
     */
    protected String mSelfUserId;
    /**
     * Obtained in initData, which also makes this activity the delegate, so room, link-mic, PK and
     * message callbacks arrive in the methods below.
     */
    protected TRTCLiveRoom mLiveRoom;
    /**
     * Set true only after TRTCLiveRoom.createRoom succeeds and cleared at the start of
     * destroyRoom. This makes teardown run at most once even though exitRoom and onDestroy both
     * reach it.
     */
    private boolean isEnterRoom = false;
    /**
     * Flipped on each camera switch so the second startCameraPreview in internalCreateRoom uses
     * the side currently in use.
     */
    private boolean mIsFrontCamera = true;
    private InputTextMsgDialog mInputTextMsgDialog;
    /**
     * Last roomStatus seen in onRoomInfoChange, starting at ROOM_STATUS_NONE. It refuses link-mic
     * requests during PK and makes the PK area clickable only during PK.
     */
    private int mCurrentStatus = TRTCLiveRoomDef.ROOM_STATUS_NONE;
    /**
     * Player view of the PK peer while it sits inside mPKContainer; set to null again once it is
     * moved back at PK end.
     */
    private TXCloudVideoView mVideoViewPKAnchor;
    private TCDanmuMgr mDanmuMgr;
    private TCVideoViewMgr mVideoViewMgr;
    //已同意连麦的观众
    private final List<String> mLinkMicUserIds = new ArrayList<>();
    /**
     * At most one confirm dialog is tracked; showConfirmDialog dismisses the one held here before
     * storing the new one.
     */
    private ConfirmDialogFragment mConfirmDialogFragment;
    /**
     * Chat items behind mMsgListAdapter. Items are appended through showImMsg, except the room
     * notice, which getRoomData inserts at index 0. The list is trimmed once it passes 1000
     * entries.
     */
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    protected RoomMsgListAdapter mMsgListAdapter;
    /**
     * Passed through Integer.parseInt for both room layers and in destroyRoom, so it has to be a
     * decimal integer; a non-numeric value throws NumberFormatException there.
     */
    private String tengxunCode;
    /**
     * Server room id, sent as roomid in every HTTP request of this screen and passed to the
     * settings, ranking and report screens.
     */
    private String userRoomId;
    /**
     * Main-looper handler used only for confirm dialog timeouts; onDestroy clears its pending
     * runnables.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Ranking entries shown by the three-column grid; cleared and refilled on each successful
     * getTopThree.
     */
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    private BaseRVAdapter adapter;
    /**
     * Latest result of getMusicData; passed as an extra to MusicLibraryActivity when the add-music
     * button is pressed.
     */
    private RoomPlayMusicBean dataBeanListMusic = new RoomPlayMusicBean();

    //直播间弹窗
    private TextView tv_ISguanzhu;
    /**
     * Kept as fields rather than locals so userGuanZhu can rewrite the follow button and counts of
     * the open user card when its request returns.
     */
    private TextView tv_guanzhuAndFans;
    /**
     * Each popup is rebuilt from a freshly inflated layout whenever it opens. The fields keep the
     * latest instance so click handlers and request callbacks can dismiss it.
     */
    private PopupWindow popupWindowMoreRight;
    private PopupWindow popupWindowGGRight;
    private PopupWindow popupWindowApply;
    private PopupWindow popupSetRoomPass;
    private PopupWindow popupWindowUser;
    private View inflateMoreRight;
    private View inflateGGRight;
    private View inflateApply;
    private View inflateSetRoomPass;
    private View inflateFansUser;
    /**
     * Switch icons inside the room-tools popup; their selected state is set from gifteffects and
     * passstate each time that popup opens.
     */
    private ImageView iv_giftsTXBtnTwo;
    private ImageView iv_roomSuoBtn;

    /**
     * Created on the first send-gift tap from a user card, then reused and retargeted with
     * setUserid for each later card.
     */
    IM1V1GiftFragment imGifDialog;

    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    @BindView(R.id.anchor_danmaku_view)
    IDanmakuView mDanmuView;
    @BindView(R.id.rl_qiehuanSXT)
    RelativeLayout rl_qiehuanSXT;
    @BindView(R.id.btn_beauty_before_live)
    ImageView btn_beauty_before_live;
    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;
    @BindView(R.id.rl_roomBG)
    RelativeLayout rl_roomBG;
    @BindView(R.id.tv_RoomLK)
    TextView tv_RoomLK;
    @BindView(R.id.btn_gift)
    ImageView btn_gift;
    @BindView(R.id.btn_mic)
    ImageView btn_mic;
    @BindView(R.id.pk_container)
    RelativeLayout mPKContainer;
    /**
     * The three link-mic windows; initView hands them to TCVideoViewMgr in this order.
     */
    @BindView(R.id.video_view_link_mic_1)
    TCVideoView video_view_link_mic_1;
    @BindView(R.id.video_view_link_mic_2)
    TCVideoView video_view_link_mic_2;
    @BindView(R.id.video_view_link_mic_3)
    TCVideoView video_view_link_mic_3;
    /**
     * onAnchorEnter skips the anchor's own id, so only the local camera preview is drawn here.
     */
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mPanelAudioControl;
    @BindView(R.id.anchor_pk_select_view)
    AnchorPKSelectView mViewPKAnchorList;
    @BindView(R.id.beauty_panel)
    BeautyPanel mPanelBeautyControl;
    @BindView(R.id.recyTopRank)
    RecyclerView recyTopRank;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseAppLication.addDestoryActivity(this, "VideoMasterRoom");
    }

    /**
     * FLAG_KEEP_SCREEN_ON is added here, so the screen stays lit for the whole broadcast.
     */
    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        return R.layout.activity_vidoe_live_master;
    }

    /**
     * Order matters here. The room id and code are resolved before anything uses them, and the
     * delegate is set before any room call. getRoomData runs last because its callbacks use the
     * adapter, the panels and the resolved code.
     */
    @Override
    protected void initData() {
        statusbar(true);
        mSelfUserId = SharedPreferencesUtils.getString(this, "logincode", "");
        // Reopening from the floating window, ranking or settings screens brings no extras, so
        // both values come back empty and the static values from the last launch are used.
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        // Example: on a first launch with no tengxunCode and no previous session, tengxunCode
        // becomes mSelfUserId. A later launch without extras reuses what that first launch stored.
        if (TextUtils.isEmpty(userRoomId)) {
            userRoomId = sLastUserRoomId;
        }
        if (TextUtils.isEmpty(tengxunCode)) {
            //房间号就是主播自己的IM ID
            tengxunCode = TextUtils.isEmpty(sLastTengxunCode) ? mSelfUserId : sLastTengxunCode;
        }
        // Stored here so the next launch without extras reopens the same room.
        sLastUserRoomId = userRoomId;
        sLastTengxunCode = tengxunCode;

        // The delegate is set before any room call, so callbacks from createRoom onward arrive
        // here.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(this);
        // Text typed in the dialog comes back through onTextSend together with the danmaku switch
        // state.
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mMsgEntityList = new ArrayList<>();
        // The handler passed here is the field declared further down. Instance field initializers
        // run when the activity is constructed, before initData, so it is already non-null.
        mMsgListAdapter = new RoomMsgListAdapter(this, mMsgEntityList, handler);

        //音效面板
        mPanelAudioControl.setAudioEffectManager(mLiveRoom.getAudioEffectManager());
        mPanelAudioControl.initPanelDefaultBackground();
        // Closing hides the view and also calls hideAudioPanel; the back key and the other panel
        // toggles use the same pair.
        mPanelAudioControl.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mPanelAudioControl.setVisibility(View.GONE);
                mPanelAudioControl.hideAudioPanel();
            }

            @Override
            public void onAddMusicBtn() {
                // The current music list goes along as an extra. stopPlayCZ is called right after
                // the library screen is started.
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, MusicLibraryActivity.class)
                        .putExtra("dataBeanListMusic", dataBeanListMusic)
                        .putExtra("identity", "VideoMaster")
                        .putExtra("RoomId", userRoomId));
                mPanelAudioControl.stopPlayCZ();
            }
        });
        //美颜面板
        mPanelBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        // Starts the online-count loop. The first refresh fires after 30 000 ms, and handleMessage
        // then re-posts the same message every 30 000 ms.
        handler.sendEmptyMessageDelayed(65537, 30000);
        getRoomData();
    }

    /**
     * Hides the viewer-only controls and wires up the ranking grid, the chat list, danmaku, the
     * link-mic windows, PK selection and the PK area. It then starts the camera preview, so the
     * anchor sees the picture before any room exists.
     */
    @Override
    protected void initView() {
        findViewById(R.id.btn_link_mic).setVisibility(View.GONE); // shared layout: the audience's request button
        // Three columns hold the top-three ranking in a single row.
        recyTopRank.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseRVAdapter(this, list1) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView image = holder.itemView.findViewById(R.id.image_heard);
                ImageView fram = holder.getImageView(R.id.iv_headFram);
                // Positions 0, 1 and 2 each get their own frame drawable and ring background; the
                // avatar is loaded for every position.
                if (position == 0) {
                    fram.setBackgroundResource(R.drawable.guanjun);
                    image.setBackground(getResources().getDrawable(R.drawable.room_ranking_lineone));
                }
                if (position == 1) {
                    fram.setBackgroundResource(R.drawable.yajun);
                    image.setBackground(getResources().getDrawable(R.drawable.room_ranking_linetwo));
                }
                if (position == 2) {
                    fram.setBackgroundResource(R.drawable.jijun);
                    image.setBackground(getResources().getDrawable(R.drawable.room_ranking_linethree));
                }
                HelperGlide.loadHead(VideoLiveRoomMasterActivity.this, list1.get(position).getPic(), image);
                // A tap on any entry opens the full ranking screen with type 1 for this room.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(VideoLiveRoomMasterActivity.this, RoomRanKingListActivity.class)
                                .putExtra("identity", "VideoMaster")
                                .putExtra("type", "1")
                                .putExtra("roomid", userRoomId));
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.fangjian_paihang_item;
            }
        };
        recyTopRank.setAdapter(adapter);

        //主播不给自己送礼物
        btn_gift.setVisibility(View.GONE);
        // Viewer widgets and all three panels start hidden. The mic button starts selected, which
        // internalCreateRoom reads as the mic being open.
        tv_RoomSC.setVisibility(View.GONE);
        rl_roomBG.setVisibility(View.GONE);
        tv_RoomLK.setVisibility(View.GONE);
        mPanelBeautyControl.setVisibility(View.GONE);
        mPanelAudioControl.setVisibility(View.GONE);
        mViewPKAnchorList.setVisibility(View.GONE);
        btn_mic.setSelected(true);//开麦

        mMsgListAdapter.setMsgOnItemClickListener(new RoomMsgListAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int pos) {
                // A tap opens the sender's card only for a text item (type 1) or an emoji item
                // (type 8) whose IM id is non-empty and differs from the anchor's. isMessage true
                // makes the card offer the mute action.
                if (mMsgEntityList != null && pos >= 0 && pos < mMsgEntityList.size()) {
                    RoomMessageDataBean.MessageDataBean messageDataBean = mMsgEntityList.get(pos);
                    if (messageDataBean != null && messageDataBean.getTXuserId() != null && !messageDataBean.getTXuserId().equals("")) {
                        if (messageDataBean.getMessageType() == 1 || messageDataBean.getMessageType() == 8) {
                            if (!messageDataBean.getTXuserId().equals(mSelfUserId)) {
                                upUserMessageData(true, messageDataBean.getTXuserId());
                            }
                        }
                    }
                }
            }
        });
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(mMsgListAdapter);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        mDanmuView.setVisibility(View.VISIBLE);
        // The manager is created and given its view at once; onResume, onPause and onDestroy then
        // resume, pause and destroy it.
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        // Exactly three windows are handed over; this is the same count as MAX_LINK_MIC_SIZE,
        // which limits accepted link-mic users.
        List<TCVideoView> videoViewList = new ArrayList<>();
        videoViewList.add(video_view_link_mic_1);
        videoViewList.add(video_view_link_mic_2);
        videoViewList.add(video_view_link_mic_3);
        mVideoViewMgr = new TCVideoViewMgr(videoViewList, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(final String userId) {
                // The local list, the window and playback are released right after the kick
                // request, without waiting for its callback; a failed kick is only logged.
                if (userId == null) {
                    return;
                }
                mLiveRoom.kickoutJoinAnchor(userId, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            Log.e("==" + "踢下麦失败==", code + "====" + msg);
                        }
                    }
                });
                mLinkMicUserIds.remove(userId);
                mVideoViewMgr.recycleVideoView(userId);
                mLiveRoom.stopPlay(userId, null);
            }
        });

        //PK中点PK画面可以结束PK
        mPKContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside PK do nothing. During PK, a confirmation with no timeout (0) leads
                // to quitRoomPK.
                if (mCurrentStatus == TRTCLiveRoomDef.ROOM_STATUS_PK) {
                    showConfirmDialog("确定结束PK吗？", new ConfirmDialogFragment.PositiveClickListener() {
                        @Override
                        public void onClick() {
                            mLiveRoom.quitRoomPK(null);
                        }
                    }, null, 0);
                }
            }
        });

        //选中一个正在直播的主播，邀请PK；对方同意后房间进入PK
        mViewPKAnchorList.setOnPKSelectListener(new AnchorPKSelectView.OnPKSelectListener() {
            @Override
            public void onPKSelected(VideoLiveRoomDataBean.DataBean room) {
                // The list is hidden first. The peer's tengxuncode is passed as both the user id
                // and the room id, with a timeout argument of 15. A refusal shows the returned
                // reason, and nothing is done here on acceptance.
                mViewPKAnchorList.setVisibility(View.GONE);
                mLiveRoom.requestRoomPK(room.getTengxuncode(), "" + room.getTengxuncode(), 15, new TRTCLiveRoomCallback.ResponseCallback() {
                    @Override
                    public void onResponse(boolean agree, String reason) {
                        if (!agree) {
                            ToastUtils.showShort("" + reason);
                        }
                    }
                });
            }
        });

        //开播前先打开摄像头预览
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        // The preview starts before the room exists; internalCreateRoom starts it again after
        // entering and before publishing.
        mLiveRoom.startCameraPreview(mIsFrontCamera, mTXCloudVideoView, null);
    }

    /**
     * Loads this room's top-three ranking on every onResume. A non-zero code shows the server
     * message and leaves the grid as it was; a JSON error is only printed.
     */
    private void getTopThree() {
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.getTopThree).params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        TopThreeBean topThreeBean = new Gson().fromJson(data, TopThreeBean.class);
                        // Clearing first keeps repeated resumes from stacking entries; a null data
                        // field leaves the grid empty.
                        list1.clear();
                        if (topThreeBean.getData() != null) {
                            list1.addAll(topThreeBean.getData());
                        }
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

    // ======================================== 开播 ========================================

    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();

    /**
     * Loads room details and fills the header. It then inserts the room notice as the first chat
     * item and creates the backend room. Only when RoomManager succeeds, or reports that the room
     * already exists, does internalCreateRoom enter the live room. A non-zero code, a network
     * error or a JSON error leaves the anchor on the preview with no room.
     */
    private void getRoomData() {
        showLoading();
        PostRequest request0 = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId)//请求方式--body
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request0.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====" + "房间详情=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("=====" + "房间详情=onSuccess==", "======" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Replaces the instance created at field init. Several handlers check
                        // getData for null because they can run before this assignment.
                        voiceRoomDataBean = new Gson().fromJson(data, VoiceRoomDataBean.class);
                        HelperGlide.loadNoErrorImage(VideoLiveRoomMasterActivity.this, "" + voiceRoomDataBean.getData().getRoombeiimg(), iv_roonBeijing);
                        HelperGlide.loadHead(VideoLiveRoomMasterActivity.this, "" + voiceRoomDataBean.getData().getPic(), room_heard_imageview);
                        tv_room_Name.setText("" + voiceRoomDataBean.getData().getRoomname());
                        tv_RoomID.setText("ID：" + voiceRoomDataBean.getData().getRoomcode());
                        tv_RoomPeopleNum.setText("" + voiceRoomDataBean.getData().getOnlinenum());

                        //进入房间显示公告
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // Inserted at index 0 as type 5, so the notice sits above any chat item
                        // that arrived before the details loaded.
                        messageDataBean.setMessage("" + voiceRoomDataBean.getData().getRoomnotice());
                        messageDataBean.setPic("" + userDataBean.getPic());
                        messageDataBean.setUserid("" + userDataBean.getUserId());
                        messageDataBean.setMessageType(5);
                        messageDataBean.setName("" + userDataBean.getNick());
                        messageDataBean.setTXuserId("" + mSelfUserId);
                        messageDataBean.setSex("" + userDataBean.getSex());
                        mMsgEntityList.add(0, messageDataBean);
                        mMsgListAdapter.notifyDataSetChanged();

                        //创建房间
                        mLiveRoom.setSelfProfile("" + userDataBean.getNick(), "" + userDataBean.getPic(), null);
                        // The backend room and the IM room both use the integer parsed from
                        // tengxunCode, and setSelfProfile runs before either layer is created.
                        RoomManager.getInstance().createRoom(Integer.parseInt(tengxunCode), "liveRoom", new RoomManager.ActionCallback() {
                            @Override
                            public void onSuccess() {
                                internalCreateRoom();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                //-1301 房间已存在，按创建成功处理
                                if (code == ERROR_ROOM_ID_EXIT) {
                                    onSuccess();
                                } else {
                                    Log.e("===房间创建失败==", tengxunCode + "====" + code + "===" + msg);
                                    ToastUtils.showLong("房间创建失败");
                                    // destroyRoom returns at once here because isEnterRoom is
                                    // still false, so this path only closes the screen.
                                    destroyRoom();
                                    finish();
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the TRTC live room with the server's room name and cover. On success it marks the
     * anchor online in memory and in the Save_Master_isOnline preference, restarts the preview,
     * applies the mic state, publishes and announces entry. Any non-zero code goes to exitRoom.
     */
    private void internalCreateRoom() {
        TRTCLiveRoomDef.TRTCCreateRoomParam roomParam = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        roomParam.roomName = "" + voiceRoomDataBean.getData().getRoomname();
        roomParam.coverUrl = "" + voiceRoomDataBean.getData().getRoomimg();
        mLiveRoom.createRoom(Integer.parseInt(tengxunCode), roomParam, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    isEnterRoom = true;
                    SharedPreferencesUtils.saveBoolean(VideoLiveRoomMasterActivity.this, "Save_Master_isOnline", true);
                    BaseAppLication.isOnline = true;
                    //进房后确保预览在，再推流
                    mLiveRoom.startCameraPreview(mIsFrontCamera, mTXCloudVideoView, null);
                    // Selected means open, so muteLocalAudio gets the negation. This carries over
                    // a mic state the anchor toggled before the room existed.
                    mLiveRoom.muteLocalAudio(!btn_mic.isSelected());
                    // The stream id is the room code plus _stream; for example, code 123456 gives
                    // 123456_stream. A publish failure is only reported, and the room stays
                    // entered.
                    mLiveRoom.startPublish(tengxunCode + "_stream", new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code != 0) {
                                Log.e("===推流失败==", code + "===" + msg);
                                ToastUtils.showLong("推流失败");
                            }
                        }
                    });
                    // Sent without waiting for the publish callback.
                    sendJoinRoomMessage();
                } else {
                    Log.e("===开播失败==", code + "===" + msg);
                    ToastUtils.showLong("开播失败");
                    exitRoom();
                }
            }
        });
    }

    /**
     * 开播后：进房消息（房间开启时）和坐骑
     */
    private void sendJoinRoomMessage() {
        // Nothing is sent before room details have loaded.
        if (voiceRoomDataBean == null || voiceRoomDataBean.getData() == null) {
            return;
        }
        // The type 3 join notice goes out only when intoroomstate is 1. The local chat item and
        // the join animation appear only after the send succeeds.
        if (voiceRoomDataBean.getData().getIntoroomstate() == 1) {
            final RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
            messageDataBean.setMessage("加入直播间");
            messageDataBean.setPic("" + userDataBean.getPic());
            messageDataBean.setUserid("" + userDataBean.getUserId());
            messageDataBean.setMessageType(3);
            messageDataBean.setName("" + userDataBean.getNick());
            messageDataBean.setTXuserId("" + mSelfUserId);
            messageDataBean.setMaiId("");
            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
            messageDataBean.setNobilityPic("" + userDataBean.getMedal());
            messageDataBean.setSex("" + userDataBean.getSex());
            mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        showImMsg(messageDataBean);
                        // Handed to the message queue with a duration argument of 6000 and default
                        // priority; the task's doTask and finishTask add and remove the join view.
                        new JoinRoomUITask("" + userDataBean.getNick())
                                .setDuration(6000)
                                .setPriority(TaskPriority.DEFAULT)
                                .enqueue();
                    } else {
                        Log.e("==" + "发送消息失败==", code + "==" + "加入房间==" + msg);
                    }
                }
            });
        }
        // The mount part runs whether or not the join notice was sent; an empty or null
        // defaultzuoqi ends the method here.
        final String zuoqi = voiceRoomDataBean.getData().getDefaultzuoqi();
        if (zuoqi == null || zuoqi.equals("")) {
            return;
        }
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + zuoqi);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        // Type 14 carries the effect URL in its message field. Receivers pass it to showSvga, just
        // as this callback does for the anchor.
        messageDataBean.setMessageType(14);
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setMaiId("");
        messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
        messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
        messageDataBean.setSex("" + userDataBean.getSex());
        mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showSvga(zuoqi);
                } else {
                    Log.e("==" + "发送坐骑失败==", code + "====" + msg);
                }
            }
        });
    }

    /**
     * 礼物、坐骑特效：本地没有就先下载，有了再播
     */
    private void showSvga(String url) {
        // Effect files are cached under Save_gift_path by the URL's file name. A file that is
        // missing is downloaded instead of played, so this call shows nothing in that case.
        boolean fileIfExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(url));
        if (!fileIfExist) {
            onDownloadGifsFile("" + url);
        } else {
            //有光线传感器时不显示特效
            boolean isLightOpen = hasLightSensor(this);
            // The view is removed before it is added, since Android throws when adding a view that
            // already has a parent.
            if (!isLightOpen) {
                rl_svgaLayout.removeView(getGiftTopViewNew());
                rl_svgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(url, BaseConstants.Save_gift_path + FileUtils.getFileName(url));
            }
        }
    }

    // ======================================== 直播间事件 ========================================

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // Status is stored before the null check, so link-mic refusals during PK still work if
        // this fires before initView. Only the transitions into and out of PK move views; any
        // other change just updates mCurrentStatus.
        final int oldStatus = mCurrentStatus;
        mCurrentStatus = roomInfo.roomStatus;
        if (mVideoViewMgr == null) {
            return;
        }
        if (oldStatus == TRTCLiveRoomDef.ROOM_STATUS_PK && roomInfo.roomStatus != TRTCLiveRoomDef.ROOM_STATUS_PK) {
            //结束PK：PK画面放回小窗
            TCVideoView pkView = mVideoViewMgr.getPKUserView();
            mVideoViewPKAnchor = pkView.getPlayerVideo();
            // When the container holds no child nothing is moved and the PK window is not cleared,
            // so mVideoViewPKAnchor keeps the player view.
            if (mPKContainer.getChildCount() != 0) {
                mPKContainer.removeView(mVideoViewPKAnchor);
                pkView.addView(mVideoViewPKAnchor);
                mVideoViewMgr.clearPKView();
                mVideoViewPKAnchor = null;
            }
        } else if (oldStatus != TRTCLiveRoomDef.ROOM_STATUS_PK && roomInfo.roomStatus == TRTCLiveRoomDef.ROOM_STATUS_PK) {
            //开始PK：对方主播的画面放进PK区域
            TCVideoView pkView = mVideoViewMgr.getPKUserView();
            // A view must leave its old parent before it can be added to another, so it is removed
            // from the small window first.
            mVideoViewPKAnchor = pkView.getPlayerVideo();
            pkView.removeView(mVideoViewPKAnchor);
            mPKContainer.addView(mVideoViewPKAnchor);
        }
    }

    /**
     * Each remote stream, whether a link-mic viewer or a PK peer, takes a free small window. A
     * null window means all three are in use, and the stream is not played. The kick button shows
     * only for ids the anchor accepted, so a PK peer gets none.
     */
    @Override
    public void onAnchorEnter(String userId) {
        //连麦观众或PK主播开始推流
        if (userId == null || userId.equals(mSelfUserId) || mVideoViewMgr == null) {
            return;
        }
        TCVideoView videoView = mVideoViewMgr.applyVideoView(userId);
        if (videoView == null) {
            Log.e("===连麦小窗已满==", userId);
            return;
        }
        videoView.showKickoutBtn(mLinkMicUserIds.contains(userId));
        mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
    }

    @Override
    public void onAnchorExit(String userId) {
        // List.remove on an absent id does nothing, so exits of PK peers or repeated exits leave
        // the list unchanged.
        mLinkMicUserIds.remove(userId);
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(userId);
        }
        if (mLiveRoom != null) {
            mLiveRoom.stopPlay(userId, null);
        }
    }

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Log.e("==" + "加入直播间=", userInfo.userId + "===");
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    @Override
    public void onRequestJoinAnchor(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
        // Capacity is counted from accepted ids, not from used windows. A request is refused with
        // a reason once three viewers are accepted or during PK; otherwise a dialog asks the
        // anchor. If that dialog times out it just closes, and no answer is sent.
        if (mLinkMicUserIds.size() >= MAX_LINK_MIC_SIZE) {
            mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播端连麦人数已满");
            return;
        }
        if (mCurrentStatus == TRTCLiveRoomDef.ROOM_STATUS_PK) {
            mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播正在PK中");
            return;
        }
        String name = TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName;
        showConfirmDialog(name + "申请连麦", new ConfirmDialogFragment.PositiveClickListener() {
            @Override
            public void onClick() {
                // The contains check keeps a viewer who asks twice from taking two places in the
                // list.
                if (!mLinkMicUserIds.contains(userInfo.userId)) {
                    mLinkMicUserIds.add(userInfo.userId);
                }
                mLiveRoom.responseJoinAnchor(userInfo.userId, true, "");
            }
        }, new ConfirmDialogFragment.NegativeClickListener() {
            @Override
            public void onClick() {
                mLiveRoom.responseJoinAnchor(userInfo.userId, false, "主播拒绝了你的连麦申请");
            }
        }, timeout);
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
        // An incoming PK invite is refused while any accepted link-mic viewer is listed; otherwise
        // the anchor is asked, with the same timeout behavior as link-mic requests.
        if (!mLinkMicUserIds.isEmpty()) {
            mLiveRoom.responseRoomPK(userInfo.userId, false, "主播正在连麦中");
            return;
        }
        String name = TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName;
        showConfirmDialog("主播" + name + "邀请你PK", new ConfirmDialogFragment.PositiveClickListener() {
            @Override
            public void onClick() {
                mLiveRoom.responseRoomPK(userInfo.userId, true, "");
            }
        }, new ConfirmDialogFragment.NegativeClickListener() {
            @Override
            public void onClick() {
                mLiveRoom.responseRoomPK(userInfo.userId, false, "主播拒绝了你的PK邀请");
            }
        }, timeout);
    }

    @Override
    public void onQuitRoomPK() {
        // Only a toast.
        ToastUtils.showShort("对方主播已结束PK");
    }

    /**
     * 确认弹窗；timeout 秒后自动关掉（0 为不自动关）
     */
    private void showConfirmDialog(String message, final ConfirmDialogFragment.PositiveClickListener positive,
                                   final ConfirmDialogFragment.NegativeClickListener negative, int timeout) {
        // Dismissing the previous dialog keeps one on screen at a time. Each wrapper dismisses its
        // own dialog before calling the caller's listener, and a null listener just dismisses.
        if (mConfirmDialogFragment != null && mConfirmDialogFragment.isAdded()) {
            mConfirmDialogFragment.dismiss();
        }
        final ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        mConfirmDialogFragment = dialogFragment;
        dialogFragment.setMessage(message);
        dialogFragment.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
            @Override
            public void onClick() {
                dialogFragment.dismiss();
                if (positive != null) {
                    positive.onClick();
                }
            }
        });
        dialogFragment.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
            @Override
            public void onClick() {
                dialogFragment.dismiss();
                if (negative != null) {
                    negative.onClick();
                }
            }
        });
        dialogFragment.show(getFragmentManager(), "confirm_fragment");
        // The timeout is in seconds; for example, 10 posts a dismiss after 10 000 ms. The isAdded
        // check skips dialogs a button already closed, and a timed-out dialog calls neither
        // listener.
        if (timeout > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                }
            }, timeout * 1000L);
        }
    }

    @Override
    public void onRoomDestroy(String roomId) {
        // A room destroyed from outside ends the broadcast through the same exitRoom path as the
        // exit button.
        Log.d("===" + "房间已销毁===", "==" + roomId);
        ToastUtil.toastLongMessage("直播已结束！");
        exitRoom();
    }

    @Override
    public void onDebugLog(String log) {
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("===直播间错误==", code + "===" + msg);
    }

    @Override
    public void onWarning(int code, String msg) {
    }

    // ======================================== 底部按钮 ========================================

    @OnClick(R.id.rl_qiehuanSXT)
    public void rl_qiehuanSXT() {
        // Keeps mIsFrontCamera in step with switchCamera, so later startCameraPreview calls use
        // the side currently in use.
        mIsFrontCamera = !mIsFrontCamera;
        mLiveRoom.switchCamera();
    }

    /**
     * Toggles the beauty panel; opening it closes the audio panel first, so at most one panel
     * shows.
     */
    @OnClick(R.id.btn_beauty_before_live)
    public void btn_beauty_before_live() {
        if (mPanelBeautyControl.isShown()) {
            mPanelBeautyControl.setVisibility(View.GONE);
        } else {
            mPanelAudioControl.setVisibility(View.GONE);
            mPanelAudioControl.hideAudioPanel();
            mPanelBeautyControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the music list on every tap, including taps that close the panel. Opening the audio
     * panel hides the beauty panel.
     */
    @OnClick(R.id.btn_audio_ctrl)
    public void btn_audio_ctrl() {
        getMusicData();
        if (mPanelAudioControl.isShown()) {
            mPanelAudioControl.setVisibility(View.GONE);
            mPanelAudioControl.hideAudioPanel();
        } else {
            mPanelBeautyControl.setVisibility(View.GONE);
            mPanelAudioControl.setVisibility(View.VISIBLE);
            mPanelAudioControl.showAudioPanel();
        }
    }

    /**
     * Selected means the mic is open. Example: tapping while open deselects the button, mutes
     * local audio and stops music playback in the audio panel.
     */
    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        boolean isSelected = !btn_mic.isSelected();
        btn_mic.setSelected(isSelected);
        mLiveRoom.muteLocalAudio(!isSelected);
        if (!isSelected) {
            //关了麦克风，音效也暂停
            mPanelAudioControl.stopPlay();
        }
    }

    @OnClick(R.id.iv_roomZaSmash)
    public void iv_roomZaSmash() {
        SmashViewDiaog(userRoomId);
    }

    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        showInputMsgDialog();
    }

    /**
     * Each show stretches the dialog to the full display width and forces the soft keyboard open.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {
        startActivity(new Intent(this, RoomAdminAllListActivity.class)
                .putExtra("isSeat", "No")
                .putExtra("userRoomId", "" + userRoomId)
                .putExtra("identity", "VideoMaster"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(this, DrawaLotteryActivity.class).putExtra("identity", "VideoMaster"));
    }

    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        IMSendEmojiFragment sendEmojiFragment = new IMSendEmojiFragment();
        sendEmojiFragment.show(getSupportFragmentManager());
    }

    //房间更多
    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        dialogMoreRight();
    }

    //房间工具
    @OnClick(R.id.btn_room_seting)
    public void btn_room_seting() {
        moreApplySeting();
    }

    //房间公告
    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG() {
        dialogRoomGGRight();
    }

    // ======================================== 聊天、弹幕 ========================================

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Empty text and text over 160 UTF-8 bytes are refused. For example, 54 Chinese characters
        // at 3 bytes each make 162 bytes and are refused, while 53 make 159 and pass. The type 1
        // chat message is sent in every accepted case, and its local copy appears only after a
        // successful send.
        if (msg.length() == 0) {
            return;
        }
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tanmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(userDataBean.getPic(), userDataBean.getNick(), msg);
            }
            // With danmaku on, the text is drawn locally at once and also sent as custom command
            // 5. The result is ignored, and the chat message below is sent regardless.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });
        }
        final RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(1);
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData() != null) {
            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
        }
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setSex("" + userDataBean.getSex());
        mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==" + "发送消息失败==", code + "==" + msg);
                    ToastUtils.showShort("发送失败！");
                }
            }
        });
    }

    /**
     * True only when the text parses as a JSON object with a code key. Any parse error gives
     * false, so plain text that merely contains the word code is not treated as a server push.
     */
    static boolean hasCodeField(String message) {
        try {
            return new JSONObject(message).has("code");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Messages from the server account with a code field are server pushes. Only code 20 is
     * handled; every other code is dropped by the return below. Text from all other senders is
     * parsed as a chat item and dispatched by its type.
     */
    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Log.i("===video=" + "收到===", "==主播==" + message);
        if (BaseConstants.APP_TX_ServerCode.equals(userInfo.userId) && message.contains("code") && hasCodeField(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.getInt("code") == 20) { //收到礼物
                    RoomRecePtionServerGifsBean messageBean = new Gson().fromJson(message, RoomRecePtionServerGifsBean.class);
                    List<RoomRecePtionServerGifsBean.DataBean> datalist = messageBean.getData();
                    if (datalist != null && datalist.size() > 0) {
                        // Only the first entry of data is shown, even when the push lists several.
                        RoomRecePtionServerGifsBean.DataBean dataBeanNew = datalist.get(0);
                        new GiftUITask(dataBeanNew)
                                .setDuration(6000)
                                .setPriority(TaskPriority.DEFAULT)
                                .enqueue();
                        // A missing effect file is downloaded instead of played. An existing file
                        // plays only when gifteffects is 1 and isSvgaShow is true; that flag is
                        // set false here before the effect starts.
                        String piaoping = dataBeanNew.getGiftTexiao();
                        boolean fileIfExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                        if (!fileIfExist) {
                            onDownloadGifsFile("" + piaoping);
                        } else if (voiceRoomDataBean.getData() != null && voiceRoomDataBean.getData().getGifteffects() == 1
                                && BaseAppLication.isSvgaShow) {
                            //有光线传感器时不显示特效
                            if (!hasLightSensor(this)) {
                                BaseAppLication.isSvgaShow = false;
                                rl_svgaLayout.removeView(getGiftTopViewNew());
                                rl_svgaLayout.addView(getGiftTopViewNew());
                                getGiftTopViewNew().starShowView(piaoping, BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                            }
                        }
                        // A type 13 chat item holds the whole gift entry as JSON in its message
                        // field, with every sender field empty.
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage("" + new Gson().toJson(dataBeanNew));
                        messageDataBean.setPic("");
                        messageDataBean.setUserid("");
                        messageDataBean.setMessageType(13);
                        messageDataBean.setName("");
                        messageDataBean.setTXuserId("");
                        messageDataBean.setSex("");
                        showImMsg(messageDataBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            // Text that does not parse into the bean throws and is caught below, as is a type 12
            // message whose text is not a number.
            RoomMessageDataBean.MessageDataBean messageBean = new Gson().fromJson(message, RoomMessageDataBean.MessageDataBean.class);
            if (messageBean == null) {
                return;
            }
            if (messageBean.getMessageType() == 6) {//更换背景
                HelperGlide.loadNoErrorImage(this, "" + messageBean.getMessage(), iv_roonBeijing);
            } else if (messageBean.getMessageType() == 7 || messageBean.getMessageType() == 10
                    || messageBean.getMessageType() == 11 || messageBean.getMessageType() == 15) {
                //踢人、管理员、禁言：主播自己不受影响
                Log.i("====" + "接收==", messageBean.getMessageType() + "===");
            } else if (messageBean.getMessageType() == 12) {//特效开关
                if (voiceRoomDataBean.getData() != null) {
                    voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageBean.getMessage()));
                }
            } else if (messageBean.getMessageType() == 14) {//坐骑
                if (messageBean.getMessage() != null && !messageBean.getMessage().equals("")) {
                    showSvga(messageBean.getMessage());
                }
            } else {
                if (messageBean.getMessageType() == 3) {// 加入房间
                    new JoinRoomUITask("" + messageBean.getName())
                            .setDuration(6000)
                            .setPriority(TaskPriority.DEFAULT)
                            .enqueue();
                }
                if (messageBean.getMessageType() == 5 && voiceRoomDataBean.getData() != null) {//房间公告
                    voiceRoomDataBean.getData().setRoomnotice("" + messageBean.getMessage());
                }
                // Every type not handled above reaches the chat list, including type 3 after its
                // animation and type 5 after the cached notice is updated.
                showImMsg(messageBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * runOnUiThread runs at once on the UI thread and posts otherwise, so send callbacks on any
     * thread can use this. Past 1000 items it drops the oldest down to 900; for example, 1001
     * items lose 101, and the new one makes 901.
     */
    private void showImMsg(final RoomMessageDataBean.MessageDataBean messageDataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMsgEntityList.size() > 1000) {
                    while (mMsgEntityList.size() > 900) {
                        mMsgEntityList.remove(0);
                    }
                }
                mMsgEntityList.add(messageDataBean);//集合里添加一条数据
                mMsgListAdapter.notifyDataSetChanged();//适配器刷新数据
                recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());//滚动到最新消息
            }
        });
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // Only command 5 is handled. The avatar and name come from the sender's user info, not
        // from the message text.
        if ("5".equals(cmd)) {//弹幕
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, message);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        // The four listed file names are replaced by a random pick from their lists before
        // sending. emoji_300.gif picks from six names, emoji_301.gif from two, emoji_303.gif from
        // three and emoji_304.gif from eight; any other name is sent unchanged.
        if (event == null) {
            return;
        }
        List<String> touziList = Arrays.asList("touzi_emoji_301",
                "touzi_emoji_302",
                "touzi_emoji_303",
                "touzi_emoji_304",
                "touzi_emoji_305",
                "touzi_emoji_306");
        List<String> damaoList = Arrays.asList("damaoxian_emoji_301",
                "zhengxinhua_emoji_301");
        List<String> buList = Arrays.asList("bu_emoji_303",
                "jiaodao_emoji_303",
                "shitou_emoji_303");
        List<String> shuiziList = Arrays.asList("shuzi_emoji_301",
                "shuzi_emoji_302",
                "shuzi_emoji_303",
                "shuzi_emoji_304",
                "shuzi_emoji_305",
                "shuzi_emoji_306",
                "shuzi_emoji_307",
                "shuzi_emoji_308");
        // The event object itself is changed, so any later reader of the same event sees the
        // picked name.
        if (event.getFileName().equals("emoji_300.gif")) {
            event.setFileName(touziList.get(new Random().nextInt(touziList.size())));
        } else if (event.getFileName().equals("emoji_301.gif")) {
            event.setFileName(damaoList.get(new Random().nextInt(damaoList.size())));
        } else if (event.getFileName().equals("emoji_303.gif")) {
            event.setFileName(buList.get(new Random().nextInt(buList.size())));
        } else if (event.getFileName().equals("emoji_304.gif")) {
            event.setFileName(shuiziList.get(new Random().nextInt(shuiziList.size())));
        }
        sendEmojiTextMessage(event.getFileName());
    }

    private void sendEmojiTextMessage(String msg) {
        // A type 8 item carries the file name. As with text, the local copy appears only after a
        // successful send.
        final RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(8);
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData() != null) {
            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
        }
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setMaiId("");
        messageDataBean.setSex("" + userDataBean.getSex());
        mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==" + "表情发送失败==", code + "==" + msg);
                    ToastUtils.showShort("表情发送失败!");
                }
            }
        });
    }

    /**
     * 房间设置等页面发来的房间消息：主播转发给全房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final RoomMessageDataBean.MessageDataBean messageDataBean) {
        // Relays only types 5, 6, 10, 11, 12 and 15 to the whole room and ignores any other type
        // posted on the bus. Type 12 updates the cached effect state before sending. The notice
        // (5) and background (6) change locally only after the send succeeds.
        if (messageDataBean == null || mLiveRoom == null) {
            return;
        }
        final int type = messageDataBean.getMessageType();
        if (type != 5 && type != 6 && type != 10 && type != 11 && type != 12 && type != 15) {
            return;
        }
        // The message text must be a decimal number here, for example 1 or 2, the values
        // gifteffects takes elsewhere.
        if (type == 12 && voiceRoomDataBean.getData() != null) {
            voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
        }
        mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    Log.e("==" + "房间消息发送失败==", type + "==" + code + "====" + msg);
                    return;
                }
                if (type == 5) {//公告
                    if (voiceRoomDataBean.getData() != null) {
                        voiceRoomDataBean.getData().setRoomnotice("" + messageDataBean.getMessage());
                    }
                    showImMsg(messageDataBean);
                } else if (type == 6) {//背景
                    HelperGlide.loadNoErrorImage(VideoLiveRoomMasterActivity.this, "" + messageDataBean.getMessage(), iv_roonBeijing);
                }
            }
        });
    }

    // ======================================== 用户卡片 ========================================

    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();

    /**
     * Looks up a user by IM code within this room and opens the user card on success. isMessage
     * decides whether the card shows the mute action.
     */
    private void upUserMessageData(final boolean isMessage, String userTengxunCode) {
        showLoading();
        PostRequest request0 = EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", userTengxunCode + "")
                .params("roomid", "" + userRoomId)//请求方式--body
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request0.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====" + "用户信息=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        // Stored in the field because every card handler and their later request
                        // callbacks read the target from it; opening another card retargets all of
                        // them.
                        roomUserDataBean = new Gson().fromJson(data, RoomUserDataBean.class);
                        //主播可以管理房间里的人
                        dialogUser(isMessage);
                    } else {
                        ToastUtils.showShort("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new card popup from roomUserDataBean on each call. It holds the profile, follow
     * state, report, chat, profile page and gift actions, then the anchor-only kick, block and
     * mute actions. The mic-seat actions are hidden in this room type.
     */
    private void dialogUser(boolean isMessage) {
        inflateFansUser = View.inflate(this, R.layout.room_userseting_layout, null);
        popupWindowUser = new PopupWindow(inflateFansUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUser.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowUser.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowUser.setAnimationStyle(R.style.anim_menu_bottombar);
        dimBackground(popupWindowUser);

        SimpleDraweeView head_image_mine = inflateFansUser.findViewById(R.id.head_image_mine);
        TextView tv_UserName = inflateFansUser.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = inflateFansUser.findViewById(R.id.iv_UserSex);
        tv_guanzhuAndFans = inflateFansUser.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = inflateFansUser.findViewById(R.id.tv_userQianming);
        tv_ISguanzhu = inflateFansUser.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = inflateFansUser.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = inflateFansUser.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = inflateFansUser.findViewById(R.id.tv_UserShiXin);
        HelperGlide.loadHead(this, "" + roomUserDataBean.getData().getPic(), head_image_mine);
        tv_UserName.setText("" + roomUserDataBean.getData().getNick());
        // Sex 1 and 2 pick fixed icons; any other value shows the default icon.
        if (roomUserDataBean.getData().getSex() == 1) {
            iv_UserSex.setImageResource(R.drawable.man_icon);
        } else if (roomUserDataBean.getData().getSex() == 2) {
            iv_UserSex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_UserSex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_guanzhuAndFans.setText("粉丝：" + roomUserDataBean.getData().getFansnumall() + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
        if (roomUserDataBean.getData().getMysign() != null) {
            tv_userQianming.setText("" + roomUserDataBean.getData().getMysign());
        }
        // Follow state 1 means followed, so the button offers to unfollow; 2 offers to follow. Any
        // other value keeps the layout's text, and the click handler then does nothing.
        if (roomUserDataBean.getData().getGuanzhuState() == 1) {
            tv_ISguanzhu.setText("取消关注");
        } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {
            tv_ISguanzhu.setText("关注");
        }
        inflateFansUser.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, ReportActivity.class)
                        .putExtra("identity", "VideoMaster")
                        .putExtra("leixing", "user")
                        .putExtra("JubaoID", roomUserDataBean.getData().getId() + ""));
                popupWindowUser.dismiss();
            }
        });
        tv_UserShiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId("" + roomUserDataBean.getData().getTengxuncode());
                chatInfo.setChatName("" + roomUserDataBean.getData().getNick());
                Intent intent = new Intent(VideoLiveRoomMasterActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.putExtra("identity", "VideoMaster");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tv_ISguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leixing 2 unfollows and 1 follows, the same codes userGuanZhu sends.
                if (roomUserDataBean.getData().getGuanzhuState() == 1) {//已关注
                    userGuanZhu("" + roomUserDataBean.getData().getId(), "2");
                } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {//未关注
                    userGuanZhu("" + roomUserDataBean.getData().getId(), "1");
                }
            }
        });
        tv_userZhuYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, PersonalDetailsActivity.class)
                        .putExtra("userid", "" + roomUserDataBean.getData().getId())
                        .putExtra("isSelfOrOther", "other"));
            }
        });
        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift fragment is reused, and setUserid retargets it at this card's user
                // before each show.
                if (imGifDialog == null) {
                    imGifDialog = new IM1V1GiftFragment();
                }
                imGifDialog.setUserid(null, "" + roomUserDataBean.getData().getId(), "" + roomUserDataBean.getData().getTengxuncode(), "VideoMaster");
                imGifDialog.show(getSupportFragmentManager());
            }
        });

        TextView tv_tichuRoom = inflateFansUser.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = inflateFansUser.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = inflateFansUser.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = inflateFansUser.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = inflateFansUser.findViewById(R.id.tv_JinYanMessage);
        inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        // The mute action shows only when the card was opened from a chat item.
        if (isMessage) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
        }
        //视频直播间没有麦位
        tv_BXiaWheat.setVisibility(View.GONE);
        tv_JinMai.setVisibility(View.GONE);
        // isjinyan 1 means the user is muted, so the button offers to unmute; 2 offers to mute.
        if (roomUserDataBean.getData().getIsjinyan() == 1) {//解禁
            tv_JinYanMessage.setText("解禁");
        } else if (roomUserDataBean.getData().getIsjinyan() == 2) {//禁言
            tv_JinYanMessage.setText("禁言");
        }
        tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends type 15 with the target's user id as text, and maiId 1 to mute or 2 to
                // unmute. Only after a successful send is the server updated with the opposite
                // state; for example, isjinyan 2 leads to maiId 1 and setRoomJinyan(1).
                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                messageDataBean.setMessage("" + roomUserDataBean.getData().getId());
                messageDataBean.setPic("" + userDataBean.getPic());
                messageDataBean.setUserid("" + userDataBean.getUserId());
                messageDataBean.setMessageType(15);
                messageDataBean.setName("" + userDataBean.getNick());
                messageDataBean.setTXuserId("" + mSelfUserId);
                if (roomUserDataBean.getData().getIsjinyan() == 1) {//解禁
                    messageDataBean.setMaiId("2");
                } else if (roomUserDataBean.getData().getIsjinyan() == 2) {//禁言
                    messageDataBean.setMaiId("1");
                }
                mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            if (roomUserDataBean.getData().getIsjinyan() == 1) {//解禁
                                setRoomJinyan(2);
                            } else if (roomUserDataBean.getData().getIsjinyan() == 2) {//禁言
                                setRoomJinyan(1);
                            }
                            popupWindowUser.dismiss();
                        } else {
                            Log.e("==" + "发送消息失败==", code + "====" + msg);
                            ToastUtils.showShort("禁言失败!");
                        }
                    }
                });
            }
        });
        tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKickMessage(true);
            }
        });
        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomUserLahei("" + roomUserDataBean.getData().getId());
                popupWindowUser.dismiss();
            }
        });
        popupWindowUser.showAtLocation(allRoomView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 踢出房间（类型7，目标是IM ID）
     */
    private void sendKickMessage(final boolean showResult) {
        // The target is the card user's tengxuncode. The card closes only on a reported success.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + roomUserDataBean.getData().getTengxuncode());
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(7);
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setMaiId("");
        mLiveRoom.sendRoomTextMsg(new Gson().toJson(messageDataBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Blocking passes false, since the block request already shows the server's
                // message; that path shows no result here, not even failures.
                if (!showResult) {
                    return;
                }
                if (code == 0) {
                    if (popupWindowUser != null) {
                        popupWindowUser.dismiss();
                    }
                    ToastUtils.showShort(roomUserDataBean.getData().getNick() + "已踢出房间！");
                } else {
                    Log.e("==" + "发送消息失败==", code + "====" + msg);
                    ToastUtils.showShort("踢出人员失败!");
                }
            }
        });
    }

    /**
     * 1 calls the mute endpoint and any other value the unmute endpoint, for the card's user in
     * this room. The result is only logged.
     */
    private void setRoomJinyan(int isJinYan) {
        HttpParams params = new HttpParams();
        String body;
        if (isJinYan == 1) {//禁言
            body = BaseNetWorkAllApi.APP_roomjinyan;
        } else {//解禁
            body = BaseNetWorkAllApi.APP_canceljinyan;
        }
        params.put("roomid", "" + userRoomId);
        params.put("jyuserid", "" + roomUserDataBean.getData().getId());
        PostRequest request = EasyHttp.post(body)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====" + "房间禁言onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("====" + "房间禁言onSuccess==", "==" + data);
            }
        });
    }

    /**
     * Blocks the user in this room. On code 0 the kick message follows without its own result
     * toast; the server's message is shown in every parsed response.
     */
    private void roomUserLahei(String userid) {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("lhuserid", "" + userid);
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        //拉黑后踢出房间
                        sendKickMessage(false);
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success the stored state is flipped and the fan count changed by one locally instead of
     * reloading; for example, 10 fans in state 1 become 9 fans in state 2.
     */
    private void userGuanZhu(String userid, String leixing) {//1：关注  2：取消关注
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("leixing", "" + leixing);
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        if (roomUserDataBean.getData().getGuanzhuState() == 1) {//已关注
                            tv_ISguanzhu.setText("关注");
                            int i = roomUserDataBean.getData().getFansnumall() - 1;
                            roomUserDataBean.getData().setFansnumall(i);
                            tv_guanzhuAndFans.setText("粉丝：" + i + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
                            roomUserDataBean.getData().setGuanzhuState(2);
                        } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {//未关注
                            tv_ISguanzhu.setText("取消关注");
                            int i = roomUserDataBean.getData().getFansnumall() + 1;
                            roomUserDataBean.getData().setFansnumall(i);
                            tv_guanzhuAndFans.setText("粉丝：" + i + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
                            roomUserDataBean.getData().setGuanzhuState(1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ======================================== 弹窗 ========================================

    /**
     * 弹窗的锚点
     */
    private View allRoomView() {
        return findViewById(R.id.rl_AllRoom);
    }

    /**
     * 弹窗显示时背景变暗，关掉后恢复
     */
    private void dimBackground(PopupWindow popupWindow) {
        // The window dims to 0.6 alpha at once and returns to 1 when this popup is dismissed.
        // Setting the dismiss listener replaces any earlier one on that popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    //房间工具弹窗
    private void moreApplySeting() {
        // Does nothing until room details have loaded.
        if (voiceRoomDataBean.getData() == null) {
            return;
        }
        inflateApply = View.inflate(this, R.layout.room_apply_set_layout, null);
        popupWindowApply = new PopupWindow(inflateApply, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowApply.setFocusable(true);
        popupWindowApply.setOutsideTouchable(true);
        popupWindowApply.setAnimationStyle(R.style.anim_menu_bottombar);
        dimBackground(popupWindowApply);

        iv_giftsTXBtnTwo = (ImageView) inflateApply.findViewById(R.id.iv_giftsTXBtnTwo);
        iv_roomSuoBtn = (ImageView) inflateApply.findViewById(R.id.iv_roomSuoBtn);
        // Both switches mirror their field, selected for 1 and not selected for 2; any other value
        // keeps the layout default.
        if (voiceRoomDataBean.getData().getGifteffects() == 1) {
            iv_giftsTXBtnTwo.setSelected(true);
        } else if (voiceRoomDataBean.getData().getGifteffects() == 2) {
            iv_giftsTXBtnTwo.setSelected(false);
        }
        if (voiceRoomDataBean.getData().getPassstate() == 1) {
            iv_roomSuoBtn.setSelected(true);
        } else if (voiceRoomDataBean.getData().getPassstate() == 2) {
            iv_roomSuoBtn.setSelected(false);
        }
        //视频直播间没有麦位魅力值
        inflateApply.findViewById(R.id.ll_RoomClearMeiLi).setVisibility(View.GONE);
        inflateApply.findViewById(R.id.tv_RoomPK).setVisibility(View.VISIBLE);
        inflateApply.findViewById(R.id.tv_RoomPK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                getPKAnchorList();
            }
        });

        inflateApply.findViewById(R.id.ll_roomIsSuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passstate 1 means a password is set, so the lock row removes it directly;
                // otherwise it opens the password dialog.
                if (voiceRoomDataBean.getData().getPassstate() == 1) {
                    UpLodeRoomPassData("2", "");//1：设置密码 2：取消密码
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
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, IdeaFeedBackActivity.class)
                        .putExtra("identity", "VideoMaster"));
            }
        });
        inflateApply.findViewById(R.id.ll_giftsIsOpenTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                // Gift effects are toggled only in the cached details here; no type 12 room
                // message is sent from this row.
                if (voiceRoomDataBean.getData().getGifteffects() == 1) {
                    voiceRoomDataBean.getData().setGifteffects(2);
                    iv_giftsTXBtnTwo.setSelected(false);
                } else if (voiceRoomDataBean.getData().getGifteffects() == 2) {
                    voiceRoomDataBean.getData().setGifteffects(1);
                    iv_giftsTXBtnTwo.setSelected(true);
                }
            }
        });
        inflateApply.findViewById(R.id.ll_roomSeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, RoomSettingActivity.class)
                        .putExtra("identity", "VideoMaster")
                        .putExtra("userRoomId", "" + userRoomId));
            }
        });
        inflateApply.findViewById(R.id.ll_RoomLiushui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, RoomRunningWaterActivity.class)
                        .putExtra("roomid", userRoomId)
                        .putExtra("identity", "VideoMaster"));
            }
        });
        popupWindowApply.showAtLocation(allRoomView(), Gravity.BOTTOM, 0, 0);
    }

    //PK主播列表：本分类正在直播的其他视频房
    private void getPKAnchorList() {
        // Loads page 1 of up to 20 rooms in this room's category with type 2. It keeps those whose
        // kbzhuangtai is 1 and whose tengxuncode differs from ours, so the anchor's own room is
        // left out. The list then takes the place of both panels on screen.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat)
                .params("catid", "" + voiceRoomDataBean.getData().getRoomtypeid())
                .params("pageno", "1")
                .params("pagesize", "20")
                .params("type", "2")
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====PK主播列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        List<VideoLiveRoomDataBean.DataBean> anchors = new ArrayList<>();
                        for (VideoLiveRoomDataBean.DataBean room : new Gson().fromJson(data, VideoLiveRoomDataBean.class).getData()) {
                            // The codes are compared as strings, so the room's tengxuncode is
                            // turned into text first.
                            if (room.getKbzhuangtai() == 1 && !tengxunCode.equals("" + room.getTengxuncode())) {
                                anchors.add(room);
                            }
                        }
                        mViewPKAnchorList.setList(anchors);
                        mPanelBeautyControl.setVisibility(View.GONE);
                        mPanelAudioControl.setVisibility(View.GONE);
                        mPanelAudioControl.hideAudioPanel();
                        mViewPKAnchorList.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showShort("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //房间更多弹窗
    private void dialogMoreRight() {
        // Builds the more-actions popup, which offers minimize, room settings, report room and end
        // broadcast.
        inflateMoreRight = View.inflate(this, R.layout.room_right_seting_layout, null);
        popupWindowMoreRight = new PopupWindow(inflateMoreRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMoreRight.setFocusable(true);
        popupWindowMoreRight.setOutsideTouchable(true);
        popupWindowMoreRight.setAnimationStyle(R.style.anim_menu_bottombar);
        dimBackground(popupWindowMoreRight);
        inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);

        inflateMoreRight.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                // Minimizing keeps the room running. The room event is posted and this task moved
                // back before MainActivity is started.
                minimalityRoom();
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, MainActivity.class));
            }
        });
        inflateMoreRight.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, RoomSettingActivity.class)
                        .putExtra("identity", "VideoMaster")
                        .putExtra("userRoomId", "" + userRoomId));
            }
        });
        inflateMoreRight.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveRoomMasterActivity.this, ReportActivity.class)
                        .putExtra("identity", "VideoMaster")
                        .putExtra("leixing", "room")
                        .putExtra("JubaoID", "" + userRoomId));
                popupWindowMoreRight.dismiss();
            }
        });
        inflateMoreRight.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下播
                popupWindowMoreRight.dismiss();
                exitRoom();
            }
        });
        popupWindowMoreRight.showAtLocation(allRoomView(), Gravity.BOTTOM, 0, 0);
    }

    //房间公告弹窗
    private void dialogRoomGGRight() {
        // Shows the cached notice, which type 5 messages keep current, in a centred popup.
        inflateGGRight = View.inflate(this, R.layout.room_gogngao_layout, null);
        popupWindowGGRight = new PopupWindow(inflateGGRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGGRight.setFocusable(true);
        popupWindowGGRight.setOutsideTouchable(true);
        popupWindowGGRight.setAnimationStyle(R.style.anim_menu_bottombar);
        dimBackground(popupWindowGGRight);
        TextView tv_RoomGonggao = inflateGGRight.findViewById(R.id.tv_RoomGonggao);
        if (voiceRoomDataBean.getData() != null) {
            tv_RoomGonggao.setText("" + voiceRoomDataBean.getData().getRoomnotice());
        }
        inflateGGRight.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGGRight.dismiss();
            }
        });
        popupWindowGGRight.showAtLocation(allRoomView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Password entry popup. Its confirm button sends leixing 1 with the typed text once the checks
     * pass, and the popup is closed from the request's success path.
     */
    private void showSetJoinRoomPassDialog() {
        inflateSetRoomPass = View.inflate(this, R.layout.set_room_password_layout, null);
        popupSetRoomPass = new PopupWindow(inflateSetRoomPass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSetRoomPass.setFocusable(true);
        popupSetRoomPass.setOutsideTouchable(true);
        popupSetRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        dimBackground(popupSetRoomPass);
        final EditText et_RoomPass = inflateSetRoomPass.findViewById(R.id.et_RoomPass);
        inflateSetRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires at least 4 characters; for example, 123 is refused and 1234 is sent.
                // The dialog stays open until the request succeeds.
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                    ToastshowUtils.showToastSafe("请输入密码");
                } else if (et_RoomPass.getText().toString().length() < 4) {
                    ToastshowUtils.showToastSafe("房间密码不能少于4位");
                } else {
                    UpLodeRoomPassData("1", et_RoomPass.getText().toString());//1：设置密码 2：取消密码
                }
            }
        });
        inflateSetRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSetRoomPass.dismiss();
            }
        });
        popupSetRoomPass.showAtLocation(allRoomView(), Gravity.CENTER, 0, 0);
    }

    /**
     * An empty pass is left out of the request; that is the removal case, leixing 2.
     */
    private void UpLodeRoomPassData(String LeiXing, String pass) {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        params.put("leixing", "" + LeiXing);
        if (!TextUtils.isEmpty(pass)) {
            params.put("pass", "" + pass);
        }
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_roompass)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        // The stored passstate is flipped rather than set from leixing; for
                        // example, 1 becomes 2 after a removal succeeds.
                        if (voiceRoomDataBean.getData().getPassstate() == 1) {
                            voiceRoomDataBean.getData().setPassstate(2);
                        } else {
                            voiceRoomDataBean.getData().setPassstate(1);
                        }
                        if (popupSetRoomPass != null) {
                            popupSetRoomPass.dismiss();
                        }
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ======================================== 音乐、在线人数 ========================================

    private void getMusicData() {
        // Called on each audio-panel tap and on every resume. A successful response replaces
        // dataBeanListMusic and refreshes the panel through BGMMusicListItem.
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.App_getRoomMusicList)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        dataBeanListMusic = new Gson().fromJson(data, RoomPlayMusicBean.class);
                        if (mPanelAudioControl != null) {
                            mPanelAudioControl.BGMMusicListItem(dataBeanListMusic);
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

    //每30秒刷新一次在线人数
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // which is the main thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65537:
                    // Removing pending copies before re-posting keeps a single refresh queued,
                    // even if another 65537 message was posted.
                    handler.removeMessages(65537);
                    getRoomOnlineNum();
                    handler.sendEmptyMessageDelayed(65537, 30000);
                    break;
            }
        }
    };

    /**
     * Shows the zaixian field of data, which is itself read as a JSON string; errors leave the old
     * count on screen.
     */
    private void getRoomOnlineNum() {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====" + "在线人数onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        // data is fetched as a string and parsed again, so it has to hold a JSON
                        // object.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                        tv_RoomPeopleNum.setText("" + jsonObject1.getString("zaixian"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ======================================== 礼物飘屏、进房动画 ========================================

    private class GiftUITask extends BaseITask {
        /**
         * Gift banner task for the message queue. doTask attaches the banner view and starts it
         * with this gift entry, and finishTask detaches it.
         */
        private RoomRecePtionServerGifsBean.DataBean dataBeanNew;

        public GiftUITask(RoomRecePtionServerGifsBean.DataBean dataBeanNew) {
            this.dataBeanNew = dataBeanNew;
        }

        @Override
        public void doTask() {
            super.doTask();
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().starView(dataBeanNew);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    private class JoinRoomUITask extends BaseITask {
        /**
         * Join animation task. doTask attaches the join view and starts it with this nickname, and
         * finishTask detaches it.
         */
        private String Nick;

        public JoinRoomUITask(String Nick) {
            this.Nick = Nick;
        }

        @Override
        public void doTask() {
            super.doTask();
            rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
            getJoinRoomiaoPingViewNew().starJoinRoomAnimation(Nick);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }

    // ======================================== 最小化、下播 ========================================

    @Override
    protected void onResume() {
        // Reloads the user data, ranking and music list each time the screen returns, and resumes
        // the danmaku that onPause paused.
        super.onResume();
        getUserData();
        getTopThree();
        //从音乐库回来时调音台里有新加的歌
        getMusicData();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    /**
     * Danmaku is paused while the screen is hidden and resumed in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    /**
     * Back closes one open panel per press, checking audio, then beauty, then the PK list. With
     * none open, it minimizes instead of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPanelAudioControl != null && mPanelAudioControl.isShown()) {
                mPanelAudioControl.setVisibility(View.GONE);
                mPanelAudioControl.hideAudioPanel();
                return true;
            }
            if (mPanelBeautyControl != null && mPanelBeautyControl.isShown()) {
                mPanelBeautyControl.setVisibility(View.GONE);
                return true;
            }
            if (mViewPKAnchorList != null && mViewPKAnchorList.isShown()) {
                mViewPKAnchorList.setVisibility(View.GONE);
                return true;
            }
            // Minimizing keeps the room and stream alive; only exitRoom or onDestroy tear them
            // down.
            minimalityRoom();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts a room event with room type 2, anchor true, both room ids and the cover if loaded. It
     * then moves this task to the back and brings the saved task forward when its id is positive.
     */
    public void minimalityRoom() {
        RoomMinimalityEvent messageEvent = new RoomMinimalityEvent();
        messageEvent.setCloseRoomFloat(true);
        messageEvent.setRoomType(2);
        messageEvent.setAnchor(true);
        messageEvent.setTengxunCode(tengxunCode);
        messageEvent.setUserRoomId(userRoomId);
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData() != null) {
            messageEvent.setRoomImageFM("" + voiceRoomDataBean.getData().getRoomimg());
        }
        EventBus.getDefault().post(messageEvent);
        moveTaskToBack(true);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Task ids are positive, so the initial Integer.MIN_VALUE skips this call.
        if (INTENT_EXTRA_TASK_ID > 0) {
            am.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    /**
     * 下播：关悬浮窗，解散房间，关掉页面
     */
    private void exitRoom() {
        // The online flags are cleared before teardown. destroyRoom ends the room only if it was
        // entered, and finish leads to onDestroy, where isEnterRoom is already false.
        BaseAppLication.isOnline = false;
        SharedPreferencesUtils.saveBoolean(this, "Save_Master_isOnline", false);
        RoomMinimalityEvent messageEvent = new RoomMinimalityEvent();
        messageEvent.setRoomType(2);
        messageEvent.setAnchor(true);
        messageEvent.setCloseRoomFloat(false);
        EventBus.getDefault().post(messageEvent);
        destroyRoom();
        finish();
    }

    private void destroyRoom() {
        // Returns at once when the room was never entered or was already torn down.
        if (!isEnterRoom || mLiveRoom == null) {
            return;
        }
        // Cleared before any call, so a second call, for example from onDestroy after exitRoom,
        // does nothing.
        isEnterRoom = false;
        RoomManager.getInstance().destroyRoom(Integer.parseInt(tengxunCode), "liveRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.i("===销毁==", "onSuccess: 后台销毁房间成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("===销毁==", "onFailed: 后台销毁房间失败[" + code);
            }
        });
        // The backend room, stream, preview and IM room are all released without waiting on each
        // other; every result is only logged.
        mLiveRoom.stopPublish(null);
        mLiveRoom.stopCameraPreview();
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.i("===销毁==", "IM销毁房间成功");
                } else {
                    Log.i("===销毁==", "IM销毁房间失败:" + msg);
                }
            }
        });
    }

    /**
     * Also covers a destroy that did not go through exitRoom. Both handlers are cleared, so no
     * dialog timeout or count refresh runs after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEnterRoom) {
            BaseAppLication.isOnline = false;
            SharedPreferencesUtils.saveBoolean(this, "Save_Master_isOnline", false);
            destroyRoom();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        if (mPanelAudioControl != null) {
            mPanelAudioControl.unInit();
        }
        if (mLiveRoom != null) {
            mLiveRoom.showVideoDebugLog(false);
        }
        // The manager is set to null, so a late onAnchorEnter or onRoomInfoChange returns at its
        // null check.
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView();
            mVideoViewMgr = null;
        }
    }
}
