/*
 * Describes one seat; a new instance has status 0 (STATUS_UNUSED), is unmuted and has no user,
 * which IMProtocol uses for seats that are missing.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base;

import java.io.Serializable;

/**
 * 一个麦位，存在IM群属性 "seat+麦位号" 里：{"status":..,"mute":..,"user":".."}
 */
public class TXSeatInfo implements Serializable {
    public static final int STATUS_UNUSED = 0; //空麦位
    public static final int STATUS_USED = 1;   //有人
    public static final int STATUS_CLOSE = 2;  //封麦

    public int status;
    public boolean mute;
    public String user;
}
