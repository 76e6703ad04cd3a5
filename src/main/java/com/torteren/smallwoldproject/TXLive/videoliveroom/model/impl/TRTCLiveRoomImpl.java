/*
 * Implements the live-room API by combining IM with one shared TRTCCloud instance. Entering a room
 * first sets local state in startRoom, then joins or creates the IM group, reads or writes the
 * liveRoomInfo attribute, and only then enters TRTC. Each asynchronous step checks mRoomId again,
 * so a late reply for a room already left gets an error. Link-mic and PK requests keep a pending
 * callback and a timeout runnable on the main handler, and the reply, the send error or the
 * timeout, whichever comes first, uses it up. Only the owner recomputes the room status and writes
 * it back to the group.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 视频直播间组件的实现。
 * 房间 = IM群（群ID = 房间号 = 主播的IM ID）；房间信息（名称、主播、状态 单人/连麦/PK）是群属性 liveRoomInfo，
 * 只有主播写，进房时读，变化时每个成员都收到。连麦和PK的信令是只发给在线用户的C2C自定义消息，
 * 房间自定义消息（弹幕等）和解散通知是群自定义消息，都是 {@link LiveSignal} 的JSON。
 * 画面：主播、连麦观众和PK主播在TRTC里是主播角色，他们进出TRTC房间就是 onAnchorEnter / onAnchorExit。
 * 观众连麦要先经主播同意才能推流；被踢下麦时组件自己停止推流。所有回调都在主线程。
 */
