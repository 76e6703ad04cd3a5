package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tabs: nearby people with their filters and location, notices, banners, room
 * categories and room lists, the public chat hall preview, rankings computed from the table
 * "giftRecords", user and room search, and footprints (table "footprints", written through
 * {@link #recordVisit} by the endpoints that show a profile or a room).
 */
final class HomeHandlers {
    static final int PAGE_SIZE = 20;

    private HomeHandlers() {
    }

    // ---- nearby people ----

    /**
     * APP_appfujinren_list: pageno, and as filters ageid (nearbyAges), sgid (nearbyHeights),
     * geren=1 (personally verified), shipin=1 (video verified), cityid → data[] of completed
     * profiles other than the caller's, nearest first when the caller's position is known.
     */
    static Reply nearby(Request r) {
        Store store = r.store();
        JsonObject me = store.userByToken(r.token());
        JsonObject age = store.find("nearbyAges", "id", r.param("ageid", "-"));
        JsonObject height = store.find("nearbyHeights", "id", r.param("sgid", "-"));
        String cityid = r.param("cityid", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (me != null && u.get("id").getAsInt() == me.get("id").getAsInt()) continue;
            if (intOf(u, "iswanshan") != 1 || (u.has("nearfunction") && intOf(u, "nearfunction") == 2)) continue;
            if (age != null && !inRange(age(u), age)) continue;
            if (height != null && !inRange(number(str(u, "shengao")), height)) continue;
            if ("1".equals(r.param("geren")) && intOf(u, "status") != 1) continue;
            if ("1".equals(r.param("shipin")) && intOf(u, "shipinstate") != 1) continue;
            if (!cityid.isEmpty() && !cityid.equals(str(u, "cityid"))) continue;
            found.add(u);
        }
        found.sort(Comparator.comparingDouble(u -> distance(me, u) < 0 ? Double.MAX_VALUE : distance(me, u)));
        JsonArray data = new JsonArray();
        for (JsonObject u : page(found, r.intParam("pageno", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", intOf(u, "id"));
            row.addProperty("usercode", intOf(u, "usercode"));
            row.addProperty("texcode", intOf(u, "tengxuncode"));
            row.addProperty("usernick", str(u, "nick"));
            row.addProperty("usericon", str(u, "pic"));
            row.addProperty("zhanshiimg", str(u, "zhanshiimg"));
            row.addProperty("usersex", intOf(u, "sex"));
            row.addProperty("age", age(u));
            row.addProperty("shengao", str(u, "shengao"));
            row.addProperty("xingzuo", str(u, "xingzuo"));
            row.addProperty("qianming", str(u, "mysign"));
            row.addProperty("zhiyename", str(u, "zhiyename"));
            row.addProperty("nianshouru", str(u, "nianshouru"));
            row.addProperty("address", str(u, "shi").isEmpty() ? str(u, "address") : str(u, "shi"));
            double km = distance(me, u);
            row.addProperty("juli", km < 0 ? "" : String.format("%.1fkm", km));
            row.addProperty("endonlinedate", str(u, "endonlinetime"));
            row.addProperty("onlinestatus", intOf(u, "onlinestatus"));
            row.addProperty("toushi", str(u, "headWear"));
            row.addProperty("medal", str(u, "medal"));
            row.addProperty("isvip", intOf(u, "isvip"));
            row.addProperty("vipid", intOf(u, "vipid"));
            row.addProperty("isguizu", intOf(u, "isguizu"));
            row.addProperty("status", intOf(u, "status"));
            row.addProperty("shipinstate", intOf(u, "shipinstate"));
            row.addProperty("guanzhuState", me != null && following(store, intOf(me, "id"), intOf(u, "id")) ? 1 : 2);
            data.add(row);
        }
        return Reply.ok("获取成功", data).with("count", found.size()).with("page", r.intParam("pageno", 1));
    }

    /** APP_getSelectAgeList → data{list[{id,fujinname}]}. */
    static Reply ageOptions(Request r) {
        return Reply.ok("获取成功", listOf(r.store().table("nearbyAges"), "id", "fujinname"));
    }

    /** APP_getSelectShengaoList → data{list[{id,sgname}]}. */
    static Reply heightOptions(Request r) {
        return Reply.ok("获取成功", listOf(r.store().table("nearbyHeights"), "id", "sgname"));
    }

    /** APP_sslist → data{list[{province,citiesList[{city,cityid,provinceid}]}]}. */
    static Reply cities(Request r) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject p : r.store().table("provinces")) list.add(p.deepCopy());
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** APP_updateWeiZhi (token): lon, lat, shi → the caller's position and city (cityid from the provinces). */
    static Reply updateLocation(Request r) {
        JsonObject me = r.user();
        String lon = r.param("lon", "");
        String lat = r.param("lat", "");
        try {
            Double.parseDouble(lon);
            Double.parseDouble(lat);
        } catch (NumberFormatException e) {
            return Reply.fail(1, "位置信息有误");
        }
        String city = r.param("shi", "");
        me.addProperty("lon", lon);
        me.addProperty("lat", lat);
        me.addProperty("shi", city);
        me.addProperty("address", city);
        for (JsonObject p : r.store().table("provinces")) {
            for (JsonElement c : p.getAsJsonArray("citiesList")) {
                if (c.getAsJsonObject().get("city").getAsString().equals(city)) {
                    me.addProperty("cityid", c.getAsJsonObject().get("cityid").getAsInt());
                }
            }
        }
        return Reply.ok("位置已更新", null);
    }

    // ---- notices, banners, rooms ----

    /** APP_message_list → data{list[{title,createtime,message}]}, newest first. */
    static Reply notices(Request r) {
        List<JsonObject> rows = new ArrayList<>(r.store().table("notices"));
        rows.sort(Comparator.comparing((JsonObject n) -> str(n, "createtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : rows) list.add(n.deepCopy());
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** APP_getBanner: state (where the banners show) → data[{id,image,leixing,urladdress,title}]. */
    static Reply banners(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject b : r.store().table("banners")) {
            if (str(b, "state").equals(r.param("state", "2"))) data.add(b.deepCopy());
        }
        return Reply.ok("获取成功", data);
    }

    /** getFangJianXingZhi: roomid → data{xingzhi, txcode (the owner's IM id)}. */
    static Reply roomKind(Request r) {
        JsonObject room = r.store().find("rooms", "id", r.param("roomid", "-"));
        if (room == null) return Reply.fail(1, "房间不存在");
        JsonObject data = new JsonObject();
        data.addProperty("xingzhi", intOf(room, "xingzhi"));
        data.addProperty("txcode", intOf(room, "tengxuncode"));
        return Reply.ok("获取成功", data);
    }

    /** APP_getRoomAllCat → data{list[{id,name}]}. */
    static Reply roomCategories(Request r) {
        return Reply.ok("获取成功", listOf(r.store().table("roomTypes"), "id", "name"));
    }

    /** APP_getRoomByCat: catid, pageno, pagesize, type (the room's kind, xingzhi) → the category's rooms of that kind, live ones first, then by audience. */
    static Reply roomsByCategory(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : r.store().table("rooms")) {
            if (str(room, "roomtypeid").equals(r.param("catid", "-")) && str(room, "xingzhi").equals(r.param("type", str(room, "xingzhi")))) found.add(room);
        }
        found.sort(Comparator.comparingInt((JsonObject room) -> liveState(room) == 1 ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JsonObject room) -> intOf(room, "onlinenum")).reversed()));
        return roomPage(r, found);
    }

    /** APP_public_chat_info → data[{text,touxiang,txcode}]: the latest text messages of users in the hall (the IM group of config im.glqun), oldest first. */
    static Reply publicChat(Request r) {
        Store store = r.store();
        List<JsonObject> said = new ArrayList<>();
        for (V2TIMMessage m : V2TIMManager.getGroupMessagesForTest(store.config("im").getAsJsonObject().get("glqun").getAsString())) {
            JsonObject u = store.find("users", "tengxuncode", m.getSender());
            if (m.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || u == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("text", m.getTextElem().getText());
            row.addProperty("touxiang", str(u, "pic"));
            row.addProperty("txcode", intOf(u, "tengxuncode"));
            said.add(row);
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : said.subList(Math.max(0, said.size() - PAGE_SIZE), said.size())) data.add(row);
        return Reply.ok("获取成功", data);
    }

    // ---- search ----

    /** APP_searchUser: sousuo (part of a nick, or the user number), pageno → data[] users. */
    static Reply searchUsers(Request r) {
        String q = r.param("sousuo", "");
        if (q.isEmpty()) return Reply.fail(1, "请输入搜索内容");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : r.store().table("users")) {
            if (intOf(u, "iswanshan") == 1 && (str(u, "nick").contains(q) || str(u, "usercode").equals(q))) found.add(u);
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : page(found, r.intParam("pageno", 1))) data.add(u.deepCopy());
        return Reply.ok("获取成功", data).with("count", found.size()).with("page", r.intParam("pageno", 1));
    }

    /** APP_updatesearchRoom: sousuo (part of a room name, or the room number), pageno → data[] rooms. */
    static Reply searchRooms(Request r) {
        String q = r.param("sousuo", "");
        if (q.isEmpty()) return Reply.fail(1, "请输入搜索内容");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : r.store().table("rooms")) {
            if (str(room, "roomname").contains(q) || str(room, "roomcode").equals(q)) found.add(room);
        }
        return roomPage(r, found);
    }

    // ---- rankings (from giftRecords) ----

    /** APP_GongXianBang / APP_roomgongxianbang: the senders by value sent; roomid narrows to one room. */
    static Reply contributionBoard(Request r) {
        return userBoard(r, "fromUserId");
    }

    /** APP_MeiLiBang / APP_roommeilibang: the receivers by value received; roomid narrows to one room. */
    static Reply charmBoard(Request r) {
        return userBoard(r, "toUserId");
    }

    /** APP_FangJianBang: the rooms by value of the gifts sent in them. */
    static Reply roomBoard(Request r) {
        Store store = r.store();
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : page(totals(r, "roomId"), r.intParam("pageno", 1))) {
            JsonObject room = store.find("rooms", "id", e.getKey());
            if (room == null) continue;
            JsonObject owner = store.userById(intOf(room, "userid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", intOf(room, "id"));
            row.addProperty("userid", intOf(room, "userid"));
            row.addProperty("pic", str(room, "roomimg"));
            row.addProperty("nick", str(room, "roomname"));
            row.addProperty("zhi", e.getValue());
            if (owner != null) {
                row.addProperty("sex", intOf(owner, "sex"));
                row.addProperty("isvip", intOf(owner, "isvip"));
                row.addProperty("status", intOf(owner, "status"));
                row.addProperty("shipinstate", intOf(owner, "shipinstate"));
            }
            data.add(row);
        }
        return Reply.ok("获取成功", data).with("page", r.intParam("pageno", 1));
    }

    private static Reply userBoard(Request r, String who) {
        Store store = r.store();
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : page(totals(r, who), r.intParam("pageno", 1))) {
            JsonObject u = store.userById(Integer.parseInt(e.getKey()));
            if (u == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("userid", intOf(u, "id"));
            row.addProperty("pic", str(u, "pic"));
            row.addProperty("toushi", str(u, "headWear"));
            row.addProperty("nick", str(u, "nick"));
            row.addProperty("sex", intOf(u, "sex"));
            row.addProperty("isguizu", intOf(u, "isguizu"));
            row.addProperty("medal", str(u, "medal"));
            row.addProperty("status", intOf(u, "status"));
            row.addProperty("shipinstate", intOf(u, "shipinstate"));
            row.addProperty("isvip", intOf(u, "isvip"));
            row.addProperty("onlinestatus", intOf(u, "onlinestatus"));
            row.addProperty("zhi", e.getValue());
            data.add(row);
        }
        return Reply.ok("获取成功", data).with("page", r.intParam("pageno", 1));
    }

    /** Value of the gift records of the period (state 1 today, 2 this week, 3 this month, 4 all) per key, highest first. */
    private static List<Map.Entry<String, Integer>> totals(Request r, String key) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (r.param("state", "4")) {
            case "1":
                from = today;
                break;
            case "2":
                from = today.with(DayOfWeek.MONDAY);
                break;
            case "3":
                from = today.withDayOfMonth(1);
                break;
            default:
                from = LocalDate.MIN;
        }
        String room = r.param("roomid", "");
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject g : r.store().table("giftRecords")) {
            if (!room.isEmpty() && !room.equals(str(g, "roomId"))) continue;
            if (str(g, key).isEmpty() || str(g, key).equals("0")) continue;
            LocalDate day;
            try {
                day = LocalDate.parse(str(g, "time").substring(0, Math.min(10, str(g, "time").length())));
            } catch (DateTimeParseException e) {
                continue;
            }
            if (day.isBefore(from)) continue;
            sums.merge(str(g, key), intOf(g, "value"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(sums.entrySet());
        list.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        return list;
    }

    // ---- footprints ----

    /**
     * Records that the visitor saw a user's profile (leixing "1") or entered a room ("2"); the
     * endpoints that show another's profile or a room call this. A repeat visit moves the
     * footprint to the top.
     */
    static void recordVisit(Store store, JsonObject visitor, String leixing, int targetId) {
        if (visitor == null) return;
        int me = intOf(visitor, "id");
        if ("1".equals(leixing) && me == targetId) return;
        List<JsonObject> rows = store.table("footprints");
        rows.removeIf(f -> intOf(f, "userid") == me && str(f, "leixing").equals(leixing) && intOf(f, "targetid") == targetId);
        JsonObject f = new JsonObject();
        f.addProperty("userid", me);
        f.addProperty("leixing", leixing);
        f.addProperty("targetid", targetId);
        f.addProperty("time", store.now());
        rows.add(f);
        JsonObject target = "1".equals(leixing) ? store.userById(targetId) : null;
        if (target != null) { // the profile's visitor counts (PostHandlers.visitors lists the visitors)
            String visitors = String.valueOf(PostHandlers.visitorCount(store, targetId));
            target.addProperty("userfangkenum", visitors);
            target.addProperty("fangkenum", visitors);
        }
    }

    /** APP_ZuJi (token): pageno, leixing 1 users / 2 rooms → the caller's footprints, latest first. */
    static Reply footprints(Request r) {
        Store store = r.store();
        int me = intOf(r.user(), "id");
        String leixing = r.param("leixing", "1");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : store.table("footprints")) {
            if (intOf(f, "userid") == me && str(f, "leixing").equals(leixing)) mine.add(0, f);
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : page(mine, r.intParam("pageno", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("fangwentime", str(f, "time"));
            if ("2".equals(leixing)) {
                JsonObject room = store.find("rooms", "id", str(f, "targetid"));
                if (room == null) continue;
                row.addProperty("userid", intOf(room, "id"));
                row.addProperty("usercode", intOf(room, "roomcode"));
                row.addProperty("usericon", str(room, "roomimg"));
                row.addProperty("usernick", str(room, "roomname"));
            } else {
                JsonObject u = store.userById(intOf(f, "targetid"));
                if (u == null) continue;
                row.addProperty("userid", intOf(u, "id"));
                row.addProperty("usercode", intOf(u, "usercode"));
                row.addProperty("usericon", str(u, "pic"));
                row.addProperty("usernick", str(u, "nick"));
                row.addProperty("usersex", intOf(u, "sex"));
                row.addProperty("guanzhu", following(store, me, intOf(u, "id")));
            }
            data.add(row);
        }
        return Reply.ok("获取成功", data).with("count", mine.size()).with("page", r.intParam("pageno", 1));
    }

    // ---- helpers ----

    /** Room rows of one page, with the owner's nick and picture and the live state ({@link #liveState}). */
    private static Reply roomPage(Request r, List<JsonObject> rooms) {
        JsonArray data = new JsonArray();
        int size = Math.max(1, r.intParam("pagesize", PAGE_SIZE));
        int pageno = Math.max(1, r.intParam("pageno", 1));
        for (int i = (pageno - 1) * size; i < Math.min(rooms.size(), pageno * size); i++) {
            JsonObject row = rooms.get(i).deepCopy();
            row.addProperty("kbzhuangtai", liveState(row));
            JsonObject owner = r.store().userById(intOf(row, "userid"));
            if (owner != null) {
                row.addProperty("nick", str(owner, "nick"));
                row.addProperty("pic", str(owner, "pic"));
            }
            data.add(row);
        }
        return Reply.ok("获取成功", data).with("count", rooms.size()).with("page", pageno);
    }

    /**
     * A room is live (kbzhuangtai 1) only while its IM room is open: its IM group (the owner's IM
     * id, in the IM stand-in beside this server) still holds the room info the room engines keep
     * as group attributes. Once the host has closed the room it is offline (2).
     */
    private static int liveState(JsonObject room) {
        return intOf(room, "kbzhuangtai") == 1 && !V2TIMManager.getGroupAttributesForTest(str(room, "tengxuncode")).isEmpty() ? 1 : 2;
    }

    private static <T> List<T> page(List<T> all, int pageno) {
        int from = (Math.max(1, pageno) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonObject listOf(List<JsonObject> rows, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            for (String f : fields) item.add(f, row.get(f));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** True when userId follows otherId (table "follows" of ProfileHandlers). */
    static boolean following(Store store, int userId, int otherId) {
        for (JsonObject f : store.table("follows")) {
            if (intOf(f, "userid") == userId && intOf(f, "touserid") == otherId) return true;
        }
        return false;
    }

    private static boolean inRange(int value, JsonObject range) {
        return value >= intOf(range, "min") && value <= intOf(range, "max");
    }

    /** Whole years since the birthday, 0 when it is unknown. */
    private static int age(JsonObject u) {
        try {
            return Period.between(LocalDate.parse(str(u, "birthday")), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    /** The leading digits of a text such as "172cm", 0 when there are none. */
    private static int number(String text) {
        String digits = text.replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Kilometres between two users' positions, -1 when either is unknown. */
    private static double distance(JsonObject a, JsonObject b) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(str(a, "lat")));
            double lat2 = Math.toRadians(Double.parseDouble(str(b, "lat")));
            double dLon = Math.toRadians(Double.parseDouble(str(b, "lon")) - Double.parseDouble(str(a, "lon")));
            double c = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
            return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String field) {
        if (o == null) throw new NumberFormatException("no row");
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
