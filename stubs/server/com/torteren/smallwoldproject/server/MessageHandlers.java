package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Messages tab: like and comment notices (made from the rows of the tables "likes" and "comments"
 * on the user's posts; fetching a list marks its rows seen for the messages tab's unread counters,
 * table "noticeSeen"), system messages and platform activities (seeded), nearby people, the
 * official customer-service account, and the 1v1 gift from a chat (balance charged, a row in
 * "giftRecords").
 */
final class MessageHandlers {
    static final int PAGE_SIZE = 10;

    private MessageHandlers() {
    }

    /** APP_getDianZanList (token), pageno → others' likes on the user's posts, newest first; with page and count. */
    static Reply likeNotices(Request r) {
        return notices(r, "likes", "获取成功");
    }

    /** APP_getPingLunList (token), pageno → others' comments on the user's posts (neirong = the comment), newest first. */
    static Reply commentNotices(Request r) {
        return notices(r, "comments", "获取成功");
    }

    private static Reply notices(Request r, String table, String msg) {
        JsonObject me = r.user();
        List<JsonObject> rows = noticeRows(r.store(), table, me.get("id").getAsInt());
        markSeen(r.store(), me, table, rows);
        return page(r, rows, msg);
    }

    /** Others' likes or comments on the user's posts as notices, newest first. */
    private static List<JsonObject> noticeRows(Store store, String table, int myId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            JsonObject post = post(store, text(row, "dongtaiid", text(row, "dynamicid", "")));
            int from = num(row, "userid");
            if (post == null || num(post, "userid") != myId || from == myId) continue;
            JsonObject fromUser = store.userById(from);
            JsonObject n = new JsonObject();
            n.addProperty("id", num(row, "id"));
            n.addProperty("userid", from);
            n.addProperty("nick", fromUser == null ? "" : text(fromUser, "nick", ""));
            n.addProperty("pic", fromUser == null ? "" : text(fromUser, "pic", ""));
            n.addProperty("sex", fromUser == null ? 0 : num(fromUser, "sex"));
            n.addProperty("createtime", text(row, "createtime", ""));
            n.addProperty("dynamicid", num(post, "id"));
            n.addProperty("dynamicuserid", myId);
            n.addProperty("tongzhiuserid", myId);
            n.addProperty("dynamicimg", postImage(post));
            n.addProperty("neirong", text(row, "neirong", text(row, "content", "")));
            n.addProperty("isfabu", 1);
            n.addProperty("state", 1);
            rows.add(n);
        }
        rows.sort(Comparator.comparing((JsonObject n) -> n.get("createtime").getAsString())
                .thenComparing(n -> n.get("id").getAsInt()).reversed());
        return rows;
    }

    /** APP_appsystem, pageno → the seeded system messages meant for everyone (userid 0) or for the user, newest first. */
    static Reply systemMessages(Request r) {
        JsonObject me = r.store().userByToken(r.token());
        List<JsonObject> rows = systemRows(r.store(), me);
        if (me != null) markSeen(r.store(), me, "systemMessages", rows);
        return page(r, rows, "获取成功");
    }

    private static List<JsonObject> systemRows(Store store, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("systemMessages")) {
            int to = num(m, "userid");
            if (to == 0 || (me != null && to == me.get("id").getAsInt())) rows.add(m);
        }
        rows.sort(Comparator.comparing((JsonObject m) -> text(m, "createtime", "")).reversed());
        return rows;
    }

    /**
     * The messages tab's counters on one's own profile (APP_lookTinfo): weiduzannum, weiduplnum,
     * weidunum = likes, comments and system messages newer than those the user's like, comment and
     * system-message lists last showed (table "noticeSeen" {userid, list, id}).
     */
    static void addUnread(Store store, JsonObject me, JsonObject data) {
        int myId = me.get("id").getAsInt();
        data.addProperty("weiduzannum", unread(store, myId, "likes", noticeRows(store, "likes", myId)));
        data.addProperty("weiduplnum", unread(store, myId, "comments", noticeRows(store, "comments", myId)));
        data.addProperty("weidunum", unread(store, myId, "systemMessages", systemRows(store, me)));
    }

    private static int unread(Store store, int myId, String list, List<JsonObject> rows) {
        JsonObject seen = seen(store, myId, list);
        int count = 0;
        for (JsonObject row : rows) {
            if (num(row, "id") > num(seen, "id")) count++;
        }
        return count;
    }

    private static void markSeen(Store store, JsonObject me, String list, List<JsonObject> rows) {
        JsonObject seen = seen(store, me.get("id").getAsInt(), list);
        for (JsonObject row : rows) {
            if (num(row, "id") > num(seen, "id")) seen.addProperty("id", num(row, "id"));
        }
    }

    private static JsonObject seen(Store store, int userId, String list) {
        synchronized (store) {
            for (JsonObject s : store.table("noticeSeen")) {
                if (num(s, "userid") == userId && list.equals(text(s, "list", ""))) return s;
            }
            JsonObject s = new JsonObject();
            s.addProperty("userid", userId);
            s.addProperty("list", list);
            s.addProperty("id", 0);
            store.table("noticeSeen").add(s);
            return s;
        }
    }

    /** APP_getpingtaiList, pageno → the seeded platform activities {image,title,createtime,message}, newest first. */
    static Reply platformActivities(Request r) {
        List<JsonObject> rows = new ArrayList<>(r.store().table("platformActivities"));
        rows.sort(Comparator.comparing((JsonObject m) -> text(m, "createtime", "")).reversed());
        return page(r, rows, "获取成功");
    }

    /** APP_gpingtai_getGuanfang → data, a JSON text {txcode}: the official customer-service IM account. */
    static Reply customerService(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("txcode", r.store().config("customerService").getAsJsonObject().get("txcode").getAsString());
        return Reply.ok("获取成功", data.toString());
    }

    /** APP_strikeUpAConversation (token) → counts the user's start-of-day ping (the app ignores the answer). */
    static Reply strikeUp(Request r) {
        JsonObject me = r.user();
        me.addProperty("endonlinetime", r.store().now());
        return Reply.ok("成功", null);
    }

    /**
     * APP_FuJinList (token), pageno, sex (1/2; 3 or none = any), cityid, online ("1" online only,
     * "2" all) → other users with a completed profile, nearest first (MessageFuJinBean.data).
     */
    static Reply nearby(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        int sex = r.intParam("sex", 3);
        int cityid = r.intParam("cityid", 0);
        boolean onlineOnly = "1".equals(r.param("online", "2"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (u.get("id").getAsInt() == me.get("id").getAsInt() || num(u, "iswanshan") != 1) continue;
            if ((sex == 1 || sex == 2) && num(u, "sex") != sex) continue;
            if (cityid > 0 && num(u, "cityid") != cityid) continue;
            if (onlineOnly && num(u, "onlinestatus") != 1) continue;
            JsonObject n = new JsonObject();
            n.addProperty("userid", u.get("id").getAsInt());
            n.addProperty("usercode", num(u, "usercode"));
            n.addProperty("texcode", num(u, "tengxuncode"));
            n.addProperty("usernick", text(u, "nick", ""));
            n.addProperty("usericon", text(u, "pic", ""));
            n.addProperty("usersex", num(u, "sex"));
            n.addProperty("age", age(text(u, "birthday", "")));
            n.addProperty("shengao", text(u, "shengao", ""));
            n.addProperty("tizhong", text(u, "tizhong", ""));
            n.addProperty("xingzuo", text(u, "xingzuo", ""));
            n.addProperty("qianming", text(u, "mysign", ""));
            n.addProperty("zhiyename", text(u, "zhiyename", ""));
            n.addProperty("nianshouru", text(u, "nianshouru", ""));
            n.addProperty("onlinestatus", num(u, "onlinestatus"));
            n.addProperty("endonlinedate", text(u, "endonlinetime", ""));
            n.addProperty("isvip", num(u, "isvip"));
            n.addProperty("isguizu", num(u, "isguizu"));
            n.addProperty("medal", text(u, "medal", ""));
            n.addProperty("toushi", text(u, "headWear", ""));
            n.addProperty("status", num(u, "status"));
            double km = km(me, u);
            n.addProperty("juli", km < 0 ? "" : String.format("%.1fkm", km));
            n.addProperty("km", km < 0 ? Double.MAX_VALUE : km);
            n.add("imgList", u.has("photos") && u.get("photos").isJsonArray() ? u.get("photos").deepCopy() : new JsonArray());
            rows.add(n);
        }
        rows.sort(Comparator.comparingDouble(n -> n.get("km").getAsDouble()));
        for (JsonObject n : rows) n.remove("km");
        return page(r, rows, "获取成功");
    }

    /**
     * APP_1v1songli (token): userid (receiver), giftid, giftnumid → the gift's price times the
     * chosen number is taken from the sender's diamonds (goumaifangshi 1) or coins (2) with a wallet
     * record (MineHandlers.move), code 1002 when too low; the receiver's charm value grows by it; a
     * row in "giftRecords".
     */
    static Reply sendGift(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject to = store.userById(r.intParam("userid", 0));
        JsonObject gift = store.find("gifts", "id", r.param("giftid", ""));
        JsonObject count = store.find("giftNums", "id", r.param("giftnumid", ""));
        if (to == null) return Reply.fail(1, "用户不存在");
        if (gift == null || count == null) return Reply.fail(1, "礼物不存在");
        int num = num(count, "num");
        int value = num * num(gift, "goldmoney");
        String purse = num(gift, "goumaifangshi") == 2 ? "jinbi" : "diamonds";
        if (num(me, purse) < value) return Reply.fail(1002, "余额不足，请充值");
        MineHandlers.move(store, me, purse, purse.equals("jinbi") ? "jinbi" : "zuanshi",
                java.math.BigDecimal.valueOf(-value), "赠送" + text(gift, "giftname", ""), 0);
        VideoRoomHandlers.recordGift(store, me, to, "", gift.get("id").getAsInt(), num, value);
        JsonObject post = post(store, r.param("dongtaiid", "")); // a gift from a post counts on it (PostHandlers)
        if (post != null) post.addProperty("liwunum", num(post, "liwunum") + 1);
        return Reply.ok("赠送成功", null);
    }

    /**
     * APP_lingquDashanJiangli (token): txcode (the IM account of the user who accosted), uuid (of the
     * accost gift message) → the accost {uuid, userid (from), touserid, giftid, num, claimed} of
     * table "accosts" made to this user is claimed once: the gift counts as received (charm value
     * and a "giftRecords" row).
     */
    static Reply claimAccost(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject from = store.find("users", "tengxuncode", r.param("txcode", "-"));
        synchronized (store) {
            JsonObject accost = store.find("accosts", "uuid", r.param("uuid", "-"));
            if (accost == null || from == null || num(accost, "userid") != num(from, "id") || num(accost, "touserid") != num(me, "id")) {
                return Reply.fail(1, "搭讪礼物不存在");
            }
            if (num(accost, "claimed") == 1) return Reply.fail(1, "搭讪礼物已领取");
            JsonObject gift = store.find("gifts", "id", text(accost, "giftid", "-"));
            int value = num(accost, "num") * (gift == null ? 0 : num(gift, "goldmoney"));
            accost.addProperty("claimed", 1);
            VideoRoomHandlers.recordGift(store, from, me, "", gift == null ? 0 : num(gift, "id"), num(accost, "num"), value);
        }
        return Reply.ok("领取成功", null);
    }

    /** APP_giftnum_gift (token) → data{diamonds, jinbi, meili, giftList, fensiList}: the seeded "gifts" (liwuguishu 2 = fan gifts) and the user's balances. */
    static Reply giftCatalog(Request r) {
        JsonObject me = r.user();
        JsonArray gifts = new JsonArray();
        JsonArray fans = new JsonArray();
        for (JsonObject g : r.store().table("gifts")) {
            (num(g, "liwuguishu") == 2 ? fans : gifts).add(g.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("diamonds", String.valueOf(num(me, "diamonds")));
        data.addProperty("jinbi", String.valueOf(num(me, "jinbi")));
        data.addProperty("meili", String.valueOf(num(me, "charmvalue")));
        data.add("giftList", gifts);
        data.add("fensiList", fans);
        return Reply.ok("获取成功", data);
    }

    /** APP_giftnum_giftnum → data{list}: the seeded number choices "giftNums" {id,num,name}. */
    static Reply giftNumbers(Request r) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject n : r.store().table("giftNums")) list.add(n.deepCopy());
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** APP_txCodelookTinfo, txcode (IM account) → data = that user's profile; guanzhuState 1 the caller follows the user, 2 not. */
    static Reply userByImAccount(Request r) {
        JsonObject u = r.store().find("users", "tengxuncode", r.param("txcode", ""));
        if (u == null) return Reply.fail(1, "用户不存在");
        JsonObject card = u.deepCopy();
        JsonObject me = r.store().userByToken(r.token());
        card.addProperty("guanzhuState", me != null && HomeHandlers.following(r.store(), num(me, "id"), num(u, "id")) ? 1 : 2);
        RoomHandlers.addRoomFields(r.store(), r.param("roomid", ""), card); // rooms: the user's role and chat ban in the room
        return Reply.ok("获取成功", card);
    }

    // ---- helpers ----

    private static Reply page(Request r, List<JsonObject> rows, String msg) {
        int page = Math.max(1, r.intParam("pageno", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        return Reply.ok(msg, new ArrayList<>(rows.subList(from, to))).with("page", page).with("count", rows.size());
    }

    /** The post of a like or comment row (table "posts"). */
    private static JsonObject post(Store store, String id) {
        return id.isEmpty() ? null : store.find("posts", "id", id);
    }

    private static String postImage(JsonObject post) {
        JsonElement images = post.get("imageList");
        if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
            return images.getAsJsonArray().get(0).getAsString();
        }
        return text(post, "img", text(post, "videoimg", ""));
    }

    private static double km(JsonObject a, JsonObject b) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(text(a, "lat", ""))), lon1 = Math.toRadians(Double.parseDouble(text(a, "lon", "")));
            double lat2 = Math.toRadians(Double.parseDouble(text(b, "lat", ""))), lon2 = Math.toRadians(Double.parseDouble(text(b, "lon", "")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int age(String birthday) {
        try {
            LocalDate b = LocalDate.parse(birthday);
            return java.time.Period.between(b, LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    static int num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        try {
            return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : (int) Double.parseDouble(v.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(JsonObject row, String field, String def) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }
}
