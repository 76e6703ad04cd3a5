/*
 * Plain data holders passed between the voice room component and its pages: creation parameters,
 * seat state, user profiles and a room summary. All fields are public, mutable and unchecked.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom;

/**
 * 语音房的数据类型
 */
public class TRTCVoiceRoomDef {

    /**
     * 创建房间的参数
     */
    public static class RoomParam {
        public String roomName;     //房间名称
        public String coverUrl;     //房间封面
        public boolean needRequest; //上麦是否需要申请
        public int seatCount;       //麦位数量
    }

    /**
     * 麦位信息
     */
    public static class SeatInfo {
        /**
         * Copied unchanged from TXSeatInfo.status in applyAttributes, so it takes the same values.
         */
        public int status;          //0 空麦位  1 有人  2 封麦
        public boolean mute;        //麦位是否禁言
        public String userId;       //麦上用户的ID
    }

    /**
     * 用户信息
     */
    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        public String userDefined;  //用户自定义签名（魅力值、头饰、光圈的JSON）
        public String roomrole;     //房间角色（IM资料自定义字段 roomrole）
    }

    /**
     * 房间信息
     */
    public static class RoomInfo {
        public String ownerId;      //房主ID
        public String ownerName;    //房主昵称
        public boolean needRequest; //上麦是否需要申请
    }
}
