/*
 * Two callback shapes for voice room results: ActionCallback for plain results and
 * UserListCallback, which also carries profiles. TRTCVoiceRoomImpl delivers both on the main
 * thread, and on failure passes an empty list rather than null.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom;

import java.util.List;

/**
 * 语音房操作的结果回调；code 0 为成功，其他为失败，msg 为说明。
 */
public class TRTCVoiceRoomCallback {

    /**
     * 通用操作回调
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /**
     * 用户资料列表回调
     */
    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list);
    }
}
