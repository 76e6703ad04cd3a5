/*
 * Plain row model for the member picker; its type decides the row's label and whether a tap
 * selects the member.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base;

/**
 * 房间成员，供“选择麦上主播”窗口使用。type：0 空闲，1 已在麦上，2 申请上麦中。
 */
public class MemberEntity {
    public String userId;
    public String userAvatar;
    public String userName;
    public int type;
}
