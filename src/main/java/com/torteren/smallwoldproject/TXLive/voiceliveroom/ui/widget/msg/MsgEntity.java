/*
 * Plain data holder for one room message: sender id and name, text, an invited user id, and a type
 * that defaults to TYPE_NORMAL.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.msg;

public class MsgEntity {
    public static final int TYPE_NORMAL=0;//正常的信息
    public static final int TYPE_WAIT_AGREE=1;//等待同意；
    public static final int TYPE_AGREED=2;//已经同意

    public int type=TYPE_NORMAL;//消息类型
    public String userId;
    public String userName;
    public String content;              // 弹幕内容
    public String invitedId;            // 连麦用户uid
}
