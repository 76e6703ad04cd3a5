/*
 * Runs a voice chat room on top of an IM group and a TRTC audio room, keeping room info and seats
 * as group attributes read and written through IMProtocol. Creating or entering sets local state
 * in startRoom, then loads the attributes and passes them straight to applyAttributes before
 * enterTRTCRoom picks a role from them. Every later seat operation reads the latest attributes,
 * edits one seat and writes it back; local seats change only when onGroupAttributeChanged brings
 * the new attributes to applyAttributes, which diffs them against mSeatInfoList, notifies the
 * delegate and switches the local TRTC role through updateSelfSeat. mRoomId is the shared marker
 * of the current room: pending create and enter results are dropped when it no longer matches, and
 * leaveRoomLocally or resetRoomState clear it together with the other per-room fields. Results
 * reach callers through callback or userListCallback, which post on the main handler.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXRoomInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerHoalBean;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房组件的实现。
 * 房间 = IM群（群ID = 房间号），房间信息和麦位是群属性（见 IMProtocol），麦位变化由群属性变更通知算出
 * 上麦、下麦、禁言、封麦事件；自己上麦后切成TRTC主播并打开本地音频，下麦后切回观众。
 * 上麦/抱麦前先读最新的群属性：麦位有人或已封禁、或该用户已在别的麦位上时失败。
 * 所有回调都在主线程。
 */
public class TRTCVoiceRoomImpl extends TRTCVoiceRoom {
    private static final String TAG = "TRTCVoiceRoomImpl";

    /**
     * Codes passed to ActionCallback for local outcomes; SDK failures pass the SDK's own code and
     * description instead.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;

    private static TRTCVoiceRoomImpl sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate mDelegate;

    private String mRoomId;                 //当前房间（IM群ID），不在房间时为null
    /**
     * TRTC room number; it is the same int that was turned into the group ID, so the IM group and
     * the TRTC room share one number.
     */
    private int mTRTCRoomId;
    private String mSelfUserId;             //进房时的IM账号
    /**
     * Name and avatar are set only by setSelfProfile; they fill the owner name in createRoom and
     * the self entry in notifySelfEnter, and are null until then.
     */
    private String mSelfUserName;
    private String mSelfAvatar;
    private TXRoomInfo mRoomInfo;
    private List<TXSeatInfo> mSeatInfoList; //上次通知给页面的麦位，第一次读到群属性前为null
    /**
     * Index of the seat held by self in mSeatInfoList, or -1; only updateSelfSeat and
     * resetRoomState change it, and enterTRTCRoom picks the TRTC role from it.
     */
    private int mSelfSeatIndex = -1;
    /**
     * Used each time local audio starts, so a setAudioQuality call also affects seats taken later.
     */
    private int mAudioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    /**
     * Profiles cached from getUsersInfo and group member events; seat events take names and
     * avatars from here, and the cache is cleared with the room state.
     */
    private final Map<String, TRTCVoiceRoomDef.UserInfo> mUserInfoMap = new HashMap<>();

