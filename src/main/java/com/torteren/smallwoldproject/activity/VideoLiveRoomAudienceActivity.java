/*
 * Runs the audience side of a video live room. It loads room details over HTTP and may show a
 * password popup first. It then enters the TRTCLiveRoom whose numeric id is the intent's
 * tengxunCode and plays the anchor's stream into the main video view. Chat, emoji, join, mount,
 * notice, mute and kick actions all travel as Gson-serialised MessageDataBean JSON through
 * sendRoomTextMsg and come back through onRecvRoomTextMsg, where messageType picks the branch;
 * gift pushes arrive from the configured server account as JSON carrying a code field. The shared
 * voiceRoomDataBean is replaced once on load and then changed in place by incoming messages and
 * popups, and it gates muting, admin entries and gift effects. Leaving goes through exitRoom,
 * while the back key minimizes the room instead.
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
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDelegate;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.common.adapter.TCUserAvatarListAdapter;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.danmaku.TCDanmuMgr;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoViewMgr;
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
import com.torteren.smallwoldproject.bean.RoomFansTuanActivity;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.fragment.IMVideoSendGiftFragment;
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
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
 * 观众端视频直播间界面
 */
public class VideoLiveRoomAudienceActivity extends BaseActivity implements TRTCLiveRoomDelegate,
        InputTextMsgDialog.OnTextSendListener {

    public static final int ERROR_ROOM_ID_EXIT = -1301;
    /**
     * This user's room identity, read from the "logincode" preference in initData. It is compared
     * with each message's TXuserId, used as the link-mic stream prefix and parsed as an int in
     * joinRoomNext, so it must hold digits by then.
     */
    protected String mSelfUserId;
    /**
     * Starts at Integer.MIN_VALUE, so minimalityRoom skips moveTaskToFront until some code stores
     * a positive task id here; being static, the value is shared by every instance.
     */
    public static int INTENT_EXTRA_TASK_ID = Integer.MIN_VALUE;
    /**
     * Shared instance from TRTCLiveRoom.sharedInstance. Its delegate is pointed at this activity
     * in initData and again in enterRoom, so the room callbacks below land here.
     */
    protected TRTCLiveRoom mLiveRoom;
    /**
     * Set only when the anchor whose id equals tengxunCode enters. mShowAnchorLeave reads it three
     * seconds after initView to choose between the video and the offline overlay.
     */
    private boolean mIsAnchorEnter = false;
    protected boolean mIsCreatingRoom = false;
    /**
     * Reset in onCreate only. Entering and leaving the room are guarded by the separate
     * isEnterRoom flag instead.
     */
    protected boolean mIsEnterRoom = false;
    private InputTextMsgDialog mInputTextMsgDialog;
    /**
     * Holds the room status from the previous onRoomInfoChange call, so that call can tell a
     * switch out of PK mode from a switch into it.
     */
    private int mCurrentStatus = TRTCLiveRoomDef.ROOM_STATUS_NONE;
    /**
     * While PK mode lasts, this is the player view taken out of the PK user's TCVideoView and
     * placed in mPKContainer; it is cleared once the view is put back.
     */
    private TXCloudVideoView mVideoViewPKAnchor;
    private TCDanmuMgr mDanmuMgr;
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Backing list that mMsgListAdapter renders. joinRoomNext puts the notice at index 0, and
     * showImMsg trims the oldest entries once the list passes 1000.
     */
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    protected RoomMsgListAdapter mMsgListAdapter;
    private TCUserAvatarListAdapter mUserAvatarListAdapter;
    /**
     * Anchor identity from the intent. onAnchorEnter and onAnchorExit compare user ids against it,
     * and enterRoom parses it with Integer.parseInt as the TRTC room id, so it must be numeric
     * text.
     */
    private String tengxunCode;
    /**
     * Server-side room id from the intent, sent as "roomid" with every HTTP request in this class
     * and passed on to the ranking, settings and admin screens.
     */
    private String userRoomId;
    /**
     * Starts false and is not changed here. While it is false, onRoomInfoChange goes on past the
     * status update and moves PK views.
     */
    private boolean isUseCDNPlay = false;
    /**
     * Polling task built in getAudienceList. It re-posts itself every three seconds until one
     * fetch succeeds, and onDestroy removes it.
     */
    private Runnable mGetAudienceRunnable;
    /**
     * True only between a successful enterRoom callback and exitRoom. It keeps a second enterRoom
     * call from entering again and lets exitRoom leave the room at most once.
     */
    private boolean isEnterRoom = false;
    /**
     * Main-looper handler for the delayed overlay check, the one-second enter broadcast and
     * audience polling. The 30-second online-count loop runs on the separate handler field
     * instead.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Top-three ranking rows shown by the grid adapter. getTopThree replaces the whole content on
     * each successful fetch.
     */
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();

    //直播间弹窗
    private TextView tv_ISguanzhu;
    /**
     * Kept as fields, together with tv_ISguanzhu, so the userGuanZhu callback can update the most
     * recently built user card after the request returns.
     */
    private TextView tv_guanzhuAndFans;
    /**
     * Each of these popups and the inflated views below them is built fresh every time its dialog
     * method runs; the fields only keep the latest instance.
     */
    private PopupWindow popupWindowMoreRight;
    private PopupWindow popupWindowGGRight;
    private PopupWindow popupWindowApply;
    private PopupWindow popupRoomPass;
    private PopupWindow popupSetRoomPass;
    private PopupWindow popupWindowFansClub;
    private PopupWindow popupWindowUser;
    private View inflateMoreRight;
    private View inflateGGRight;
    private View inflateApply;
    private View inflateRoomPass;
    private View inflateSetRoomPass;
    private View inflateFansClub;
    private View inflateFansUser;

    /**
     * Created on first use in btn_gift and reused afterwards, with the target reset before each
     * show.
     */
    IMVideoSendGiftFragment sendGiftFragment;
    /**
     * Gift dialog for one user, created on first use from the user card and retargeted each time
     * it is shown.
     */
    IM1V1GiftFragment imGifDialog;

    /**
     * These four views belong to the popup inflated in moreApplySeting. They stay as fields so
     * UpLodeRoomPassData can flip the lock icon after its request succeeds.
     */
    private ImageView iv_giftsTXBtnTwo;
    private LinearLayout ll_giftsIsOpenTwo;
    private LinearLayout ll_roomIsSuo;
    private ImageView iv_roomSuoBtn;

    /**
     * Main player for the anchor's stream. It is hidden and the background layout shown whenever
     * the anchor is absent.
     */
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView mVideoViewAnchor;

    /**
     * Holds the PK opponent's player view while the room status is PK; onRoomInfoChange moves that
     * view in and out of it.
     */
    @BindView(R.id.pk_container)
    RelativeLayout mPKContainer;

    /**
     * Danmaku surface that TCDanmuMgr draws on; paused and resumed with the activity lifecycle.
     */
    @BindView(R.id.anchor_danmaku_view)
    IDanmakuView mDanmuView;

    /**
     * Horizontal list of audience avatars filled by getAudienceList.
     */
    @BindView(R.id.rv_audience_avatar)
    RecyclerView mRecyclerUserAvatar;

    /**
     * The three link-mic tiles that initView hands to TCVideoViewMgr in this order. applyVideoView
     * lends them out for co-anchors and for this user's own preview.
     */
    @BindView(R.id.video_view_link_mic_1)
    TCVideoView video_view_link_mic_1;

    @BindView(R.id.video_view_link_mic_2)
    TCVideoView video_view_link_mic_2;

    @BindView(R.id.video_view_link_mic_3)
    TCVideoView video_view_link_mic_3;


    /**
     * Room background image. It is loaded from room details and replaced when a type-6 message or
     * event arrives.
     */
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    /**
     * Chat list bound to mMsgListAdapter; each append scrolls it to the newest entry.
     */
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;

    /**
     * Header views filled from voiceRoomDataBean in joinRoomNext; the people count is also
     * refreshed every 30 seconds.
     */
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    /**
     * Shown by mShowAnchorLeave when the anchor has not entered within three seconds of initView.
     */
    @BindView(R.id.tv_RoomLK)
    TextView tv_RoomLK;
    /**
     * Hidden in initView for audiences, although its text is still kept in step with the collect
     * state.
     */
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;

    /**
     * Registers for EventBus before the layout work runs. The isRegistered guard avoids the
     * exception EventBus throws when the same subscriber registers twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Records this activity under the "VideoAudienceRoom" tag with the application class.
        BaseAppLication.addDestoryActivity(this, "VideoAudienceRoom");
        mIsEnterRoom = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vidoe_live_master;
    }

    /**
     * Reads identities from preferences and the intent, wires the shared live room and the chat
     * input dialog, and starts the two self-driven flows: the 30-second online-count loop and the
     * room-detail load that leads to entering the room. initView relies on mMsgListAdapter created
     * here, so this must run before it.
     */
    @Override
    protected void initData() {
        statusbar(true);
        mSelfUserId = SharedPreferencesUtils.getString(this, "logincode", "");
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        // Assigns the delegate before any room call so that enter, message and anchor callbacks
        // reach this activity.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(this);
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mMsgEntityList = new ArrayList<>();
        // The adapter receives the same handler that drives the online-count loop.
        mMsgListAdapter = new RoomMsgListAdapter(this, mMsgEntityList, handler);
        // Starts the online-count loop; the first refresh fires after 30000 ms and handleMessage
        // schedules each following one.
        handler.sendEmptyMessageDelayed(65537,30000);
        // Starts the chain getRoomData, then the optional password dialog, then joinRoomNext, then
        // enterRoom.
        getRoomData();
    }

    /**
     * Builds the ranking grid, the chat list, the danmaku manager, the avatar list and the
     * link-mic tile pool. It hides controls meant for the anchor and schedules the anchor-absent
     * check.
     */
    @Override
    protected void initView() {
        // Three columns, so the top three entries sit on one row.
        recyTopRank.setLayoutManager(new GridLayoutManager(this, 3));

        // Decorates rows by position: 0, 1 and 2 each get their own frame and ring, and later
        // positions get none. Every row opens the ranking screen for this room.
        adapter = new BaseRVAdapter(this, list1) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView image = holder.itemView.findViewById(R.id.image_heard);
                ImageView fram = holder.getImageView(R.id.iv_headFram);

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

                // Each bind loads the current avatar from list1, so the content follows whatever
                // getTopThree last stored.
                HelperGlide.loadHead(VideoLiveRoomAudienceActivity.this, list1.get(position).getPic(), image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the ranking screen with identity "VideoAudience" and type "1" for
                        // this room.
                        startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomRanKingListActivity.class)
                                .putExtra("identity", "VideoAudience")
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

        // Beauty, audio and camera-switch controls belong to the anchor side and are hidden for
        // viewers.
        btn_beauty_before_live.setVisibility(View.GONE);
        btn_audio_ctrl.setVisibility(View.GONE);
        rl_qiehuanSXT.setVisibility(View.GONE);
        tv_RoomSC.setVisibility(View.GONE);

        // Tapping a chat row opens that sender's user card. Only rows with a non-empty TXuserId, a
        // messageType of 1 (text) or 8 (emoji) and a sender other than this user qualify, so
        // system rows and your own messages do nothing.
        mMsgListAdapter.setMsgOnItemClickListener(new RoomMsgListAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int pos) {
                if (mMsgEntityList != null) {
                    RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                    // The fresh bean from the line above is discarded; the row at pos is what gets
                    // checked.
                    messageDataBean = mMsgEntityList.get(pos);
                    if (messageDataBean != null) {
                        if (messageDataBean.getTXuserId() != null && !messageDataBean.getTXuserId().equals("")) {
                            if (messageDataBean.getMessageType() == 1 || messageDataBean.getMessageType() == 8) {
                                if (!messageDataBean.getTXuserId().equals(mSelfUserId)) {
                                    // Passing true makes dialogUser show the mute control rather
                                    // than the mic controls.
                                    upUserMessageData(true, messageDataBean.getTXuserId());
                                }
                            }
                        }
                    }
                }
            }
        });
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(mMsgListAdapter);
        // Offsets the SDK's on-video log overlay inside the anchor view.
        mVideoViewAnchor.setLogMargin(10, 10, 45, 55);

        mDanmuView.setVisibility(View.VISIBLE);
        // Bound to the view before any message arrives, since onTextSend and handleDanmuMsg only
        // add danmaku when mDanmuMgr is non-null.
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mRecyclerUserAvatar.setVisibility(View.VISIBLE);
        // The avatar adapter receives tengxunCode along with the context.
        mUserAvatarListAdapter = new TCUserAvatarListAdapter(this, tengxunCode);
        mRecyclerUserAvatar.setAdapter(mUserAvatarListAdapter);
        // Horizontal layout so avatars run in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerUserAvatar.setLayoutManager(layoutManager);

        // Order matters: TCVideoViewMgr hands out tiles from this list for co-anchors and for this
        // user's own preview.
        List<TCVideoView> videoViewList = new ArrayList<>();
        videoViewList.add(video_view_link_mic_1);
        videoViewList.add(video_view_link_mic_2);
        videoViewList.add(video_view_link_mic_3);
        // The kick callback forwards to kickoutJoinAnchor with a no-op result handler; the tiles
        // this class lends out have the kick button hidden or are this user's own preview.
        mVideoViewMgr = new TCVideoViewMgr(videoViewList, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                if (userId != null) {
                    mLiveRoom.kickoutJoinAnchor(userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                        }
                    });
                }
            }
        });
        // After three seconds, mShowAnchorLeave shows the offline overlay if onAnchorEnter has not
        // yet reported the anchor.
        mHandler.postDelayed(mShowAnchorLeave, 3000);
    }

    private BaseRVAdapter adapter;

    @BindView(R.id.recyTopRank)
    RecyclerView recyTopRank;

    /**
     * Fetches the room's top three and replaces list1 wholesale on success, so repeated onResume
     * calls do not pile up duplicates. A non-zero code shows the server's msg, and JSON parse
     * errors are only logged.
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
                // Closes the loading indicator even though this request did not open one.
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        TopThreeBean topThreeBean = gson.fromJson(data, TopThreeBean.class);
                        List<TopThreeBean.DataEntity> list = topThreeBean.getData();
                        list1.clear();
                        // addAll assumes getData returned a list; the adapter is told after the
                        // swap so it sees the new rows.
                        list1.addAll(list);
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


    /**
     * Tracks room status changes and moves the PK opponent's player view between its link-mic tile
     * and mPKContainer. Leaving PK puts the view back only if the container holds children;
     * entering PK takes it out of the tile.
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // Captured before the field is overwritten, because the exit-PK test needs the previous
        // status.
        final int oldAnchor = mCurrentStatus;
        Log.d("===="+"房间信息改变的通知==", "onRoomInfoChange: " + mCurrentStatus);
        mCurrentStatus = roomInfo.roomStatus;
        // The status is still recorded before this return, so a later call can compare against it.
        if (isUseCDNPlay) {
            return;
        }
        if (oldAnchor == TRTCLiveRoomDef.ROOM_STATUS_PK && roomInfo.roomStatus != TRTCLiveRoomDef.ROOM_STATUS_PK) {
            //abort pk mode
            TCVideoView pkView = mVideoViewMgr.getPKUserView();
            mVideoViewPKAnchor = pkView.getPlayerVideo();
            // An empty container means the view was never moved in, so nothing is moved back or
            // cleared.
            if (mPKContainer.getChildCount() != 0) {
                mPKContainer.removeView(mVideoViewPKAnchor);
                pkView.addView(mVideoViewPKAnchor);
                // Clears the manager's PK slot once the view is back in its tile, and the field is
                // dropped after it.
                mVideoViewMgr.clearPKView();
                mVideoViewPKAnchor = null;
            }
        } else if (roomInfo.roomStatus == TRTCLiveRoomDef.ROOM_STATUS_PK) {
            //start pk mode
            TCVideoView pkView = mVideoViewMgr.getPKUserView();
            mVideoViewPKAnchor = pkView.getPlayerVideo();
            // A view can have only one parent, so it is removed from the tile before it is added
            // to the PK container.
            pkView.removeView(mVideoViewPKAnchor);
            mPKContainer.addView(mVideoViewPKAnchor);
        }
    }

    /**
     * Plays the anchor into the main view and anyone else into a pooled link-mic tile. A failed
     * anchor start is handled as if the anchor had left, which restores the background overlay.
     */
    @Override
    public void onAnchorEnter(String userId) {
        // Compared against tengxunCode, the anchor id taken from the intent; any other user id is
        // treated as a co-anchor.
        if (userId.equals(tengxunCode)) {
            mIsAnchorEnter = true;
            mVideoViewAnchor.setVisibility(View.VISIBLE);
            rl_roomBG.setVisibility(View.GONE);
            mLiveRoom.startPlay(userId, mVideoViewAnchor, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        // Reusing onAnchorExit hides the video view, shows rl_roomBG and stops the
                        // play attempt.
                        onAnchorExit(userId);
                    }
                }
            });
        } else {
            // Other users each get a tile from the pool; its kick button stays hidden on the
            // audience side.
            final TCVideoView videoView = mVideoViewMgr.applyVideoView(userId);
            videoView.showKickoutBtn(false);
            mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
        }
    }

    /**
     * Undoes onAnchorEnter: for the anchor it hides the main view and shows the background; for
     * co-anchors it returns their tile to the pool. Both paths stop the stream.
     */
    @Override
    public void onAnchorExit(String userId) {
        // The null checks let this run safely even when it is called from the startPlay failure
        // callback.
        if (tengxunCode != null && userId.equals(tengxunCode)) {
            if (mVideoViewAnchor != null) {
                mVideoViewAnchor.setVisibility(View.GONE);
            }
            rl_roomBG.setVisibility(View.VISIBLE);
            if (mVideoViewMgr != null) {
                mVideoViewMgr.recycleVideoView(userId);
            }
            if (mLiveRoom != null) {
                mLiveRoom.stopPlay(userId, null);
            }
        } else {
            mVideoViewMgr.recycleVideoView(userId);
            mLiveRoom.stopPlay(userId, null);
        }
    }


    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Log.e("=="+"加入直播间=", userInfo.userId + "===");
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @OnClick(R.id.iv_roomZaSmash)
    public void iv_roomZaSmash() {
        SmashViewDiaog(userRoomId);
    }

    /**
     * Blocks chat input while this user's isjinyan is 1, the value a type-15 message sets when
     * this user is muted.
     */
    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData().getIsjinyan() == 1) {
            ToastUtil.toastLongMessage("你已被禁言！");
        } else {
            showInputMsgDialog();
        }
    }

    /**
     * Sizes the input dialog to the full display width and forces the soft keyboard open as the
     * dialog appears.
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
        // Opens the member list for this room with isSeat "No" and identity "VideoAudience".
        startActivity(new Intent(this,RoomAdminAllListActivity.class)
                .putExtra("isSeat","No")
                .putExtra("userRoomId", ""+userRoomId)
                .putExtra("identity", "VideoAudience"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(this, DrawaLotteryActivity.class).putExtra("identity", "VideoAudience"));
    }

    /**
     * Sends a chat line after two checks: empty text is dropped, and text over 160 UTF-8 bytes
     * shows a tip. For example, 53 three-byte CJK characters are 159 bytes and pass, while 54 are
     * 162 and are rejected.
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        if (msg.length() == 0) {
            return;
        }
        // The limit counts bytes, not characters, so ASCII allows 160 letters but CJK text only
        // 53.
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // With danmaku on, the text is drawn locally and also sent as custom command "5".
        // onRecvRoomCustomMsg on the receiving side maps that command to handleDanmuMsg, and the
        // line is still posted to chat below.
        if (tanmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(userDataBean.getPic(), userDataBean.getNick(), msg);
            }

            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });
        }
        // Builds a type-1 chat bean. The sender's role and fan flag are copied from
        // voiceRoomDataBean so receivers can badge the row.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(1);
        if (voiceRoomDataBean != null) {
            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
        }
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setSex("" + userDataBean.getSex());
        Gson gson = new Gson();
        String msgBean = gson.toJson(messageDataBean);
        // The line is echoed into the local list only once the send reports code 0, so failed
        // sends never appear in this user's chat.
        mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==" + "发送消息失败==", code + "==" + "加入房间=1=" + msg);
                    ToastUtils.showShort("发送失败！");
                }
            }
        });
    }

    /**
     * Handles every room text message. Pushes from the configured server account that carry a code
     * field take the first branch, which renders gifts for code 20. All other messages are parsed
     * as MessageDataBean and dispatched by messageType. Any exception during parsing or dispatch
     * is caught and logged, so one malformed message does not break the callback.
     */
    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Log.i("===video=" + "收到===", "==观众==" + message);

        // The contains check is a cheap substring filter; VideoLiveRoomMasterActivity.hasCodeField
        // then decides whether the JSON really has a code field before it is parsed.
        if (BaseConstants.APP_TX_ServerCode.equals(userInfo.userId) && message.contains("code") && VideoLiveRoomMasterActivity.hasCodeField(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.getInt("code");
                Gson gson = new Gson();
                if (code == 20) { //发送礼物
                    RoomRecePtionServerGifsBean messageBean = gson.fromJson(message, RoomRecePtionServerGifsBean.class);
                    List<RoomRecePtionServerGifsBean.DataBean> datalist = messageBean.getData();
                    //取第一条礼物数据
                    if (datalist.size() > 0) {
                        RoomRecePtionServerGifsBean.DataBean dataBeanNew = datalist.get(0);
                        // Queues the gift banner with a 6000 ms duration and default priority;
                        // GiftUITask attaches and removes the banner view.
                        new GiftUITask(dataBeanNew)
                                .setDuration(6000)
                                .setPriority(TaskPriority.DEFAULT)
                                .enqueue();

                        String piaoping = dataBeanNew.getGiftTexiao();
                        // The local effect file path is Save_gift_path plus the file name taken
                        // from the effect URL, so the same URL always maps to the same file.
                        boolean fileIfExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                        Log.i("===下载地址==", "===" + fileIfExist + "==" + piaoping);
                        //判断礼物是否存在，不存在就下载否则进行显示
                        if (!fileIfExist) {
                            // A missing file is downloaded, and the effect is not played for this
                            // gift.
                            onDownloadGifsFile("" + piaoping);
                        } else {
                            // Plays only while gifteffects is 1; type-12 messages and the settings
                            // toggle set it to 1 or 2.
                            if (voiceRoomDataBean.getData().getGifteffects() == 1) {
                                if (BaseAppLication.isSvgaShow) {
                                    //有光线传感器时不显示特效
                                    boolean isLightOpen = hasLightSensor(this);
                                    if (!isLightOpen) {
                                        // Cleared before playing, so any further gift effect is
                                        // skipped until isSvgaShow is set true again.
                                        BaseAppLication.isSvgaShow = false;
                                        // Removing first keeps addView from failing, since a view
                                        // that already has a parent cannot be added again.
                                        rl_svgaLayout.removeView(getGiftTopViewNew());
                                        rl_svgaLayout.addView(getGiftTopViewNew());
                                        getGiftTopViewNew().starShowView(piaoping, BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                                    }
                                }
                            }
                        }
                        // Adds a type-13 chat row whose message is the gift data as JSON, with the
                        // sender fields left empty.
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage("" + new Gson().toJson(dataBeanNew));
                        messageDataBean.setPic("");
                        messageDataBean.setUserid("");
                        messageDataBean.setMessageType(13);
                        messageDataBean.setName("");
                        messageDataBean.setTXuserId("");
                        messageDataBean.setSex("");
                        // Appended directly rather than through showImMsg, so this row skips the
                        // 1000-entry trim.
                        mMsgEntityList.add(messageDataBean);
                        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
                        mMsgListAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Gson gson = new Gson();
                //字符串转为实体类
                RoomMessageDataBean.MessageDataBean messageBean = gson.fromJson(message, RoomMessageDataBean.MessageDataBean.class);
                if (messageBean != null) {
                    if (messageBean.getMessageType() == 6) {//更换背景
                        HelperGlide.loadNoErrorImage(this, "" + messageBean.getMessage(), iv_roonBeijing);
                    } else if (messageBean.getMessageType() == 7) {//踢出、拉黑
                        // For type 7 the message holds the target's TX code; only the targeted
                        // viewer acts. It passes the sender's id and the toast-and-exit action to
                        // ifRoomManager.
                        if (messageBean.getMessage().equals(mSelfUserId)) {
                            ifRoomManager(userRoomId, tengxunCode, userInfo.userId, new Runnable() {
                                @Override
                                public void run() {
                                    ToastshowUtils.showToastSafe("你已被踢出房间！");
                                    exitRoom();
                                }
                            });
                        }
                    } else if (messageBean.getMessageType() == 10) {//设置管理
                        // Type 10 names a user id; when it is this user, roomrole becomes 2, the
                        // role that unlocks the admin entries and the mute controls on user cards.
                        if (messageBean.getMessage().equals(String.valueOf(userDataBean.getUserId()))) {
                            voiceRoomDataBean.getData().setRoomrole(2);
                        }
                    } else if (messageBean.getMessageType() == 11) {//取消管理
                        // Type 11 reverts this user to role 3 when the id matches.
                        if (messageBean.getMessage().equals(String.valueOf(userDataBean.getUserId()))) {
                            voiceRoomDataBean.getData().setRoomrole(3);
                        }
                    } else if (messageBean.getMessageType() == 12) {//特效开关
                        // Type 12 carries the new effects flag as text; Integer.parseInt throws on
                        // anything else, and the outer catch absorbs it.
                        int message1 = Integer.parseInt(messageBean.getMessage());
                        voiceRoomDataBean.getData().setGifteffects(message1);
                    } else if (messageBean.getMessageType() == 15) {
                        Log.i("===="+"接收==", messageBean.getMessageType() + "===");
                        if (messageBean.getMessage().equals(String.valueOf(userDataBean.getUserId()))) {
                            voiceRoomDataBean.getData().setIsjinyan(Integer.parseInt(messageBean.getMaiId()));
                        }
                    } else if (messageBean.getMessageType() == 14) {//坐骑
                        // A mount message with no effect URL is dropped before any lookup.
                        if (messageBean.getMessage() == null || messageBean.getMessage().equals("")) {
                            return;
                        }
                        String piaoping = messageBean.getMessage();
                        // Same path rule as gift effects: a missing file is downloaded without
                        // playing, and an existing one plays unless a light sensor is reported.
                        // Unlike gifts, it does not check gifteffects or isSvgaShow.
                        boolean fileIfExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                        Log.i("===坐骑下载地址==", "===" + fileIfExist + "==" + piaoping);
                        //判断坐骑特效是否存在，不存在就下载否则进行显示
                        if (!fileIfExist) {
                            onDownloadGifsFile("" + piaoping);
                        } else {
                            //有光线传感器时不显示特效
                            boolean isLightOpen = hasLightSensor(this);
                            if (!isLightOpen) {
                                rl_svgaLayout.removeView(getGiftTopViewNew());
                                rl_svgaLayout.addView(getGiftTopViewNew());
                                getGiftTopViewNew().starShowView(piaoping, BaseConstants.Save_gift_path + FileUtils.getFileName(piaoping));
                            }
                        }
                    } else {
                        // 加入房间
                        if (messageBean.getMessageType() == 3) {
                            new JoinRoomUITask("" + messageBean.getName())
                                    .setDuration(6000)
                                    .setPriority(TaskPriority.DEFAULT)
                                    .enqueue();
                        }
                        //房间公告
                        if (messageBean.getMessageType() == 5) {
                            voiceRoomDataBean.getData().setRoomnotice("" + messageBean.getMessage());
                        }

                        gson.toJson(messageBean);
                        // Every type not handled above, including 1, 3, 5, 8 and 9, ends up as a
                        // chat row.
                        showImMsg(messageBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Appends a chat row on the UI thread, because room callbacks may not run on the main thread.
     * Once the list grows past 1000 entries it drops the oldest down to 900 before adding. For
     * example, at 1001 entries the loop removes 101, leaving 900, and the add brings it to 901.
     */
    private void showImMsg(RoomMessageDataBean.MessageDataBean messageDataBean) {
        //在主线程里运行   
        //这个是ui线程回调，可直接操作UI   
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The gap between 1000 and 900 means trimming happens in batches rather than on
                // every message.
                if (mMsgEntityList.size() > 1000) {
                    while (mMsgEntityList.size() > 900) {
                        mMsgEntityList.remove(0);
                    }
                }
                mMsgEntityList.add(messageDataBean);//集合里添加一条数据
                mMsgListAdapter.notifyDataSetChanged();//适配器刷新数据
                // Scrolls to the item count, one past the last index; RecyclerView treats that as
                // the end of the list.
                recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());//滚动到最新消息
            }
        });
    }

    /**
     * Dispatches custom room commands; only "5", the danmaku command sent by onTextSend, is
     * handled. Integer.valueOf throws on non-numeric text, and nothing here catches it.
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        int type = Integer.valueOf(cmd);
        switch (type) {
            case 5: {
                handleDanmuMsg(userInfo, message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Draws a received danmaku line with the sender's avatar and name from the room user info; it
     * does nothing after onDestroy has cleared mDanmuMgr.
     */
    public void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String content) {
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, content);
        }
    }

    @Override
    public void onDebugLog(String log) {
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onWarning(int code, String msg) {
    }

    /**
     * The anchor closed the room: the offline background is shown, a toast is raised and the
     * activity exits through exitRoom.
     */
    @Override
    public void onRoomDestroy(String roomId) {
        rl_roomBG.setVisibility(View.VISIBLE);
        ToastUtil.toastLongMessage("主播已下线！");
        exitRoom();
        Log.d("===" + "房间已销毁===", "==" + roomId);
    }

    /**
     * Shows rl_roomBG and tv_RoomLK together when the anchor has not entered, and hides both
     * otherwise. The flag is read when this runs, three seconds after initView.
     */
    private Runnable mShowAnchorLeave = new Runnable() {
        @Override
        public void run() {
            rl_roomBG.setVisibility(mIsAnchorEnter ? View.GONE : View.VISIBLE);
            tv_RoomLK.setVisibility(!mIsAnchorEnter ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * The anchor removed this user from the mic: publishing stops and this user's preview tile
     * goes back to the pool.
     */
    @Override
    public void onKickoutJoinAnchor() {
        mLiveRoom.stopPublish(null);
        mVideoViewMgr.recycleVideoView(mSelfUserId);
        ToastUtils.showShort("你已被主播下麦");
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    //点击进入房间弹窗-礼物
    @OnClick(R.id.btn_gift)
    public void btn_gift() {
        // Reuses one gift dialog and retargets it at the anchor's tengxuncode and this room before
        // each show.
        if (sendGiftFragment == null) {
            sendGiftFragment = new IMVideoSendGiftFragment();
        }
        sendGiftFragment.setUserid(voiceRoomDataBean.getData().getTengxuncode() + "", userRoomId, "VideoAudience");
        sendGiftFragment.show(getSupportFragmentManager());
    }

    //申请连麦：主播同意后在连麦小窗里预览并推流
    @OnClick(R.id.btn_link_mic)
    public void btn_link_mic() {
        // Requests a mic slot with a 15-second timeout. On approval, this user's camera previews
        // in a pooled tile and publishes under mSelfUserId plus "_stream", for example
        // "1024_stream" for id 1024. A refusal shows the returned reason.
        mLiveRoom.requestJoinAnchor("申请连麦", 15, new TRTCLiveRoomCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean agree, String reason) {
                if (agree) {
                    TCVideoView videoView = mVideoViewMgr.applyVideoView(mSelfUserId);
                    mLiveRoom.startCameraPreview(true, videoView.getPlayerVideo(), null);
                    mLiveRoom.startPublish(mSelfUserId + "_stream", null);
                } else {
                    ToastUtils.showShort("" + reason);
                }
            }
        });
    }

    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        // Same mute gate as text chat; the emoji picker is only shown when isjinyan is not 1.
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData().getIsjinyan() == 1) {
            ToastUtil.toastLongMessage("你已被禁言！");
        } else {
            IMSendEmojiFragment sendGiftFragment = new IMSendEmojiFragment();
            sendGiftFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Receives the emoji picked in IMSendEmojiFragment. Four placeholder file names become a
     * random concrete result, and any other name is sent unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        if (event != null) {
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

            // nextInt(size) picks each entry with equal chance; for emoji_300.gif that is one of
            // six names via nextInt(6), and for emoji_304.gif one of eight.
            if (event.getFileName().equals("emoji_300.gif")) {
                event.setFileName(touziList.get(new Random().nextInt(touziList.size())));
            } else if (event.getFileName().equals("emoji_301.gif")) {
                event.setFileName(damaoList.get(new Random().nextInt(damaoList.size())));
            } else if (event.getFileName().equals("emoji_303.gif")) {
                event.setFileName(buList.get(new Random().nextInt(buList.size())));
            } else if (event.getFileName().equals("emoji_304.gif")) {
                event.setFileName(shuiziList.get(new Random().nextInt(shuiziList.size())));
            }
            Log.e("====" + "biaoqing==", event.getFileName() + "==");
            // The resolved name, not the placeholder, is what gets sent, so every receiver sees
            // the same result.
            sendEmojiTextMessage(event.getFileName());
        }
    }

    /**
     * Sends an emoji as a type-8 text message and echoes it locally only on success. Type 8, like
     * type 1, makes the row tappable for opening the sender's user card.
     */
    private void sendEmojiTextMessage(String msg) {
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + msg);
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(8);
        if (voiceRoomDataBean != null) {
            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
        }
        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setMaiId("");
        messageDataBean.setSex("" + userDataBean.getSex());
        Gson gson = new Gson();
        String msgBean = gson.toJson(messageDataBean);
        mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==" + "表情发送失败==", code + "==" + "加入房间==" + msg);
                    ToastUtils.showShort("表情发送失败!");
                }
            }
        });
    }

    /**
     * Starts as an empty bean, so the != null guards in this class pass even before room details
     * load; the fields read through getData() come from the server only after getRoomData
     * succeeds.
     */
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();

    /**
     * Loads room details into voiceRoomDataBean. A room with passstate 1 shows the password
     * dialog; any other room goes straight to joinRoomNext. Network errors and non-zero codes stop
     * the chain here, so the room is never entered.
     */
    private void getRoomData() {
        showLoading();
        PostRequest request0 = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                .params("roomid", "" + userRoomId)//             请求方式--body
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request0.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====="+"房间详情=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("====="+"房间详情=onSuccess==", "======" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson2 = new Gson();
                        VoiceRoomDataBean voiceRoomDataBean = gson2.fromJson(data, VoiceRoomDataBean.class);
                        // The whole bean is replaced here; every later read and in-place update
                        // works on this instance.
                        VideoLiveRoomAudienceActivity.this.voiceRoomDataBean = voiceRoomDataBean;
                        if (VideoLiveRoomAudienceActivity.this.voiceRoomDataBean.getData().getPassstate() == 1) {
                            Log.i("====="+"房间上锁=onSuccess==", "===");
                            showJoinRoomPassDialog();
                        } else {
                            joinRoomNext();
                        }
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
     * Fills the header from room details and stops if the user is blacklisted, sending them to
     * MainActivity before any room entry. Otherwise it may leave another IM group, puts the room
     * notice at the top of the chat and calls enterRoom. It runs from getRoomData or from the
     * password dialog's confirm button.
     */
    private void joinRoomNext() {
        HelperGlide.loadNoErrorImage(this, "" + voiceRoomDataBean.getData().getRoombeiimg(), iv_roonBeijing);
        HelperGlide.loadHead(this, "" + voiceRoomDataBean.getData().getPic(), room_heard_imageview);
        tv_room_Name.setText("" + voiceRoomDataBean.getData().getRoomname());
        tv_RoomID.setText("ID：" + voiceRoomDataBean.getData().getRoomcode());
        // islahei 1 ends the flow here, so enterRoom is never reached for a blacklisted user.
        if (voiceRoomDataBean.getData().getIslahei() == 1) {
            ToastUtils.showShort("你已被房主加入黑名单！");
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        tv_RoomPeopleNum.setText("" + voiceRoomDataBean.getData().getOnlinenum());
        // iscollect 1 labels the button to cancel the collect and 2 to collect, matching the
        // values tv_RoomSC sends.
        if (voiceRoomDataBean.getData().getIscollect() == 1) {
            tv_RoomSC.setText("取消收藏");
        } else if (voiceRoomDataBean.getData().getIscollect() == 2) {
            tv_RoomSC.setText("收藏");
        }


        // Integer.parseInt requires mSelfUserId to hold digits. When lastroomtxcode differs from
        // this user's id, the IM group with that code is quit; the outcome is only logged.
        if (voiceRoomDataBean.getData().getLastroomtxcode() != Integer.parseInt(mSelfUserId)) {
            V2TIMManager.getInstance().quitGroup("" + voiceRoomDataBean.getData().getLastroomtxcode(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("==="+"退出该群==", "=onError=" + code + "===" + desc);
                }

                @Override
                public void onSuccess() {
                    Log.e("==="+"退出该群==", "=onSuccess=");
                }
            });
        }

        // The notice row is built from this user's own profile fields and inserted at index 0
        // locally; it is not sent to the room.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage("" + voiceRoomDataBean.getData().getRoomnotice());
        messageDataBean.setPic("" + userDataBean.getPic());
        messageDataBean.setUserid("" + userDataBean.getUserId());
        messageDataBean.setMessageType(5);
        messageDataBean.setName("" + userDataBean.getNick());
        messageDataBean.setTXuserId("" + mSelfUserId);
        messageDataBean.setSex("" + userDataBean.getSex());
        Gson gson = new Gson();
        gson.toJson(messageDataBean);
        // Index 0 keeps the notice above any messages that arrived before room details loaded.
        mMsgEntityList.add(0, messageDataBean);
        mMsgListAdapter.notifyDataSetChanged();//适配器刷新数据
        enterRoom();
    }


    /**
     * Shows the entry password popup and dims the window to alpha 0.6 until it is dismissed.
     * Confirm compares the typed text with the room's roompass as text; a match continues into
     * joinRoomNext, a mismatch clears the field and turns the hint red. Cancel closes the
     * activity.
     */
    private void showJoinRoomPassDialog() {
        inflateRoomPass = View.inflate(this, R.layout.joinvideoroom_password_layout, null);
        popupRoomPass = new PopupWindow(inflateRoomPass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupRoomPass.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupRoomPass.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        EditText et_RoomPass = inflateRoomPass.findViewById(R.id.et_RoomPass);
        popupRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        inflateRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                    ToastshowUtils.showToastSafe("请输入密码");
                    return;
                } else if (!et_RoomPass.getText().toString().equals(voiceRoomDataBean.getData().getRoompass() + "")) {
                    ToastshowUtils.showToastSafe("密码错误");
                    et_RoomPass.setText("");
                    et_RoomPass.setHint("密码错误");
                    et_RoomPass.setHintTextColor(getResources().getColor(R.color.red));
                    return;
                }
                // Joins before dismissing; the dismiss listener then restores the window alpha.
                joinRoomNext();
                popupRoomPass.dismiss();
            }
        });

        inflateRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupRoomPass.dismiss();
                // Cancelling leaves the room screen entirely, since the room cannot be entered
                // without the password.
                finish();
            }
        });
        popupRoomPass.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    /**
     * Enters the TRTC room once, using tengxunCode parsed as the room id. Success sets isEnterRoom
     * and schedules the audience list, and failure exits. A separate one-second timer broadcasts
     * the join notice and mount whether or not entry has finished.
     */
    protected void enterRoom() {
        // The delegate is re-pointed at this activity before the guard, so a repeated call still
        // restores the callbacks.
        mLiveRoom.setDelegate(this);
        // A second call after a successful entry returns without entering again.
        if (isEnterRoom) {
            return;
        }
        mLiveRoom.enterRoom(Integer.parseInt(tengxunCode), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    isEnterRoom = true;
                    getAudienceList();
                } else {
                    ToastUtils.showLong("主播未上线");
                    // A failed entry is treated like an offline anchor: a toast is shown and the
                    // activity leaves through exitRoom.
                    exitRoom();
                }
            }
        });

        // After 1000 ms, when intoroomstate is 1, a type-3 join message is sent. A mount message
        // is also sent whenever defaultzuoqi is non-empty. This timer does not wait for the
        // enterRoom callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceRoomDataBean != null) {
                    if (voiceRoomDataBean.getData().getIntoroomstate() == 1) {
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage("加入直播间");
                        messageDataBean.setPic("" + userDataBean.getPic());
                        messageDataBean.setUserid("" + userDataBean.getUserId());
                        messageDataBean.setMessageType(3);
                        messageDataBean.setName("" + userDataBean.getNick());
                        messageDataBean.setTXuserId("" + mSelfUserId);
                        messageDataBean.setMaiId("");
                        if (voiceRoomDataBean != null) {
                            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
                            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
                        }
                        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
                        messageDataBean.setSex("" + userDataBean.getSex());
                        Gson gson = new Gson();
                        String msgBean = gson.toJson(messageDataBean);


                        mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                // A successful join send echoes the row and queues this user's own
                                // six-second join banner; a failure closes the activity with
                                // finish rather than exitRoom.
                                if (code == 0) {
                                    showImMsg(messageDataBean);
                                    new JoinRoomUITask("" + userDataBean.getNick())
                                            .setDuration(6000)
                                            .setPriority(TaskPriority.DEFAULT)
                                            .enqueue();
                                } else {
                                    ToastUtils.showLong("主播未上线");
                                    finish();
                                    Log.e("==" + "发送消息失败==", code + "==" + "加入房间=3=" + msg);
                                }
                            }
                        });
                    }
                    // The mount is a type-14 message whose text is the defaultzuoqi effect URL;
                    // receivers play it through the type-14 branch of onRecvRoomTextMsg.
                    RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                    messageDataBean.setPic("" + userDataBean.getPic());
                    messageDataBean.setUserid("" + userDataBean.getUserId());
                    messageDataBean.setMessageType(14);
                    messageDataBean.setName("" + userDataBean.getNick());
                    messageDataBean.setTXuserId("" + mSelfUserId);
                    messageDataBean.setNobilityPic("" + userDataBean.getMedal());
                    messageDataBean.setMaiId("");
                    if (voiceRoomDataBean != null) {
                        messageDataBean.setMessage("" + voiceRoomDataBean.getData().getDefaultzuoqi());
                        messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
                        messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
                    }
                    messageDataBean.setSex("" + userDataBean.getSex());
                    messageDataBean.setName("" + userDataBean.getNick());
                    Gson gson = new Gson();
                    String msgBean = gson.toJson(messageDataBean);
                    if (voiceRoomDataBean != null) {
                        // An empty mount URL means no mount, so nothing is sent and no effect is
                        // played.
                        if (!voiceRoomDataBean.getData().getDefaultzuoqi().equals("")) {
                            mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                        // After a successful send the mount plays locally under
                                        // the same file rule as incoming mounts: missing files are
                                        // downloaded, and existing ones play unless a light sensor
                                        // is reported.
                                        boolean fileIfExist = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(voiceRoomDataBean.getData().getDefaultzuoqi()));
                                        if (!fileIfExist) {
                                            onDownloadGifsFile("" + voiceRoomDataBean.getData().getDefaultzuoqi());
                                        } else {
                                            //有光线传感器时不显示特效
                                            boolean isLightOpen = hasLightSensor(VideoLiveRoomAudienceActivity.this);
                                            if (!isLightOpen) {
                                                rl_svgaLayout.removeView(getGiftTopViewNew());
                                                rl_svgaLayout.addView(getGiftTopViewNew());
                                                getGiftTopViewNew().starShowView(voiceRoomDataBean.getData().getDefaultzuoqi(), BaseConstants.Save_gift_path + FileUtils.getFileName(voiceRoomDataBean.getData().getDefaultzuoqi()));
                                            }
                                        }
                                    } else {
                                        Log.e("==" + "发送坐骑失败==", code + "====" + msg);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * Fetches the audience list three seconds from now. Success adds every user to the avatar
     * adapter and ends polling; an error code re-posts the same runnable three seconds later, so
     * retries continue until one succeeds or onDestroy removes it.
     */
    private void getAudienceList() {
        mGetAudienceRunnable = new Runnable() {
            @Override
            public void run() {
                mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                        if (code == 0) {
                            for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : list) {
                                // Users are added one by one; a repeat fetch would add them again,
                                // but polling stops after the first success.
                                mUserAvatarListAdapter.addItem(userInfo);
                            }
                        } else {
                            mHandler.postDelayed(mGetAudienceRunnable, 3000);
                        }
                    }
                });
            }
        };
        mHandler.postDelayed(mGetAudienceRunnable, 3000);
    }


    /**
     * Profile of the user whose card was last requested. upUserMessageData replaces it, and every
     * handler in dialogUser reads this field when clicked, so they act on the latest fetched
     * profile.
     */
    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();

    /**
     * Fetches a user's profile by TX code for this room and then opens their card. The card shows
     * its admin row only when this user's roomrole is 2, the value set by a type-10 message.
     * isMessage is passed through unchanged.
     */
    private void upUserMessageData(boolean isMessage, String userTengxunCode) {
        showLoading();
        PostRequest request0 = EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", userTengxunCode + "")
                .params("roomid", "" + userRoomId)            //请求方式--body
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request0.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====="+"用户信息=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("====="+"用户信息=onSuccess==", "======" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        RoomUserDataBean roomUserDataBean = gson.fromJson(data, RoomUserDataBean.class);
                        VideoLiveRoomAudienceActivity.this.roomUserDataBean = roomUserDataBean;
                        if (voiceRoomDataBean != null) {
                            if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                                dialogUser(isMessage, true);
                            } else {
                                dialogUser(isMessage, false);
                            }
                        } else {
                            dialogUser(isMessage, false);
                        }
                    } else {
                        ToastUtils.showShort("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @BindView(R.id.btn_beauty_before_live)
    ImageView btn_beauty_before_live;

    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;


    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;

    @BindView(R.id.rl_qiehuanSXT)
    RelativeLayout rl_qiehuanSXT;

    @BindView(R.id.rl_roomBG)
    RelativeLayout rl_roomBG;
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;

    /**
     * Builds the user card popup for roomUserDataBean: avatar, name, sex icon, fan and follow
     * counts, signature and follow state. It wires report, private chat, follow, home page and
     * gift actions. With isLiveUser, the admin row adds kick, blacklist and mute; isMessage shows
     * mute instead of the mic controls.
     */
    private void dialogUser(boolean isMessage, boolean isLiveUser) {

        inflateFansUser = View.inflate(this, R.layout.room_userseting_layout, null);
        popupWindowUser = new PopupWindow(inflateFansUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUser.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowUser.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowUser.setAnimationStyle(R.style.anim_menu_bottombar);

        // Dims the activity to alpha 0.6 while the card is open; the dismiss listener restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        popupWindowUser.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        SimpleDraweeView head_image_mine = inflateFansUser.findViewById(R.id.head_image_mine);
        TextView tv_UserName = inflateFansUser.findViewById(R.id.tv_UserName);
        ImageView iv_UserSex = inflateFansUser.findViewById(R.id.iv_UserSex);
        tv_guanzhuAndFans = inflateFansUser.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming = inflateFansUser.findViewById(R.id.tv_userQianming);
        tv_ISguanzhu = inflateFansUser.findViewById(R.id.tv_ISguanzhu);
        TextView tv_userZhuYe = inflateFansUser.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI = inflateFansUser.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin = inflateFansUser.findViewById(R.id.tv_UserShiXin);
        //用户头像设置
        HelperGlide.loadHead(this, "" + roomUserDataBean.getData().getPic(), head_image_mine);
        //用户昵称设置
        tv_UserName.setText("" + roomUserDataBean.getData().getNick());
        //用户性别设置
        if (roomUserDataBean.getData().getSex() == 1) {
            iv_UserSex.setImageResource(R.drawable.man_icon);
        } else if (roomUserDataBean.getData().getSex() == 2) {
            iv_UserSex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_UserSex.setImageResource(R.drawable.sex_icon_moren);
        }
        //粉丝关注数设置
        tv_guanzhuAndFans.setText("粉丝：" + roomUserDataBean.getData().getFansnumall() + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
        //个人签名设置
        if (roomUserDataBean.getData().getMysign() != null) {
            tv_userQianming.setText("" + roomUserDataBean.getData().getMysign());
        }
        //是否关注设置
        if (roomUserDataBean.getData().getGuanzhuState() == 1) {
            tv_ISguanzhu.setText("取消关注");
        } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {
            tv_ISguanzhu.setText("关注");
        }
        inflateFansUser.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the user by id with leixing "user".
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "VideoAudience")
                        .putExtra("leixing", "user")
                        .putExtra("JubaoID", roomUserDataBean.getData().getId() + ""));
                popupWindowUser.dismiss();
            }
        });
        tv_UserShiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                // Opens a one-to-one chat (type 1) keyed by the user's tengxuncode.
                // FLAG_ACTIVITY_NEW_TASK starts ChatActivity in a new task.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId("" + roomUserDataBean.getData().getTengxuncode());
                chatInfo.setChatName("" + roomUserDataBean.getData().getNick());
                Intent intent = new Intent(VideoLiveRoomAudienceActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tv_ISguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state: 1 becomes request "2" and 2 becomes
                // "1", matching the code list on userGuanZhu; the label only changes when the
                // request succeeds.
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
                // Compares the card's id with this user's id to open the self or other variant of
                // the profile screen.
                if (roomUserDataBean.getData().getId() == userDataBean.getUserId()) {
                    startActivity(new Intent(VideoLiveRoomAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(VideoLiveRoomAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + roomUserDataBean.getData().getId())
                            .putExtra("isSelfOrOther", "other"));
                }
            }
        });

        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imGifDialog == null) {
                    imGifDialog = new IM1V1GiftFragment();
                }
                // The first argument is null; the dialog is retargeted at the card's id and
                // tengxuncode before each show.
                imGifDialog.setUserid(null, "" + roomUserDataBean.getData().getId(), "" + roomUserDataBean.getData().getTengxuncode(), "VideoAudience");
                imGifDialog.show(getSupportFragmentManager());
            }
        });


        TextView tv_tichuRoom = inflateFansUser.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = inflateFansUser.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = inflateFansUser.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = inflateFansUser.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage = inflateFansUser.findViewById(R.id.tv_JinYanMessage);

        // isLiveUser comes from this user's roomrole being 2 in upUserMessageData; other viewers
        // never see the admin row.
        if (isLiveUser != false) {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        } else {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }

        // Cards opened from chat rows pass true, so they show mute rather than the two mic
        // controls.
        if (isMessage == true) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
            tv_BXiaWheat.setVisibility(View.GONE);
            tv_JinMai.setVisibility(View.GONE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
            tv_BXiaWheat.setVisibility(View.VISIBLE);
            tv_JinMai.setVisibility(View.VISIBLE);
        }
        // isjinyan 1 means the target is muted, so the label offers to unmute; 2 offers to mute.
        if (roomUserDataBean.getData().getIsjinyan() == 1) {//解禁
            tv_JinYanMessage.setText("解禁");
        } else if (roomUserDataBean.getData().getIsjinyan() == 2) {//禁言
            tv_JinYanMessage.setText("禁言");
        }
        // Broadcasts a type-15 message whose message is the target id and whose maiId is the new
        // state, 2 to unmute or 1 to mute. Only after the send succeeds is the server updated
        // through setRoomJinyan with that same new state.
        tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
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

        // Broadcasts a type-7 message with the target's tengxuncode; the receiver whose
        // mSelfUserId matches takes the kick path in onRecvRoomTextMsg.
        tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                messageDataBean.setMessage("" + roomUserDataBean.getData().getTengxuncode());
                messageDataBean.setPic("" + userDataBean.getPic());
                messageDataBean.setUserid("" + userDataBean.getUserId());
                messageDataBean.setMessageType(7);
                messageDataBean.setName("" + userDataBean.getNick());
                messageDataBean.setTXuserId("" + mSelfUserId);
                messageDataBean.setMaiId("");
                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            popupWindowUser.dismiss();
                            ToastUtils.showShort(roomUserDataBean.getData().getNick()+"已踢出房间！");
                        } else {
                            Log.e("==" + "发送消息失败==", code + "====" + msg);
                            ToastUtils.showShort("踢出人员失败!");
                        }
                    }
                });
            }
        });

        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card closes right away, while the blacklist request is still running.
                roomUserLahei("" + roomUserDataBean.getData().getId());
                popupWindowUser.dismiss();
            }
        });
        popupWindowUser.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Tells the server about a mute change for the card's user: 1 uses the mute endpoint, any
     * other value the unmute endpoint. The response's data is read but not used.
     */
    private void setRoomJinyan(int isJinYan) {
        HttpParams params = new HttpParams();
        String body = "";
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
                // Closes the loading indicator even though this request did not open one.
                hideLoading();
                Log.i("===="+"房间禁言onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("===="+"房间禁言onSuccess==", "==" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        jsonObject.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Blacklists a user in this room on the server. On success it also broadcasts a type-7 kick so
     * the target leaves now. The server's msg is shown whatever the code.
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
                Log.i("===="+"拉黑onSuccess==", "==" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // Reuses the kick format: the target's tengxuncode as the message, so only
                        // that receiver acts.
                        messageDataBean.setMessage("" + roomUserDataBean.getData().getTengxuncode());
                        messageDataBean.setPic("" + userDataBean.getPic());
                        messageDataBean.setUserid("" + userDataBean.getUserId());
                        messageDataBean.setMessageType(7);
                        messageDataBean.setName("" + userDataBean.getNick());
                        messageDataBean.setTXuserId("" + mSelfUserId);
                        messageDataBean.setMaiId("");
                        Gson gsonOne = new Gson();
                        String msgBean = gsonOne.toJson(messageDataBean);
                        mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                } else {
                                    Log.e("==" + "发送消息失败==", code + "====" + msg);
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
     * Sends a follow change, where leixing 1 follows and 2 unfollows. On success it flips
     * guanzhuState and moves the fan count by one, for example 10 becomes 11 on follow and 9 on
     * unfollow, updating the card's views through the tv_ISguanzhu and tv_guanzhuAndFans fields.
     */
    private void userGuanZhu(String userid, String leixing) {//                                                      1：关注  2：取消关注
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
                        Gson gson = new Gson();
                        if (roomUserDataBean.getData().getGuanzhuState() == 1) {//已关注
                            tv_ISguanzhu.setText("关注");
                            // The count is adjusted locally rather than fetched again, so it
                            // reflects the change without another request.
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


    /**
     * Each resume calls the inherited getUserData and refreshes the top three. The danmaku
     * animation resumes if the manager exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserData();
        getTopThree();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    /**
     * Pauses danmaku drawing while the activity is not in front; the room connection stays open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    /**
     * Back does not close the room. It minimizes through minimalityRoom, opens MainActivity and
     * consumes the key, so the activity stays alive and remains in the room.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimalityRoom();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts a RoomMinimalityEvent describing this room, with roomType 2, audience role, both ids
     * and the cover image, and sets closeRoomFloat true. It then sends this task to the background
     * and brings INTENT_EXTRA_TASK_ID to the front only when that id is positive.
     */
    public void minimalityRoom() {
        RoomMinimalityEvent messageEvent = new RoomMinimalityEvent();
        messageEvent.setCloseRoomFloat(true);
        messageEvent.setRoomType(2);
        messageEvent.setAnchor(false);
        messageEvent.setTengxunCode(tengxunCode);
        messageEvent.setUserRoomId(userRoomId);
        if (voiceRoomDataBean != null) {
            messageEvent.setRoomImageFM("" + voiceRoomDataBean.getData().getRoomimg());
        }

        EventBus.getDefault().post(messageEvent);
        // moveTaskToBack(true) moves the whole task back even when this is not its root activity.
        moveTaskToBack(true);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (INTENT_EXTRA_TASK_ID > 0) {
            am.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    /**
     * Broadcasts MessageDataBean events from the EventBus into the room, dispatched by
     * messageType. Type 5 updates the notice and type 6 the background, each only after a
     * successful send. Type 12 changes the effects flag before sending, and type 15 is only
     * forwarded. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean messageDataBean) {
        if (messageDataBean != null) {
            if (messageDataBean.getMessageType() == 5) {
                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            // The notice row is appended directly, so it skips showImMsg's trim.
                            voiceRoomDataBean.getData().setRoomnotice("" + messageDataBean.getMessage());
                            mMsgEntityList.add(messageDataBean);//集合里添加一条数据
                            mMsgListAdapter.notifyDataSetChanged();//适配器刷新数据
                            recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());//滚动到最新消息
                        } else {
                            Log.e("==" + "公告消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (messageDataBean.getMessageType() == 6) {//更换背景
                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            HelperGlide.loadNoErrorImage(VideoLiveRoomAudienceActivity.this, "" + messageDataBean.getMessage(), iv_roonBeijing);
                        } else {
                            Log.e("==" + "更换背景消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (messageDataBean.getMessageType() == 12) {//特效
                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                // The flag is set before the send completes and stays set even when the send
                // fails; Integer.parseInt requires numeric text.
                voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {

                        } else {
                            Log.e("==" + "特效开关消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (messageDataBean.getMessageType() == 15) {
                Gson gson = new Gson();
                String msgBean = gson.toJson(messageDataBean);
                mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {

                        } else {
                            Log.e("==" + "发送消息失败==", code + "==" + "加入房间=15=" + msg);
                        }
                    }
                });
            }
        }
    }


    //房间更多编辑
    @OnClick({R.id.rl_rommRightMore})
    public void rl_rommRightMore() {
        // Opens the more-options popup built in dialogMoreRight.
        dialogMoreRight();
    }


    //礼物飘屏任务
    private class GiftUITask extends BaseITask {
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
            //执行结束后。移除布局，释放
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());
        }
    }

    /**
     * Queued join banner carrying a nickname; doTask attaches and animates the view, and
     * finishTask detaches it from rl_joinRoom.
     */
    private class JoinRoomUITask extends BaseITask {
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
            //执行结束后。移除布局，释放
            rl_joinRoom.removeView(getJoinRoomiaoPingViewNew());
        }
    }

    //房间更多编辑弹窗
    private void moreApplySeting() {
        inflateApply = View.inflate(this, R.layout.room_apply_set_layout, null);
        popupWindowApply = new PopupWindow(inflateApply, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowApply.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowApply.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowApply.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        popupWindowApply.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        ll_giftsIsOpenTwo = (LinearLayout) inflateApply.findViewById(R.id.ll_giftsIsOpenTwo);
        ll_roomIsSuo = (LinearLayout) inflateApply.findViewById(R.id.ll_roomIsSuo);
        iv_giftsTXBtnTwo = (ImageView) inflateApply.findViewById(R.id.iv_giftsTXBtnTwo);
        iv_roomSuoBtn = (ImageView) inflateApply.findViewById(R.id.iv_roomSuoBtn);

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

        if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            ll_roomIsSuo.setVisibility(View.VISIBLE);
        } else {
            ll_roomIsSuo.setVisibility(View.GONE);
        }

        LinearLayout ll_roomSeting = (LinearLayout) inflateApply.findViewById(R.id.ll_roomSeting);

        if (voiceRoomDataBean.getData().getRoomrole() == 1) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            ll_roomSeting.setVisibility(View.VISIBLE);
        } else {
            ll_roomSeting.setVisibility(View.GONE);
        }

        // With passstate 1 the lock row clears the password (request "2"); otherwise it opens the
        // set-password dialog. The popup closes either way.
        ll_roomIsSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                //意见反馈
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, IdeaFeedBackActivity.class)
                        .putExtra("identity", "VideoAudience"));
            }
        });

        // Flips gifteffects between 1 and 2 locally only; nothing is broadcast, so it affects only
        // which gift effects this device plays.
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

        inflateApply.findViewById(R.id.ll_roomSeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowApply.dismiss();
                //房间设置
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomSettingActivity.class)
                        .putExtra("identity", "VideoAudience")
                        .putExtra("userRoomId", "" + userRoomId));
            }
        });
        popupWindowApply.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    //房间更多编辑弹窗
    private void dialogMoreRight() {
        inflateMoreRight = View.inflate(this, R.layout.room_right_seting_layout, null);
        popupWindowMoreRight = new PopupWindow(inflateMoreRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMoreRight.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowMoreRight.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowMoreRight.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        popupWindowMoreRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        if (voiceRoomDataBean != null) {
            if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
            } else {
                inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
            }
        } else {
            inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }

        // Repeats the role check without the null guard; this second check is the one that decides
        // the final visibility.
        if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.VISIBLE);
        } else {
            inflateMoreRight.findViewById(R.id.tv_RoomSetting).setVisibility(View.GONE);
        }


        inflateMoreRight.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                // Same path as the back key: minimize, then show MainActivity while staying in the
                // room.
                minimalityRoom();
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, MainActivity.class));
            }
        });

        inflateMoreRight.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                if (voiceRoomDataBean.getData().getRoomrole() == 2) {
                    startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomSettingActivity.class)
                            .putExtra("identity", "VideoAudience")
                            .putExtra("userRoomId", "" + userRoomId));
                    popupWindowMoreRight.dismiss();
                } else {
                    ToastUtils.showLong("暂无权限！");
                }
            }
        });

        inflateMoreRight.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the room itself, with leixing "room" and the room id.
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "VideoAudience")
                        .putExtra("leixing", "room")
                        .putExtra("JubaoID", "" + userRoomId));
                popupWindowMoreRight.dismiss();
            }
        });

        inflateMoreRight.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMoreRight.dismiss();
                exitRoom();
            }
        });
        popupWindowMoreRight.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Leaves the room and closes the screen. It posts a RoomMinimalityEvent with closeRoomFloat
     * false and clears BaseAppLication.isOnline. The TRTC exit runs only while isEnterRoom is
     * true, and the flag is cleared at once, so repeated calls from onRoomDestroy and then
     * onDestroy leave the room only once.
     */
    private void exitRoom() {
        BaseAppLication.getInstanceKit();
        BaseAppLication.isOnline = false;
        RoomMinimalityEvent messageEvent = new RoomMinimalityEvent();
        messageEvent.setRoomType(2);
        messageEvent.setAnchor(false);
        messageEvent.setCloseRoomFloat(false);
        EventBus.getDefault().post(messageEvent);
        if (isEnterRoom && mLiveRoom != null) {
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
        }
        finish();
    }

    //房间公告编辑
    @OnClick({R.id.ll_roomGongG})
    public void ll_roomGongG() {
        // Opens the notice popup.
        dialogRoomGGRight();
    }

    //房间公告弹窗
    private void dialogRoomGGRight() {
        // Shows the current roomnotice in a centred popup, kept up to date by type-5 messages and
        // events, with the same window dimming as the other popups.
        inflateGGRight = View.inflate(this, R.layout.room_gogngao_layout, null);
        popupWindowGGRight = new PopupWindow(inflateGGRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGGRight.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowGGRight.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowGGRight.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        TextView tv_RoomGonggao = inflateGGRight.findViewById(R.id.tv_RoomGonggao);

        tv_RoomGonggao.setText("" + voiceRoomDataBean.getData().getRoomnotice());

        popupWindowGGRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        inflateGGRight.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGGRight.dismiss();
            }
        });
        popupWindowGGRight.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /**
     * iscollect 1 sends request "2" to cancel, 2 sends "1" to collect; the getData null check
     * keeps this safe before room details load.
     */
    @OnClick(R.id.tv_RoomSC)
    public void tv_RoomSC() {
        if (voiceRoomDataBean.getData() != null) {
            if (voiceRoomDataBean.getData().getIscollect() == 1) {//取消收藏
                upRoomISSCData("2");
            } else if (voiceRoomDataBean.getData().getIscollect() == 2) {//收藏
                upRoomISSCData("1");
            }
        }
    }

    /**
     * Posts the collect change and, on success, flips iscollect and the button label together. The
     * server's msg is shown whatever the code.
     */
    private void upRoomISSCData(String type) {
        //1为收藏，2为取消收藏
        showLoading();
        PostRequest request0 = EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect)
                .params("roomid", "" + userRoomId)            //请求方式--body
                .params("type", "" + type)            //请求方式--body
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request0.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====="+"房间收藏=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("====="+"房间收藏=onSuccess==", tengxunCode + "======" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (voiceRoomDataBean.getData().getIscollect() == 1) {//取消收藏
                            tv_RoomSC.setText("收藏");
                            voiceRoomDataBean.getData().setIscollect(2);
                        } else if (voiceRoomDataBean.getData().getIscollect() == 2) {//收藏
                            tv_RoomSC.setText("取消收藏");
                            voiceRoomDataBean.getData().setIscollect(1);
                        }
                    }
                    ToastUtils.showShort("" + jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //每30秒刷新一次在线人数
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65537:
                    if (handler != null) {
                        handler.removeMessages(65537);
                    }
                    getRoomOnlineNum();
                    handler.sendEmptyMessageDelayed(65537,30000);
                    break;
            }
        }
    };

    /**
     * Reads the online count from the server. The "data" field is read as a string and parsed
     * again as JSON, and its "zaixian" value becomes the people count.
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
                // Closes the loading indicator even though this request did not open one.
                hideLoading();
                Log.i("===="+"在线人数onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        String data1 = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);
                        String zajin = jsonObject1.getString("zaixian");
                        tv_RoomPeopleNum.setText("" + zajin);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //房间粉丝团弹窗
    private void dialogFansClub() {
        inflateFansClub = View.inflate(this, R.layout.room_fans_club_layout, null);
        popupWindowFansClub = new PopupWindow(inflateFansClub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowFansClub.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupWindowFansClub.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupWindowFansClub.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        SimpleDraweeView head_image_mine = inflateFansClub.findViewById(R.id.head_image_mine);
        TextView tv_FenSiTuanNum = inflateFansClub.findViewById(R.id.tv_FenSiTuanNum);
        HelperGlide.loadHead(this, "" + voiceRoomDataBean.getData().getPic(), head_image_mine);
        tv_FenSiTuanNum.setText(voiceRoomDataBean.getData().getNick() + "·" + voiceRoomDataBean.getData().getFensiCount() + "人");

        TextView tv_AddFansClub = inflateFansClub.findViewById(R.id.tv_AddFansClub);
        tv_AddFansClub.setText("加入粉丝团需" + voiceRoomDataBean.getData().getFensituanmoney() + "钻石");

        popupWindowFansClub.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        inflateFansClub.findViewById(R.id.rl_fansList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveRoomAudienceActivity.this, RoomFansTuanActivity.class)
                        .putExtra("identity", "audience")
                        .putExtra("userRoomId", "" + userRoomId));
                popupWindowFansClub.dismiss();
            }
        });
        inflateFansClub.findViewById(R.id.tv_AddFansClub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFansTuan();
                //  关闭弹窗
                popupWindowFansClub.dismiss();

            }
        });

        popupWindowFansClub.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    //加入粉丝团
    private void addFansTuan() {
        HttpParams params = new HttpParams();
        params.put("roomid", "" + userRoomId);
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_joinTheFanClub)
                .params(params)
                .accessToken(true)//请求方式--header
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("===="+"加入粉丝团onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("==="+"加入粉丝团onSuccess==", "==" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        String loginCode = SharedPreferencesUtils.getString(VideoLiveRoomAudienceActivity.this, "logincode", "");
                        messageDataBean.setMessage("加入粉丝团");
                        messageDataBean.setPic("" + userDataBean.getPic());
                        messageDataBean.setUserid("" + userDataBean.getUserId());
                        messageDataBean.setMessageType(9);
                        if (voiceRoomDataBean != null) {
                            messageDataBean.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
                            messageDataBean.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());
                        }
                        messageDataBean.setNobilityPic("" + userDataBean.getMedal());
                        messageDataBean.setName("" + userDataBean.getNick());
                        // Uses the login code read again from preferences, the same source as
                        // mSelfUserId.
                        messageDataBean.setTXuserId("" + loginCode);
                        messageDataBean.setSex("" + userDataBean.getSex());

                        String msgBean = gson.toJson(messageDataBean);
                        mLiveRoom.sendRoomTextMsg(msgBean, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                } else {
                                    Log.e("==" + "发送坐骑失败==", code + "====" + msg);
                                }
                            }
                        });
                        voiceRoomDataBean.getData().setIsfensi(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With EventBus's default event inheritance this receives every posted event on the main
     * thread, alongside the typed handlers above; it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    /**
     * Shows the set-password popup. Empty input and input under four characters are refused, so
     * "123" fails and "1234" is sent as leixing "1".
     */
    private void showSetJoinRoomPassDialog() {
        inflateSetRoomPass = View.inflate(this, R.layout.set_room_password_layout, null);
        popupSetRoomPass = new PopupWindow(inflateSetRoomPass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSetRoomPass.setFocusable(true);            // 设置PopupWindow可获得焦点
        popupSetRoomPass.setOutsideTouchable(true);        // 设置PopupWindow弹窗体可点击
        popupSetRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        EditText et_RoomPass = inflateSetRoomPass.findViewById(R.id.et_RoomPass);


        popupSetRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        inflateSetRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                    ToastshowUtils.showToastSafe("请输入密码");
                    return;
                } else {
                    if (et_RoomPass.getText().toString().length() < 4) {
                        ToastshowUtils.showToastSafe("房间密码不能少于4位");
                        return;
                    } else {
                        UpLodeRoomPassData("1", et_RoomPass.getText().toString());//1：设置密码 2：取消密码
                    }
                }

            }
        });

        inflateSetRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSetRoomPass.dismiss();
            }
        });
        popupSetRoomPass.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets (leixing "1") or clears (leixing "2") the room password; the pass field is sent only
     * when non-empty. On success it flips passstate and the lock icon together and dismisses the
     * entry password popup if one exists. The server's msg is shown whatever the code.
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
                        Gson gson = new Gson();
                        if (voiceRoomDataBean.getData().getPassstate() == 1) {
                            // iv_roomSuoBtn is assigned only in moreApplySeting, so that popup
                            // must have been built before this succeeds.
                            iv_roomSuoBtn.setSelected(false);
                            voiceRoomDataBean.getData().setPassstate(2);
                        } else if (voiceRoomDataBean.getData().getPassstate() == 2) {
                            iv_roomSuoBtn.setSelected(true);
                            voiceRoomDataBean.getData().setPassstate(1);
                        }
                        if (popupRoomPass != null) {
                            popupRoomPass.dismiss();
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
     * Tears down in order: leave the room through exitRoom, cancel the delayed runnables, destroy
     * danmaku and disable the video debug log. It then drops every pending message on handler,
     * which stops the 30-second loop, and recycles all link-mic tiles.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitRoom();
        if (mHandler != null) {
            mHandler.removeCallbacks(mGetAudienceRunnable);
            mHandler.removeCallbacks(mShowAnchorLeave);
        }
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        if (mLiveRoom != null) {
            mLiveRoom.showVideoDebugLog(false);
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            // removeCallbacksAndMessages(null) clears every pending runnable and message on this
            // handler, including the queued refresh.
            handler.removeCallbacksAndMessages(null);
        }
        if (mVideoViewMgr != null) {
            // Recycles every pooled tile; the manager is then dropped, and the later onAnchorExit
            // paths check it for null.
            mVideoViewMgr.recycleVideoView();
            mVideoViewMgr = null;
        }
    }

}
