package com.torteren.smallwoldproject.TXLive.voiceliveroom;

import java.util.List;

/**
 * 语音房事件回调，全部在主线程回调。
 */
public interface TRTCVoiceRoomDelegate {
    /**
     * 组件出错
     */
    void onError(int code, String message);

    /**
     * 组件警告
     */
    void onWarning(int code, String message);

    /**
     * 调试日志
     */
    void onDebugLog(String message);

    /**
     * 房间被销毁（房主解散了房间）
     */
    void onRoomDestroy(String roomId);

    /**
     * 房间信息变更
     */
    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    /**
     * 麦位列表变化（每次都带全部麦位）
     */
    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    /**
     * 有用户上麦
     */
    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    /**
     * 有用户下麦
     */
    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    /**
     * 麦位禁言状态变化
     */
    void onSeatMute(int index, boolean isMute);

    /**
     * 麦位封禁状态变化
     */
    void onSeatClose(int index, boolean isClose);

    /**
     * 有用户进入房间（包括自己）
     */
    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    /**
     * 有用户离开房间
     */
    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    /**
     * 用户音量
     */
    void onUserVolumeUpdate(String userId, int volume);

    /**
     * 收到房间文本消息
     */
    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    /**
     * 收到房间自定义消息
     */
    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    /**
     * 收到新的邀请（cmd "1" 申请上麦，"2" 邀请上麦；content 为麦位号）
     */
    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    /**
     * 被邀请者接受了邀请
     */
    void onInviteeAccepted(String id, String invitee);

    /**
     * 被邀请者拒绝了邀请
     */
    void onInviteeRejected(String id, String invitee);

    /**
     * 邀请者取消了邀请
     */
    void onInvitationCancelled(String id, String inviter);
}