public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    private static final String TAG = "TRTCLiveRoomImpl";

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;

    /**
     * 群属性里房间信息的键（和语音房的 roomInfo 分开）
     */
    public static final String KEY_ROOM_INFO = "liveRoomInfo";

    /**
     * Every JSON payload carries this id, and parseSignal drops payloads with any other value.
     */
    static final String BUSINESS_ID = "LiveRoom";
    /**
     * These action numbers are part of the message format shared with other clients, so changing
     * them breaks exchange with clients that use the current values.
     */
    static final int ACTION_REQUEST_JOIN_ANCHOR = 1;
    static final int ACTION_RESPONSE_JOIN_ANCHOR = 2;
    static final int ACTION_KICKOUT_JOIN_ANCHOR = 3;
    static final int ACTION_QUIT_JOIN_ANCHOR = 4;
    static final int ACTION_REQUEST_ROOM_PK = 5;
    static final int ACTION_RESPONSE_ROOM_PK = 6;
    static final int ACTION_QUIT_ROOM_PK = 7;
    static final int ACTION_ROOM_CUSTOM_MSG = 8;
    static final int ACTION_ROOM_DESTROY = 9;

    /**
     * 信令和房间自定义消息的内容
     */
    static class LiveSignal {
        /**
         * LiveSignal is serialized with Gson as it stands, so its field names are the JSON keys,
         * and unused fields keep their defaults of false, 0 or null.
         */
        String version = "1.0";
        String businessID = BUSINESS_ID;
        int action;
        String roomId;
        String reason;
        boolean agree;
        int timeout;
        String cmd;
        String message;
    }

    private static TRTCLiveRoomImpl sInstance;

    private final Context mContext;
    /**
     * Used for the request timeouts and to post every operation callback onto the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    /**
     * Delegate events are called directly from the listener callbacks, not posted through
     * mMainHandler.
     */
    private TRTCLiveRoomDelegate mDelegate;

    private String mRoomId;                             //当前房间（IM群ID），不在房间时为null
    /**
     * The int room number used for TRTC; mRoomId is its decimal string.
     */
    private int mTRTCRoomId;
    private String mSelfUserId;                         //进房时的IM账号
    private String mSelfUserName;
    private String mSelfAvatar;
    /**
     * For an audience this starts as the room number and is replaced by ownerId once the room info
     * has been read.
     */
    private String mOwnerId;                            //房间主播
    private boolean mIsOwner;
    private TRTCLiveRoomDef.TRTCLiveRoomInfo mRoomInfo;  //最近一次的房间信息，进房成功前为null
    /**
     * True from startPublish until stopPublishLocally; for a link-mic audience it also means the
     * TRTC role was switched to anchor.
     */
    private boolean mIsPublishing;
    private String mStreamId;
    /**
     * Remote TRTC users seen in this room, which keeps onAnchorEnter and onAnchorExit paired and
     * one per user.
     */
    private final Set<String> mAnchorIdSet = new LinkedHashSet<>();

    //观众端：连麦申请
    private boolean mIsJoinAnchorAccepted;
    /**
     * Non-null while a link-mic request waits for an answer; only one can wait at a time.
     */
    private TRTCLiveRoomCallback.ResponseCallback mJoinAnchorCallback;
    private Runnable mJoinAnchorTimeout;

    //主播端：已同意连麦的观众，PK
    private final Set<String> mJoinAnchorIdSet = new LinkedHashSet<>();
    /**
     * Non-null while a PK connection is active.
     */
    private String mPKUserId;
    /**
     * An entry stays until responseRoomPK answers it or the room state is reset.
     */
    private final Map<String, String> mPKRequestMap = new HashMap<>();  //收到的PK邀请：主播ID → 对方房间号
    private String mPKRequestUserId;                                    //发出的PK邀请
    private String mPKRequestRoomId;
    /**
     * Non-null while this anchor's own PK invitation waits for an answer.
     */
    private TRTCLiveRoomCallback.ResponseCallback mPKCallback;
    private Runnable mPKTimeout;

    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl(context);
        }
        return sInstance;
    }

    TRTCLiveRoomImpl(Context context) {
        // The application context is kept so that the singleton does not hold an Activity.
        mContext = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, final TRTCLiveRoomCallback.ActionCallback callback) {
        // Stored before the IM call, so a later createRoom uses this name as ownerName even if the
        // profile update fails.
        mSelfUserName = userName;
        mSelfAvatar = avatarURL;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        V2TIMManager.getInstance().setSelfInfo(info, actionCallback(callback));
    }

    // ------------------------------------------------------------------ 房间

    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, final TRTCLiveRoomCallback.ActionCallback callback) {
        // Ownership comes from the logged-in IM account; the room number itself is not checked
        // against it.
        final String selfId = V2TIMManager.getInstance().getLoginUser();
        if (selfId == null) {
            callback(callback, CODE_ERROR, "IM未登录");
            return;
        }
        final String groupId = String.valueOf(roomId);
        // startRoom resets all state, including mIsOwner, so mIsOwner must be set after it.
        startRoom(groupId, roomId, selfId, selfId);
        mIsOwner = true;

        final TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        roomInfo.roomId = groupId;
        roomInfo.roomName = roomParam == null ? null : roomParam.roomName;
        roomInfo.coverUrl = roomParam == null ? null : roomParam.coverUrl;
        roomInfo.ownerId = selfId;
        roomInfo.ownerName = mSelfUserName;
        // A new room always starts in single-anchor status.
        roomInfo.roomStatus = TRTCLiveRoomDef.ROOM_STATUS_SINGLE;

        // The group and the TRTC room both come from roomId: createRoom(1234, ...) uses group
        // "1234" and TRTC room 1234.
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId, roomInfo.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                openRoom(groupId, roomInfo, callback);
            }

            @Override
            public void onError(int code, String desc) {
                // ERR_GROUP_ID_IN_USE and code 10021 are both handled as a group that already
                // exists.
                if (code == V2TIMManager.ERR_GROUP_ID_IN_USE || code == 10021) {
                    //群已存在（主播重新开播）：加入后重新写房间信息
                    V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            openRoom(groupId, roomInfo, callback);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            failRoom(groupId, callback, code, desc);
                        }
                    });
                } else {
                    failRoom(groupId, callback, code, desc);
                }
            }
        });
    }

    /**
     * 开播：写入房间信息，以主播身份进TRTC房间
     */
    private void openRoom(final String groupId, final TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, final TRTCLiveRoomCallback.ActionCallback callback) {
        // The room info is written before TRTC is entered, so a failed write ends in failRoom
        // without any TRTC entry.
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, roomInfoMap(roomInfo), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The owner may have left, or entered another room, while the write was in flight;
                // then TRTC is not entered and the caller gets an error.
                if (!groupId.equals(mRoomId)) {
                    callback(callback, CODE_ERROR, "已离开房间");
                    return;
                }
                enterTRTCRoom(TRTCCloudDef.TRTCRoleAnchor);
                // callback() only queues the result on the main handler, while applyRoomInfo calls
                // the delegate at once; with mRoomInfo still null, this first info always counts
                // as a change.
                callback(callback, CODE_SUCCESS, "success");
                applyRoomInfo(roomInfo);
            }

            @Override
            public void onError(int code, String desc) {
                failRoom(groupId, callback, code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(final TRTCLiveRoomCallback.ActionCallback callback) {
        // Captured before leaveRoomLocally clears mRoomId.
        final String groupId = mRoomId;
        if (groupId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // Sent before leaving, because signal() reads mRoomId and the reset clears mPKUserId.
        if (mIsOwner && mPKUserId != null) {
            sendSignal(mPKUserId, signal(ACTION_QUIT_ROOM_PK), null);
        }
        // Local teardown happens before the IM reply, so the component is out of the room whatever
        // dismissGroup returns.
        leaveRoomLocally();
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                if (code != V2TIMManager.ERR_NO_PERMISSION) {
                    callback(callback, code, desc);
                    return;
                }
                //不是群主解散不了：删掉房间信息，再发房间解散消息
                V2TIMManager.getGroupManager().deleteGroupAttributes(groupId, Collections.singletonList(KEY_ROOM_INFO), null);
                // Built by hand rather than with signal(), which would now set a null roomId
                // because mRoomId has been cleared.
                LiveSignal destroy = new LiveSignal();
                destroy.action = ACTION_ROOM_DESTROY;
                destroy.roomId = groupId;
                V2TIMManager.getInstance().sendGroupCustomMessage(toBytes(destroy), groupId, V2TIMManager.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The group is quit whether or not the destroy message was sent.
                        V2TIMManager.getInstance().quitGroup(groupId, null);
                        callback(callback, CODE_SUCCESS, "success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        V2TIMManager.getInstance().quitGroup(groupId, null);
                        callback(callback, code, desc);
                    }
                });
            }
        });
    }

    @Override
    public void enterRoom(int roomId, final TRTCLiveRoomCallback.ActionCallback callback) {
        final String selfId = V2TIMManager.getInstance().getLoginUser();
        if (selfId == null) {
            callback(callback, CODE_ERROR, "IM未登录");
            return;
        }
        final String groupId = String.valueOf(roomId);
        // The owner id starts as the room number, since the group id is the anchor's IM id, and is
        // replaced below if the stored info names an owner.
        startRoom(groupId, roomId, selfId, groupId);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        if (!groupId.equals(mRoomId)) {
                            callback(callback, CODE_ERROR, "已离开房间");
                            return;
                        }
                        // No attribute, unreadable JSON and ROOM_STATUS_NONE all mean the anchor
                        // is not live.
                        TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = parseRoomInfo(map);
                        if (roomInfo == null || roomInfo.roomStatus == TRTCLiveRoomDef.ROOM_STATUS_NONE) {
                            //主播还没有开播
                            V2TIMManager.getInstance().quitGroup(groupId, null);
                            failRoom(groupId, callback, CODE_ERROR, "主播未开播");
                            return;
                        }
                        if (!TextUtils.isEmpty(roomInfo.ownerId)) {
                            mOwnerId = roomInfo.ownerId;
                        }
                        // Enters TRTC as audience; publishing later needs the owner's consent and
                        // startPublish.
                        enterTRTCRoom(TRTCCloudDef.TRTCRoleAudience);
                        callback(callback, CODE_SUCCESS, "success");
                        applyRoomInfo(roomInfo);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Quits the group joined above, so a failed entry leaves no membership
                        // behind.
                        V2TIMManager.getInstance().quitGroup(groupId, null);
                        failRoom(groupId, callback, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                failRoom(groupId, callback, code, desc);
            }
        });
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        String groupId = mRoomId;
        if (groupId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // Both flags are read before leaveRoomLocally clears them; an audience that was accepted
        // but is not yet publishing also tells the owner.
        if (!mIsOwner && (mIsPublishing || mIsJoinAnchorAccepted)) {
            //连麦中：告诉主播已下麦
            sendSignal(mOwnerId, signal(ACTION_QUIT_JOIN_ANCHOR), null);
        }
        if (mIsOwner && mPKUserId != null) {
            sendSignal(mPKUserId, signal(ACTION_QUIT_ROOM_PK), null);
        }
        leaveRoomLocally();
        // Local state is cleared before the IM quit result arrives, and the callback reports only
        // the quit.
        V2TIMManager.getInstance().quitGroup(groupId, actionCallback(callback));
    }

    @Override
    public void getAudienceList(final TRTCLiveRoomCallback.UserListCallback callback) {
        if (mRoomId == null) {
            userListCallback(callback, CODE_ERROR, "未进入房间", new ArrayList<TRTCLiveRoomDef.TRTCLiveUserInfo>());
            return;
        }
        // Copied so the filter uses the owner of the room at the time of the request.
        final String ownerId = mOwnerId;
        V2TIMManager.getGroupManager().getGroupMemberList(mRoomId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
                        if (result != null && result.getMemberInfoList() != null) {
                            for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                                //主播不算观众
                                if (member.getUserID() == null || member.getUserID().equals(ownerId)) {
                                    continue;
                                }
                                list.add(userInfo(member));
                            }
                        }
                        userListCallback(callback, CODE_SUCCESS, "success", list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        userListCallback(callback, code, desc, new ArrayList<TRTCLiveRoomDef.TRTCLiveUserInfo>());
                    }
                });
    }

    // ------------------------------------------------------------------ 推流和播放

    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // There is no room check, so a preview can run before createRoom; the callback always
        // reports success.
        trtc().startLocalPreview(isFront, view);
        callback(callback, CODE_SUCCESS, "success");
    }

    @Override
    public void stopCameraPreview() {
        trtc().stopLocalPreview();
    }

    @Override
    public void switchCamera() {
        trtc().switchCamera();
    }

    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // An audience may publish only after the owner agreed; the owner always may.
        if (!mIsOwner && !mIsJoinAnchorAccepted) {
            callback(callback, CODE_ERROR, "主播同意连麦后才能推流");
            return;
        }
        TRTCCloud trtcCloud = trtc();
        if (!mIsOwner) {
            // stopPublishLocally undoes this role switch.
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
        trtcCloud.muteLocalVideo(false);
        trtcCloud.startLocalAudio();
        // An empty streamId skips relaying and leaves an earlier mStreamId as it was.
        if (!TextUtils.isEmpty(streamId)) {
            mStreamId = streamId;
            trtcCloud.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        mIsPublishing = true;
        callback(callback, CODE_SUCCESS, "success");
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        // Computed first because stopPublishLocally clears both flags.
        boolean wasJoinAnchor = !mIsOwner && (mIsPublishing || mIsJoinAnchorAccepted);
        stopPublishLocally();
        // The quit notice goes out only while still in a room.
        if (wasJoinAnchor && mRoomId != null) {
            sendSignal(mOwnerId, signal(ACTION_QUIT_JOIN_ANCHOR), null);
        }
        // Always reports success; the result of the notice is not passed on.
        callback(callback, CODE_SUCCESS, "success");
    }

    /**
     * 关掉本地音视频和旁路推流；连麦观众切回观众
     */
    private void stopPublishLocally() {
        TRTCCloud trtcCloud = trtc();
        trtcCloud.stopLocalAudio();
        // The preview stops as well, so the camera must be opened again with startCameraPreview
        // before publishing again.
        trtcCloud.stopLocalPreview();
        if (mStreamId != null) {
            trtcCloud.stopPublishing();
            mStreamId = null;
        }
        // Checks mIsPublishing rather than acceptance, because an audience accepted but never
        // publishing was never switched to anchor.
        if (!mIsOwner && mIsPublishing) {
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
        mIsPublishing = false;
        // Acceptance counts once; publishing again needs a new request.
        if (!mIsOwner) {
            mIsJoinAnchorAccepted = false;
        }
    }

    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // Rejected before TRTC is touched.
        if (TextUtils.isEmpty(userId) || view == null) {
            callback(callback, CODE_ERROR, "参数错误");
            return;
        }
        trtc().startRemoteView(userId, view);
        callback(callback, CODE_SUCCESS, "success");
    }

    @Override
    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Runs without a room check.
        trtc().stopRemoteView(userId);
        callback(callback, CODE_SUCCESS, "success");
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        trtc().muteLocalAudio(mute);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return trtc().getBeautyManager();
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return trtc().getAudioEffectManager();
    }

    @Override
    public void showVideoDebugLog(boolean isShow) {
        trtc().showDebugView(isShow ? TRTCCloudDef.TRTC_DEBUG_VIEW_LEVEL_ALL : TRTCCloudDef.TRTC_DEBUG_VIEW_LEVEL_GONE);
    }

    // ------------------------------------------------------------------ 连麦

    @Override
    public void requestJoinAnchor(String reason, int timeout, final TRTCLiveRoomCallback.ResponseCallback callback) {
        if (mRoomId == null) {
            respond(callback, false, "未进入房间");
            return;
        }
        if (mIsOwner) {
            respond(callback, false, "主播不能申请连麦");
            return;
        }
        // One request may wait at a time; a second is refused while the first waits.
        if (mJoinAnchorCallback != null) {
            respond(callback, false, "正在等待主播回应");
            return;
        }
        mJoinAnchorCallback = callback;
        mJoinAnchorTimeout = new Runnable() {
            @Override
            public void run() {
                // The identity check stops a timeout that already fired from answering a newer
                // request.
                if (mJoinAnchorCallback == callback) {
                    mJoinAnchorCallback = null;
                    mJoinAnchorTimeout = null;
                    respond(callback, false, "主播未回应");
                }
            }
        };
        // Converts seconds to milliseconds in long arithmetic: a timeout of 15 gives 15000 ms, and
        // a large int cannot overflow.
        mMainHandler.postDelayed(mJoinAnchorTimeout, timeout * 1000L);
        LiveSignal request = signal(ACTION_REQUEST_JOIN_ANCHOR);
        request.reason = reason;
        request.timeout = timeout;
        // Success stays silent because the real answer arrives as a signal.
        sendSignal(mOwnerId, request, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // A send error ends the request only if it is still the same request.
                if (mJoinAnchorCallback == callback) {
                    clearJoinAnchorRequest();
                    respond(callback, false, desc);
                }
            }
        });
    }

    @Override
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        // Ignored silently unless the caller owns a current room.
        if (!mIsOwner || mRoomId == null || TextUtils.isEmpty(userId)) {
            return;
        }
        LiveSignal response = signal(ACTION_RESPONSE_JOIN_ANCHOR);
        response.agree = agree;
        response.reason = reason;
        sendSignal(userId, response, null);
        // Agreement is recorded before the audience actually publishes, so the status becomes
        // link-mic at once; a refusal sends only the answer.
        if (agree) {
            mJoinAnchorIdSet.add(userId);
            updateRoomStatus();
        }
    }

    @Override
    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mIsOwner || mRoomId == null) {
            callback(callback, CODE_ERROR, "只有主播可以让观众下麦");
            return;
        }
        // The local set is updated whatever the send outcome, and the callback reports that
        // outcome.
        sendSignal(userId, signal(ACTION_KICKOUT_JOIN_ANCHOR), sendCallback(callback));
        if (mJoinAnchorIdSet.remove(userId)) {
            updateRoomStatus();
        }
    }

    /**
     * Removes the pending timeout and forgets the callback without calling it, so callers that
     * need a final answer call respond themselves.
     */
    private void clearJoinAnchorRequest() {
        if (mJoinAnchorTimeout != null) {
            mMainHandler.removeCallbacks(mJoinAnchorTimeout);
        }
        mJoinAnchorTimeout = null;
        mJoinAnchorCallback = null;
    }

    // ------------------------------------------------------------------ PK

    @Override
    public void requestRoomPK(int roomId, String userId, int timeout, final TRTCLiveRoomCallback.ResponseCallback callback) {
        if (!mIsOwner || mRoomId == null) {
            respond(callback, false, "只有主播可以发起PK");
            return;
        }
        // Refused while connected or while waiting; the order of checks decides which message is
        // given.
        if (mPKUserId != null) {
            respond(callback, false, "正在PK中");
            return;
        }
        if (mPKCallback != null) {
            respond(callback, false, "正在等待对方回应");
            return;
        }
        // Inviting oneself is refused.
        if (TextUtils.isEmpty(userId) || userId.equals(mSelfUserId)) {
            respond(callback, false, "参数错误");
            return;
        }
        mPKCallback = callback;
        mPKRequestUserId = userId;
        // The other room number is kept as a string for startPK.
        mPKRequestRoomId = String.valueOf(roomId);
        mPKTimeout = new Runnable() {
            @Override
            public void run() {
                if (mPKCallback == callback) {
                    clearPKRequest();
                    respond(callback, false, "对方主播未回应");
                }
            }
        };
        mMainHandler.postDelayed(mPKTimeout, timeout * 1000L);
        // signal() puts this room's number in roomId, which the invited anchor stores in
        // mPKRequestMap to connect back.
        LiveSignal request = signal(ACTION_REQUEST_ROOM_PK);
        request.timeout = timeout;
        sendSignal(userId, request, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                if (mPKCallback == callback) {
                    clearPKRequest();
                    respond(callback, false, desc);
                }
            }
        });
    }

    @Override
    public void responseRoomPK(String userId, boolean agree, String reason) {
        if (!mIsOwner || mRoomId == null) {
            return;
        }
        // Removing the entry lets each invitation be answered once; unknown or already answered
        // users are ignored.
        String roomId = mPKRequestMap.remove(userId);
        if (roomId == null) {
            return;
        }
        // Agreement is turned into a refusal while a PK is active or this anchor's own invitation
        // is pending, so two PKs never overlap.
        if (agree && (mPKUserId != null || mPKCallback != null)) {
            agree = false;
            reason = "主播正在PK中";
        }
        LiveSignal response = signal(ACTION_RESPONSE_ROOM_PK);
        response.agree = agree;
        response.reason = reason;
        sendSignal(userId, response, null);
        // This side connects right after sending the answer, and the inviter connects when the
        // answer arrives.
        if (agree) {
            startPK(userId, roomId);
        }
    }

    @Override
    public void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mPKUserId == null) {
            callback(callback, CODE_ERROR, "不在PK中");
            return;
        }
        // Ends the PK locally at once; the callback only reports whether the notice was sent.
        sendSignal(mPKUserId, signal(ACTION_QUIT_ROOM_PK), sendCallback(callback));
        stopPK();
    }

    /**
     * 跨房连线对方主播，房间状态改为PK
     */
    private void startPK(String userId, String roomId) {
        mPKUserId = userId;
        JSONObject param = new JSONObject();
        try {
            // Numeric room ids go as an int roomId and others as strRoomId: "1234" gives
            // {"roomId":1234,...} and "abc" gives {"strRoomId":"abc",...}.
            try {
                param.put("roomId", Integer.parseInt(roomId));
            } catch (NumberFormatException e) {
                param.put("strRoomId", roomId);
            }
            param.put("userId", userId);
        } catch (JSONException e) {
            Log.e(TAG, "PK参数错误", e);
        }
        // Connection errors arrive later through onConnectOtherRoom.
        trtc().ConnectOtherRoom(param.toString());
        // mPKUserId is set first, so updateRoomStatus computes ROOM_STATUS_PK.
        updateRoomStatus();
    }

    private void stopPK() {
        // Cleared first, so the status falls back to link-mic or single.
        mPKUserId = null;
        trtc().DisconnectOtherRoom();
        updateRoomStatus();
    }

    private void clearPKRequest() {
        if (mPKTimeout != null) {
            mMainHandler.removeCallbacks(mPKTimeout);
        }
        mPKTimeout = null;
        mPKCallback = null;
        mPKRequestUserId = null;
        mPKRequestRoomId = null;
    }

    // ------------------------------------------------------------------ 消息

    @Override
    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(message, mRoomId, V2TIMManager.V2TIM_PRIORITY_LOW, sendCallback(callback));
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        LiveSignal custom = signal(ACTION_ROOM_CUSTOM_MSG);
        custom.cmd = cmd;
        custom.message = message;
        V2TIMManager.getInstance().sendGroupCustomMessage(toBytes(custom), mRoomId, V2TIMManager.V2TIM_PRIORITY_LOW, sendCallback(callback));
    }

    private LiveSignal signal(int action) {
        LiveSignal signal = new LiveSignal();
        signal.action = action;
        // Always stamped with the current room, so a signal built after leaving carries null.
        signal.roomId = mRoomId;
        return signal;
    }

    private byte[] toBytes(LiveSignal signal) {
        // UTF-8 matches the decoding in parseSignal.
        return mGson.toJson(signal).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 信令只发给在线用户，不进会话记录
     */
    private void sendSignal(String userId, LiveSignal signal, final V2TIMValueCallback<V2TIMMessage> callback) {
        // Reports synchronously on the calling thread, unlike errors that come through IM.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onError(CODE_ERROR, "用户ID为空");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(toBytes(signal));
        // Sent to one receiver with no group, at high priority, to online users only and without
        // offline push, so a user who is offline never receives the signal.
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMManager.V2TIM_PRIORITY_HIGH, true, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callback != null) {
                            callback.onSuccess(v2TIMMessage);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "信令发送失败：" + code + " " + desc);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    /**
     * 解析本组件的JSON；别的自定义消息返回null
     */
    private LiveSignal parseSignal(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            LiveSignal signal = mGson.fromJson(new String(data, StandardCharsets.UTF_8), LiveSignal.class);
            // Payloads of any other business are ignored, and so is malformed JSON, which Gson
            // reports as a RuntimeException.
            return signal != null && BUSINESS_ID.equals(signal.businessID) ? signal : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * C2C信令：连麦、PK
     */
    private void onRecvSignal(LiveSignal signal, TRTCLiveRoomDef.TRTCLiveUserInfo sender) {
        // Nothing is handled outside a room.
        if (mRoomId == null || sender.userId == null) {
            return;
        }
        switch (signal.action) {
            case ACTION_REQUEST_JOIN_ANCHOR:
                //主播：本房间观众的连麦申请
                if (mIsOwner && mRoomId.equals(signal.roomId) && mDelegate != null) {
                    mDelegate.onRequestJoinAnchor(sender, signal.reason, signal.timeout);
                }
                break;
            case ACTION_RESPONSE_JOIN_ANCHOR:
                //观众：本房间主播对自己申请的回应
                if (!mIsOwner && mJoinAnchorCallback != null && sender.userId.equals(mOwnerId) && mRoomId.equals(signal.roomId)) {
                    TRTCLiveRoomCallback.ResponseCallback callback = mJoinAnchorCallback;
                    clearJoinAnchorRequest();
                    // A refusal stores false, so a later startPublish stays blocked.
                    mIsJoinAnchorAccepted = signal.agree;
                    respond(callback, signal.agree, signal.reason);
                }
                break;
            case ACTION_KICKOUT_JOIN_ANCHOR:
                //连麦观众：被本房间主播踢下麦
                if (!mIsOwner && sender.userId.equals(mOwnerId) && mRoomId.equals(signal.roomId)) {
                    // Publishing stops before the page is told, so the page sees the state already
                    // stopped.
                    stopPublishLocally();
                    if (mDelegate != null) {
                        mDelegate.onKickoutJoinAnchor();
                    }
                }
                break;
            case ACTION_QUIT_JOIN_ANCHOR:
                // Ignored unless the sender was an accepted link-mic user.
                if (mIsOwner && mRoomId.equals(signal.roomId) && mJoinAnchorIdSet.remove(sender.userId)) {
                    updateRoomStatus();
                }
                break;
            case ACTION_REQUEST_ROOM_PK:
                // roomId here is the inviter's own room, not this one, so it is not compared with
                // mRoomId.
                if (!mIsOwner || TextUtils.isEmpty(signal.roomId)) {
                    return;
                }
                if (mPKUserId != null || mPKCallback != null) {
                    //正在PK或在等对方回应：直接拒绝
                    LiveSignal busy = signal(ACTION_RESPONSE_ROOM_PK);
                    busy.agree = false;
                    busy.reason = "主播正在PK中";
                    sendSignal(sender.userId, busy, null);
                    return;
                }
                // A later invitation from the same anchor overwrites the stored room number.
                mPKRequestMap.put(sender.userId, signal.roomId);
                if (mDelegate != null) {
                    mDelegate.onRequestRoomPK(sender, signal.timeout);
                }
                break;
            case ACTION_RESPONSE_ROOM_PK:
                // Only an answer from the anchor this side invited counts.
                if (mIsOwner && mPKCallback != null && sender.userId.equals(mPKRequestUserId)) {
                    TRTCLiveRoomCallback.ResponseCallback callback = mPKCallback;
                    // Read before clearPKRequest sets it to null.
                    String roomId = mPKRequestRoomId;
                    clearPKRequest();
                    if (signal.agree) {
                        // The connection starts before the posted response runs, so the caller
                        // already sees mPKUserId set.
                        startPK(sender.userId, roomId);
                    }
                    respond(callback, signal.agree, signal.reason);
                }
                break;
            case ACTION_QUIT_ROOM_PK:
                // Only the current PK partner can end the PK.
                if (mIsOwner && sender.userId.equals(mPKUserId)) {
                    stopPK();
                    if (mDelegate != null) {
                        mDelegate.onQuitRoomPK();
                    }
                }
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ 房间信息

    private HashMap<String, String> roomInfoMap(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        HashMap<String, String> map = new HashMap<>();
        // The whole record goes as JSON under one key, so every write replaces all of its fields
        // together.
        map.put(KEY_ROOM_INFO, mGson.toJson(roomInfo));
        return map;
    }

    private TRTCLiveRoomDef.TRTCLiveRoomInfo parseRoomInfo(Map<String, String> map) {
        // A missing key counts as no room info, the same as unreadable JSON.
        if (map == null || map.get(KEY_ROOM_INFO) == null) {
            return null;
        }
        try {
            return mGson.fromJson(map.get(KEY_ROOM_INFO), TRTCLiveRoomDef.TRTCLiveRoomInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 记下房间信息，和上次不同时通知页面
     */
    private void applyRoomInfo(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        TRTCLiveRoomDef.TRTCLiveRoomInfo old = mRoomInfo;
        mRoomInfo = roomInfo;
        // roomId and ownerId are not compared; only status, name, cover and owner name lead to
        // onRoomInfoChange.
        boolean changed = old == null || old.roomStatus != roomInfo.roomStatus || !TextUtils.equals(old.roomName, roomInfo.roomName)
                || !TextUtils.equals(old.coverUrl, roomInfo.coverUrl) || !TextUtils.equals(old.ownerName, roomInfo.ownerName);
        if (changed && mDelegate != null) {
            mDelegate.onRoomInfoChange(roomInfo);
        }
    }

    /**
     * 主播：按PK、连麦观众算出房间状态，有变化时写回群属性
     */
    private void updateRoomStatus() {
        // An audience, or a room whose info is not yet known, never writes a status.
        if (!mIsOwner || mRoomId == null || mRoomInfo == null) {
            return;
        }
        int status;
        // PK ranks above link-mic: with a PK and two link-mic users the status is 3, with no PK
        // and one user it is 2, and otherwise it is 1.
        if (mPKUserId != null) {
            status = TRTCLiveRoomDef.ROOM_STATUS_PK;
        } else if (!mJoinAnchorIdSet.isEmpty()) {
            status = TRTCLiveRoomDef.ROOM_STATUS_LINK_MIC;
        } else {
            status = TRTCLiveRoomDef.ROOM_STATUS_SINGLE;
        }
        // An unchanged status writes nothing.
        if (status == mRoomInfo.roomStatus) {
            return;
        }
        // A copy rather than an edit of mRoomInfo, so applyRoomInfo compares against the old
        // status and notifies.
        TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        roomInfo.roomId = mRoomInfo.roomId;
        roomInfo.roomName = mRoomInfo.roomName;
        roomInfo.coverUrl = mRoomInfo.coverUrl;
        roomInfo.ownerId = mRoomInfo.ownerId;
        roomInfo.ownerName = mRoomInfo.ownerName;
        roomInfo.roomStatus = status;
        applyRoomInfo(roomInfo);
        // The write result is ignored; if the owner also receives the attribute change,
        // applyRoomInfo finds nothing new and does not report it twice.
        V2TIMManager.getGroupManager().setGroupAttributes(mRoomId, roomInfoMap(roomInfo), null);
    }

    // ------------------------------------------------------------------ 进房、退房的本地状态

    private void startRoom(String groupId, int roomId, String selfId, String ownerId) {
        // Entering a new room leaves the current one first, TRTC included.
        if (mRoomId != null) {
            leaveRoomLocally();
        }
        // Runs in both cases, so no pending request, set or flag carries over into the new room.
        resetRoomState();
        mRoomId = groupId;
        mTRTCRoomId = roomId;
        mSelfUserId = selfId;
        mOwnerId = ownerId;
        //测试或重新登录会清掉IM的监听，每次进房重新登记（同一个监听不会重复登记）
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
    }

    private void failRoom(String groupId, TRTCLiveRoomCallback.ActionCallback callback, int code, String desc) {
        // A failure for a room that has since been replaced does not reset the newer room.
        if (groupId.equals(mRoomId)) {
            resetRoomState();
        }
        callback(callback, code, desc);
    }

    private void enterTRTCRoom(int role) {
        TRTCCloud trtcCloud = trtc();
        // The listener is set on every entry because the TRTCCloud instance is shared.
        trtcCloud.setListener(mTRTCListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = BaseConstants.SDKAPPID;
        params.userId = mSelfUserId;
        // The signature comes from the TUIKit general config, not from ProfileManager.
        params.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        params.roomId = mTRTCRoomId;
        params.role = role;
        // Live scene; the role decides whether this user may publish.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * 退房、解散或房间被解散：停止推流和PK，离开TRTC房间，之后不再处理这个群的通知
     */
    private void leaveRoomLocally() {
        // Runs while mIsOwner still holds, so a link-mic audience switches back to audience
        // correctly.
        stopPublishLocally();
        TRTCCloud trtcCloud = trtc();
        // Checked before resetRoomState clears mPKUserId.
        if (mPKUserId != null) {
            trtcCloud.DisconnectOtherRoom();
        }
        trtcCloud.stopAllRemoteView();
        // The TRTC exit is not awaited.
        trtcCloud.exitRoom();
        resetRoomState();
    }

    /**
     * The IM listeners stay registered and ignore events once mRoomId is null or names another
     * room.
     */
    private void resetRoomState() {
        // Pending link-mic and PK callbacks are dropped without a final answer.
        clearJoinAnchorRequest();
        clearPKRequest();
        mRoomId = null;
        mTRTCRoomId = 0;
        mOwnerId = null;
        mIsOwner = false;
        mRoomInfo = null;
        mIsPublishing = false;
        mStreamId = null;
        mIsJoinAnchorAccepted = false;
        mAnchorIdSet.clear();
        mJoinAnchorIdSet.clear();
        mPKUserId = null;
        mPKRequestMap.clear();
    }

    private void onRoomDestroyed(String groupId) {
        // Events for other groups, or after leaving, are ignored, so a second destroy notice does
        // nothing.
        if (groupId == null || !groupId.equals(mRoomId)) {
            return;
        }
        leaveRoomLocally();
        if (mDelegate != null) {
            mDelegate.onRoomDestroy(groupId);
        }
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(V2TIMGroupMemberInfo member) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = member.getUserID();
        info.userName = member.getNickName();
        info.userAvatar = member.getFaceUrl();
        return info;
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(V2TIMUserInfo user) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = user.getUserID();
        info.userName = user.getNickName();
        info.userAvatar = user.getFaceUrl();
        return info;
    }

    // ------------------------------------------------------------------ IM / TRTC 监听

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!groupID.equals(mRoomId) || memberList == null) {
                return;
            }
            for (V2TIMGroupMemberInfo member : memberList) {
                // Joins by the caller or by the owner are not reported as audience.
                if (member.getUserID().equals(mSelfUserId) || member.getUserID().equals(mOwnerId)) {
                    continue;
                }
                if (mDelegate != null) {
                    mDelegate.onAudienceEnter(userInfo(member));
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (!groupID.equals(mRoomId) || member == null
                    || member.getUserID().equals(mSelfUserId) || member.getUserID().equals(mOwnerId)) {
                return;
            }
            if (mDelegate != null) {
                mDelegate.onAudienceExit(userInfo(member));
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // Handled the same way as the owner's destroy message.
            onRoomDestroyed(groupID);
        }

        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            //进房成功（读到房间信息）之前的通知不处理；房间信息被删掉时等解散通知
            if (!groupID.equals(mRoomId) || mRoomInfo == null) {
                return;
            }
            TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = parseRoomInfo(groupAttributeMap);
            if (roomInfo != null) {
                applyRoomInfo(roomInfo);
            }
        }
    };

    private final V2TIMSimpleMsgListener mSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // This client's own messages are skipped so they are not echoed.
            if (!groupID.equals(mRoomId) || sender == null || sender.getUserID().equals(mSelfUserId)) {
                return;
            }
            if (mDelegate != null) {
                mDelegate.onRecvRoomTextMsg(text, userInfo(sender));
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (!groupID.equals(mRoomId) || sender == null) {
                return;
            }
            LiveSignal signal = parseSignal(customData);
            if (signal == null) {
                return;
            }
            // Destroy notices count only when they come from the owner, and the component then
            // quits the group itself.
            if (signal.action == ACTION_ROOM_DESTROY && sender.getUserID() != null && sender.getUserID().equals(mOwnerId)) {
                V2TIMManager.getInstance().quitGroup(groupID, null);
                onRoomDestroyed(groupID);
            } else if (signal.action == ACTION_ROOM_CUSTOM_MSG && !sender.getUserID().equals(mSelfUserId) && mDelegate != null) {
                mDelegate.onRecvRoomCustomMsg(signal.cmd, signal.message, userInfo(sender));
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            LiveSignal signal = parseSignal(customData);
            if (signal != null && sender != null) {
                onRecvSignal(signal, userInfo(sender));
            }
        }
    };

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (mDelegate != null) {
                mDelegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (mDelegate != null) {
                mDelegate.onWarning(warningCode, warningMsg);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // A negative result means entry failed; the value is narrowed to int for onError.
            if (result < 0) {
                Log.e(TAG, "TRTC进房失败：" + result);
                if (mDelegate != null) {
                    mDelegate.onError((int) result, "进入直播间失败");
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            //直播场景里TRTC只能看到主播角色的用户：房主、连麦观众、PK主播
            if (mRoomId == null || !mAnchorIdSet.add(userId)) {
                return;
            }
            if (mDelegate != null) {
                mDelegate.onAnchorEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // A leave by a user never reported as entered is ignored.
            if (!mAnchorIdSet.remove(userId)) {
                return;
            }
            // A link-mic user leaving TRTC also ends link-mic status for the owner, even without a
            // quit signal.
            if (mIsOwner && mJoinAnchorIdSet.remove(userId)) {
                updateRoomStatus();
            }
            if (mDelegate != null) {
                mDelegate.onAnchorExit(userId);
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            // Only failures are reported; a success is silent.
            if (errCode != 0 && mDelegate != null) {
                mDelegate.onError(errCode, "PK连线失败：" + errMsg);
            }
        }
    };

    // ------------------------------------------------------------------ 工具

    private TRTCCloud trtc() {
        // Always the shared TRTC instance for the application context.
        return TRTCCloud.sharedInstance(mContext);
    }

    private V2TIMCallback actionCallback(final TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        };
    }

    private V2TIMValueCallback<V2TIMMessage> sendCallback(final TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        };
    }

    /**
     * Every result is posted, so even an immediate error arrives after the calling method has
     * returned.
     */
    private void callback(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg);
            }
        });
    }

    /**
     * Request answers follow the same posting rule.
     */
    private void respond(final TRTCLiveRoomCallback.ResponseCallback callback, final boolean agree, final String reason) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(agree, reason);
            }
        });
    }

    private void userListCallback(final TRTCLiveRoomCallback.UserListCallback callback, final int code, final String msg,
                                  final List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg, list);
            }
        });
    }
}