    /**
     * synchronized makes the lazy creation one-time across threads; the first caller's context is
     * the one kept and later contexts are ignored.
     */
    public static synchronized TRTCVoiceRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVoiceRoomImpl(context);
        }
        return sInstance;
    }

    TRTCVoiceRoomImpl(Context context) {
        // The application context is kept so the singleton does not hold an Activity; a null
        // context stays null and is later passed to TRTCCloud.sharedInstance.
        mContext = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, String userDefined, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // Cached before the IM call, so createRoom and notifySelfEnter use the new name and avatar
        // even if setSelfInfo fails.
        mSelfUserName = userName;
        mSelfAvatar = avatarURL;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        info.setSelfSignature(userDefined);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    // ------------------------------------------------------------------ 房间

    @Override
    public void createRoom(final int roomId, final TRTCVoiceRoomDef.RoomParam roomParam, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // getLoginUser is null when IM is not logged in, which the check below turns into an error
        // before any state changes.
        final String selfId = V2TIMManager.getInstance().getLoginUser();
        if (selfId == null) {
            callback(callback, CODE_ERROR, "IM未登录");
            return;
        }
        if (roomParam == null || roomParam.seatCount <= 0) {
            callback(callback, CODE_ERROR, "房间参数错误");
            return;
        }
        // The room number doubles as the group ID: roomId 1234 gives group "1234" and TRTC room
        // 1234.
        final String groupId = String.valueOf(roomId);
        // Local state is set before the async create so that later results can compare their group
        // with mRoomId; resetRoomState inside startRoom drops the fields of any earlier room.
        startRoom(groupId, roomId, selfId);

        final TXRoomInfo roomInfo = new TXRoomInfo();
        roomInfo.seatSize = roomParam.seatCount;
        roomInfo.ownerId = selfId;
        // ownerName is whatever setSelfProfile stored and is null if it was never called.
        roomInfo.ownerName = mSelfUserName;
        roomInfo.roomName = roomParam.roomName;
        roomInfo.cover = roomParam.coverUrl;
        roomInfo.needRequest = roomParam.needRequest;

        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId, roomParam.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                initRoomAttributes(groupId, roomInfo, callback);
            }

            @Override
            public void onError(int code, String desc) {
                if (code == V2TIMManager.ERR_GROUP_ID_IN_USE || code == 10021) {
                    //群已存在（房主重新开播）：加入后重新写房间信息和麦位
                    V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            initRoomAttributes(groupId, roomInfo, callback);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // A failed join after a failed create ends the attempt; failRoom
                            // resets state only if this group is still current.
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
     * 开播：写入房间信息，全部麦位为空麦位
     */
    private void initRoomAttributes(final String groupId, TXRoomInfo roomInfo, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // Builds seatSize seats, each unused with an empty user; mute is not set here.
        List<TXSeatInfo> seats = new ArrayList<>();
        for (int i = 0; i < roomInfo.seatSize; i++) {
            TXSeatInfo seat = new TXSeatInfo();
            seat.status = TXSeatInfo.STATUS_UNUSED;
            seat.user = "";
            seats.add(seat);
        }
        final HashMap<String, String> map = IMProtocol.getInitRoomMap(roomInfo, seats);
        V2TIMManager.getGroupManager().initGroupAttributes(groupId, map, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The user may have left or started another room while the write was pending, and
                // then nothing local is applied.
                if (!groupId.equals(mRoomId)) {
                    callback(callback, CODE_ERROR, "已离开房间");
                    return;
                }
                // mSeatInfoList is still null, so applyAttributes treats this map as the first
                // load, reports room info and seats and sets mSelfSeatIndex before enterTRTCRoom
                // picks the role from it.
                applyAttributes(map);
                enterTRTCRoom();
                callback(callback, CODE_SUCCESS, "success");
                // Self is announced to the delegate here because the group listener skips the
                // local user's own enter event.
                notifySelfEnter();
            }

            @Override
            public void onError(int code, String desc) {
                failRoom(groupId, callback, code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(final TRTCVoiceRoomCallback.ActionCallback callback) {
        // Captured before leaveRoomLocally clears mRoomId.
        final String groupId = mRoomId;
        if (groupId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // Local exit comes first, so whatever the dismiss result, a later onGroupDismissed for
        // this group finds mRoomId null and raises no event.
        leaveRoomLocally();
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                // Any error other than no-permission is reported as is and no further step runs.
                if (code != V2TIMManager.ERR_NO_PERMISSION) {
                    callback(callback, code, desc);
                    return;
                }
                //不是群主解散不了：清空群属性，再发房间解散消息
                V2TIMManager.getGroupManager().deleteGroupAttributes(groupId, null, null);
                // Other members act on this message only when the sender is the owner recorded in
                // their room info, as checked in onRecvGroupCustomMessage.
                byte[] data = IMProtocol.getRoomDestroyMsg().getBytes(StandardCharsets.UTF_8);
                V2TIMManager.getInstance().sendGroupCustomMessage(data, groupId, V2TIMManager.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        V2TIMManager.getInstance().quitGroup(groupId, null);
                        callback(callback, CODE_SUCCESS, "success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The group is quit even when the message could not be sent; the caller
                        // still receives the send error.
                        V2TIMManager.getInstance().quitGroup(groupId, null);
                        callback(callback, code, desc);
                    }
                });
            }
        });
    }

    @Override
    public void enterRoom(final int roomId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        final String selfId = V2TIMManager.getInstance().getLoginUser();
        if (selfId == null) {
            callback(callback, CODE_ERROR, "IM未登录");
            return;
        }
        final String groupId = String.valueOf(roomId);
        // State is set before joining so that the attribute read below can tell whether this enter
        // is still current.
        startRoom(groupId, roomId, selfId);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // null keys ask for every attribute of the group.
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        if (!groupId.equals(mRoomId)) {
                            callback(callback, CODE_ERROR, "已离开房间");
                            return;
                        }
                        if (IMProtocol.getRoomInfoFromAttr(map) == null) {
                            //房主还没有开播
                            V2TIMManager.getInstance().quitGroup(groupId, null);
                            failRoom(groupId, callback, CODE_ERROR, "房间不存在");
                            return;
                        }
                        // Same order as initRoomAttributes: seats are applied first so that
                        // enterTRTCRoom already knows whether self holds a seat, for example after
                        // rejoining while still listed on one.
                        applyAttributes(map);
                        enterTRTCRoom();
                        callback(callback, CODE_SUCCESS, "success");
                        notifySelfEnter();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The joined group is quit before the read error is reported.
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
    public void exitRoom(final TRTCVoiceRoomCallback.ActionCallback callback) {
        final String groupId = mRoomId;
        if (groupId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // An owner leaving goes through destroyRoom, which answers the callback itself.
        if (mRoomInfo != null && equalsStr(mRoomInfo.ownerId, mSelfUserId)) {
            //房主退出房间：房间随之解散
            destroyRoom(callback);
            return;
        }
        final int seatIndex = mSelfSeatIndex;
        // The seat is read before leaveRoomLocally nulls mSeatInfoList; the bounds checks give
        // null when the saved index does not fit the list.
        TXSeatInfo seat = seatIndex >= 0 && mSeatInfoList != null && seatIndex < mSeatInfoList.size() ? mSeatInfoList.get(seatIndex) : null;
        leaveRoomLocally();
        final V2TIMCallback quit = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        };
        // Not seated: the group is simply quit.
        if (seat == null) {
            V2TIMManager.getInstance().quitGroup(groupId, quit);
            return;
        }
        //在麦上：先下麦再退群
        TXSeatInfo empty = new TXSeatInfo();
        // The cleared seat keeps its mute flag, so a muted seat stays muted for its next user.
        empty.status = TXSeatInfo.STATUS_UNUSED;
        empty.mute = seat.mute;
        empty.user = "";
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, IMProtocol.getSeatInfoJsonStr(seatIndex, empty), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().quitGroup(groupId, quit);
            }

            @Override
            public void onError(int code, String desc) {
                // The group is quit whether or not the seat write failed, and the callback reports
                // only the quit result.
                V2TIMManager.getInstance().quitGroup(groupId, quit);
            }
        });
    }

    @Override
    public void getUserInfoList(final List<String> userIdList, final TRTCVoiceRoomCallback.UserListCallback callback) {
        // A given list is resolved directly; null means every member of the current group.
        if (userIdList != null) {
            getUsersInfo(userIdList, callback);
            return;
        }
        if (mRoomId == null) {
            userListCallback(callback, CODE_ERROR, "未进入房间", new ArrayList<TRTCVoiceRoomDef.UserInfo>());
            return;
        }
        // Asks for all members starting from sequence 0 and passes on the ids found in the
        // returned result.
        V2TIMManager.getGroupManager().getGroupMemberList(mRoomId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        // A null result or member list gives an empty id list, which getUsersInfo
                        // answers with success and no users.
                        List<String> ids = new ArrayList<>();
                        if (result != null && result.getMemberInfoList() != null) {
                            for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                                ids.add(member.getUserID());
                            }
                        }
                        getUsersInfo(ids, callback);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        userListCallback(callback, code, desc, new ArrayList<TRTCVoiceRoomDef.UserInfo>());
                    }
                });
    }

    /**
     * IM资料 → UserInfo（自定义签名、资料字段 roomrole）；空ID跳过
     */
    private void getUsersInfo(List<String> userIdList, final TRTCVoiceRoomCallback.UserListCallback callback) {
        List<String> ids = new ArrayList<>();
        for (String id : userIdList) {
            // Drops null, empty and repeated ids while keeping order, so ["a", "", "a", null, "b"]
            // becomes ["a", "b"].
            if (id != null && !id.equals("") && !ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            // An empty request makes no IM call and reports success with an empty list.
            userListCallback(callback, CODE_SUCCESS, "success", new ArrayList<TRTCVoiceRoomDef.UserInfo>());
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoList) {
                List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
                if (infoList != null) {
                    for (V2TIMUserFullInfo info : infoList) {
                        TRTCVoiceRoomDef.UserInfo userInfo = new TRTCVoiceRoomDef.UserInfo();
                        userInfo.userId = info.getUserID();
                        userInfo.userName = info.getNickName();
                        userInfo.userAvatar = info.getFaceUrl();
                        userInfo.userDefined = info.getSelfSignature();
                        Map<String, byte[]> custom = info.getCustomInfo();
                        // The roomrole bytes are decoded as UTF-8; when the key is absent roomrole
                        // is left unset.
                        if (custom != null && custom.get("roomrole") != null) {
                            userInfo.roomrole = new String(custom.get("roomrole"), StandardCharsets.UTF_8);
                        }
                        // Each fetched profile refreshes the cache that seat events read.
                        mUserInfoMap.put(userInfo.userId, userInfo);
                        list.add(userInfo);
                    }
                }
                userListCallback(callback, CODE_SUCCESS, "success", list);
            }

            @Override
            public void onError(int code, String desc) {
                userListCallback(callback, code, desc, new ArrayList<TRTCVoiceRoomDef.UserInfo>());
            }
        });
    }

    // ------------------------------------------------------------------ 麦位

    @Override
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        // Uses the id stored when the room was created or entered.
        takeSeat(seatIndex, mSelfUserId, callback);
    }

    @Override
    public void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        takeSeat(seatIndex, userId, callback);
    }

    /**
     * 让 userId 坐上麦位：按最新群属性检查麦位空闲、没有封禁、该用户不在别的麦位上
     */
    private void takeSeat(final int seatIndex, final String userId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // checkSeat runs first, so an out-of-range index or no current room fails before the user
        // id is looked at.
        if (!checkSeat(seatIndex, callback)) {
            return;
        }
        if (userId == null || userId.equals("")) {
            callback(callback, CODE_ERROR, "用户ID为空");
            return;
        }
        final String groupId = mRoomId;
        // Group and seat count are captured now, so the async answer works with the room that was
        // current when the call was made.
        final int seatSize = mRoomInfo.seatSize;
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                List<TXSeatInfo> seats = IMProtocol.getSeatListFromAttr(map, seatSize);
                // A user already seated anywhere ends the request: the same seat counts as
                // success, another seat is an error, so a user on seat 2 asking for seat 0 gets an
                // error naming seat 2.
                for (int i = 0; i < seats.size(); i++) {
                    if (isUsedBy(seats.get(i), userId)) {
                        if (i == seatIndex) {
                            callback(callback, CODE_SUCCESS, "已经在这个麦位上了");
                        } else {
                            callback(callback, CODE_ERROR, "已经在" + i + "号麦位上了");
                        }
                        return;
                    }
                }
                // Closed is checked before occupied; either case fails without writing.
                TXSeatInfo seat = seats.get(seatIndex);
                if (seat.status == TXSeatInfo.STATUS_CLOSE) {
                    callback(callback, CODE_ERROR, "麦位已封禁");
                    return;
                }
                if (seat.status == TXSeatInfo.STATUS_USED) {
                    callback(callback, CODE_ERROR, "麦位已有人");
                    return;
                }
                // The new seat keeps the current mute flag; only status and user change.
                TXSeatInfo newSeat = new TXSeatInfo();
                newSeat.status = TXSeatInfo.STATUS_USED;
                newSeat.mute = seat.mute;
                newSeat.user = userId;
                // Success here means the write was accepted; local seats change later when
                // onGroupAttributeChanged delivers the new attributes.
                setSeat(groupId, seatIndex, newSeat, callback);
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        if (mSelfSeatIndex < 0) {
            callback(callback, CODE_ERROR, "不在麦上");
            return;
        }
        // Keeps the mute flag from the locally known seat instead of a fresh attribute read as
        // takeSeat does.
        TXSeatInfo seat = mSeatInfoList.get(mSelfSeatIndex);
        TXSeatInfo empty = new TXSeatInfo();
        empty.status = TXSeatInfo.STATUS_UNUSED;
        empty.mute = seat.mute;
        empty.user = "";
        setSeat(mRoomId, mSelfSeatIndex, empty, callback);
    }

    @Override
    public void kickSeat(final int seatIndex, final TRTCVoiceRoomCallback.ActionCallback callback) {
        updateSeat(seatIndex, callback, new SeatChange() {
            @Override
            public String change(TXSeatInfo seat) {
                // Kicking an empty or closed seat fails without a write.
                if (seat.status != TXSeatInfo.STATUS_USED) {
                    return "麦位上没有人";
                }
                seat.status = TXSeatInfo.STATUS_UNUSED;
                seat.user = "";
                return null;
            }
        });
    }

    @Override
    public void muteSeat(int seatIndex, final boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback) {
        updateSeat(seatIndex, callback, new SeatChange() {
            @Override
            public String change(TXSeatInfo seat) {
                // Mute is written even when unchanged; applyAttributes then finds no difference
                // and raises no event.
                seat.mute = isMute;
                return null;
            }
        });
    }

    @Override
    public void closeSeat(int seatIndex, final boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback) {
        updateSeat(seatIndex, callback, new SeatChange() {
            @Override
            public String change(TXSeatInfo seat) {
                //封麦时麦上的人被抱下
                seat.status = isClose ? TXSeatInfo.STATUS_CLOSE : TXSeatInfo.STATUS_UNUSED;
                // Opening a seat also clears its user, so a reopened seat is empty; mute is kept
                // in both directions.
                seat.user = "";
                return null;
            }
        });
    }

    /**
     * Implementations edit the passed seat in place, and updateSeat writes that same object back.
     */
    private interface SeatChange {
        /**
         * 改动麦位；返回null为可以写入，否则为失败原因
         */
        String change(TXSeatInfo seat);
    }

    /**
     * 按最新群属性改一个麦位再写回
     */
    private void updateSeat(final int seatIndex, final TRTCVoiceRoomCallback.ActionCallback callback, final SeatChange seatChange) {
        if (!checkSeat(seatIndex, callback)) {
            return;
        }
        final String groupId = mRoomId;
        final int seatSize = mRoomInfo.seatSize;
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // The seat comes from the latest attributes rather than mSeatInfoList, so changes
                // other members made since the last event are kept.
                TXSeatInfo seat = IMProtocol.getSeatListFromAttr(map, seatSize).get(seatIndex);
                String error = seatChange.change(seat);
                if (error != null) {
                    callback(callback, CODE_ERROR, error);
                    return;
                }
                setSeat(groupId, seatIndex, seat, callback);
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    /**
     * Checks local state only; an index is valid when 0 <= seatIndex < seatSize, so seatSize 8
     * accepts 0 to 7.
     */
    private boolean checkSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null || mRoomInfo == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return false;
        }
        if (seatIndex < 0 || seatIndex >= mRoomInfo.seatSize) {
            callback(callback, CODE_ERROR, "麦位不存在");
            return false;
        }
        return true;
    }

    private void setSeat(String groupId, int seatIndex, TXSeatInfo seat, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // Success reports only that the attribute write went through; the local seat list follows
        // the change notification.
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, IMProtocol.getSeatInfoJsonStr(seatIndex, seat), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    private static boolean isUsedBy(TXSeatInfo seat, String userId) {
        // Closed or empty seats never match, and a null userId never matches.
        return seat.status == TXSeatInfo.STATUS_USED && userId != null && userId.equals(seat.user);
    }

    // ------------------------------------------------------------------ 音频

    @Override
    public void startMicrophone() {
        // Starts local audio with the stored quality whether or not self is seated.
        trtc().startLocalAudio(mAudioQuality);
    }

    @Override
    public void stopMicrophone() {
        trtc().stopLocalAudio();
    }

    /**
     * 1 语音，2 默认，3 音乐；其他值按默认音质
     */
    @Override
    public void setAudioQuality(int quality) {
        if (quality < TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH || quality > TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC) {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        }
        mAudioQuality = quality;
        // Stored first so that later startLocalAudio calls use the same quality.
        trtc().setAudioQuality(quality);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        trtc().muteAllRemoteAudio(mute);
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return trtc().getAudioEffectManager();
    }

    // ------------------------------------------------------------------ 消息和邀请

    @Override
    public void sendRoomTextMsg(String message, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "未进入房间");
            return;
        }
        // Sent with low priority; the delegate gets no echo, since the simple message listener
        // drops the local user's own messages.
        V2TIMManager.getInstance().sendGroupTextMessage(message, mRoomId, V2TIMManager.V2TIM_PRIORITY_LOW, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                callback(callback, CODE_SUCCESS, "success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void acceptInvitation(String id, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // Accept and reject both attach an invitation payload that IMProtocol builds from null
        // values.
        V2TIMManager.getSignalingManager().accept(id, IMProtocol.getInvitationMsg(null, null), actionCallback(callback));
    }

    @Override
    public void rejectInvitation(String id, final TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getSignalingManager().reject(id, IMProtocol.getInvitationMsg(null, null), actionCallback(callback));
    }

    // ------------------------------------------------------------------ 进房、退房的本地状态

    private void startRoom(String groupId, int roomId, String selfId) {
        // Fields of any earlier room are cleared before the new room id is set.
        resetRoomState();
        mRoomId = groupId;
        mTRTCRoomId = roomId;
        mSelfUserId = selfId;
        //测试或重新登录会清掉IM的监听，每次进房重新登记（同一个监听不会重复登记）
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
    }

    private void failRoom(String groupId, TRTCVoiceRoomCallback.ActionCallback callback, int code, String desc) {
        // Reset happens only when the failing group is still current, so a late failure from an
        // older attempt does not wipe a newer room.
        if (groupId.equals(mRoomId)) {
            resetRoomState();
        }
        callback(callback, code, desc);
    }

    private void enterTRTCRoom() {
        TRTCCloud trtcCloud = trtc();
        trtcCloud.setListener(mTRTCListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // The IM login signature is reused as the TRTC userSig and is read from
        // TUIKitConfigs.getConfigs().
        params.sdkAppId = BaseConstants.SDKAPPID;
        params.userId = mSelfUserId;
        params.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        params.roomId = mTRTCRoomId;
        // The role comes from mSelfSeatIndex, so applyAttributes must already have run for this
        // room.
        params.role = mSelfSeatIndex >= 0 ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        // TRTC then reports speaking volumes every 300 ms to onUserVoiceVolume.
        trtcCloud.enableAudioVolumeEvaluation(300);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
        if (mSelfSeatIndex >= 0) {
            trtcCloud.startLocalAudio(mAudioQuality);
            // Local audio follows the seat's mute flag from the moment of entry.
            trtcCloud.muteLocalAudio(mSeatInfoList.get(mSelfSeatIndex).mute);
        }
    }

    /**
     * 退房、解散或房间被解散：之后不再处理这个群的通知
     */
    private void leaveRoomLocally() {
        TRTCCloud trtcCloud = trtc();
        // Audio stops and TRTC is left before local state is cleared, after which mRoomId is null
        // and later group events for this room are ignored.
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        resetRoomState();
    }

    /**
     * Self id, name, avatar, audio quality and the delegate survive a reset; only room-bound
     * fields are cleared.
     */
    private void resetRoomState() {
        mRoomId = null;
        mTRTCRoomId = 0;
        mRoomInfo = null;
        mSeatInfoList = null;
        mSelfSeatIndex = -1;
        mUserInfoMap.clear();
    }

    private void onRoomDestroyed(String groupId) {
        // Events for other groups or after leaving are ignored, so a repeated destroy signal acts
        // only once.
        if (groupId == null || !groupId.equals(mRoomId)) {
            return;
        }
        leaveRoomLocally();
        if (mDelegate != null) {
            mDelegate.onRoomDestroy(groupId);
        }
    }

    private void notifySelfEnter() {
        if (mDelegate != null) {
            TRTCVoiceRoomDef.UserInfo self = new TRTCVoiceRoomDef.UserInfo();
            self.userId = mSelfUserId;
            self.userName = mSelfUserName;
            self.userAvatar = mSelfAvatar;
            // Self is reported as an audience enter with the locally cached name and avatar only.
            mDelegate.onAudienceEnter(self);
        }
    }

    // ------------------------------------------------------------------ 群属性 → 麦位事件

    /**
     * 按新的群属性更新房间信息和麦位，并通知页面；和上次相同的部分不再通知
     */
    private void applyAttributes(Map<String, String> map) {
        TXRoomInfo roomInfo = IMProtocol.getRoomInfoFromAttr(map);
        if (roomInfo == null) {
            //房间信息被删掉（房间解散中），等解散通知
            return;
        }
        // The room id is taken from local state.
        roomInfo.roomId = mRoomId;
        // mSeatInfoList is null only before the first apply after startRoom, which marks a first
        // load.
        boolean first = mSeatInfoList == null;
        TXRoomInfo oldRoomInfo = mRoomInfo;
        mRoomInfo = roomInfo;
        // Room info is reported on first load and whenever a compared field differs, for example a
        // new owner name or seat count.
        if (first || roomInfoChanged(oldRoomInfo, roomInfo)) {
            if (mDelegate != null) {
                TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
                info.ownerId = roomInfo.ownerId;
                info.ownerName = roomInfo.ownerName;
                info.needRequest = roomInfo.needRequest;
                mDelegate.onRoomInfoChange(info);
            }
        }

        List<TXSeatInfo> newSeats = IMProtocol.getSeatListFromAttr(map, roomInfo.seatSize);
        // On first load the old list is parsed from no attributes, and the users it holds are
        // compared with the new seats, so seats found occupied on entry can raise
        // onAnchorEnterSeat.
        List<TXSeatInfo> oldSeats = first ? IMProtocol.getSeatListFromAttr(null, roomInfo.seatSize) : mSeatInfoList;
        // A size change counts as changed; otherwise seats are compared pairwise until the first
        // difference.
        boolean changed = first || oldSeats.size() != newSeats.size();
        for (int i = 0; !changed && i < newSeats.size(); i++) {
            changed = !sameSeat(oldSeats.get(i), newSeats.get(i));
        }
        // Identical seats stop here, so repeated notifications carrying the same seats raise no
        // events and keep the old list.
        if (!changed) {
            return;
        }
        mSeatInfoList = newSeats;
        // Self role and audio are updated before the delegate hears about the seats.
        updateSelfSeat();
        if (mDelegate == null) {
            return;
        }
        List<TRTCVoiceRoomDef.SeatInfo> seatInfoList = new ArrayList<>();
        for (TXSeatInfo seat : newSeats) {
            TRTCVoiceRoomDef.SeatInfo seatInfo = new TRTCVoiceRoomDef.SeatInfo();
            seatInfo.status = seat.status;
            seatInfo.mute = seat.mute;
            seatInfo.userId = seat.user;
            seatInfoList.add(seatInfo);
        }
        mDelegate.onSeatListChange(seatInfoList);
        // When sizes differ, seat events cover only the indexes present in both lists.
        int size = Math.min(oldSeats.size(), newSeats.size());
        //先下麦再上麦，换麦位的人先收到下麦
        for (int i = 0; i < size; i++) {
            String oldUser = seatUser(oldSeats.get(i));
            // A user moving from seat 1 to seat 3 gets a leave for seat 1 in this loop and an
            // enter for seat 3 in the next.
            if (oldUser != null && !oldUser.equals(seatUser(newSeats.get(i))) && mDelegate != null) {
                mDelegate.onAnchorLeaveSeat(i, userInfo(oldUser));
            }
        }
        for (int i = 0; i < size; i++) {
            String newUser = seatUser(newSeats.get(i));
            if (newUser != null && !newUser.equals(seatUser(oldSeats.get(i))) && mDelegate != null) {
                mDelegate.onAnchorEnterSeat(i, userInfo(newUser));
            }
        }
        if (first) {
            //进房时的封麦、禁言状态已在麦位列表里
            return;
        }
        // Close and mute changes are reported per seat after the seat events; closing an occupied
        // seat has already raised a leave above, since the user is cleared.
        for (int i = 0; i < size; i++) {
            TXSeatInfo oldSeat = oldSeats.get(i);
            TXSeatInfo newSeat = newSeats.get(i);
            boolean oldClose = oldSeat.status == TXSeatInfo.STATUS_CLOSE;
            boolean newClose = newSeat.status == TXSeatInfo.STATUS_CLOSE;
            if (oldClose != newClose && mDelegate != null) {
                mDelegate.onSeatClose(i, newClose);
            }
            if (oldSeat.mute != newSeat.mute && mDelegate != null) {
                mDelegate.onSeatMute(i, newSeat.mute);
            }
        }
    }

    /**
     * 自己上麦：TRTC主播 + 本地音频（跟随麦位禁言）；下麦：关本地音频，回到观众
     */
    private void updateSelfSeat() {
        int index = -1;
        // The first seat held by self wins; with none, index stays -1.
        for (int i = 0; i < mSeatInfoList.size(); i++) {
            if (isUsedBy(mSeatInfoList.get(i), mSelfUserId)) {
                index = i;
                break;
            }
        }
        int oldIndex = mSelfSeatIndex;
        mSelfSeatIndex = index;
        TRTCCloud trtcCloud = trtc();
        if (index >= 0) {
            // Role switch and audio start happen only on the step from no seat to a seat; moving
            // between seats keeps audio running and only refreshes mute.
            if (oldIndex < 0) {
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                trtcCloud.startLocalAudio(mAudioQuality);
            }
            trtcCloud.muteLocalAudio(mSeatInfoList.get(index).mute);
        } else if (oldIndex >= 0) {
            trtcCloud.stopLocalAudio();
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
    }

    private static String seatUser(TXSeatInfo seat) {
        // Returns null for closed, empty or user-less seats, so those never produce enter or leave
        // events.
        if (seat.status != TXSeatInfo.STATUS_USED || seat.user == null || seat.user.equals("")) {
            return null;
        }
        return seat.user;
    }

    private static boolean sameSeat(TXSeatInfo a, TXSeatInfo b) {
        // Users are compared null-safely, and an empty string differs from null.
        return a.status == b.status && a.mute == b.mute && equalsStr(a.user, b.user);
    }

    private static boolean roomInfoChanged(TXRoomInfo a, TXRoomInfo b) {
        return a == null || a.seatSize != b.seatSize || a.needRequest != b.needRequest
                || !equalsStr(a.ownerId, b.ownerId) || !equalsStr(a.ownerName, b.ownerName)
                || !equalsStr(a.roomName, b.roomName) || !equalsStr(a.cover, b.cover);
    }

    private static boolean equalsStr(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Falls back to a bare UserInfo holding only the id when no profile is cached; the fallback is
     * not stored.
     */
    private TRTCVoiceRoomDef.UserInfo userInfo(String userId) {
        TRTCVoiceRoomDef.UserInfo info = mUserInfoMap.get(userId);
        if (info == null) {
            info = new TRTCVoiceRoomDef.UserInfo();
            info.userId = userId;
        }
        return info;
    }

    /**
     * Unlike the id overload, this stores new entries and refreshes name and avatar from the
     * member event.
     */
    private TRTCVoiceRoomDef.UserInfo userInfo(V2TIMGroupMemberInfo member) {
        TRTCVoiceRoomDef.UserInfo info = mUserInfoMap.get(member.getUserID());
        if (info == null) {
            info = new TRTCVoiceRoomDef.UserInfo();
            info.userId = member.getUserID();
            mUserInfoMap.put(info.userId, info);
        }
        info.userName = member.getNickName();
        info.userAvatar = member.getFaceUrl();
        return info;
    }

    // ------------------------------------------------------------------ IM / TRTC 监听

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            // groupID.equals rejects events from other groups and every event after leaving, when
            // mRoomId is null.
            if (!groupID.equals(mRoomId) || memberList == null) {
                return;
            }
            for (V2TIMGroupMemberInfo member : memberList) {
                //自己进房由组件在进房成功后通知
                if (member.getUserID().equals(mSelfUserId)) {
                    continue;
                }
                TRTCVoiceRoomDef.UserInfo info = userInfo(member);
                if (mDelegate != null) {
                    mDelegate.onAudienceEnter(info);
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (!groupID.equals(mRoomId) || member == null || member.getUserID().equals(mSelfUserId)) {
                return;
            }
            TRTCVoiceRoomDef.UserInfo info = userInfo(member);
            // The entry is dropped after use, so a departed member's profile does not stay cached.
            mUserInfoMap.remove(info.userId);
            if (mDelegate != null) {
                mDelegate.onAudienceExit(info);
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // onRoomDestroyed ignores this if destroyRoom or a destroy message already cleared
            // local state.
            onRoomDestroyed(groupID);
        }

        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            //第一次读到群属性（进房成功）之前的通知不处理
            if (groupID.equals(mRoomId) && mSeatInfoList != null) {
                applyAttributes(groupAttributeMap);
            }
        }
    };

    private final V2TIMSimpleMsgListener mSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // The local user's own messages and messages without a sender are dropped.
            if (!groupID.equals(mRoomId) || sender == null || sender.getUserID().equals(mSelfUserId)) {
                return;
            }
            //后台（它的IM账号）发来的礼物（code 20）和光环（code 21）通知交给房间页的 EventBus 订阅
            boolean fromServer = BaseConstants.APP_TX_ServerCode.equals(sender.getUserID());
            // A server text that starts with neither code 20 nor code 21 falls through to the
            // delegate as normal chat.
            if (fromServer && text.startsWith("{\"code\":20,")) {
                postServerNotice(text, RoomRecePtionServerGifsBean.class);
            } else if (fromServer && text.startsWith("{\"code\":21,")) {
                postServerNotice(text, RoomRecePtionServerHoalBean.class);
            } else if (mDelegate != null) {
                mDelegate.onRecvRoomTextMsg(text, userInfo(sender));
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (!groupID.equals(mRoomId) || customData == null) {
                return;
            }
            IMProtocol.SignallingData data = IMProtocol.parseSignallingData(new String(customData, StandardCharsets.UTF_8));
            // The destroy signal counts only from the owner recorded in mRoomInfo; the same
            // message from anyone else is ignored.
            if (data != null && data.action == IMProtocol.ACTION_ROOM_DESTROY
                    && sender != null && mRoomInfo != null && equalsStr(mRoomInfo.ownerId, sender.getUserID())) {
                // The quit is started without waiting before local teardown.
                V2TIMManager.getInstance().quitGroup(groupID, null);
                onRoomDestroyed(groupID);
            }
        }
    };

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            IMProtocol.SignallingData signallingData = IMProtocol.parseSignallingData(data);
            // Only invitation actions reach the delegate; data that does not parse is dropped.
            if (signallingData == null || signallingData.action != IMProtocol.ACTION_INVITATION || mDelegate == null) {
                return;
            }
            mDelegate.onReceiveNewInvitation(inviteID, inviter, signallingData.cmd, signallingData.content);
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // For accept, reject and cancel the data only has to parse as signalling data,
            // whatever its action.
            if (IMProtocol.parseSignallingData(data) != null && mDelegate != null) {
                mDelegate.onInviteeAccepted(inviteID, invitee);
            }
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (IMProtocol.parseSignallingData(data) != null && mDelegate != null) {
                mDelegate.onInviteeRejected(inviteID, invitee);
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            if (IMProtocol.parseSignallingData(data) != null && mDelegate != null) {
                mDelegate.onInvitationCancelled(inviteID, inviter);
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
            // A negative result means TRTC entry failed; other values mean success and raise
            // nothing.
            if (result < 0) {
                Log.e(TAG, "TRTC进房失败：" + result);
                if (mDelegate != null) {
                    // The negative error code is narrowed to int for the delegate.
                    mDelegate.onError((int) result, "进入语音房失败");
                }
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (userVolumes == null || mDelegate == null) {
                return;
            }
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                //userId 为空是自己
                String userId = info.userId == null || info.userId.equals("") ? mSelfUserId : info.userId;
                mDelegate.onUserVolumeUpdate(userId, info.volume);
            }
        }
    };

    // ------------------------------------------------------------------ 工具

    private TRTCCloud trtc() {
        // TRTCCloud.sharedInstance is fetched on each call, and every call in this class works on
        // that one instance.
        return TRTCCloud.sharedInstance(mContext);
    }

    private static void postServerNotice(String text, Class<?> type) {
        try {
            // The parsed bean goes to EventBus subscribers; malformed JSON is only logged.
            EventBus.getDefault().post(new Gson().fromJson(text, type));
        } catch (JsonParseException e) {
            Log.w(TAG, "服务端通知解析失败", e);
        }
    }

    /**
     * Adapts a V2TIMCallback to ActionCallback, reporting success as CODE_SUCCESS and passing SDK
     * errors through.
     */
    private V2TIMCallback actionCallback(final TRTCVoiceRoomCallback.ActionCallback callback) {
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

    /**
     * Posting to the main Handler makes every ActionCallback run on the main thread even when the
     * SDK answered on another; a null callback is skipped.
     */
    private void callback(final TRTCVoiceRoomCallback.ActionCallback callback, final int code, final String msg) {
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
     * Same main-thread posting for user list results; every error path passes an empty list rather
     * than null.
     */
    private void userListCallback(final TRTCVoiceRoomCallback.UserListCallback callback, final int code, final String msg,
                                  final List<TRTCVoiceRoomDef.UserInfo> list) {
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
