package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rooms as the room screens read them (detail with the viewer's role and states, top three
 * senders, online count), gifts sent in a room (balance charged, a row per receiver in
 * "giftRecords", the gift notice with "code":20 posted to the room's IM group as the real backend
 * does through IM's server API), gifts from the backpack (in a room and 1v1), and the random 1v1 video match (a
 * waiting queue, table "videoMatching" {userid}).
 * Room moderation is read from the tables "roomAdmins", "roomBans", "roomBlacklist" and
 * "roomCollects" and "roomFans", each {roomid, userid} (RoomHandlers writes them).
 */
final class VideoRoomHandlers {
    /** The IM account the backend posts room notices as (IM's "administrator"). */
    static final String IM_ADMIN = BaseConstants.APP_TX_ServerCode;

    private VideoRoomHandlers() {
    }

    // ---- room detail, top three, online count ----

    /** APP_getRoomDetail: roomid → the room with its owner and the viewer's role (1 owner, 2 admin, 3 member) and states. */
    static Reply roomDetail(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject room = store.find("rooms", "id", r.param("roomid", "-"));
        if (room == null) return Reply.fail(1, "房间不存在");
        int roomId = num(room, "id");
        int myId = num(me, "id");
        JsonObject owner = store.userById(num(room, "userid"));
        JsonObject data = room.deepCopy();
        data.addProperty("nick", owner == null ? "" : text(owner, "nick"));
        data.addProperty("pic", owner == null ? "" : text(owner, "pic"));
        data.addProperty("phone", owner == null ? "" : text(owner, "loginname"));
        data.addProperty("roomrole", num(room, "userid") == myId ? 1 : in(store, "roomAdmins", roomId, myId) ? 2 : 3);
        data.addProperty("iscollect", in(store, "roomCollects", roomId, myId) ? 1 : 2);
        data.addProperty("isjinyan", in(store, "roomBans", roomId, myId) ? 1 : 2);
        data.addProperty("islahei", in(store, "roomBlacklist", roomId, myId) ? 1 : 2);
        data.addProperty("isfensi", in(store, "roomFans", roomId, myId) ? 1 : 2);
        int fans = 0;
        for (JsonObject f : store.table("roomFans")) if (num(f, "roomid") == roomId) fans++;
        data.addProperty("fensiCount", String.valueOf(fans));
        JsonElement price = store.config("fansClubPrice");
        data.addProperty("fensituanmoney", price == null ? "0" : price.getAsString());
        if (!data.has("gifteffects")) data.addProperty("gifteffects", 1);
        if (!data.has("intoroomstate")) data.addProperty("intoroomstate", 1);
        if (!data.has("roommeili")) data.addProperty("roommeili", 0);
        if (!data.has("roombeiimg")) data.addProperty("roombeiimg", text(room, "roomimg"));
        data.addProperty("defaultzuoqi", text(me, "mount")); // the mount the viewer wears (dress-up), played on entry
        HomeHandlers.recordVisit(store, me, "2", roomId);
        return Reply.ok("获取成功", data);
    }

