/*
 * Lists the live-room events a screen receives from the component. These are TRTC errors and
 * warnings, room-info and destroy notices, anchors and audience entering or leaving, incoming
 * link-mic and PK requests, kick and PK-end notices, and room messages.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model;

/**
 * 视频直播间事件（主线程）。
 */
public interface TRTCLiveRoomDelegate {

    /**
     * Also receives failed TRTC room entry and failed PK connections.
     */
    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    /**
     * 房间信息变化（roomStatus：1 单人直播，2 连麦，3 PK）
     */
    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    /**
     * 房间被主播解散
     */
    void onRoomDestroy(String roomId);

    /**
     * 有主播（房主、连麦观众或PK主播）开始推流
     */
    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    /**
     * Not raised for the caller itself or for the room owner.
     */
    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    /**
     * 主播收到观众的连麦申请，timeout 秒内用 responseJoinAnchor 回应
     */
    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout);

    /**
     * 连麦观众被主播踢下麦（组件已停止推流）
     */
    void onKickoutJoinAnchor();

    /**
     * 主播收到别的主播的PK邀请，timeout 秒内用 responseRoomPK 回应
     */
    void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout);

    /**
     * PK对方结束了PK
     */
    void onQuitRoomPK();

    /**
     * Messages this client sends are not delivered back to it.
     */
    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
