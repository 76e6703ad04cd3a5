/*
 * Runs the host side of a nine-seat voice room. It loads the room's details from the app server,
 * creates the backend room and then the TRTC voice room, and seats the host on seat 0. From then
 * on it mirrors seat, member, message and gift state into local lists that drive RecyclerView
 * adapters. That state arrives through TRTCVoiceRoomDelegate callbacks, through EventBus events
 * posted by other screens, and through a Handler that re-reads the IM group attributes every 30
 * seconds. Host actions go out through TRTCVoiceRoom calls, and for some seat changes through
 * direct group-attribute writes. Room messages are JSON MessageDataBean objects whose messageType
 * picks how they are handled.
 */
package com.torteren.smallwoldproject.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TXLive.emoji.IMSendEmojiFragment;
import com.torteren.smallwoldproject.TXLive.videoliveroom.RoomManager;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXRoomInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXUserInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.MemberEntity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.CommonBottomDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.ConfirmDialogFragment;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.SelectMemberView;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.torteren.smallwoldproject.activity.mine.IdeaFeedBackActivity;
import com.torteren.smallwoldproject.activity.videolive.DrawaLotteryActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.smallwoldproject.activity.videolive.RoomSettingActivity;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomEmojiSendEvent;
import com.torteren.smallwoldproject.bean.RoomMasterPickSeatEven;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerHoalBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.TopThreeBean;
import com.torteren.smallwoldproject.bean.UserDefinedSignatureBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.fragment.IMRoomGiftFragment;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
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
import com.tencent.RxRetrofitHttp.utils.ByteUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.audiosettingkit.RoomPlayMusicBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloudDef;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRoomMasterActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {
    /**
     * Task id that minimalityRoom moves back to the front after sending this task to the back. It
     * is only used when greater than zero, so the MIN_VALUE default means no task is brought
     * forward unless another class assigns a real id.
     */
    public static int INTENT_EXTRA_TASK_ID = Integer.MIN_VALUE;
    //TODO 初始化麦位显示
    @BindView(R.id.recy_SeatView)
    RecyclerView recy_SeatView;
    //TODO 房间榜单
    @BindView(R.id.recyTopRank)
    RecyclerView recyTopRank;
    //TODO IM消息列表
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;
    @BindView(R.id.rl_wheatView)
    RelativeLayout rl_wheatView;
    //TODO 麦克风按钮
    @BindView(R.id.btn_mic)
    ImageView btn_mic;
    //TODO 耳机按钮
    @BindView(R.id.btn_sound)
    ImageView btn_sound;
    //TODO 礼物特效
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    //TODO 礼物飘屏
    @BindView(R.id.rl_PiaoPingLayout)
    RelativeLayout rl_PiaoPingLayout;
    //TODO 进入房间
    @BindView(R.id.rl_joinRoom)
    RelativeLayout rl_joinRoom;
    /**
     * Badge with the size of the seat request queue. Every change to the queue sets it to the new
     * count, or hides it when the count reaches zero.
     */
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;
    //TODO 房间ID
    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;
    //TODO 房间内人数
    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;
    //TODO 房间名称
    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;
    //TODO 房间在线时长
    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;
    //TODO 房间背景图
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    //TODO 房间头像
    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;
    //TODO 麦位属性
    private List<TXSeatInfo> mTXSeatInfoList;
    /**
     * Room and seat info last parsed from the IM group attributes by getVoiceRoomSeat. The
     * seatSize in this room info decides how many seat records are read out of the attribute map.
     */
    private TXRoomInfo mTXRoomInfo;
    /**
     * IM消息列表
     */
    protected RoomMsgListAdapter mMsgListAdapter;
    /**
     * Selects the seat grid built in setUIData. True gives two columns with a 30 dp top margin;
     * false gives four columns, with the host seat on a row of its own.
     */
    private boolean privateChat = false;
    /**
     * 是否房主
     */
    private boolean isRoomAnchor = true;
    /**
     * 麦位适配器
     */
    private BaseRVAdapter mVoiceRoomSeatAdapter;

    //TODO 声音效果面板
    @BindView(R.id.anchor_audio_panel)
    AudioEffectPanel mAnchorAudioPanel;
    protected String mMainSeatUserId;
    /**
     * Shared voice room instance taken in initData. This activity registers itself there as the
     * delegate and clears the delegate in destroyRoom, so TRTC callbacks stop reaching it once the
     * room is torn down.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Holds either TRTCRoleAnchor or TRTCRoleAudience. It is set to anchor before the room is
     * created and updated when this user enters or leaves a seat. The take-seat action reads it to
     * decide whether the current seat must be left first.
     */
    protected int mCurrentRole;
    /**
     * Gates seat taps. It is cleared before the room is created and set once a seat list has been
     * applied, either from onSeatListChange or from a successful attribute read in
     * getVoiceRoomSeat.
     */
    private boolean mIsSeatInitSuccess;
    /**
     * Room details, replaced wholesale by the parsed response in getRoomData. Several settings
     * toggles then edit its data object in place, so it also carries local state that the gift and
     * notice handlers read, such as the gift-effects flag and the notice text.
     */
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    /**
     * Profile of the user whose card was opened last. upUserMessageData replaces it before
     * dialogUser reads it, and the follow, chat-mute, kick and blacklist handlers all act on this
     * one shared value.
     */
    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();
    /**
     * Each popup is rebuilt from its layout every time it is shown. These fields keep the latest
     * instance so that click handlers and network callbacks can dismiss it.
     */
    private PopupWindow popupWindowSeatRowwheat;
    private PopupWindow popupWindowUser;
    private PopupWindow popupWindowMoreRight;

    private View inflateSeatRowwheat;
    private View inflateFansUser;

    private View inflateMoreRight;
    private View inflateRoomPass;
    /**
     * Adapter of the seat request popup. It stays null until that popup is first opened, which is
     * why the seat and message callbacks check it before notifying.
     */
    private BaseRVAdapter BaseRVAdapterRowWhead;


    private View inflateWheatManagement;

    private View inflateGGRight;

    private View inflateApply;
    private PopupWindow popupWindowGGRight;
    private PopupWindow popupWheatManagement;
    private PopupWindow popupRoomPass;
    public boolean isAudienceJoinRoom = false;
    /**
     * Audience members other than this user; the list is shared with SelectMemberView. Every add
     * or remove is paired with the map below, which is keyed by user id and keeps the list free of
     * duplicates. The type field is 0 by default, becomes 1 when the member enters a seat and 2
     * when they request one.
     */
    private List<MemberEntity> mMemberEntityList;
    private Map<String, MemberEntity> mMemberEntityMap;
    //TODO 排麦列表
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;
    private String mOwnerId;
    private PopupWindow popupWindowApply;
    protected ConfirmDialogFragment mConfirmDialogFragment;
    /**
     * Views of the user card currently shown. They are kept as fields so userGuanZhu can update
     * the follower count and the follow label after its request returns.
     */
    private TextView tv_guanzhuAndFans, tv_ISguanzhu;
    /**
     * Title of the seat request popup. It is null until that popup is first shown; type 2 messages
     * refresh its count while it exists.
     */
    private TextView tv_PaiMaiTitle;
    private BaseRVAdapter adapter;
    /**
     * Backing list of the top-three grid. getTopThree clears and refills it on every resume.
     */
    private List<TopThreeBean.DataEntity> list1 = new ArrayList<>();
    /**
     * App-server room id taken from the intent and sent with every HTTP request. tengxunCode is
     * the separate id used for the TRTC room and for the IM group.
     */
    private String userRoomId;
    /**
     * Toggle buttons inside the settings popup. They are kept as fields so UpLodeRoomPassData can
     * flip the lock button after its request returns.
     */
    private ImageView iv_roomSuoBtn, iv_giftsTXBtnTwo;
    /**
     * Gift panel for a single user. It is created the first time a gift is sent from a user card
     * and then reused.
     */
    IM1V1GiftFragment imGifDialog;
    /**
     * Failure code from RoomManager.createRoom that getRoomData passes on as success, so an
     * existing room can still be entered.
     */
    public static final int ERROR_ROOM_ID_EXIT = -1301;
    private boolean mIsEnterRoom;
    protected boolean mNeedRequest;
    /**
     * This user's id, read from shared preferences under the login key and empty if nothing was
     * saved. It is compared with seat and message user ids to tell this user's own entries apart.
     */
    protected String mSelfUserId;
    /**
     * True while this user holds a seat; the enter-seat and leave-seat callbacks set it. The audio
     * effect button refuses to open the panel without it.
     */
    private boolean isSelfWheat;
    /**
     * 设置定时刷新麦位
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 65537 drives a self-rescheduling loop. initData posts it first; each run
            // refreshes the seats and the online count and then posts itself again 30 s later. The
            // loop stops only when onDestroy clears the handler's queue.
            switch (msg.what) {
                case 65537:
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(65537);
                    }
                    getVoiceRoomSeat();
                    //todo  获取房间在线用户数量
                    getRoomOnlineNum();
                    //todo 30 秒刷新麦位数据
                    handler.sendEmptyMessageDelayed(65537, 30000);
                    break;
            }
        }
    };
    private List<RoomRecePtionServerGifsBean.DataBean> giftdataBeansDialog = new ArrayList<>();
    private Handler handlergift = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Sends typed chat as a type 1 MessageDataBean serialised to JSON. The message carries this
     * user's profile, medal, fan flag and room role so receivers can render the sender. It is
     * appended to the local chat only after the send succeeds; on failure only a toast and a log
     * entry remain.
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Empty text is dropped silently. Length is limited in UTF-8 bytes rather than characters.
        // Example: 53 CJK characters take 159 bytes and pass, while 54 take 162 and are rejected.
        // Emoji take four bytes each, so fewer of them fit.
        if (msg.length() == 0) {
            return;
        }
        //todo: 这里简单判断下长度。一个中文占用3个字节 一个表情是4个字节
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            //todo 消息最大支持输入50个字数  一个字数三个字节  加上表情是四个字节  最大是160
            ToastUtils.showShort("请输入内容");
            return;
        }

        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage(msg + "");
        messageDataBean.setPic(userDataBean.getPic() + "");
        messageDataBean.setUserid(userDataBean.getUserId() + "");
        messageDataBean.setMessageType(1);
        // The fan flag and room role come from the room detail response, not from the user
        // profile.
        if (voiceRoomDataBean != null) {
            messageDataBean.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
            messageDataBean.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
        }
        messageDataBean.setNobilityPic(userDataBean.getMedal() + "");
        messageDataBean.setName(userDataBean.getNick() + "");
        messageDataBean.setTXuserId(mSelfUserId + "");
        messageDataBean.setSex(userDataBean.getSex() + "");
        String messageMore = new Gson().toJson(messageDataBean);
        mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    //todo 消息发送成功！
                    showImMsg(messageDataBean);
                } else {
                    Log.e("==消息发送失败==", code + "====" + msg);
                    ToastUtils.showShort("消息发送失败!");
                }
            }
        });
    }

    /**
     * Registers with EventBus only when not already registered; EventBus rejects a second
     * registration of the same subscriber. The key passed to addDestoryActivity is the same one
     * exitRoom later passes to destoryActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //todo 此处订阅一下EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseAppLication.addDestoryActivity(this, "VoiceMasterRoom");
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature must run before the content view is set, so it sits in this hook,
        // which supplies the layout. The keep-screen-on flag holds the display awake for the whole
        // session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        //TODO 去除顶部状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_voice_room;
    }

    /**
     * Creates every collection and helper before anything can call back into them. It then starts
     * the 30-second refresh loop, wires the TRTC delegate, the audio panel and the member picker,
     * and last starts the room setup chain with getRoomData. That chain relies on userRoomId and
     * tengxunCode, which are read from the intent here.
     */
    @Override
    protected void initData() {
        statusbar(true);
        mMemberEntityList = new ArrayList<>();
        mMemberEntityMap = new HashMap<>();
        audienceWheatList = new ArrayList<>();
        mTakeSeatInvitationMap = new HashMap<>();
        mPickSeatInvitationMap = new HashMap<>();
        mViewSelectMember = new SelectMemberView(this);
        mConfirmDialogFragment = new ConfirmDialogFragment();

        mMsgEntityList = new ArrayList<>();
        mMsgListAdapter = new RoomMsgListAdapter(VoiceRoomMasterActivity.this, mMsgEntityList, handler);
        mSelfUserId = SharedPreferencesUtils.getString(VoiceRoomMasterActivity.this, "logincode", "");
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        // The first refresh comes 30 s after creation, not immediately. Until then seat state
        // comes only from onSeatListChange.
        handler.sendEmptyMessageDelayed(65537, 30000); //设置30 秒刷新麦位
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        //TODO 设置TRTCVoiceRoomDelegate回调监听
        mTRTCVoiceRoom.setDelegate(this);
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mAnchorAudioPanel.setAudioEffectManager(mTRTCVoiceRoom.getAudioEffectManager());
        mAnchorAudioPanel.initPanelDefaultBackground();
        // Closing hides the panel both as a view and through the panel's own hide call. Adding
        // music opens the library screen with the current music list and this room id, then stops
        // the panel's current playback.
        mAnchorAudioPanel.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
            }

            @Override
            public void onAddMusicBtn() {
                startActivity(new Intent(VoiceRoomMasterActivity.this, MusicLibraryActivity.class).putExtra("dataBeanListMusic", dataBeanListMusic).putExtra("identity", "master").putExtra("RoomId", userRoomId));
                mAnchorAudioPanel.stopPlayCZ();
            }
        });
        mViewSelectMember.setList(mMemberEntityList);
        // index is the seat chosen in the member picker. An occupied seat is refused with a toast
        // before pickSeat is called; otherwise the picked member is invited to that seat.
        mViewSelectMember.setOnSelectedCallback(new SelectMemberView.onSelectedCallback() {
            @Override
            public void onSelected(int index, MemberEntity entity) {

                if (mVoiceRoomSeatEntityList.get(index).isUsed) {
                    ToastUtils.showLong("这个麦位已经有人了");
                    return;
                }
                SeatInvitation seatInvitation = new SeatInvitation();
                seatInvitation.inviteUserId = entity.userId;
                seatInvitation.seatIndex = index;
                mTRTCVoiceRoom.pickSeat(seatInvitation.seatIndex, seatInvitation.inviteUserId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            Log.i("====抱人上麦===", code + "==上麦成功=" + msg);
                        } else {
                            ToastUtils.showLong("抱人上麦失败！");
                            Log.i("====抱人上麦===", code + "===" + msg);
                        }
                    }
                });
                // The invitation is stored by invitee id right after the request, whatever its
                // result, so onInviteeRejected can find it later. The picker closes at once
                // without waiting for the callback.
                mPickSeatInvitationMap.put(seatInvitation.inviteUserId, seatInvitation);
                mViewSelectMember.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });

        getRoomData();
    }

    /**
     * todo 创建房间
     */
    private void internalCreateRoom() {
        //TODO 创建房间
        TRTCVoiceRoomDef.RoomParam roomParam = new TRTCVoiceRoomDef.RoomParam();
        // Creates the TRTC room from the server's room details. It runs only after the backend
        // room exists, or after RoomManager has reported ERROR_ROOM_ID_EXIT.
        roomParam.roomName = voiceRoomDataBean.getData().getRoomname();
        // roompaimai maps onto needRequest: 1 gives false and 2 gives true. Any other value leaves
        // the RoomParam default in place.
        if (voiceRoomDataBean.getData().getRoompaimai() == 1) {
            roomParam.needRequest = false;
        } else if (voiceRoomDataBean.getData().getRoompaimai() == 2) {
            roomParam.needRequest = true;
        }
        // Nine seats, to match the nine VoiceRoomSeatEntity rows built in setUIData. Seat lists
        // from TRTC are applied to that local list by index.
        roomParam.seatCount = 9;
        roomParam.coverUrl = voiceRoomDataBean.getData().getRoomimg();

        // tengxunCode must hold a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException, and a null code throws the same.
        mTRTCVoiceRoom.createRoom(Integer.parseInt(tengxunCode), roomParam, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // On success the online flag is saved, audio quality is set, and the host takes
                // seat 0 before the member list is loaded. A failure code does nothing here, so
                // the host stays unseated and the mic button stays disabled.
                if (code == 0) {
                    SharedPreferencesUtils.saveBoolean(VoiceRoomMasterActivity.this, "Save_Master_isOnline", true);
                    mIsEnterRoom = true;
                    mTRTCVoiceRoom.setAudioQuality(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                    //todo 创建直播直接让主播上来.
                    takeMainSeat();
                    getAudienceList();
                }
            }
        });
    }

    /**
     * Seats the host on position 0, which the seat grid draws as the host seat on a row of its
     * own. The mic button stays unselected and disabled from initView until this call succeeds.
     */
    private void takeMainSeat() {
        mTRTCVoiceRoom.enterSeat(0, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    btn_mic.setSelected(true);//0静音 1开麦
                    btn_mic.setEnabled(true);
                } else {
                    Log.e("===主播占座失败==", code + "===" + msg);
                    ToastUtils.showLong("主播占座失败");
                }
            }
        });
    }

    /**
     * Fills the member collections that the pick-seat picker shows, from TRTC's user list. This
     * user and any id already in mMemberEntityMap are skipped; new members start as type 0. A
     * failure is only logged.
     */
    private void getAudienceList() {
        //TODO 获取观众列表
        mTRTCVoiceRoom.getUserInfoList(null, new TRTCVoiceRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list) {

                if (code == 0) {
                    for (TRTCVoiceRoomDef.UserInfo userInfo : list) {
                        if (userInfo.userId.equals(mSelfUserId)) {
                            continue;
                        }
                        MemberEntity entity = new MemberEntity();
                        entity.userId = userInfo.userId;
                        entity.userAvatar = userInfo.userAvatar;
                        entity.userName = userInfo.userName;
                        entity.type = 0;
                        if (!mMemberEntityMap.containsKey(entity.userId)) {
                            mMemberEntityMap.put(entity.userId, entity);
                            mMemberEntityList.add(entity);
                        }
                    }
                } else {
                    Log.e("===获取失败==", "====");
                }
            }
        });
    }


    /**
     * Sets up the top-three grid, the chat list and the speaker and mic buttons, then builds the
     * seat grid. The speaker starts selected, which means remote audio is heard. The mic starts
     * unselected and disabled until the host holds a seat.
     */
    @Override
    protected void initView() {

        //TODO 房间榜单
        recyTopRank.setLayoutManager(new GridLayoutManager(VoiceRoomMasterActivity.this, 3));
        // Three columns, one cell per ranked user. Tapping any cell opens the full ranking screen
        // for this room.
        adapter = new BaseRVAdapter(VoiceRoomMasterActivity.this, list1) {
            @Override
            public void onBind(BaseViewHolder holder, int positionWheat) {
                SimpleDraweeView imageviewHeard = (SimpleDraweeView) holder.itemView.findViewById(R.id.image_heard);
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                // Positions 0, 1 and 2 each get their own frame drawable and border drawable.
                if (positionWheat == 0) {
                    iv_headFram.setBackgroundResource(R.drawable.guanjun);
                    imageviewHeard.setBackground(getResources().getDrawable(R.drawable.room_ranking_lineone));
                }
                if (positionWheat == 1) {
                    iv_headFram.setBackgroundResource(R.drawable.yajun);
                    imageviewHeard.setBackground(getResources().getDrawable(R.drawable.room_ranking_linetwo));
                }
                if (positionWheat == 2) {
                    iv_headFram.setBackgroundResource(R.drawable.jijun);
                    imageviewHeard.setBackground(getResources().getDrawable(R.drawable.room_ranking_linethree));
                }
                HelperGlide.loadHead(VoiceRoomMasterActivity.this, list1.get(positionWheat).getPic(), imageviewHeard);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(VoiceRoomMasterActivity.this, RoomRanKingListActivity.class).putExtra("identity", "master").putExtra("type", "1").putExtra("roomid", userRoomId));
                    }
                });
            }

            @Override
            public int getLayoutId(int positionWheat) {
                return R.layout.fangjian_paihang_item;
            }
        };
        recyTopRank.setAdapter(adapter);

        // Tapping a chat entry opens the sender's card only for types 1 and 8 that have a
        // non-empty sender id, and never for this user's own messages. The card opens in message
        // mode, so it offers chat mute in place of the seat controls.
        mMsgListAdapter.setMsgOnItemClickListener(new RoomMsgListAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int positionWheat) {
                if (mMsgEntityList != null) {
                    RoomMessageDataBean.MessageDataBean entity = new RoomMessageDataBean.MessageDataBean();
                    entity = mMsgEntityList.get(positionWheat);
                    if (entity != null && entity.getTXuserId() != null && !entity.getTXuserId().equals("")) {
                        //todo 仅聊天消息和表情消息可查看发送者信息
                        if (entity.getMessageType() == 1 || entity.getMessageType() == 8) {
                            if (!entity.getTXuserId().equals(mSelfUserId)) {
                                upUserMessageData(true, entity.getTXuserId(), 0, false);
                            }
                        }
                    }
                }
            }
        });
        //TODO IM消息展示
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        recy_IM_View.setAdapter(mMsgListAdapter);
        btn_sound.setSelected(true);
        btn_mic.setSelected(false);
        btn_mic.setEnabled(false);

        setUIData();
    }

    /**
     * Posts the room id and, when code is 0, replaces the ranking list with the response's data
     * array before redrawing the grid. Any other code shows the server message; a parse failure is
     * only printed.
     */
    private void getTopThree() {
        //TODO 顶部排行前三
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.getTopThree);
        request.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                TopThreeBean threeBean = gson.fromJson(s, TopThreeBean.class);
                                //todo 进行数据处理
                                List<TopThreeBean.DataEntity> dataEntities = threeBean.getData();
                                list1.clear();
                                list1.addAll(dataEntities);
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
     * Relays room messages that other screens post on EventBus. Each is sent to the room as JSON
     * and then handled by type. Type 5 stores its text as the room notice and appends it to chat.
     * Type 6 loads the text as the background image. Types 10 and 11 are only sent. Type 12 stores
     * the text as the gift-effects flag before sending. Type 15 is sent and its result logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean dataMsg) {
        if (dataMsg != null) {
            if (dataMsg.getMessageType() == 5) {
                String messageMore = new Gson().toJson(dataMsg);
                Log.e("===dataMsg=", messageMore + "");
                mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            voiceRoomDataBean.getData().setRoomnotice(dataMsg.getMessage() + "");
                            mMsgEntityList.add(dataMsg);
                            mMsgListAdapter.notifyDataSetChanged();
                            // This path appends straight to the chat list, so showImMsg's
                            // 1000-entry cap does not apply to it.
                            recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
                        } else {
                            Log.e("==消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (dataMsg.getMessageType() == 6) {
                String messageMore = new Gson().toJson(dataMsg);
                Log.e("===dataMsg=", messageMore + "");
                mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            HelperGlide.loadNoErrorImage(VoiceRoomMasterActivity.this, dataMsg.getMessage() + "", iv_roonBeijing);
                        } else {
                            Log.e("==消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (dataMsg.getMessageType() == 10 || dataMsg.getMessageType() == 11) {
                String messageMore = new Gson().toJson(dataMsg);
                Log.e("===dataMsg=", messageMore + "");
                mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                        } else {
                            Log.e("==消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (dataMsg.getMessageType() == 12) {
                String messageMore = new Gson().toJson(dataMsg);
                // The flag is parsed and stored before sending, so a non-numeric message makes
                // Integer.parseInt throw before anything goes out.
                voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(dataMsg.getMessage()));
                mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            Log.e("==消息发送失败==", code + "====" + msg);
                        }
                    }
                });
            } else if (dataMsg.getMessageType() == 15) {
                String messageMore = new Gson().toJson(dataMsg);
                mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // Logged whatever the result code, success included.
                        Log.e("==发送消息失败==", "15===" + code + "====" + msg);
                    }
                });

            }
        }
    }


    //TODO 界面数据与逻辑
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    /**
     * The nine seat entries created in setUIData. Index i is seat i; 0 is the host seat and the
     * last index is the specially styled seat. Delegate callbacks, attribute refreshes and gift
     * events all change entries in place and then notify the seat adapter.
     */
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    //TODO 音乐列表数据
    private RoomPlayMusicBean dataBeanListMusic = new RoomPlayMusicBean();
    /**
     * TRTC room id and IM group id from the intent. It is parsed as an int for room creation and
     * destruction, and used as the group id for direct seat-attribute reads and writes.
     */
    private String tengxunCode;

    /**
     * Builds the nine fixed seat entries and their adapter. The list is never resized afterwards,
     * so every index-based access elsewhere assumes positions 0 to 8.
     */
    private void setUIData() {
        mVoiceRoomSeatEntityList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            VoiceRoomSeatEntity entity = new VoiceRoomSeatEntity();
            mVoiceRoomSeatEntityList.add(entity);
        }

        // Renders one seat from its entity. The label depends on position; an emoji overlay shows
        // while EmojiUrl is set. A locked seat gets the lock look, and an empty seat the default
        // look. Otherwise the seat shows the user's avatar, name, role badge and signature data.
        // The click listener is set on every bind and reads the entity again when tapped.
        mVoiceRoomSeatAdapter = new BaseRVAdapter(VoiceRoomMasterActivity.this, mVoiceRoomSeatEntityList) {
            @Override
            public void onBind(BaseViewHolder holder, int positionWheat) {
                //TODO 麦位默认头像 加锁、解锁
                SimpleDraweeView seatHeardImageview = (SimpleDraweeView) holder.getView(R.id.seat_heard_imageview);
                //TODO 麦位名称
                TextView tv_seatName = holder.getTextView(R.id.tv_seatName);
                //TODO 麦位禁播
                ImageView iv_wheatJM = holder.getImageView(R.id.iv_wheatJM);
                //TODO 魅力值
                TextView tv_meilizhi = holder.getTextView(R.id.tv_meilizhi);
                //todo 说话时麦位光圈
                ImageView iv_HeadHalo = holder.getImageView(R.id.iv_HeadHalo);
                //todo 头像框
                ImageView iv_headFram = holder.getImageView(R.id.iv_headFram);
                //TODO 房主标签，管理标签
                TextView tv_Seatidentity = holder.getTextView(R.id.tv_Seatidentity);
                //todo 麦位位置
                TextView tv_SeatPossion = holder.getTextView(R.id.tv_SeatPossion);
                //todo 表情
                ImageView iv_EmojiView = holder.getImageView(R.id.iv_EmojiView);
                //todo 展示表情
                if (mVoiceRoomSeatEntityList.get(positionWheat).EmojiUrl != null && !mVoiceRoomSeatEntityList.get(positionWheat).EmojiUrl.isEmpty()) {
                    // emojiViewShow schedules its own removal, which clears EmojiUrl so the next
                    // bind hides the overlay.
                    iv_EmojiView.setVisibility(View.VISIBLE);
                    emojiViewShow(positionWheat, mVoiceRoomSeatEntityList.get(positionWheat).EmojiUrl, iv_EmojiView);

                } else {
                    iv_EmojiView.setVisibility(View.GONE);
                }


                // The raw position is shown, so the host seat shows 0.
                tv_SeatPossion.setText(positionWheat + "");
                //todo 麦位名称:
                if (positionWheat > 0) {
                    //todo 主持麦以外的麦位位置
                    if (mVoiceRoomSeatEntityList.size() - 1 == positionWheat) {
                        //todo 老板麦
                        tv_seatName.setText("点击上座");
                        tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                    } else {
                        //todo 普通麦位
                        tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        tv_seatName.setText("号麦位");
                    }
                } else {
                    //默认白色
                    tv_seatName.setTextColor(getResources().getColor(R.color.white));
                    tv_seatName.setText("主持");
                }
                //实体类转换
                VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatEntityList.get(positionWheat);
                //todo 麦位点击事件
                holder.getView(R.id.rl_seatItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are refused until a seat list has been applied, because until then
                        // the entries hold only their defaults.
                        if (mIsSeatInitSuccess == false) {
                            ToastUtils.showShort("麦位列表还没有初始化好哦");
                            return;
                        }
                        if (ActivityUiUtil.isFastClick()) {
                            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                            if (entity.isUsed) {
                                //todo 自己麦位下麦操作，对方麦位展示弹框管理
                                if (mSelfUserId.equals(entity.userId)) {
                                    CommonBottomDialog dialog = new CommonBottomDialog(VoiceRoomMasterActivity.this);
                                    dialog.setButton(new CommonBottomDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(int index, String text) {
                                            if (index == 0) {
                                                leaveSeat(positionWheat);
                                            }
                                            dialog.dismiss();
                                        }
                                    }, "下麦");
                                    dialog.show();
                                } else {
                                    //todo 其他人麦位展示
                                    upUserMessageData(false, entity.userId, positionWheat, entity.isMute);

                                }
                            } else {
                                // Locked and empty seats both open the management popup. It uses
                                // the lock flag to choose between an unlock-only layout and one
                                // that also offers taking the seat or picking someone onto it.
                                if (entity.isClose) {
                                    //TODO 房主麦位设置
                                    dialogAnchorManagement(positionWheat, seatEntity.isClose);
                                } else {
                                    dialogAnchorManagement(positionWheat, seatEntity.isClose);
                                }
                            }
                        }
                    }
                });

                // userDefined is parsed only when it contains a brace. Otherwise userDefinedBean
                // stays null and the charm, frame, name-colour and halo updates below are skipped.
                UserDefinedSignatureBean userDefinedBean = null;
                if (!TextUtils.isEmpty(seatEntity.userDefined) && seatEntity.userDefined.contains("{")) {
                    Gson gson = new Gson();
                    userDefinedBean = gson.fromJson(seatEntity.userDefined, UserDefinedSignatureBean.class);
                }
                //TODO 设置说话光圈
                setHeadHalo(VoiceRoomMasterActivity.this, iv_HeadHalo);
                HeadFrameAnimation animationDrawable = (HeadFrameAnimation) iv_HeadHalo.getDrawable();
                // A locked seat returns early, so the mute and halo handling further down never
                // runs for it.
                if (seatEntity.isClose) {
                    //TODO 判断麦位是否被锁
                    seatHeardImageview.setImageResource(R.drawable.wheat_suo_icon);
                    iv_HeadHalo.setVisibility(View.GONE);
                    iv_headFram.setVisibility(View.GONE);
                    tv_Seatidentity.setVisibility(View.GONE);
                    tv_seatName.setText("座位已锁定");
                    tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                    return;
                } else {
                    //TODO 麦位被占用
                    if (!seatEntity.isUsed) {
                        // Empty seats: the last position gets its own icon and label colour and
                        // every other position the default icon. Charm resets to 0, and the halo,
                        // frame and role badge are hidden.
                        if (mVoiceRoomSeatEntityList.size() - 1 == positionWheat) {
                            //todo 老板麦
                            seatHeardImageview.setImageResource(R.drawable.wheat_lapban_icon);
                            tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                        } else {
                            //todo 普通麦
                            seatHeardImageview.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            //默认白色
                            tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        }
                        //默认麦位魅力值
                        tv_meilizhi.setText("0");
                        iv_HeadHalo.setVisibility(View.GONE);
                        iv_headFram.setVisibility(View.GONE);
                        tv_Seatidentity.setVisibility(View.GONE);
                    } else {
                        iv_HeadHalo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(seatEntity.userAvatar)) {
                            HelperGlide.loadHead(VoiceRoomMasterActivity.this, seatEntity.userAvatar, seatHeardImageview);
                        } else {
                            seatHeardImageview.setImageResource(R.mipmap.heard);
                        }

                        if (!TextUtils.isEmpty(seatEntity.userName)) {
                            tv_seatName.setText(seatEntity.userName);
                        } else {
                            tv_seatName.setText("加载中...");
                        }

                        //todo 麦位角标
                        if (seatEntity.roomrole != null && !seatEntity.roomrole.isEmpty()) {
                            tv_Seatidentity.setVisibility(View.VISIBLE);
                            // roomrole "1" shows the owner badge text and "2" the admin badge
                            // text; any other non-empty value hides the badge. A null or empty
                            // role leaves the badge as it was.
                            if (seatEntity.roomrole.equals("1")) {
                                tv_Seatidentity.setText("房");
                            } else if (seatEntity.roomrole.equals("2")) {
                                tv_Seatidentity.setText("管");
                            } else {
                                tv_Seatidentity.setVisibility(View.GONE);
                            }
                        }
                        if (userDefinedBean != null) {
                            //todo 魅力值
                            tv_meilizhi.setText(userDefinedBean.getCharmNum() + "");
                            //todo  头像框
                            if (userDefinedBean.getHeadWear() != null && !userDefinedBean.getHeadWear().equals("")) {
                                HelperGlide.loadNoErrorImage(VoiceRoomMasterActivity.this, userDefinedBean.getHeadWear(), iv_headFram);
                                iv_headFram.setVisibility(View.VISIBLE);
                            } else {
                                iv_headFram.setVisibility(View.GONE);
                            }
                            // A nobleid of 5 or more colours the name yellow; lower values colour
                            // it white.
                            if (userDefinedBean.getNobleid() >= 5) {
                                tv_seatName.setTextColor(Color.parseColor("#ffde00"));
                            } else {
                                tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                }

                // For this user's own seat, the seat state also drives the mic button. A muted
                // seat deselects and disables it. An active halo selects and enables it. An
                // inactive halo only deselects it.
                if (seatEntity.isMute) {
                    iv_wheatJM.setVisibility(View.VISIBLE);
                    if (mSelfUserId != null) {
                        if (seatEntity.userId.equals(mSelfUserId)) {
                            btn_mic.setSelected(false);//0静音 1开麦
                            btn_mic.setEnabled(false);
                        }
                    }
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                } else {
                    // The halo animates only when the signature's headHalo is the string "0". Any
                    // other value, or no signature at all, stops it.
                    if (userDefinedBean != null && userDefinedBean.getHeadHalo() != null && userDefinedBean.getHeadHalo().equals("0")) {
                        //todo 开始光圈
                        if (animationDrawable != null) {
                            animationDrawable.start();
                            if (mSelfUserId != null) {
                                if (seatEntity.userId.equals(mSelfUserId)) {
                                    btn_mic.setSelected(true);//0静音 1开麦
                                    btn_mic.setEnabled(true);
                                }
                            }
                        }
                    } else {
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        if (mSelfUserId != null) {
                            if (seatEntity.userId != null) {
                                if (seatEntity.userId.equals(mSelfUserId)) {
                                    btn_mic.setSelected(false);//0静音 1开麦
                                }
                            }
                        }
                    }
                    //TODO 麦位正常展示
                    iv_wheatJM.setVisibility(View.GONE);
                }
            }

            @Override
            public int getLayoutId(int positionWheat) {
                return R.layout.recyseat_privatechat_item;
            }
        };
        recy_SeatView.setAdapter(mVoiceRoomSeatAdapter);
        // With nine seats, the four-column layout gives the rows [0], [1–4] and [5–8], because the
        // span lookup makes position 0 take all four columns.
        if (privateChat) {
            //TODO 两列布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recy_SeatView.setLayoutManager(gridLayoutManager);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) recy_SeatView.getLayoutParams(); //取麦位列表当前的布局参数
            linearParams.setMargins(0, ActivityUiUtil.dp2px(30), 0, 0);// 上边距设成30dp
            recy_SeatView.setLayoutParams(linearParams);
        } else {
            //TODO 普通版 主持麦独占一行，其余每行4个
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return i == 0 ? 4 : 1;
                }
            });
            recy_SeatView.setLayoutManager(gridLayoutManager);
        }

    }

    /**
     * todo 显示表情，和关闭表情
     */
    private void emojiViewShow(int positionWheat, String url, ImageView iv_EmojiView) {
        // Shows an emoji on a seat for a fixed time and then clears it. Names from the four random
        // families chosen in the RoomEmojiSendEvent handler first play their family's shared GIF
        // for 2 s, then the picked result's PNG for 1 s. Any other name is loaded as an asset file
        // and hidden after 3 s. Example: touzi_emoji_303 plays emoji_300.gif, then
        // touzi_emoji_303.png.
        String URL = "file:///android_asset/emoji/default/" + url + ".png";
        String gifurl = "";
        //todo 表情名称检查是否有对应的动画
        String FangGif = "emoji_301";
        String Fang = "emoji_300";
        String FangGifSZ = "emoji_304";

        // Matching is by substring and the checks run in order, so the first family word found
        // anywhere in the name decides the GIF.
        if (url.contains("touzi")) {
            gifurl = "file:///android_asset/emoji/default/" + Fang + ".gif";
            FangGif = "Yes";
        } else if (url.contains("damaoxian") || url.contains("zhengxinhua")) {
            gifurl = "file:///android_asset/emoji/default/" + FangGif + ".gif";
            FangGif = "Yes";
        } else if (url.contains("bu") || url.contains("jiaodao") || url.contains("shitou")) {
            gifurl = "file:///android_asset/emoji/default/" + "emoji_303" + ".gif";
            FangGif = "Yes";
        } else if (url.contains("shuzi")) {
            gifurl = "file:///android_asset/emoji/default/" + FangGifSZ + ".gif";
            FangGif = "Yes";
        } else {
            gifurl = "";
            FangGif = "No";
        }
        // FangGif is reused as a Yes/No marker from here on, not as a file name.
        if (FangGif.equals("Yes")) {
            Glide.with(VoiceRoomMasterActivity.this).load(gifurl).into(iv_EmojiView);
            Runnable runnable = new Runnable() {
                public void run() {
                    // This step can run after the activity has finished; it returns before
                    // touching Glide in that case.
                    if (isFinishing() || isDestroyed() || isFinishing()) {
                        return;
                    }
                    Glide.with(VoiceRoomMasterActivity.this).load(URL).into(iv_EmojiView);
                    iv_EmojiView.postDelayed(new Runnable() {
                        public void run() {
                            iv_EmojiView.setVisibility(View.GONE);
                            // Clearing EmojiUrl stops the next rebind from showing the emoji
                            // again.
                            mVoiceRoomSeatEntityList.get(positionWheat).EmojiUrl = null;
                            handler.removeCallbacks(null);

                        }
                    }, 1000);
                }
            };
            // The outer step is posted on the activity handler, so onDestroy's
            // removeCallbacksAndMessages(null) drops it if it is still pending.
            handler.postDelayed(runnable, 2000);
        } else {
            // Here the name is used as the whole asset file name, with no extension added.
            Glide.with(this).load("file:///android_asset/emoji/default/" + url).into(iv_EmojiView);
            handler.removeCallbacks(null);
            //todo 简单延时移除
            Runnable runnable = new Runnable() {
                public void run() {
                    iv_EmojiView.setVisibility(View.GONE);
                    mVoiceRoomSeatEntityList.get(positionWheat).EmojiUrl = null;
                    handler.removeCallbacks(null);
                }
            };
            handler.postDelayed(runnable, 3000);
        }

    }


    /**
     * Handles gift broadcasts with code 20. For every seat whose user received one of the listed
     * gifts, it replaces the seat's signature with the gift's charm, frame and halo values, queues
     * the 6 s floating banner, plays or downloads the effect file, and appends a type 13 chat
     * entry that carries the gift JSON. A seat that matches several gifts goes through all of this
     * once per gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerGifsBean dataBean) {
        //todo 用户送礼逻辑处理
        Log.i("===更新麦位魅力值==", "==00==");
        if (dataBean != null) {
            //todo: 这是类型为20的礼物消息
            if (dataBean.getCode() == 20) {
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                    List<RoomRecePtionServerGifsBean.DataBean> dataBeanListNew = dataBean.getData();
                    for (int j = 0; j < dataBeanListNew.size(); j++) {
                        RoomRecePtionServerGifsBean.DataBean dataBeanNew = dataBeanListNew.get(j);
                        if (entity.userId != null && entity.userId.equals(String.valueOf(dataBeanNew.getShouliUser()))) {
                            Log.i("===更新麦位魅力值==", "==44==");
                            giftdataBeansDialog.add(dataBeanNew);
                            //todo: 更新麦位上的魅力值
                            UserDefinedSignatureBean userDefinedSignatureBean = new UserDefinedSignatureBean();
                            userDefinedSignatureBean.setCharmNum(dataBeanNew.getCharmNum() + "");
                            userDefinedSignatureBean.setHeadWear(dataBeanNew.getHeadWear() + "");
                            userDefinedSignatureBean.setHeadHalo(dataBeanNew.getHeadHalo() + "");
                            entity.userDefined = new Gson().toJson(userDefinedSignatureBean);
                            GiftUITask giftUITask = new GiftUITask(dataBeanNew);
                            giftUITask.setDuration(6 * 1000).setPriority(TaskPriority.DEFAULT).enqueue();//6秒后关闭飘屏效果
                            //todo 加载svag动画,判断本地缓存是否存在，不存在，下载
                            String tezhengUrl = dataBeanNew.getGiftTexiao();
                            // Effect files are cached under Save_gift_path by file name. When the
                            // file is absent it is downloaded instead of shown, so the first
                            // occurrence of a gift plays no effect in this handler.
                            boolean fileExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(tezhengUrl));
                            Log.i("===下载地址==", "===" + fileExists + "==" + tezhengUrl);
                            if (!fileExists) {
                                onDownloadGifsFile(tezhengUrl + "");
                            } else {
                                //todo: 本地有下载文件的，开始展示
                                if (voiceRoomDataBean.getData().getGifteffects() == 1 && BaseAppLication.isSvgaShow) {
                                    //todo 当关闭礼物特效就不显示
                                    if (!hasLightSensor(VoiceRoomMasterActivity.this)) {
                                        BaseAppLication.isSvgaShow = false;
                                        // The shared view is removed before it is added, so it is
                                        // never added to the layout twice; Android rejects adding
                                        // a view that already has a parent.
                                        rl_svgaLayout.removeView(getGiftTopViewNew());
                                        rl_svgaLayout.addView(getGiftTopViewNew());
                                        getGiftTopViewNew().starShowView(tezhengUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(tezhengUrl));
                                    }
                                }
                            }

                            //todo 发消息收到礼物消息显示
                            RoomMessageDataBean.MessageDataBean entityMSG = new RoomMessageDataBean.MessageDataBean();
                            entityMSG.setMessage(new Gson().toJson(dataBeanNew) + "");
                            entityMSG.setPic("");
                            entityMSG.setUserid("");
                            entityMSG.setMessageType(13);
                            entityMSG.setName("");
                            entityMSG.setTXuserId(entity.userId + "");
                            entityMSG.setSex("");
                            mMsgEntityList.add(entityMSG);
                            mMsgListAdapter.notifyDataSetChanged();
                            recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());

                            mVoiceRoomSeatAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }
    }

    //todo 检测模拟器
    public static boolean isEmulator(Context context) {
        // Reads /proc/cpuinfo through cat and lower-cases the text. If the read fails the text
        // stays empty; empty text contains no "arm", so it counts as an emulator. Example: text
        // with "arm" and no "intel" or "amd" returns false; any mention of intel returns true even
        // when arm also appears.
        String cpuInfo = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();

            StringBuffer sb = new StringBuffer();
            String str;
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
            cpuInfo = sb.toString().toLowerCase();
        } catch (IOException ex) {
            // 给个默认值
        }
        //todo 非arm或intel、amd的cpu视为模拟器
        return (!cpuInfo.contains("arm") || cpuInfo.contains("intel") || cpuInfo.contains("amd"));
    }

    /**
     * Handles code 21 updates. For the seat held by the receiving user it changes only headHalo
     * inside the existing signature JSON, so that seat's halo starts or stops on the next bind. A
     * seat whose signature is not JSON is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerHoalBean haloBean) {
        //todo 头像框展示
        if (haloBean != null) {
            //todo 头像框展示
            if (haloBean.getCode() == 21) {
                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                    if (entity.userId != null && entity.userId.equals(String.valueOf(haloBean.getData().getShouliUser()))) {
                        if (entity.userDefined != null && entity.userDefined.contains("{")) {
                            Gson gson = new Gson();
                            UserDefinedSignatureBean userDefinedBeanNew = gson.fromJson(entity.userDefined, UserDefinedSignatureBean.class);
                            userDefinedBeanNew.setHeadHalo(haloBean.getData().getHeadHalo() + "");
                            entity.userDefined = new Gson().toJson(userDefinedBeanNew);
                            mVoiceRoomSeatAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Pairs a seat index with the invited user id; instances are stored in mPickSeatInvitationMap,
     * keyed by that id.
     */
    private static class SeatInvitation {
        String inviteUserId;
        int seatIndex;
    }

    /**
     * Leaves this user's seat through TRTC. If that call fails, the seat's group attribute is
     * overwritten as unused with no user and with its current mute flag; this is the same record
     * the 30-second refresh reads back. positionWheat must be the seat this user holds, since that
     * is the attribute rewritten.
     */
    private void leaveSeat(int positionWheat) {
        mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    Log.e("===下麦失败==", msg + "");
                    //todo: IM层下麦
                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                    TXSeatInfo seatInfo = new TXSeatInfo();
                    seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                    seatInfo.mute = entity.isMute;
                    seatInfo.user = "";
                    final HashMap<String, String> dataMap = IMProtocol.getSeatInfoJsonStr(positionWheat, seatInfo);
                    V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, dataMap, new V2TIMCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The toast shows the TRTC failure message, not the attribute write's
                            // error.
                            ToastshowUtils.showToastSafe("下麦失败:" + msg);
                            Log.i("===下麦失败00==", "====onError===" + errorCode + "==msg===" + errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i("===下麦成功00==", "====onSuccess===");
                        }
                    });
                    return;
                }
            }
        });


    }

    @OnClick(R.id.ll_roomGongG)
    public void ll_roomGongG() {
        //TODO 房间公告
        dialogRoomGGRight();
    }

    @OnClick(R.id.ll_roomPeople)
    public void ll_roomPeople() {
        // Opens the room member list with the seat list attached as a Serializable extra, so the
        // seat entries must be Serializable. isSeat "No" marks this entry point; the pick-seat
        // action passes "Yes" plus a seat position.
        startActivity(new Intent(VoiceRoomMasterActivity.this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) mVoiceRoomSeatEntityList).putExtra("isSeat", "No").putExtra("userRoomId", userRoomId + "").putExtra("identity", "master"));
    }

    @OnClick(R.id.iv_choujiang)
    public void iv_choujiang() {
        startActivity(new Intent(VoiceRoomMasterActivity.this, DrawaLotteryActivity.class).putExtra("identity", "master"));
    }

    /**
     * Selected means remote audio is heard. A tap flips the selection and mutes all remote audio
     * when the button becomes unselected.
     */
    @OnClick(R.id.btn_sound)
    public void btn_sound() {
        //TODO 远端所有人声音。false就是关；true是开
        //点击耳机按钮 0静音 1开麦
        boolean isSelected = !btn_sound.isSelected();
        btn_sound.setSelected(isSelected);
        mTRTCVoiceRoom.muteAllRemoteAudio(!isSelected);
    }

    /**
     * Flips the mic button and matches the local microphone to it, then reports the new state to
     * the server: 0 for on, 1 for off. The loading indicator shown here is hidden by that
     * request's callbacks. Turning the mic off also stops the audio panel's playback.
     */
    @OnClick(R.id.btn_mic)
    public void btn_mic() {
        boolean isSelected = !btn_mic.isSelected();
        btn_mic.setSelected(isSelected);
        if (isSelected) {
            //todo 关闭开启本地麦
            mTRTCVoiceRoom.startMicrophone();
            showLoading();
            updataSeatOpenOrClose(0);
        } else {
            mTRTCVoiceRoom.stopMicrophone();
            mAnchorAudioPanel.stopPlay();//关闭了麦克风 则暂停所有的音效播放
            showLoading();
            updataSeatOpenOrClose(1);
        }
    }

    @OnClick(R.id.iv_roomZaSmash)
    public void iv_roomZaSmash() {
        //TODO 砸蛋活动
        SmashViewDiaog(userRoomId);
    }

    /**
     * Only a seated user can open the sound effect panel. Each tap also fetches the music list
     * again, and a tap while the panel is shown hides it.
     */
    @OnClick(R.id.btn_audio_ctrl)
    public void btn_audio_ctrl() {
        if (!isSelfWheat) {
            ToastshowUtils.showToastSafe("请先上麦后再操作");
            return;
        }
        getMusicData();
        //TODO 声音效果设置
        if (mAnchorAudioPanel.isShown()) {
            mAnchorAudioPanel.setVisibility(View.GONE);
            mAnchorAudioPanel.hideAudioPanel();
        } else {
            mAnchorAudioPanel.setVisibility(View.VISIBLE);
            mAnchorAudioPanel.showAudioPanel();
        }


    }

    protected InputTextMsgDialog mInputTextMsgDialog;

    @OnClick(R.id.ll_SendImMsg)
    public void ll_SendImMsg() {
        //TODO 发消息
        showInputMsgDialog();
    }

    /**
     * 显示输入消息弹窗
     */
    private void showInputMsgDialog() {
        // Stretches the input dialog to the display width and asks for the soft keyboard to open
        // with it. Sent text comes back through onTextSend.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }


    protected SelectMemberView mViewSelectMember;


    /**
     * Opens the seat request popup; a tap is only handled when ActivityUiUtil.isFastClick returns
     * true.
     */
    @OnClick(R.id.rl_wheatView)
    public void rl_wheatView() {
        //TODO 弹出麦位排序
        if (ActivityUiUtil.isFastClick()) {
            dialogSeatRowwheat();
        }
    }

    @OnClick(R.id.btn_emoji)
    public void btn_emoji() {
        //TODO 点击
        IMSendEmojiFragment imSendEmojiFragment = new IMSendEmojiFragment();
        imSendEmojiFragment.show(getSupportFragmentManager());
    }

    /**
     * Picks a random result for the four game emojis before sending. Each GIF name maps to a
     * family of result names, chosen uniformly with a fresh Random; for example emoji_300.gif
     * becomes one of the six touzi names. Any other name is sent unchanged. emojiViewShow later
     * maps each family back to the GIF it came from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomEmojiSendEvent event) {
        if (event != null) {
            List<String> list1 = Arrays.asList("touzi_emoji_301", "touzi_emoji_302", "touzi_emoji_303", "touzi_emoji_304", "touzi_emoji_305", "touzi_emoji_306");
            List<String> list2 = Arrays.asList("damaoxian_emoji_301", "zhengxinhua_emoji_301");
            List<String> list3 = Arrays.asList("bu_emoji_303", "jiaodao_emoji_303", "shitou_emoji_303");
            List<String> list4 = Arrays.asList("shuzi_emoji_301", "shuzi_emoji_302", "shuzi_emoji_303", "shuzi_emoji_304", "shuzi_emoji_305", "shuzi_emoji_306", "shuzi_emoji_307", "shuzi_emoji_308");
            //todo 增加随机功能
            if (event.getFileName().equals("emoji_300.gif")) {
                event.setFileName(list1.get(new Random().nextInt(list1.size())));
            } else if (event.getFileName().equals("emoji_301.gif")) {
                event.setFileName(list2.get(new Random().nextInt(list2.size())));
            } else if (event.getFileName().equals("emoji_303.gif")) {
                event.setFileName(list3.get(new Random().nextInt(list3.size())));
            } else if (event.getFileName().equals("emoji_304.gif")) {
                event.setFileName(list4.get(new Random().nextInt(list4.size())));
            }
            Log.e("====biaoqing==", event.getFileName() + "==");
            sendEmojiTextMessage(event.getFileName());

        }
    }

    /**
     * 发送聊天表情
     */
    private void sendEmojiTextMessage(String imgPath) {
        // Sends the emoji name as a type 8 message with this user's profile. On success it is
        // appended to chat and, if this user holds a seat, set as that seat's overlay. Type 8 is
        // also one of the two types whose sender card can be opened from the chat list.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage(imgPath + "");
        messageDataBean.setPic(userDataBean.getPic() + "");
        messageDataBean.setUserid(userDataBean.getUserId() + "");
        messageDataBean.setMessageType(8);
        if (voiceRoomDataBean != null) {
            messageDataBean.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
            messageDataBean.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
        }
        messageDataBean.setNobilityPic(userDataBean.getMedal() + "");
        messageDataBean.setName(userDataBean.getNick() + "");
        messageDataBean.setTXuserId(mSelfUserId + "");
        messageDataBean.setMaiId("");
        messageDataBean.setSex(userDataBean.getSex() + "");
        String messageMore = new Gson().toJson(messageDataBean);
        mTRTCVoiceRoom.sendRoomTextMsg(messageMore, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    //todo 消息发送成功！
                    Log.e("==表情发送成功==", code + "====" + msg);
                    //todo 显示消息
                    showImMsg(messageDataBean);
                    //todo 在麦位上显示表情
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        if (entity.isUsed && entity.userId != null && entity.userId.equals(messageDataBean.getTXuserId())) {
                            mVoiceRoomSeatEntityList.get(i).EmojiUrl = messageDataBean.getMessage();
                            mVoiceRoomSeatAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Log.e("==表情发送失败==", code + "====" + msg);
                    ToastUtils.showShort("表情发送失败!");
                }

            }
        });
    }

    //todo 房间礼物弹窗
    IMRoomGiftFragment roomGifDialog;

    //todo 进入房间礼物
    @OnClick(R.id.btn_gift)
    public void btn_gift() {
        //TODO 礼物展示
        if (roomGifDialog == null) {
            //TODO 礼物
            roomGifDialog = new IMRoomGiftFragment();
        }
        // The current seat list is handed over on every open so the gift panel targets the present
        // seat holders; onSeatListChange also pushes updates while the panel exists.
        roomGifDialog.setGiftList(mVoiceRoomSeatEntityList, userRoomId, "master");
        roomGifDialog.show(getSupportFragmentManager());

    }

    @OnClick(R.id.rl_rommRightMore)
    public void rl_rommRightMore() {
        //TODO 更多弹出
        dialogMoreRight();
    }

    @OnClick(R.id.btn_room_seting)
    public void btn_room_seting() {
        //TODO 房间设置
        moreApplySeting();
    }

    /**
     * Management popup for an empty or locked seat. A locked seat offers only unlocking; an open
     * seat also offers taking it and picking someone onto it. Like every popup in this class, it
     * dims the window to 0.6 alpha while shown and restores 1.0 on dismiss.
     */
    private void dialogAnchorManagement(final int positionWheat, final boolean isClose) {
        inflateWheatManagement = View.inflate(this, R.layout.room_wheatmangment_layout, null);
        popupWheatManagement = new PopupWindow(inflateWheatManagement, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWheatManagement.setFocusable(true);
        popupWheatManagement.setOutsideTouchable(true);
        popupWheatManagement.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowum = this.getWindow().getAttributes();
        mWindowum.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowum);
        popupWheatManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);
            }
        });
        TextView tv_GoWheat = (TextView) inflateWheatManagement.findViewById(R.id.tv_GoWheat);
        TextView tv_HoldupWheat = (TextView) inflateWheatManagement.findViewById(R.id.tv_HoldupWheat);
        TextView tv_FengJMW = (TextView) inflateWheatManagement.findViewById(R.id.tv_FengJMW);
        if (isClose) {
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
            public void onClick(View view) {
                //todo 上麦操作
                //TODO 我要上麦
                if (mVoiceRoomSeatEntityList.get(positionWheat).isUsed) {
                    ToastUtils.showShort("该麦位已被占用！");
                    return;
                }
                //todo 如果之前在其他麦位上，需要先下麦
                if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
                    // When already seated, this user leaves first and enters the new seat after
                    // that succeeds. If leaving fails, the own seat is found by scanning the list,
                    // where the last match wins and the target index stands if nothing matches.
                    // That seat's attribute is cleared directly, and entering runs once the write
                    // succeeds.
                    mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                //todo 下麦成功后发起上麦请求。
                                mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code != 0) {

                                            Log.i("===MVP接口失败==", "====code===" + code + "==msg===" + msg);

                                        }
                                    }
                                });
                            } else {
                                int oldSeat = positionWheat;
                                for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                                    if (mSelfUserId.equals(mVoiceRoomSeatEntityList.get(i).userId)) {
                                        oldSeat = i;
                                    }
                                }
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(oldSeat);
                                TXSeatInfo seatInfo = new TXSeatInfo();
                                seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                                seatInfo.mute = false;
                                seatInfo.user = "";
                                final HashMap<String, String> dataMap = IMProtocol.getSeatInfoJsonStr(oldSeat, seatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, dataMap, new V2TIMCallback() {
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

                                        //todo IM下麦后上麦，兼容TRTCSDK 直播间内自动上麦操作
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Not seated, so enter directly. On failure the target seat's attribute is
                    // reset to unused with its mute flag kept, and entering is tried once more
                    // after the reset succeeds.
                    mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code != 0) {
                                Log.i("===VP接口上麦失败33==", "====code===" + code + "==msg===" + msg);
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                                TXSeatInfo seatInfo = new TXSeatInfo();
                                seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                                seatInfo.mute = entity.isMute;
                                seatInfo.user = "";
                                final HashMap<String, String> dataMap = IMProtocol.getSeatInfoJsonStr(positionWheat, seatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, dataMap, new V2TIMCallback() {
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

                                        //todo IM下麦后上麦，兼容TRTCSDK 直播间内自动上麦操作
                                    }
                                });
                            }
                        }
                    });
                }
                // Dismissed at once, before any of the asynchronous seat calls above complete.
                popupWheatManagement.dismiss();

            }
        });
        inflateWheatManagement.findViewById(R.id.tv_FengJMW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 封禁麦位
                if (isClose) {
                    // The second argument of closeSeat is the new lock state, so this toggles: a
                    // locked seat is unlocked and an open seat is locked. No callback is given, so
                    // the result is not checked.
                    mTRTCVoiceRoom.closeSeat(positionWheat, false, null);
                } else {
                    mTRTCVoiceRoom.closeSeat(positionWheat, true, null);
                }
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_HoldupWheat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 抱人上麦
                startActivity(new Intent(VoiceRoomMasterActivity.this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) mVoiceRoomSeatEntityList).putExtra("positionWheat", positionWheat + "").putExtra("isSeat", "Yes").putExtra("userRoomId", userRoomId + "").putExtra("identity", "master"));
                // The handler below accepts a seat position and a user id as a
                // RoomMasterPickSeatEven and calls pickSeat; the position it uses is the kind
                // passed to that screen here.
                popupWheatManagement.dismiss();
            }
        });
        //todo 取消点击事件
        inflateWheatManagement.findViewById(R.id.tv_WMdismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //TODO 点击取消
                popupWheatManagement.dismiss();
            }
        });
        popupWheatManagement.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomMasterPickSeatEven even) {
        // Events without an invitee id are ignored.
        if (even != null && even.getInviteUserId() != null) {
            //TODO 抱人上麦消息接收
            pickSeat(even.getPositionWheat(), even.getInviteUserId());
        }
    }

    /**
     * Invites a user onto a given seat; index must lie within the nine local seats. An occupied
     * seat is refused with a toast. The invitation is stored by invitee id whatever the call's
     * result, so a later onInviteeRejected can remove it and name the user.
     */
    private void pickSeat(int index, String inviteUserId) {
        if (mVoiceRoomSeatEntityList.get(index).isUsed) {
            ToastUtils.showLong("该麦位已经有人了");
            return;
        }
        SeatInvitation seatInvitation = new SeatInvitation();
        seatInvitation.inviteUserId = inviteUserId;
        seatInvitation.seatIndex = index;
        mTRTCVoiceRoom.pickSeat(seatInvitation.seatIndex, seatInvitation.inviteUserId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.i("====抱人上麦===", code + "==上麦成功=" + msg);
                } else {
                    ToastUtils.showLong("抱人上麦失败！");
                    Log.i("====抱人上麦===", code + "===" + msg);
                }
            }
        });
        mPickSeatInvitationMap.put(seatInvitation.inviteUserId, seatInvitation);
    }

    /**
     * Shows the seat request queue that type 2 messages build. The host gets accept and reject
     * buttons on each row; the audience-side apply controls are hidden because isRoomAnchor is
     * true in this activity.
     */
    private void dialogSeatRowwheat() {
        inflateSeatRowwheat = View.inflate(this, R.layout.room_rowwheat_layout, null);
        popupWindowSeatRowwheat = new PopupWindow(inflateSeatRowwheat, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowSeatRowwheat.setFocusable(true);
        popupWindowSeatRowwheat.setOutsideTouchable(true);
        popupWindowSeatRowwheat.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowum = this.getWindow().getAttributes();
        mWindowum.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowum);
        popupWindowSeatRowwheat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);
            }
        });
        tv_PaiMaiTitle = (TextView) inflateSeatRowwheat.findViewById(R.id.tv_PaiMaiTitle);
        tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
        RecyclerView recy_wheatapplyforView = (RecyclerView) inflateSeatRowwheat.findViewById(R.id.recy_wheatapplyforView);
        //TODO 排序适配器
        recy_wheatapplyforView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BaseRVAdapterRowWhead = new BaseRVAdapter(VoiceRoomMasterActivity.this, audienceWheatList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Row numbers are shown 1-based.
                holder.getTextView(R.id.tv_itemNum).setText((position + 1) + "");
                LinearLayout llIsAnchorBt = (LinearLayout) holder.getView(R.id.ll_isAnchorBt);
                if (isRoomAnchor) {
                    llIsAnchorBt.setVisibility(View.VISIBLE);
                } else {
                    llIsAnchorBt.setVisibility(View.GONE);
                }
                TextView tvConsent = holder.getTextView(R.id.tv_consent);
                SimpleDraweeView headimageHeard = (SimpleDraweeView) holder.getView(R.id.head_image_mine);
                TextView tvNamePM = holder.getTextView(R.id.tv_NamePM);
                ImageView iv_sexPM = holder.getImageView(R.id.iv_SexPM);
                TextView tvIDPM = holder.getTextView(R.id.tv_IDPM);
                //todo 填充数据
                HelperGlide.loadHead(VoiceRoomMasterActivity.this, audienceWheatList.get(position).getPic() + "", headimageHeard);
                tvNamePM.setText(audienceWheatList.get(position).getName() + "");
                tvIDPM.setText("ID:" + audienceWheatList.get(position).getTXuserId());
                if (audienceWheatList.get(position).getSex() != null && !audienceWheatList.get(position).getSex().equals("")) {
                    if (audienceWheatList.get(position).getSex().equals("1")) {
                        iv_sexPM.setImageResource(R.drawable.man_icon);
                    } else if (audienceWheatList.get(position).getSex().equals("2")) {
                        iv_sexPM.setImageResource(R.drawable.girl_icon);
                    } else {
                        iv_sexPM.setImageResource(R.drawable.sex_icon_moren);

                    }
                }

                holder.getTextView(R.id.tv_jujueShang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reject only removes the row locally and updates the badge on the queue
                        // button; nothing is sent to the requester.
                        audienceWheatList.remove(position);
                        if (audienceWheatList.size() > 0) {
                            tv_textPMNum.setVisibility(View.VISIBLE);
                            tv_textPMNum.setText(audienceWheatList.size() + "");
                        } else {
                            tv_textPMNum.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();

                    }
                });
                tvConsent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accept uses the requested seat when maiId parses to a valid index.
                        // Otherwise it takes the first seat from 1 upward that is neither used nor
                        // locked, so the host seat is never chosen. Example: seats 1 and 2 used, 3
                        // locked and 4 free gives 4. With no free seat the tap does nothing.
                        int seatIndex = parseSeatIndex(audienceWheatList.get(position).getMaiId());
                        for (int i = 1; seatIndex < 0 && i < mVoiceRoomSeatEntityList.size(); i++) {//排麦（麦序9）不指定麦位：抱上第一个空麦位
                            if (!mVoiceRoomSeatEntityList.get(i).isUsed && !mVoiceRoomSeatEntityList.get(i).isClose) {
                                seatIndex = i;
                            }
                        }
                        if (seatIndex < 0) {
                            return;
                        }
                        // A requested seat that is already taken is refused and the row stays in
                        // the queue.
                        if (mVoiceRoomSeatEntityList.get(seatIndex).isUsed) {
                            ToastUtils.showLong("这个麦位已经有人了");
                            return;
                        }
                        SeatInvitation seatInvitation = new SeatInvitation();
                        seatInvitation.inviteUserId = audienceWheatList.get(position).getTXuserId();
                        seatInvitation.seatIndex = seatIndex;
                        // Accepting does not remove the row; the row goes when onAnchorEnterSeat
                        // reports that user on a seat.
                        mTRTCVoiceRoom.pickSeat(seatInvitation.seatIndex, seatInvitation.inviteUserId, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    notifyDataSetChanged();
                                    Log.i("====观众申请上麦===", code + "==上麦成功=" + msg);
                                } else {
                                    ToastUtils.showLong("抱人上麦失败！");
                                }
                                if (audienceWheatList.size() > 0) {
                                    tv_textPMNum.setVisibility(View.VISIBLE);
                                    tv_textPMNum.setText(audienceWheatList.size() + "");
                                } else {
                                    tv_textPMNum.setVisibility(View.GONE);
                                }
                                // The popup closes in the callback, whatever the result.
                                popupWindowSeatRowwheat.dismiss();
                            }
                        });
                        mPickSeatInvitationMap.put(seatInvitation.inviteUserId, seatInvitation);
                    }
                });


            }

            //layout
            @Override
            public int getLayoutId(int positionWheat) {
                return R.layout.recy_wheatapplyfor_item;
            }
        };
        recy_wheatapplyforView.setAdapter(BaseRVAdapterRowWhead);


        TextView tv_RowWheat = (TextView) inflateSeatRowwheat.findViewById(R.id.tv_RowWheat);
        LinearLayout ll_paimaiLayout = (LinearLayout) inflateSeatRowwheat.findViewById(R.id.ll_paimaiLayout);
        if (isRoomAnchor) {
            tv_RowWheat.setVisibility(View.GONE);
            ll_paimaiLayout.setVisibility(View.GONE);
        }
        popupWindowSeatRowwheat.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Turns a seat string into an index and returns -1 for anything that is not a number from 0 to
     * size-1. With nine seats: "3" gives 3 and "9" gives -1. "" and null also give -1, since
     * Integer.parseInt throws NumberFormatException for both. A null seat list gives -1 as well.
     */
    private int parseSeatIndex(String maiId) {
        try {
            int index = Integer.parseInt(maiId);
            if (mVoiceRoomSeatEntityList != null && index >= 0 && index < mVoiceRoomSeatEntityList.size()) {
                return index;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * User card for roomUserDataBean. isMessage chooses the chat entry point, which shows chat
     * mute and hides the seat actions, or the seat entry point, which shows pull-down and seat
     * mute. positionWheat is meaningful only in seat mode; the chat path passes 0. isAnchor shows
     * the moderation row, and isMute picks the seat-mute label.
     */
    private void dialogUser(boolean isMessage, final int positionWheat, boolean isMute, boolean isAnchor) {
        inflateFansUser = View.inflate(this, R.layout.room_userseting_layout, null);
        popupWindowUser = new PopupWindow(inflateFansUser, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowUser.setFocusable(true);
        popupWindowUser.setOutsideTouchable(true);
        popupWindowUser.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowum = this.getWindow().getAttributes();
        mWindowum.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowum);
        popupWindowUser.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);

            }
        });
        //todo 关注
        SimpleDraweeView headimageHeard = inflateFansUser.findViewById(R.id.head_image_mine);
        TextView tvName = inflateFansUser.findViewById(R.id.tv_UserName);
        ImageView ivSex = inflateFansUser.findViewById(R.id.iv_UserSex);
        tv_guanzhuAndFans = inflateFansUser.findViewById(R.id.tv_guanzhuAndFans);
        TextView tvQianming = inflateFansUser.findViewById(R.id.tv_userQianming);
        tv_ISguanzhu = inflateFansUser.findViewById(R.id.tv_ISguanzhu);
        TextView tvZhuYe = inflateFansUser.findViewById(R.id.tv_userZhuYe);
        TextView tvUserSongLI = inflateFansUser.findViewById(R.id.tv_userSongLI);
        TextView tvUserShiXin = inflateFansUser.findViewById(R.id.tv_UserShiXin);
        //todo 填充数据
        HelperGlide.loadHead(VoiceRoomMasterActivity.this, roomUserDataBean.getData().getPic() + "", headimageHeard);
        tvName.setText(roomUserDataBean.getData().getNick() + "");
        if (roomUserDataBean.getData().getSex() == 1) {
            ivSex.setImageResource(R.drawable.man_icon);
        } else if (roomUserDataBean.getData().getSex() == 2) {
            ivSex.setImageResource(R.drawable.girl_icon);
        } else {
            ivSex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_guanzhuAndFans.setText("粉丝：" + roomUserDataBean.getData().getFansnumall() + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
        if (roomUserDataBean.getData().getMysign() != null) {
            tvQianming.setText(roomUserDataBean.getData().getMysign() + "");
        }
        // guanzhuState 1 labels the button as unfollow and 2 as follow. The tap sends the opposite
        // leixing to userGuanZhu: state 1 sends "2" and state 2 sends "1".
        if (roomUserDataBean.getData().getGuanzhuState() == 1) {
            tv_ISguanzhu.setText("取消关注");
        } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {
            tv_ISguanzhu.setText("关注");
        }
        inflateFansUser.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 举报
                startActivity(new Intent(VoiceRoomMasterActivity.this, ReportActivity.class).putExtra("identity", "master").putExtra("leixing", "user").putExtra("JubaoID", roomUserDataBean.getData().getId() + ""));
                popupWindowUser.dismiss();
            }
        });
        tvUserShiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 私信
                popupWindowUser.dismiss();
                ChatInfo chatInfos = new ChatInfo();
                chatInfos.setType(1);//设置聊天类型 单聊
                chatInfos.setId(roomUserDataBean.getData().getTengxuncode() + "");
                chatInfos.setChatName(roomUserDataBean.getData().getNick() + "");
                Intent intent = new Intent(VoiceRoomMasterActivity.this, ChatActivity.class);
                intent.putExtra("identity", "master");
                intent.putExtra("chatInfo", chatInfos);
                // The flag lets the chat screen start in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tv_ISguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 关注或取消关注
                if (roomUserDataBean.getData().getGuanzhuState() == 1) {
                    userGuanZhu(roomUserDataBean.getData().getId() + "", "2");
                } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {
                    userGuanZhu(roomUserDataBean.getData().getId() + "", "1");
                }

            }
        });

        tvZhuYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowUser.dismiss();
                // The card's id is compared with this user's id to open either the own profile or
                // another user's profile.
                if (roomUserDataBean.getData().getId() == userDataBean.getUserId()) {
                    startActivity(new Intent(VoiceRoomMasterActivity.this, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(VoiceRoomMasterActivity.this, PersonalDetailsActivity.class).putExtra("identity", "master").putExtra("userid", roomUserDataBean.getData().getId() + "").putExtra("isSelfOrOther", "other"));

                }
            }
        });
        //todo 赠送礼物
        tvUserSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imGifDialog == null) {
                    imGifDialog = new IM1V1GiftFragment();
                }
                // Sends a gift to the card's user through the reused single-user gift panel, keyed
                // by both the app id and the tengxuncode.
                imGifDialog.setUserid(null, roomUserDataBean.getData().getId() + "", roomUserDataBean.getData().getTengxuncode() + "", "master");
                imGifDialog.show(getSupportFragmentManager());
            }
        });


        TextView tv_tichuRoom = (TextView) inflateFansUser.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat = (TextView) inflateFansUser.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai = (TextView) inflateFansUser.findViewById(R.id.tv_JinMai);
        TextView tv_lahei = (TextView) inflateFansUser.findViewById(R.id.tv_lahei);//拉黑
        TextView tv_JinYanMessage = (TextView) inflateFansUser.findViewById(R.id.tv_JinYanMessage);//禁言
        if (isAnchor) {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        } else {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }

        if (isMute) {
            tv_JinMai.setText("解禁");
        } else {
            tv_JinMai.setText("禁麦");
        }
        //todo 从消息列表打开时显示禁言，从麦位打开时显示抱下麦和禁麦
        if (isMessage) {
            tv_JinYanMessage.setVisibility(View.VISIBLE);
            tv_BXiaWheat.setVisibility(View.GONE);
            tv_JinMai.setVisibility(View.GONE);
        } else {
            tv_JinYanMessage.setVisibility(View.GONE);
            tv_BXiaWheat.setVisibility(View.VISIBLE);
            tv_JinMai.setVisibility(View.VISIBLE);
        }
        //todo 判断是否禁言
        if (roomUserDataBean.getData().getIsjinyan() == 1) {
            tv_JinYanMessage.setText("解禁");
        } else if (roomUserDataBean.getData().getIsjinyan() == 2) {
            tv_JinYanMessage.setText("禁言");
        }
        //todo 房间禁言
        tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomMessageDataBean.MessageDataBean entitynew = new RoomMessageDataBean.MessageDataBean();
                // Chat mute is announced as a type 15 message whose body is the target's user id
                // and whose maiId carries the new state: a muted user (1) sends "2" and an unmuted
                // one (2) sends "1". Only after the send succeeds is the server updated through
                // setRoomJinyan with the same new state; for example 1 leads to setRoomJinyan(2),
                // which calls the cancel endpoint.
                entitynew.setMessage(roomUserDataBean.getData().getId() + "");
                entitynew.setPic(userDataBean.getPic() + "");
                entitynew.setUserid(userDataBean.getUserId() + "");
                entitynew.setMessageType(15);
                entitynew.setName(userDataBean.getNick() + "");
                entitynew.setTXuserId(mSelfUserId + "");
                if (roomUserDataBean.getData().getIsjinyan() == 1) {
                    entitynew.setMaiId("2");
                } else if (roomUserDataBean.getData().getIsjinyan() == 2) {
                    entitynew.setMaiId("1");
                }
                String messageMoreNew = new Gson().toJson(entitynew);
                mTRTCVoiceRoom.sendRoomTextMsg(messageMoreNew, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            if (roomUserDataBean.getData().getIsjinyan() == 1) {
                                setRoomJinyan(2);
                            } else if (roomUserDataBean.getData().getIsjinyan() == 2) {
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
        });
        //todo 踢出房间
        tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 踢出房间
                if (!isMessage) {
                    // In seat mode the kick also clears the seat. In chat mode positionWheat is
                    // not a real seat, so only the message goes out.
                    mTRTCVoiceRoom.kickSeat(positionWheat, null);
                }
                //todo 发消息提示
                RoomMessageDataBean.MessageDataBean entitynew = new RoomMessageDataBean.MessageDataBean();
                // The removal itself is a type 7 room message carrying the target's tengxuncode;
                // the success toast waits until that send succeeds.
                entitynew.setMessage(roomUserDataBean.getData().getTengxuncode() + "");
                entitynew.setPic(userDataBean.getPic() + "");
                entitynew.setUserid(userDataBean.getUserId() + "");
                entitynew.setMessageType(7);
                entitynew.setName(userDataBean.getNick() + "");
                entitynew.setTXuserId(mSelfUserId + "");
                entitynew.setMaiId("");
                String messageMoreNew = new Gson().toJson(entitynew);
                //todo 消息发送
                mTRTCVoiceRoom.sendRoomTextMsg(messageMoreNew, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            popupWindowUser.dismiss();
                            ToastUtils.showShort(roomUserDataBean.getData().getNick() + "已踢出房间！");
                        } else {
                            Log.e("==发送消息失败==", code + "====" + msg);
                            ToastUtils.showShort("踢出人员失败!");
                        }
                    }
                });
            }
        });

        //todo 抱Ta下麦
        tv_BXiaWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 房主操作麦是 底层Api实现下麦
                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                // Pulling someone off a seat bypasses TRTC and writes that seat's group attribute
                // as unused with no user, keeping its mute flag. The local seat entry is not
                // changed here; it follows the next seat list update or the 30-second refresh.
                TXSeatInfo seatInfo = new TXSeatInfo();
                seatInfo.status = TXSeatInfo.STATUS_UNUSED;
                seatInfo.mute = entity.isMute;
                seatInfo.user = "";
                final HashMap<String, String> dataMap = IMProtocol.getSeatInfoJsonStr(positionWheat, seatInfo);
                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, dataMap, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("===抱Ta下麦==", "====onError===" + code + "==msg===" + msg);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("===抱Ta下麦00==", "====onSuccess===");
                    }
                });
                popupWindowUser.dismiss();

            }
        });
        //todo 禁麦操作
        tv_JinMai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // muteSeat receives the opposite of the mute state the card was opened with.
                mTRTCVoiceRoom.muteSeat(positionWheat, !isMute, null);
                popupWindowUser.dismiss();
            }
        });
        //todo 房间拉黑
        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 房间拉黑
                roomUserLahei(isMessage, roomUserDataBean.getData().getId() + "", positionWheat);
                popupWindowUser.dismiss();
            }
        });

        popupWindowUser.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Room settings popup. Gift effects use 1 for on and 2 for off and are toggled only in the
     * local room data, which the gift handler reads. The password lock also uses 1 and 2, but its
     * changes go through the server first. Owner-only entries appear only when the room's userid
     * equals this user's id.
     */
    private void moreApplySeting() {
        inflateApply = View.inflate(this, R.layout.room_apply_set_layout, null);
        popupWindowApply = new PopupWindow(inflateApply, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowApply.setFocusable(true);
        popupWindowApply.setOutsideTouchable(true);
        popupWindowApply.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowApply = this.getWindow().getAttributes();
        mWindowApply.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowApply);
        popupWindowApply.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);
            }
        });
        iv_roomSuoBtn = (ImageView) inflateApply.findViewById(R.id.iv_roomSuoBtn);
        iv_giftsTXBtnTwo = (ImageView) inflateApply.findViewById(R.id.iv_giftsTXBtnTwo);
        //todo 礼物特效
        if (voiceRoomDataBean.getData().getGifteffects() == 1) {
            //todo 开启
            iv_giftsTXBtnTwo.setSelected(true);
        } else if (voiceRoomDataBean.getData().getGifteffects() == 2) {
            iv_giftsTXBtnTwo.setSelected(false);
        }

        //TODO 加入房间密码锁
        if (voiceRoomDataBean.getData().getPassstate() == 1) {
            //todo 开启
            iv_roomSuoBtn.setSelected(true);
        } else if (voiceRoomDataBean.getData().getPassstate() == 2) {
            iv_roomSuoBtn.setSelected(false);
        }

        inflateApply.findViewById(R.id.ll_roomIsSuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lock on: send leixing 2 with no password to remove it. Lock off: ask for a
                // password first.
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
            public void onClick(View view) {
                //todo 点击反馈
                popupWindowApply.dismiss();
                startActivity(new Intent(VoiceRoomMasterActivity.this, IdeaFeedBackActivity.class).putExtra("identity", "master"));
            }
        });
        inflateApply.findViewById(R.id.ll_giftsIsOpenTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No request is made; the new flag lives only in voiceRoomDataBean until a later
                // getRoomData replaces it.
                popupWindowApply.dismiss();
                //todo 开关礼物特效
                if (voiceRoomDataBean.getData().getGifteffects() == 1) {
                    //todo 关闭
                    voiceRoomDataBean.getData().setGifteffects(2);
                    iv_giftsTXBtnTwo.setSelected(false);
                } else if (voiceRoomDataBean.getData().getGifteffects() == 2) {
                    //todo 开启
                    iv_giftsTXBtnTwo.setSelected(true);
                    voiceRoomDataBean.getData().setGifteffects(1);
                }

            }
        });

        inflateApply.findViewById(R.id.ll_roomSeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 房间设置
                popupWindowApply.dismiss();
                startActivity(new Intent(VoiceRoomMasterActivity.this, RoomSettingActivity.class).putExtra("identity", "master").putExtra("userRoomId", userRoomId + ""));


            }
        });
        //todo 房间流水
        LinearLayout llRoomLiushui = (LinearLayout) inflateApply.findViewById(R.id.ll_RoomLiushui);
        //todo 清除魅力值
        LinearLayout ll_RoomClearMeiLi = (LinearLayout) inflateApply.findViewById(R.id.ll_RoomClearMeiLi);
        if (voiceRoomDataBean.getData().getUserid() == userDataBean.getUserId()) {
            //TODO 显示清除魅力值  房间流水
            llRoomLiushui.setVisibility(View.VISIBLE);
            ll_RoomClearMeiLi.setVisibility(View.VISIBLE);
        } else {
            llRoomLiushui.setVisibility(View.GONE);
            ll_RoomClearMeiLi.setVisibility(View.GONE);

        }
        inflateApply.findViewById(R.id.ll_RoomLiushui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowApply.dismiss();
                //todo 打开房间流水
                startActivity(new Intent(VoiceRoomMasterActivity.this, RoomRunningWaterActivity.class).putExtra("roomid", userRoomId).putExtra("identity", "master"));
                popupWindowApply.dismiss();
            }
        });
        inflateApply.findViewById(R.id.ll_RoomClearMeiLi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 清除魅力值
                clearMeiLiZhi();
                popupWindowApply.dismiss();
            }
        });

        popupWindowApply.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Top menu for minimising, reporting, exiting and room settings. Clipping is turned off so the
     * popup can extend past the screen edges.
     */
    private void dialogMoreRight() {
        inflateMoreRight = View.inflate(this, R.layout.room_right_seting_layout, null);
        popupWindowMoreRight = new PopupWindow(inflateMoreRight, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowMoreRight.setFocusable(true);
        popupWindowMoreRight.setOutsideTouchable(true);
        popupWindowMoreRight.setAnimationStyle(R.style.anim_menu_Topbar);
        popupWindowMoreRight.setClippingEnabled(false);
        WindowManager.LayoutParams mWindowMoreRight = this.getWindow().getAttributes();
        mWindowMoreRight.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowMoreRight);
        popupWindowMoreRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);

            }
        });
        inflateMoreRight.findViewById(R.id.tv_zuixiaohua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 最小化房间
                popupWindowMoreRight.dismiss();
                minimalityRoom();
            }
        });
        inflateMoreRight.findViewById(R.id.tv_RoomJvBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 房间举报
                startActivity(new Intent(VoiceRoomMasterActivity.this, ReportActivity.class).putExtra("identity", "master").putExtra("leixing", "room").putExtra("JubaoID", userRoomId + ""));
                popupWindowMoreRight.dismiss();

            }
        });


        inflateMoreRight.findViewById(R.id.tv_exitRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 退出房间
                popupWindowMoreRight.dismiss();
                exitRoom();
            }
        });

        inflateMoreRight.findViewById(R.id.tv_RoomSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 房间设置
                startActivity(new Intent(VoiceRoomMasterActivity.this, RoomSettingActivity.class).putExtra("identity", "master").putExtra("userRoomId", userRoomId + ""));
                popupWindowMoreRight.dismiss();

            }
        });
        //todo 默认从上到下的弹窗方式
        popupWindowMoreRight.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.TOP, 0, 0);
    }

    /**
     * Asks the server to clear charm values for this room; the result is only shown as a toast,
     * and the seat charms change only when later signature data arrives.
     */
    private void clearMeiLiZhi() {
        //todo 清除魅力值接口
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId);
        showLoading();
        PostRequest MeiLiZhi = EasyHttp.post(BaseNetWorkAllApi.APP_ClearMeiLiZhi);
        MeiLiZhi.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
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
                            String smg = jsonObject.getString("msg");
                            if (code == 0) {
                                //todo 清除成功
                                ToastUtil.toastShortMessage("清除魅力值成功");
                            } else {
                                ToastshowUtils.showToastSafe(smg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Posts an event that closes the floating window, asks TRTC to exit and finishes the activity
     * in that callback, then removes the activities registered under the key used in onCreate.
     * finish waits for the callback, but the registry cleanup runs at once. With no TRTC instance
     * nothing finishes here.
     */
    private void exitRoom() {
        //TODO 关闭浮窗
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        event.setRoomType(1);
        event.setAnchor(false);
        event.setCloseRoomFloat(false);
        EventBus.getDefault().post(event);
        if (mTRTCVoiceRoom != null) {
            mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    finish();
                }
            });
        }
        BaseAppLication.destoryActivity("VoiceMasterRoom");
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the refresh loop and pending emoji steps, unregister from EventBus,
        // release the audio panel, destroy the room on the backend and in TRTC (which also clears
        // the delegate), then exit. The handler is cleared first so a pending refresh cannot run
        // against a room being destroyed.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        if (mAnchorAudioPanel != null) {
            mAnchorAudioPanel.unInit();
            mAnchorAudioPanel = null;
        }
        destroyRoom();
        exitRoom();
    }

    @Override
    public void onError(int errCode, String errMsg) {


    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onRoomDestroy(String roomId) {


    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

        Log.e("====roomInfo==", roomInfo.ownerName + "==");
        // Stores the room's request mode and owner id from TRTC.
        mNeedRequest = roomInfo.needRequest;
        mOwnerId = roomInfo.ownerId;
    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        // Applies TRTC's seat list to the local entries by index, so seatInfoList must not have
        // more entries than the nine local seats. Statuses 0 to 2 set isUsed and isClose; any
        // other status leaves both unchanged. Seats are marked ready at the end, before the
        // profile lookup returns.
        List<String> userIdList = new ArrayList<>();

        for (int i = 0; i < seatInfoList.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo seatInfo = seatInfoList.get(i);
            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
            // Only user ids that differ from the entry's current id are looked up again; unchanged
            // seats keep their cached name, avatar and signature.
            if (seatInfo.userId != null && !seatInfo.userId.equals(entity.userId)) {
                userIdList.add(seatInfo.userId);
            }
            entity.userId = seatInfo.userId;
            //todo 麦位状态 0空闲 1占用 2封禁
            switch (seatInfo.status) {
                case 0:
                    entity.isUsed = false;
                    entity.isClose = false;
                    break;
                case 1:
                    entity.isUsed = true;
                    entity.isClose = false;
                    break;
                case 2:
                    entity.isUsed = false;
                    entity.isClose = true;
                    break;
                default:
                    break;
            }
            entity.isMute = seatInfo.mute;
        }
        //todo 更新麦位数据
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
        //todo 获取麦上用户信息
        mTRTCVoiceRoom.getUserInfoList(userIdList, new TRTCVoiceRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list) {
                Map<String, TRTCVoiceRoomDef.UserInfo> userInfoMap = new HashMap<>();
                for (TRTCVoiceRoomDef.UserInfo userInfo : list) {
                    userInfoMap.put(userInfo.userId, userInfo);
                }
                for (int i = 0; i < seatInfoList.size(); i++) {
                    TRTCVoiceRoomDef.SeatInfo seatInfo = seatInfoList.get(i);
                    TRTCVoiceRoomDef.UserInfo userInfo = userInfoMap.get(seatInfo.userId);
                    if (userInfo != null) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        // Fields are copied only when the entry still holds the looked-up user, so
                        // a seat that changed hands during the lookup is not overwritten.
                        if (userInfo.userId.equals(entity.userId)) {
                            entity.userName = userInfo.userName;
                            entity.userAvatar = userInfo.userAvatar;
                            entity.userDefined = userInfo.userDefined;
                            entity.roomrole = userInfo.roomrole;

                        }
                    }
                }
                //TODO 麦位用户请求数据
                if (roomGifDialog != null) {
                    // Keeps an open gift panel's targets in step with the seats.
                    roomGifDialog.setGiftList(mVoiceRoomSeatEntityList, userRoomId, "master");
                    roomGifDialog.updataSeat();
                }
                mVoiceRoomSeatAdapter.notifyDataSetChanged();
            }
        });
        //todo 房间初始数据
        mIsSeatInitSuccess = true;
    }

    @Override
    protected void onResume() {
        // Refreshes user data, the top three and the music list on every return to this screen, so
        // data changed on other screens shows here.
        super.onResume();
        //todo 更新用户信息
        getUserData();
        //todo 获取房间排行前三
        getTopThree();

        //todo 获取音乐列表
        getMusicData();

    }

    private void getVoiceRoomSeat() {
        // Re-reads seat state straight from the IM group attributes of tengxunCode; the 30-second
        // loop calls it. Seat status, user and mute come from the attributes. Names, avatars,
        // signatures and the roomrole custom field then come from the IM profiles of every seated
        // user. When no room info can be parsed it returns without marking seats ready.
        if (tengxunCode == null) {
            return;
        }
        V2TIMManager.getGroupManager().getGroupAttributes(tengxunCode, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                mTXRoomInfo = IMProtocol.getRoomInfoFromAttr(map);
                if (mTXRoomInfo == null) {
                    return;
                } else {
                    mTXSeatInfoList = IMProtocol.getSeatListFromAttr(map, mTXRoomInfo.seatSize);
                    mTXRoomInfo.roomId = tengxunCode;
                    mIsEnterRoom = true;
                    List<TRTCVoiceRoomDef.SeatInfo> seatInfoList = new ArrayList<>();

                    List<String> userIdList = new ArrayList<>();
                    for (TXSeatInfo txSeatInfo : mTXSeatInfoList) {
                        TRTCVoiceRoomDef.SeatInfo seatInfo = new TRTCVoiceRoomDef.SeatInfo();
                        seatInfo.userId = txSeatInfo.user;
                        seatInfo.mute = txSeatInfo.mute;
                        seatInfo.status = txSeatInfo.status;
                        seatInfoList.add(seatInfo);
                    }
                    // Copies at most as many records as both lists hold. Status maps through the
                    // TXSeatInfo constants, so any status other than used or closed leaves both
                    // flags false.
                    for (int i = 0; i < seatInfoList.size() && i < mVoiceRoomSeatEntityList.size(); i++) {//麦位状态也按群属性刷新
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        entity.userId = seatInfoList.get(i).userId;
                        entity.isUsed = seatInfoList.get(i).status == TXSeatInfo.STATUS_USED;
                        entity.isClose = seatInfoList.get(i).status == TXSeatInfo.STATUS_CLOSE;
                        entity.isMute = seatInfoList.get(i).mute;
                    }
                    mVoiceRoomSeatAdapter.notifyDataSetChanged();

                    // Unlike onSeatListChange, every seated id is requested here, not only the
                    // changed ones.
                    for (int i = 0; i < seatInfoList.size(); i++) {
                        TRTCVoiceRoomDef.SeatInfo seatInfo = seatInfoList.get(i);
                        if (seatInfo.userId != null) {
                            userIdList.add(seatInfo.userId);
                        }
                    }
                    //todo 请求用户信息
                    V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("===获取最新麦位信息==", "onError：===" + code + "====" + desc);
                        }

                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                            if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                                return;
                            }
                            for (int i = 0; i < v2TIMUserFullInfos.size(); i++) {
                                for (int j = 0; j < mVoiceRoomSeatEntityList.size(); j++) {
                                    VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(j);
                                    TXUserInfo userInfo = new TXUserInfo();
                                    userInfo.userName = v2TIMUserFullInfos.get(i).getNickName();
                                    userInfo.userId = v2TIMUserFullInfos.get(i).getUserID();
                                    userInfo.avatarURL = v2TIMUserFullInfos.get(i).getFaceUrl();
                                    userInfo.userDefined = v2TIMUserFullInfos.get(i).getSelfSignature();
                                    if (userInfo.userId.equals(entity.userId)) {
                                        entity.userName = userInfo.userName;
                                        entity.userAvatar = userInfo.avatarURL;
                                        entity.userDefined = userInfo.userDefined;

                                        // roomrole is read from the profile's custom info bytes;
                                        // when the key is absent the old role stays.
                                        byte[] bytesRole = v2TIMUserFullInfos.get(i).getCustomInfo().get("roomrole");
                                        if (bytesRole != null) {
                                            entity.roomrole = ByteUtils.newStringFromBytes(bytesRole);
                                        }
                                    }
                                    mVoiceRoomSeatAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }

                // Marked ready as soon as the attributes are applied, without waiting for the
                // profile lookup.
                mIsSeatInitSuccess = true;
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("===麦位列表==", "onError：" + code + "==" + desc);

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open audio panel. Otherwise it minimises the room and opens
        // MainActivity instead of finishing, so the room keeps running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAnchorAudioPanel != null && mAnchorAudioPanel.isShown()) {
                mAnchorAudioPanel.setVisibility(View.GONE);
                mAnchorAudioPanel.hideAudioPanel();
                return false;
            }
            minimalityRoom();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 最小化房间
     */
    public void minimalityRoom() {
        // Posts an event for the floating-window owner: room type 1, anchor true, closeRoomFloat
        // true, plus both room ids and the cover image; exitRoom posts the same event type with
        // both flags false. This task then goes to the back, and INTENT_EXTRA_TASK_ID is brought
        // forward when it has been set.
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        event.setCloseRoomFloat(true);
        event.setAnchor(true);
        event.setRoomType(1);
        event.setTengxunCode(tengxunCode);
        event.setUserRoomId(userRoomId);
        if (voiceRoomDataBean != null && voiceRoomDataBean.getData() != null) {
            event.setRoomImageFM(voiceRoomDataBean.getData().getRoomimg() + "");
        }
        EventBus.getDefault().post(event);
        moveTaskToBack(true);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (INTENT_EXTRA_TASK_ID > 0) {
            am.moveTaskToFront(INTENT_EXTRA_TASK_ID, 0);
        }
    }

    /**
     * todo 销毁房间
     */
    private void destroyRoom() {
        // Destroys the room in two independent places: the backend room through RoomManager and
        // the TRTC room. Results are only logged. The delegate is cleared at once, before either
        // callback returns, so later TRTC events no longer reach this activity.
        RoomManager.getInstance().destroyRoom(Integer.parseInt(tengxunCode), "voiceRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.i("===销毁==", "onSuccess: 后台销毁房间成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("===销毁==", "onFailed: 后台销毁房间失败[" + code);
            }
        });
        mTRTCVoiceRoom.destroyRoom(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.i("===销毁==", "IM销毁房间成功");
                } else {
                    Log.i("===销毁==", "IM销毁房间失败:" + msg);
                }
            }
        });
        mTRTCVoiceRoom.setDelegate(null);
    }

    @Override
    public void onDebugLog(String line) {

    }

    @Override
    public void onSeatMute(int index, boolean isMute) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // 给“选择麦上主播”窗口发送通知
        MemberEntity entity = mMemberEntityMap.get(user.userId);
        // 更改成员身份状态
        if (entity != null) {
            entity.type = 1;
        }
        if (audienceWheatList.size() > 0) {
            for (int i = 0; i < audienceWheatList.size(); i++) {
                if (user.userId.equals(audienceWheatList.get(i).getTXuserId())) {
                    audienceWheatList.remove(i);
                }
            }
            // The queue adapter exists only after the popup has been opened once.
            if (BaseRVAdapterRowWhead != null) {
                BaseRVAdapterRowWhead.notifyDataSetChanged();
            }

            if (audienceWheatList.size() <= 0) {
                tv_textPMNum.setVisibility(View.GONE);
            } else {
                tv_textPMNum.setVisibility(View.VISIBLE);
                tv_textPMNum.setText(audienceWheatList.size() + "");
            }
        } else {
            tv_textPMNum.setVisibility(View.GONE);
        }

        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataSetChanged();
        }
        if (user.userId.equals(mSelfUserId)) {
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
            isSelfWheat = true;
            refreshView();
            BaseAppLication.getInstanceKit();
            BaseAppLication.isOnline = true;
            Log.e("====主播上麦==" + index, user.userId + "==" + mSelfUserId);
        }

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // The member goes back to type 0. When it is this user, the online flags and role are
        // cleared; the audio panel is reset and the buttons refreshed only if the panel still
        // exists.
        MemberEntity entity = mMemberEntityMap.get(user.userId);
        // 更改成员身份状态
        if (entity != null) {
            entity.type = 0;
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataSetChanged();
        }
        if (user.userId.equals(mSelfUserId)) {
            isSelfWheat = false;
            BaseAppLication.getInstanceKit();
            BaseAppLication.isOnline = false;
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            if (mAnchorAudioPanel != null) {
                mAnchorAudioPanel.reset();
                refreshView();
            }
            Log.e("====主播下麦==" + index, user.userId + "==" + mSelfUserId);
        }
    }

    /**
     * 刷新相关按钮显示
     */
    private void refreshView() {
        // Button state and the server's mic flag follow the role: anchor selects and enables the
        // mic and reports 0, audience deselects and disables it and reports 1.
        if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
            btn_mic.setSelected(true);//TODO 状态改成开启
            btn_mic.setEnabled(true);
            //TODO 麦克风打开
            updataSeatOpenOrClose(0);
        } else {
            btn_mic.setSelected(false);//TODO 状态改成关闭
            btn_mic.setEnabled(false);
            //TODO 麦克风关闭
            updataSeatOpenOrClose(1);
        }
    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
        // Adds new members without duplicates. When the entering user is this host and the room's
        // intoroomstate is 1, it announces the entry with a type 3 message and starts the join
        // banner. Separately, it sends a type 14 message carrying the room's defaultzuoqi value
        // when that value is not empty; receivers play that value as an effect file.
        MemberEntity entity = new MemberEntity();
        entity.userId = userInfo.userId;
        entity.userAvatar = userInfo.userAvatar;
        entity.userName = userInfo.userName;
        entity.type = 0;
        if (!mMemberEntityMap.containsKey(entity.userId)) {
            mMemberEntityMap.put(entity.userId, entity);
            mMemberEntityList.add(entity);
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataSetChanged();
        }
        if (userInfo.userId.equals(mSelfUserId)) {
            if (voiceRoomDataBean != null) {
                //todo :判断是否发送进入房间消息
                if (voiceRoomDataBean.getData().getIntoroomstate() == 1) {
                    RoomMessageDataBean.MessageDataBean entityIntoRoom = new RoomMessageDataBean.MessageDataBean();
                    entityIntoRoom.setMessage("加入直播间");
                    entityIntoRoom.setPic(userDataBean.getPic() + "");
                    entityIntoRoom.setUserid(userDataBean.getUserId() + "");
                    entityIntoRoom.setMessageType(3);
                    entityIntoRoom.setName(userDataBean.getNick() + "");
                    entityIntoRoom.setTXuserId(mSelfUserId + "");
                    entityIntoRoom.setMaiId("");
                    if (voiceRoomDataBean != null) {
                        entityIntoRoom.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
                        entityIntoRoom.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
                    }
                    entityIntoRoom.setNobilityPic(userDataBean.getMedal() + "");
                    entityIntoRoom.setSex(userDataBean.getSex() + "");
                    entityIntoRoom.setName(userDataBean.getNick() + "");

                    String messageMoreNew = new Gson().toJson(entityIntoRoom);
                    mTRTCVoiceRoom.sendRoomTextMsg(messageMoreNew, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                            if (code == 0) {
                                //todo 消息发送成功！
                                showImMsg(entityIntoRoom);
                            } else {
                                Log.e("==发送消息失败==", code + "==加入房间==" + msg);
                            }
                        }
                    });
                    //todo 进入房间动画展示
                    JoinRoomUITask joinRoomUITask = new JoinRoomUITask(userDataBean.getNick() + "");
                    // The join banner is queued locally at the same time as the message is sent,
                    // without waiting for the send's result.
                    joinRoomUITask.setDuration(6 * 1000).setPriority(TaskPriority.DEFAULT).enqueue();
                }
                //todo 骑坐骑
                RoomMessageDataBean.MessageDataBean entityIntoRoom = new RoomMessageDataBean.MessageDataBean();
                entityIntoRoom.setPic(userDataBean.getPic() + "");
                entityIntoRoom.setUserid(userDataBean.getUserId() + "");
                entityIntoRoom.setMessageType(14);
                entityIntoRoom.setName(userDataBean.getNick() + "");
                entityIntoRoom.setTXuserId(mSelfUserId + "");
                entityIntoRoom.setNobilityPic(userDataBean.getMedal() + "");
                entityIntoRoom.setMaiId("");
                if (voiceRoomDataBean != null) {
                    entityIntoRoom.setMessage(voiceRoomDataBean.getData().getDefaultzuoqi() + "");
                    entityIntoRoom.setIsfensi(voiceRoomDataBean.getData().getIsfensi() + "");
                    entityIntoRoom.setRoomrole(voiceRoomDataBean.getData().getRoomrole() + "");
                }
                entityIntoRoom.setSex(userDataBean.getSex() + "");
                entityIntoRoom.setName(userDataBean.getNick() + "");

                String messageMoreNew = new Gson().toJson(entityIntoRoom);
                if (voiceRoomDataBean != null && !voiceRoomDataBean.getData().getDefaultzuoqi().equals("")) {
                    mTRTCVoiceRoom.sendRoomTextMsg(messageMoreNew, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                //todo 消息发送成功！
                            } else {
                                Log.e("==发送坐骑失败==", code + "====" + msg);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
        // Removing from the map first yields the stored entity, which is the same object held in
        // the list, so the list removal finds it.
        MemberEntity entity = mMemberEntityMap.remove(userInfo.userId);
        if (entity != null) {
            mMemberEntityList.remove(entity);
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserVolumeUpdate(String s, int i) {


    }

    @Override
    public void onRecvRoomTextMsg(String message, final TRTCVoiceRoomDef.UserInfo userInfo) {

        // Every room text message is treated as JSON for MessageDataBean; parse failures and any
        // exception while handling are caught and printed. Type 2 updates the seat request queue,
        // 14 plays a mount effect file, and 8 shows an emoji on the sender's seat and in chat.
        // Every other type goes to chat, and type 3 also starts the join banner.
        try {
            Gson gson = new Gson();
            RoomMessageDataBean.MessageDataBean dataBean = gson.fromJson(message, RoomMessageDataBean.MessageDataBean.class);
            if (dataBean != null) {
                if (dataBean.getMessageType() == 2) {
                    Log.e("===getMessage==", dataBean.getMessage() + "===");
                    //todo 排麦：申请上麦则加入或更新，否则移除该用户
                    boolean isApply = dataBean.getMessage().equals("上麦");
                    boolean exists = false;
                    for (int i = audienceWheatList.size() - 1; i >= 0; i--) {
                        if (dataBean.getTXuserId().equals(audienceWheatList.get(i).getTXuserId())) {
                            if (isApply) {
                                audienceWheatList.get(i).setMaiId(dataBean.getMaiId());
                                exists = true;
                            } else {
                                audienceWheatList.remove(i);
                            }
                        }
                    }
                    if (isApply && !exists) {
                        audienceWheatList.add(dataBean);
                    }
                    if (BaseRVAdapterRowWhead != null) {
                        BaseRVAdapterRowWhead.notifyDataSetChanged();
                    }
                    if (tv_PaiMaiTitle != null) {
                        tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
                    }
                    //todo 房主排麦
                    if (audienceWheatList.size() > 0) {
                        tv_textPMNum.setVisibility(View.VISIBLE);
                        tv_textPMNum.setText(audienceWheatList.size() + "");
                    } else {
                        tv_textPMNum.setVisibility(View.GONE);
                    }
                } else if (dataBean.getMessageType() == 14) {
                    // Mount messages with no file name are ignored.
                    if (dataBean.getMessage() == null || dataBean.getMessage().equals("")) {
                        return;
                    }
                    //todo 判断地址，有没有下载
                    String tezhengUrl = dataBean.getMessage();
                    boolean fileExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(tezhengUrl));
                    Log.i("===坐骑下载地址==", "===" + fileExists + "==" + tezhengUrl);
                    // A missing file is downloaded and not shown this time; a cached one plays
                    // unless hasLightSensor returns true. Unlike gifts, the room's gift-effect
                    // flag and isSvgaShow are not checked here.
                    if (!fileExists) {
                        onDownloadGifsFile(tezhengUrl + "");
                    } else {
                        //todo: 本地有下载文件的，开始展示
                        if (!hasLightSensor(VoiceRoomMasterActivity.this)) {
                            rl_svgaLayout.removeView(getGiftTopViewNew());
                            rl_svgaLayout.addView(getGiftTopViewNew());
                            getGiftTopViewNew().starShowView(tezhengUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(tezhengUrl));
                        }
                    }
                } else if (dataBean.getMessageType() == 8) {
                    //todo 在发送者的麦位上显示表情
                    for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                        VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                        // Only a seat that is in use and held by the sender gets the overlay; the
                        // message goes to chat either way.
                        if (entity.isUsed && entity.userId != null && entity.userId.equals(dataBean.getTXuserId())) {
                            mVoiceRoomSeatEntityList.get(i).EmojiUrl = dataBean.getMessage();
                            mVoiceRoomSeatAdapter.notifyDataSetChanged();
                        }
                    }
                    showImMsg(dataBean);

                } else {
                    if (dataBean.getMessageType() == 3) {
                        JoinRoomUITask joinRoomUITask = new JoinRoomUITask(dataBean.getName() + "");
                        joinRoomUITask.setDuration(6 * 1000).setPriority(TaskPriority.DEFAULT).enqueue();
                    }
                    String messageMore = gson.toJson(dataBean);
                    showImMsg(dataBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    private void showImMsg(final RoomMessageDataBean.MessageDataBean entity) {
        // Posts to the UI thread so that callbacks arriving on any thread can call it. The list is
        // capped: once it holds more than 1000 entries the oldest are dropped down to 900 before
        // the new one is added. Example: at 1001 entries the next message leaves 901.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //todo 直播间IM消息大于1000条时，移除到只剩900条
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
    public void onInviteeAccepted(String s, String s1) {

    }

    /* 连麦观众返回
     */
    private Map<String, String> mTakeSeatInvitationMap;

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        // Only cmd "1" is handled, as a request for the seat index given in content.
        if (cmd.equals("1")) {
            recvTakeSeat(id, inviter, content);
        }
    }

    /**
     * Turns an incoming invitation into a type 1 chat line naming the requested seat, with the
     * seat stored as maiId. The requesting member is marked type 2, and the invitation id is kept
     * by inviter in mTakeSeatInvitationMap. Content that is not a valid seat index drops the
     * invitation. The line is appended directly, without showImMsg's cap.
     */
    private void recvTakeSeat(String id, String inviter, String content) {
        MemberEntity entity = mMemberEntityMap.get(inviter);
        // todo: 封装一下消息体
        RoomMessageDataBean.MessageDataBean entityNew = new RoomMessageDataBean.MessageDataBean();
        int pos = parseSeatIndex(content);
        if (pos < 0) {
            return;
        }
        entityNew.setMessage("申请上" + pos + "号麦");
        entityNew.setPic("");
        entityNew.setUserid("");
        entityNew.setMessageType(1);
        // An inviter unknown to the member map gets an empty name; the sender id is still set, so
        // tapping the line opens that user's card.
        entityNew.setName((entity != null ? entity.userName : "") + "");
        entityNew.setTXuserId(inviter + "");
        entityNew.setMaiId(pos + "");
        entityNew.setSex("");

        String messageMoreNew = new Gson().toJson(entityNew);
        mMsgEntityList.add(entityNew);
        if (entity != null) {
            entity.type = 2;
        }
        mTakeSeatInvitationMap.put(inviter, id);
        mViewSelectMember.notifyDataSetChanged();
        mMsgListAdapter.notifyDataSetChanged();
        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
    }

    /**
     * Pending pick-seat invitations keyed by invitee id; pickSeat, the member picker and the queue
     * accept button add to it, and onInviteeRejected removes from it.
     */
    private Map<String, SeatInvitation> mPickSeatInvitationMap;


    @Override
    public void onInviteeRejected(String id, String s1) {
        Log.i("===被邀请者拒绝邀请==", id + "===" + s1);
        // s1 is used as the invitee id. Only picks recorded in the map produce the toast, and each
        // is removed the first time it is found.
        SeatInvitation invitation = mPickSeatInvitationMap.remove(s1);//按被邀请者 id 记录
        if (invitation != null) {
            MemberEntity entity = mMemberEntityMap.get(invitation.inviteUserId);
            if (entity != null) {
                ToastUtils.showShort(entity.userName + " 拒绝上麦");
            }
        }
    }


    @Override
    public void onInvitationCancelled(String s, String s1) {

    }

    //TODO 网络通信业务层

    /**
     * 获取房间数据
     */
    private void getRoomData() {
        // Starts the room chain. Room details are fetched and shown, and the notice is inserted as
        // the first chat entry. Seats are then marked not ready and the role set to anchor. After
        // that the backend room is created and, on success, internalCreateRoom creates the TRTC
        // room. A backend failure other than ERROR_ROOM_ID_EXIT tears everything down and
        // finishes.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail);
        postRequest.params("roomid", userRoomId + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====房间详情=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====房间详情=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                VoiceRoomDataBean dataBean = gson.fromJson(s, VoiceRoomDataBean.class);
                                voiceRoomDataBean = dataBean;
                                HelperGlide.loadNoErrorImage(VoiceRoomMasterActivity.this, voiceRoomDataBean.getData().getRoombeiimg() + "", iv_roonBeijing);
                                HelperGlide.loadHead(VoiceRoomMasterActivity.this, voiceRoomDataBean.getData().getPic() + "", room_heard_imageview);
                                //TODO 填充数据
                                tv_room_Name.setText(voiceRoomDataBean.getData().getRoomname() + "");
                                tv_RoomID.setText("ID：" + voiceRoomDataBean.getData().getRoomcode());
                                tv_RoomPeopleNum.setText(voiceRoomDataBean.getData().getOnlinenum() + "");
                                //todo 进入房间显示公告消息
                                RoomMessageDataBean.MessageDataBean dataBean1 = new RoomMessageDataBean.MessageDataBean();
                                dataBean1.setMessage(voiceRoomDataBean.getData().getRoomnotice() + "");
                                dataBean1.setPic(userDataBean.getPic() + "");
                                dataBean1.setUserid(userDataBean.getUserId() + "");
                                dataBean1.setMessageType(5);
                                dataBean1.setName(userDataBean.getNick() + "");
                                dataBean1.setTXuserId(mSelfUserId + "");
                                dataBean1.setSex(userDataBean.getSex() + "");
                                String messageMoreNew = new Gson().toJson(dataBean1);
                                // Inserted at index 0 so the notice sits above anything already
                                // received.
                                mMsgEntityList.add(0, dataBean1);
                                mMsgListAdapter.notifyDataSetChanged();
                                //todo  创建房间
                                mIsSeatInitSuccess = false;
                                mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
                                mTRTCVoiceRoom.setSelfProfile(userDataBean.getNick() + "", userDataBean.getPic() + "", "", null);
                                RoomManager.getInstance().createRoom(Integer.parseInt(tengxunCode), "voiceRoom", new RoomManager.ActionCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //todo 创建成功才操作
                                        internalCreateRoom();
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        /**
                                         * todo:
                                         * -1301 房间已存在，按创建成功处理
                                         */
                                        if (code == ERROR_ROOM_ID_EXIT) {
                                            // Calling onSuccess sends an existing room through
                                            // exactly the success path.
                                            onSuccess();
                                        } else {
                                            Log.e("===房间创建失败==", tengxunCode + "====" + code + "===" + msg);
                                            ToastUtils.showLong("房间创建失败");
                                            // destroyRoom runs here before finish; onDestroy will
                                            // then call destroyRoom and exitRoom once more.
                                            destroyRoom();
                                            finish();
                                        }
                                    }
                                });


                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取用户数据
     */
    private void upUserMessageData(boolean isMessage, String txcode, int positionWheat, boolean isMute) {
        // Fetches the profile for a TX user id within this room into roomUserDataBean, then opens
        // the card. isMessage, positionWheat and isMute pass through unchanged, and isAnchor is
        // always true from here.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo);
        postRequest.params("txcode", txcode + "")
                .params("roomid", userRoomId + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====用户信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====用户信息=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                RoomUserDataBean dataBean = gson.fromJson(s, RoomUserDataBean.class);
                                roomUserDataBean = dataBean;
                                dialogUser(isMessage, positionWheat, isMute, true);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    // TODO 房间公告
    private void dialogRoomGGRight() {
        // Shows the stored room notice, which type 5 events update, in a centred popup.
        inflateGGRight = View.inflate(this, R.layout.room_gogngao_layout, null);
        popupWindowGGRight = new PopupWindow(inflateGGRight, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowGGRight.setFocusable(true);
        popupWindowGGRight.setOutsideTouchable(true);
        popupWindowGGRight.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowGG = this.getWindow().getAttributes();
        mWindowGG.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowGG);
        TextView tvRoomGonggao = inflateGGRight.findViewById(R.id.tv_RoomGonggao);
        tvRoomGonggao.setText(voiceRoomDataBean.getData().getRoomnotice() + "");
        popupWindowGGRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);

            }
        });
        inflateGGRight.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo  关闭提示界面
                popupWindowGGRight.dismiss();
            }
        });
        popupWindowGGRight.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);

    }

    private void userGuanZhu(String useid, String leixingNew) {
        // leixing "1" follows and "2" unfollows, as the card's toggle sends them. On success the
        // card is updated locally without a refetch; for example 10 fans in state 1 become 9 fans
        // in state 2. A non-zero code changes nothing and shows nothing.
        HttpParams params = new HttpParams();
        params.put("userid", useid + "");
        params.put("leixing", leixingNew + "");
        showLoading();
        PostRequest follow = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi);
        follow.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (roomUserDataBean.getData().getGuanzhuState() == 1) {
                                    tv_ISguanzhu.setText("关注");
                                    int fensi = roomUserDataBean.getData().getFansnumall() - 1;
                                    roomUserDataBean.getData().setFansnumall(fensi);
                                    tv_guanzhuAndFans.setText("粉丝：" + fensi + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
                                    roomUserDataBean.getData().setGuanzhuState(2);

                                } else if (roomUserDataBean.getData().getGuanzhuState() == 2) {
                                    tv_ISguanzhu.setText("取消关注");
                                    int fensi = roomUserDataBean.getData().getFansnumall() + 1;
                                    roomUserDataBean.getData().setFansnumall(fensi);
                                    tv_guanzhuAndFans.setText("粉丝：" + fensi + " · 关注：" + roomUserDataBean.getData().getGuanzhu());
                                    roomUserDataBean.getData().setGuanzhuState(1);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //todo 房主自己打开关闭麦克风
    private void updataSeatOpenOrClose(int opemormic) {
        //TODO 类型 0=打开麦克风  1=关闭麦克风
        HttpParams params = new HttpParams();
        // Reports the host's mic state for this room. Failures only hide the loading indicator and
        // log, so the server flag can lag behind the local microphone.
        params.put("roomid", userRoomId + "");
        params.put("leixing", opemormic + "");
        PostRequest updataSeatOpenOrClose = EasyHttp.post(BaseNetWorkAllApi.APP_updateTencentProfileField);
        updataSeatOpenOrClose.params(params).accessToken(true).
                timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====麦克风onError==", "==" + e.getMessage());

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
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

    //todo 房间拉黑
    private void roomUserLahei(final boolean isMessage, String txuserid, final int positionWheat) {
        // Blacklists a user in this room on the server. On success it also clears their seat (seat
        // mode only) and sends the same type 7 message that kick sends. The server message is
        // shown whatever the code.
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId + "");
        params.put("lhuserid", txuserid + "");
        showLoading();
        PostRequest roomUserLa = EasyHttp.post(BaseNetWorkAllApi.APP_roomlahei);
        roomUserLa.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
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
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (!isMessage) {
                                    mTRTCVoiceRoom.kickSeat(positionWheat, null);
                                }
                                RoomMessageDataBean.MessageDataBean entityNew = new RoomMessageDataBean.MessageDataBean();
                                entityNew.setMessage(roomUserDataBean.getData().getTengxuncode() + "");
                                entityNew.setPic(userDataBean.getPic() + "");
                                entityNew.setUserid(userDataBean.getUserId() + "");
                                entityNew.setMessageType(7);
                                entityNew.setName(userDataBean.getNick() + "");
                                entityNew.setTXuserId(mSelfUserId + "");
                                entityNew.setMaiId("");
                                String messageMoreNew = new Gson().toJson(entityNew);
                                mTRTCVoiceRoom.sendRoomTextMsg(messageMoreNew, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code != 0) {
                                            Log.e("==发送消息失败==", code + "====" + msg);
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

    private void getMusicData() {
        //todo 获取房间音乐列表
        HttpParams params = new HttpParams();
        // Replaces the stored music list and passes it to the audio panel, which is null after
        // onDestroy; any exception while parsing is caught.
        params.put("roomid", userRoomId + "");
        //todo 接口
        PostRequest getMusicData = EasyHttp.post(BaseNetWorkAllApi.App_getRoomMusicList);
        getMusicData.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====音乐播放列表onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();

                                RoomPlayMusicBean musicBean = gson.fromJson(s, RoomPlayMusicBean.class);
                                dataBeanListMusic = musicBean;
                                if (mAnchorAudioPanel != null) {
                                    //todo 音乐数据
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

    private void getRoomOnlineNum() {
        // data is read as a string and parsed again as an object whose zaixian field becomes the
        // online count. A missing field throws JSONException, which is caught and leaves the count
        // unchanged.
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId + "");
        PostRequest getRoomOnlineNum = EasyHttp.post(BaseNetWorkAllApi.APP_getOnlineNumberOfRoom);
        getRoomOnlineNum.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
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
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String zaixian = jsonObject1.getString("zaixian");
                                tv_RoomPeopleNum.setText(zaixian + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //todo 房主禁言
    private void setRoomJinyan(final int isState) {
        HttpParams params = new HttpParams();
        String apiNew;
        // isState 1 calls the mute endpoint and any other value the cancel endpoint, with this
        // room and the card user's id; the response data is not used.
        if (isState == 1) {
            apiNew = BaseNetWorkAllApi.APP_roomjinyan;//todo 1禁言
        } else {
            apiNew = BaseNetWorkAllApi.APP_canceljinyan;//todo 2解禁禁言
        }
        params.put("roomid", userRoomId + "");
        params.put("jyuserid", roomUserDataBean.getData().getId() + "");
        PostRequest roomJinYan = EasyHttp.post(apiNew);
        roomJinYan.params(params).accessToken(true).
                timeStamp(true).execute(new SimpleCallBack<String>() {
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
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 房间密码框
     */
    private void showSetJoinRoomPassDialog() {
        // Password popup. The password must be non-empty and at least 4 characters; valid input
        // goes to UpLodeRoomPassData with leixing "1", and the popup closes only when that request
        // succeeds.
        inflateRoomPass = View.inflate(this, R.layout.set_room_password_layout, null);
        popupRoomPass = new PopupWindow(inflateRoomPass, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupRoomPass.setFocusable(true);
        popupRoomPass.setOutsideTouchable(true);
        popupRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams mWindowRoompass = this.getWindow().getAttributes();
        mWindowRoompass.alpha = 0.6f;
        this.getWindow().setAttributes(mWindowRoompass);
        EditText et_RoomPass = (EditText) inflateRoomPass.findViewById(R.id.et_RoomPass);
        popupRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams mWindowAttributes = VoiceRoomMasterActivity.this.getWindow().getAttributes();
                mWindowAttributes.alpha = 1f;
                VoiceRoomMasterActivity.this.getWindow().setAttributes(mWindowAttributes);
            }
        });
        //TODO 确定添加
        inflateRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 加锁
                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {
                    ToastshowUtils.showToastSafe("请输入密码");
                    return;
                }
                if (et_RoomPass.getText().toString().length() < 4) {
                    ToastshowUtils.showToastSafe("房间密码不能少于4位");
                    return;
                }
                UpLodeRoomPassData("1", et_RoomPass.getText().toString());

            }
        });
        //todo 取消
        inflateRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupRoomPass.dismiss();
            }
        });

        popupRoomPass.showAtLocation((View) findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    private void UpLodeRoomPassData(String postion, String password) {
        // leixing carries the requested state, and the password is sent only when non-empty. On
        // success the local state is flipped from its current value rather than set from leixing,
        // and the password popup is dismissed if it was ever created.
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId + "");
        //TODO   1开启密码 2关闭密码
        params.put("leixing", postion + "");
        if (!TextUtils.isEmpty(password)) {
            params.put("pass", password + "");
        }
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_roompass);
        request.params(params).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                //TODO 切换密码锁状态
                                if (voiceRoomDataBean.getData().getPassstate() == 1) {
                                    iv_roomSuoBtn.setSelected(false);
                                    voiceRoomDataBean.getData().setPassstate(2);
                                } else if (voiceRoomDataBean.getData().getPassstate() == 2) {
                                    iv_roomSuoBtn.setSelected(true);
                                    voiceRoomDataBean.getData().setPassstate(1);

                                }

                                //TODO 关闭输入密码的弹窗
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
     * The halo animation built last by setHeadHalo; its end listener reads this field.
     */
    private HeadFrameAnimation animationDrawable1;

    private void setHeadHalo(Context context, ImageView imageHeadHalu) {
        // Builds the speaking halo from every even frame index below 50, looked up by reflection
        // on R.mipmap names: "shuohua_000" followed by the index, so 0 gives shuohua_0000 and 10
        // gives shuohua_00010. Names missing from R.mipmap are skipped through the caught
        // exception. That gives at most 25 frames of 80 ms each, one 2-second cycle, repeating
        // because oneShot is false.
        animationDrawable1 = new HeadFrameAnimation();
        animationDrawable1.setOnFrameAnimationListener(new HeadFrameAnimation.OnFrameAnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // When the animation ends it stays on its last frame.
                animationDrawable1.selectDrawable(animationDrawable1.getNumberOfFrames() - 1);
            }
        });
        //todo 按名称反射取说话光圈帧图片
        for (int i = 0; i < 50; i++) {
            if (i % 2 == 0) {
                try {
                    Field field = R.mipmap.class.getDeclaredField("shuohua_000" + i);
                    int r_id = field.getInt(R.mipmap.class);
                    Drawable drawable = context.getResources().getDrawable(r_id);
                    animationDrawable1.addFrame(drawable, 80);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        animationDrawable1.setOneShot(false);
        imageHeadHalu.setImageDrawable(animationDrawable1);
    }

    /**
     * Catch-all EventBus subscriber with an empty body; events of types without a specific handler
     * reach this method and are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    /**
     * Queue task for the join banner: doTask adds the shared banner view to rl_joinRoom and starts
     * it with the nickname, and finishTask removes it again. Callers set a 6-second duration and
     * default priority before enqueue.
     */
    private class JoinRoomUITask extends BaseITask {
        private String Nick;

        public JoinRoomUITask(String me) {
            Nick = me;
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


    /**
     * Queue task for the floating gift banner: doTask adds the shared banner view to
     * rl_PiaoPingLayout and starts it with this gift's data, and finishTask removes it. The gift
     * handler sets a 6-second duration and default priority before enqueue.
     */
    private class GiftUITask extends BaseITask {
        private RoomRecePtionServerGifsBean.DataBean dataBeanNew;

        public GiftUITask(RoomRecePtionServerGifsBean.DataBean dataBean) {
            dataBeanNew = dataBean;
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
}
