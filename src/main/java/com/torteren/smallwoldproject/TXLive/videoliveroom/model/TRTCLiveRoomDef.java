/*
 * Holds constants and plain data holders shared by the live-room API. TRTCLiveRoomInfo is stored
 * as JSON in an IM group attribute, so renaming its fields changes what other clients read.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model;

/**
 * 视频直播间组件的数据类型（公开字段，可无参构造）。
 */
public class TRTCLiveRoomDef {

    /**
     * 房间状态：0 未开播，1 主播单人直播，2 有观众连麦，3 主播PK中
     */
    public static final int ROOM_STATUS_NONE = 0;
    public static final int ROOM_STATUS_SINGLE = 1;
    public static final int ROOM_STATUS_LINK_MIC = 2;
    public static final int ROOM_STATUS_PK = 3;

    /**
     * 主播开播参数
     */
    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    /**
     * 房间信息（放在IM群属性里，群成员都能读到）
     */
    public static class TRTCLiveRoomInfo {
        /**
         * A string, unlike the int room numbers passed to createRoom and enterRoom; the
         * implementation stores the decimal form here.
         */
        public String roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        /**
         * One of the ROOM_STATUS_* values; ROOM_STATUS_NONE, or no record at all, makes enterRoom
         * fail.
         */
        public int roomStatus;
    }

    /**
     * 房间里的用户
     */
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
