/*
 * Collects the three callback interfaces of the live-room component. ActionCallback and
 * UserListCallback report an operation's outcome as a code and a message. ResponseCallback reports
 * the other side's answer to a link-mic or PK request.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model;

import java.util.List;

/**
 * 视频直播间操作的结果回调（主线程）；code 0 为成功，其他为失败，msg 为说明。
 */
public class TRTCLiveRoomCallback {

    /**
     * 通用操作回调
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /**
     * 观众列表回调
     */
    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }

    /**
     * 连麦、PK请求的回应：agree 为对方是否同意，reason 为说明（超时也以不同意回调）
     */
    public interface ResponseCallback {
        void onResponse(boolean agree, String reason);
    }
}