    /** getTopThree: roomid → data[] the three users who sent the most gift value in the room. */
    static Reply topThree(Request r) {
        Store store = r.store();
        String roomId = r.param("roomid", "-");
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        for (JsonObject g : store.table("giftRecords")) {
            if (!roomId.equals(text(g, "roomId"))) continue;
            totals.merge(num(g, "fromUserId"), num(g, "value"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Map.Entry.<Integer, Integer>comparingByValue(Comparator.reverseOrder()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : ranked.subList(0, Math.min(3, ranked.size()))) {
            JsonObject u = store.userById(e.getKey());
            if (u == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("userid", e.getKey());
            row.addProperty("nick", text(u, "nick"));
            row.addProperty("pic", text(u, "pic"));
            row.addProperty("sex", num(u, "sex"));
            row.addProperty("zhi", e.getValue());
            list.add(row);
        }
        return Reply.ok("获取成功", list);
    }

    /** APP_getOnlineNumberOfRoom: roomid → data{zaixian} the members of the room's IM group. */
    static Reply onlineNumber(Request r) {
        JsonObject room = r.store().find("rooms", "id", r.param("roomid", "-"));
        if (room == null) return Reply.fail(1, "房间不存在");
        int online = V2TIMManager.getGroupMembersForTest(text(room, "tengxuncode")).size();
        room.addProperty("onlinenum", online);
        JsonObject data = new JsonObject();
        data.addProperty("zaixian", String.valueOf(online));
        return Reply.ok("获取成功", data);
    }

    // ---- gifts in a room ----

    /**
     * APP_giftnum_roomsl: roomid, userid (receivers' IM ids, comma separated), giftid, giftnumid →
     * the price times the count times the receivers, from diamonds (goumaifangshi 1) or gold (2);
     * 1002 when too low.
     */
    static Reply roomGift(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject room = store.find("rooms", "id", r.param("roomid", "-"));
        JsonObject gift = store.find("gifts", "id", r.param("giftid", "-"));
        JsonObject count = store.find("giftNums", "id", r.param("giftnumid", "-"));
        if (room == null) return Reply.fail(1, "房间不存在");
        if (gift == null || count == null) return Reply.fail(1, "礼物不存在");
        List<JsonObject> receivers = receivers(store, r.param("userid", ""));
        if (receivers.isEmpty()) return Reply.fail(1, "用户不存在");
        int each = num(count, "num") * num(gift, "goldmoney");
        String purse = num(gift, "goumaifangshi") == 2 ? "jinbi" : "diamonds";
        if (num(me, purse) < each * receivers.size()) return Reply.fail(1002, "余额不足，请充值");
        MineHandlers.move(store, me, purse, purse.equals("jinbi") ? "jinbi" : "zuanshi",
                BigDecimal.valueOf(-(long) each * receivers.size()), "赠送" + text(gift, "giftname"), 0);
        give(store, me, room, receivers, num(gift, "id"), text(gift, "giftname"), text(gift, "svgaaddress"), num(count, "num"), each);
        return Reply.ok("赠送成功", new JsonObject());
    }

    /** APP_beibaoroomsl: roomid, userid (IM ids), beibaoid (a "knapsack" row), giftnumid → taken from the backpack. */
    static Reply backpackRoomGift(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject room = store.find("rooms", "id", r.param("roomid", "-"));
        JsonObject owned = store.find("knapsack", "id", r.param("beibaoid", "-"));
        JsonObject count = store.find("giftNums", "id", r.param("giftnumid", "-"));
        if (room == null) return Reply.fail(1, "房间不存在");
        if (owned == null || num(owned, "userid") != num(me, "id") || count == null) return Reply.fail(1, "礼物不存在");
        List<JsonObject> receivers = receivers(store, r.param("userid", ""));
        if (receivers.isEmpty()) return Reply.fail(1, "用户不存在");
        int needed = num(count, "num") * receivers.size();
        if (num(owned, "liwushuliang") < needed) return Reply.fail(1, "背包礼物数量不足");
        owned.addProperty("liwushuliang", num(owned, "liwushuliang") - needed);
        JsonObject gift = store.find("gifts", "giftname", text(owned, "giftname"));
        give(store, me, room, receivers, gift == null ? 0 : num(gift, "id"), text(owned, "giftname"),
                gift == null ? "" : text(gift, "svgaaddress"), num(count, "num"), num(count, "num") * num(owned, "goldmoney"));
        return Reply.ok("赠送成功", new JsonObject());
    }

    /** APP_beibaosongli: userid (the receiver's user id), beibaoid, giftnumid → a 1v1 gift taken from the backpack. */
    static Reply backpackGift(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject to = store.userById(r.intParam("userid", 0));
        JsonObject owned = store.find("knapsack", "id", r.param("beibaoid", "-"));
        JsonObject count = store.find("giftNums", "id", r.param("giftnumid", "-"));
        if (to == null) return Reply.fail(1, "用户不存在");
        if (owned == null || num(owned, "userid") != num(me, "id") || count == null) return Reply.fail(1, "礼物不存在");
        int n = num(count, "num");
        if (num(owned, "liwushuliang") < n) return Reply.fail(1, "背包礼物数量不足");
        owned.addProperty("liwushuliang", num(owned, "liwushuliang") - n);
        JsonObject gift = store.find("gifts", "giftname", text(owned, "giftname"));
        int value = n * num(owned, "goldmoney");
        recordGift(store, me, to, "", gift == null ? 0 : num(gift, "id"), n, value);
        return Reply.ok("赠送成功", null);
    }

    /** The receiver's charm grows by the gift's value; a "giftRecords" row (roomId "" outside rooms). */
    static void recordGift(Store store, JsonObject from, JsonObject to, String roomId, int giftId, int num, int value) {
        to.addProperty("charmvalue", num(to, "charmvalue") + value);
        JsonObject record = new JsonObject();
        record.addProperty("fromUserId", num(from, "id"));
        record.addProperty("toUserId", num(to, "id"));
        record.addProperty("roomId", roomId);
        record.addProperty("giftId", giftId);
        record.addProperty("num", num);
        record.addProperty("value", value);
        record.addProperty("time", store.now());
        store.table("giftRecords").add(record);
    }

    /** Charm and a "giftRecords" row for each receiver, then the room notice. */
    private static void give(Store store, JsonObject me, JsonObject room, List<JsonObject> receivers, int giftId,
                             String giftName, String effect, int num, int value) {
        JsonObject gift = store.find("gifts", "id", String.valueOf(giftId));
        JsonArray notice = new JsonArray();
        for (JsonObject to : receivers) {
            recordGift(store, me, to, text(room, "id"), giftId, num, value);

            JsonObject row = new JsonObject();
            row.addProperty("songliUser", num(me, "tengxuncode"));
            row.addProperty("songliUserNiCheng", text(me, "nick"));
            row.addProperty("songliUserPic", text(me, "pic"));
            row.addProperty("shouliUser", num(to, "tengxuncode"));
            row.addProperty("shouliUserNiCheng", text(to, "nick"));
            row.addProperty("giftName", giftName);
            row.addProperty("giftNum", num);
            row.addProperty("giftTexiao", effect);
            row.addProperty("charmNum", value);
            row.addProperty("xiaoxi", text(me, "nick") + "赠送给" + text(to, "nick") + giftName + "x" + num);
            row.addProperty("headWear", text(me, "headWear"));
            row.addProperty("headHalo", num(me, "headHalo"));
            row.addProperty("gifteffects", gift == null ? "" : text(gift, "gifteffects"));
            notice.add(row);
        }
        JsonObject message = new JsonObject();
        message.addProperty("code", 20);
        message.addProperty("msg", "礼物");
        message.add("data", notice);
        postToRoom(text(room, "tengxuncode"), message.toString());
        // area1: a full-server gift (shifouquanfu 1) also goes, as code 23, to the official group every screen is in
        if (gift != null && num(gift, "shifouquanfu") == 1) {
            message.addProperty("code", 23);
            message.addProperty("msg", "全服礼物");
            message.addProperty("messageType", 23);
            postToRoom(store.config("im").getAsJsonObject().get("gfqun").getAsString(), message.toString());
        }
    }

    /** Posts a text message to the room's IM group as the backend's IM account (join, send, leave). */
    static void postToRoom(String groupId, String text) {
        if (V2TIMManager.getGroupMembersForTest(groupId).isEmpty()) return;
        V2TIMManager.receiveGroupTextMessage(groupId, IM_ADMIN, text);
        V2TIMManager.quitGroupAs(IM_ADMIN, groupId);
    }

    private static List<JsonObject> receivers(Store store, String imIds) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : imIds.split(",")) {
            JsonObject u = id.trim().isEmpty() ? null : store.find("users", "tengxuncode", id.trim());
            if (u != null) list.add(u);
        }
        return list;
    }

    // ---- random 1v1 video match ----

    /**
     * APP_yiduiyishipin: leixing "1" → data = the IM id of a user waiting in "videoMatching" (who
     * leaves the queue), else the caller waits and is told so; "2" → the caller leaves the queue.
     */
    static Reply videoMatch(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        List<JsonObject> queue = store.table("videoMatching");
        queue.removeIf(row -> num(row, "userid") == num(me, "id"));
        if (!"1".equals(r.param("leixing", ""))) return Reply.ok("已取消匹配", "");
        for (JsonObject row : queue) {
            JsonObject peer = store.userById(num(row, "userid"));
            if (peer == null) continue;
            queue.remove(row);
            return Reply.ok("匹配成功", text(peer, "tengxuncode"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", num(me, "id"));
        row.addProperty("time", store.now());
        queue.add(row);
        return Reply.fail(1, "暂无匹配用户，请稍后再试");
    }

    // ---- helpers ----

    private static boolean in(Store store, String table, int roomId, int userId) {
        for (JsonObject row : store.table(table)) {
            if (num(row, "roomid") == roomId && num(row, "userid") == userId) return true;
        }
        return false;
    }

    private static int num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        if (v == null || v.isJsonNull()) return 0;
        try {
            return (int) Double.parseDouble(v.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
