/*
 * Holds a room's settings for Gson serialization; roomId is transient, so Gson leaves it out of
 * the JSON and never reads it back.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base;

import java.io.Serializable;

/**
 * 房间信息，存在IM群属性 "roomInfo" 里
 */
public class TXRoomInfo implements Serializable {
    public int seatSize;
    public transient String roomId; //不写入群属性，本地设为房间号
    public String ownerId;
    public String ownerName;
    public String roomName;
    public String cover;
    public boolean needRequest;
}
