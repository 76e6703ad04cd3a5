/*
 * Converts room and seat objects to and from the string map kept as group attributes, and builds
 * or parses the JSON payloads for room-destroy messages and invitations. getInitRoomMap builds the
 * whole attribute set, and getSeatInfoJsonStr builds a single seat entry for later updates. On the
 * reading side, getSeatListFromAttr needs the seat count, which TXRoomInfo carries as seatSize.
 * Every parser returns null or a default object on bad JSON instead of throwing, and one shared
 * Gson instance does all the conversion.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXRoomInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房在IM上的协议：
 * 房间信息和麦位存为群属性（"version"、"roomInfo"、"seat0".."seatN"，值为JSON）；
 * 房间解散作为群自定义消息发送，申请/邀请上麦走IM信令，两者的数据都是JSON（businessID 为 TRTCVoiceRoom）。
 * 页面也直接用 getSeatInfoJsonStr 写麦位，所以组件和页面必须用同一套键。
 */
public class IMProtocol {
    public static final String VERSION = "1.0";
    public static final String KEY_VERSION = "version";
    public static final String KEY_ROOM_INFO = "roomInfo";
    public static final String KEY_SEAT = "seat";
    public static final String BUSINESS_ID = "TRTCVoiceRoom";

    public static final int ACTION_ROOM_DESTROY = 200;  //房间解散（群自定义消息）
    public static final int ACTION_INVITATION = 300;    //邀请信令的附带数据（申请上麦、邀请上麦及其应答）

    /**
     * All the static methods share this one Gson instance; Gson's toJson and fromJson are
     * thread-safe, so concurrent callers need no locking.
     */
    private static final Gson GSON = new Gson();

    /**
     * 信令消息体
     */
    public static class SignallingData {
        public String version;
        public String businessID;
        public int action;
        public String cmd;      //"1" 申请上麦，"2" 邀请上麦
        public String content;  //麦位号
    }

    /**
     * 创建房间时的全部群属性
     */
    public static HashMap<String, String> getInitRoomMap(TXRoomInfo roomInfo, List<TXSeatInfo> seatInfoList) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_VERSION, VERSION);
        map.put(KEY_ROOM_INFO, GSON.toJson(roomInfo));
        // Seat keys follow list positions, so seatInfoList.get(2) becomes "seat2"; the list must
        // be in seat order, and N seats give N+2 map entries.
        for (int i = 0; i < seatInfoList.size(); i++) {
            map.putAll(getSeatInfoJsonStr(i, seatInfoList.get(i)));
        }
        return map;
    }

    /**
     * 一个麦位的群属性 {"seat"+index: json}
     */
    public static HashMap<String, String> getSeatInfoJsonStr(int index, TXSeatInfo info) {
        HashMap<String, String> map = new HashMap<>();
        // The key is the prefix plus the decimal index, so index 3 gives "seat3", and the value is
        // the whole seat as JSON.
        map.put(KEY_SEAT + index, GSON.toJson(info));
        return map;
    }

    /**
     * 从群属性里取房间信息，没有时返回null
     */
    public static TXRoomInfo getRoomInfoFromAttr(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        String json = map.get(KEY_ROOM_INFO);
        // A missing or empty attribute is treated as no room info yet.
        if (json == null || json.equals("")) {
            return null;
        }
        try {
            return GSON.fromJson(json, TXRoomInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 从群属性里取 seat0..seat(seatSize-1)，没有的麦位为空麦位
     */
    public static List<TXSeatInfo> getSeatListFromAttr(Map<String, String> map, int seatSize) {
        List<TXSeatInfo> list = new ArrayList<>();
        // Always returns exactly seatSize entries; a seatSize of 0 or less gives an empty list.
        for (int i = 0; i < seatSize; i++) {
            TXSeatInfo info = null;
            String json = map == null ? null : map.get(KEY_SEAT + i);
            if (json != null && !json.equals("")) {
                try {
                    info = GSON.fromJson(json, TXSeatInfo.class);
                } catch (JsonSyntaxException e) {
                    info = null;
                }
            }
            // Absent, empty or unparsable entries become a default seat (status 0, unmuted, no
            // user), so the list never holds null; for a map with only "seat1" and a seatSize of
            // 3, seats 0 and 2 are defaults.
            if (info == null) {
                info = new TXSeatInfo();
            }
            list.add(info);
        }
        return list;
    }

    /**
     * 房间解散的群自定义消息
     */
    public static String getRoomDestroyMsg() {
        SignallingData data = new SignallingData();
        data.version = VERSION;
        data.businessID = BUSINESS_ID;
        data.action = ACTION_ROOM_DESTROY;
        return GSON.toJson(data);
    }

    /**
     * 邀请信令（V2TIMSignalingManager invite/accept/reject）附带的数据
     */
    public static String getInvitationMsg(String cmd, String content) {
        SignallingData data = new SignallingData();
        data.version = VERSION;
        data.businessID = BUSINESS_ID;
        data.action = ACTION_INVITATION;
        data.cmd = cmd;
        data.content = content;
        return GSON.toJson(data);
    }

    /**
     * 解析信令；不是本组件的消息（如礼物消息）返回null
     */
    public static SignallingData parseSignallingData(String json) {
        // This cheap check runs before Gson: text that does not start with "{", such as plain chat
        // text, is rejected without parsing.
        if (json == null || !json.trim().startsWith("{")) {
            return null;
        }
        try {
            SignallingData data = GSON.fromJson(json, SignallingData.class);
            // Only payloads whose businessID matches exactly are kept; other JSON objects parse
            // fine but are dropped here.
            if (data == null || !BUSINESS_ID.equals(data.businessID)) {
                return null;
            }
            return data;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
