/*
 * Mutable display state for one seat; the strings default to null and the flags to false until
 * set, and every field is a String or boolean, so the whole object serializes by default.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base;

import java.io.Serializable;

/**
 * 麦位的界面状态。麦位列表作为 Intent 参数传给成员列表页，所以要可序列化。
 */
public class VoiceRoomSeatEntity implements Serializable {
    public String userId;//腾讯 IM 用户 id
    public String userName;
    public String userAvatar;
    public String userDefined;//自定义签名 JSON：魅力值、头饰、光圈
    public String roomrole;//1房主 2管理员 3普通成员
    public String EmojiUrl;//正在麦位上播放的表情文件名
    public String seatPosition;//送礼面板里的麦位序号
    public boolean isUsed;//麦上有人
    public boolean isClose;//麦位被锁
    public boolean isMute;//麦位被禁麦
    public boolean isGifsSend;//送礼面板里被选中
}
