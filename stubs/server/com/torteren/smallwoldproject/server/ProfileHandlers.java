/*
 * Handles profile and social-list requests against the shared Store. Each handler gets the caller
 * from r.user() and the other user from target(), which throws Reply.Failure for an unknown id. It
 * then reads or edits rows matched by the userid/touserid pair and answers with Reply.ok or
 * Reply.fail. Lists come newest first by reversing table order, and page() cuts them into
 * PAGE_SIZE rows. A follow or unfollow recomputes both users' follow and fan counts in their user
 * rows.
 */
package com.torteren.smallwoldproject.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profiles and the social lists: one's own and another user's profile, the gift wall, unlocking a
 * user's WeChat id (paid in diamonds, 世界币), follow/unfollow with the follow and fan lists, the
 * blacklist, and invites (own code, binding a referrer's code, the invited users).
 * Tables: "follows" {userid,touserid,createtime} (userid follows touserid), "blacklist"
 * {userid,touserid,createtime} (userid blocked touserid), "contactUnlocks" {userid,touserid,money,createtime},
 * "noLookDongtai" {userid,touserid} (read only); gifts received are read from "giftRecords";
 * a user's referrer is the user field "referrerId".
 */
final class ProfileHandlers {
    static final int PAGE_SIZE = 10;

    private ProfileHandlers() {
    }

    /** APP_getUinfo (token) → data = one's own profile (GetUserDataNewBean.DataBean). */
    static Reply myInfo(Request r) {
        JsonObject me = r.user();
        JsonObject data = profile(r.store(), me);
        data.addProperty("jiesuostate", text(me, "wxhao").isEmpty() ? 0 : 1);
        return Reply.ok("获取成功", data);
    }

    /**
     * APP_lookTinfo (token): userid → that user's profile as the viewer sees it: guanzhuState
     * (1 followed, 2 not), islahei, jiesuostate (1 WeChat id visible, 2 must be unlocked with
     * jiesuomoney, 0 none set).
     */
    static Reply lookInfo(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject other = target(r, "userid");
        int meId = id(me), otherId = id(other);
        HomeHandlers.recordVisit(store, me, "1", otherId); // footprint (HomeHandlers)
        JsonObject data = profile(store, other);
        data.addProperty("guanzhuState", has(store, "follows", meId, otherId) ? 1 : 2);
        data.addProperty("islahei", has(store, "blacklist", meId, otherId) ? 1 : 0);
        data.addProperty("notDongtaiState", has(store, "noLookDongtai", meId, otherId) ? 1 : 0);
        data.addProperty("jiesuostate", contactState(store, meId, other));
        if (contactState(store, meId, other) != 1) data.addProperty("wxhao", "");
        if (meId == otherId) MessageHandlers.addUnread(store, me, data); // messages tab: unread like/comment/notice counters
        return Reply.ok("获取成功", data);
    }

    /** APP_getTgiftQiang (token): userid → the user's details and the gifts received, one entry per gift. */
    static Reply giftWall(Request r) {
        Store store = r.store();
        r.user();
        JsonObject user = target(r, "userid");
        Map<String, JsonObject> byGift = new LinkedHashMap<>();
        for (JsonObject record : store.table("giftRecords")) {
            if (record.get("toUserId").getAsInt() != id(user)) continue;
            String giftId = record.get("giftId").getAsString();
            JsonObject entry = byGift.get(giftId);
            if (entry == null) {
                JsonObject gift = store.find("gifts", "id", giftId);
                entry = new JsonObject();
                entry.addProperty("giftid", giftId);
                entry.addProperty("giftname", text(gift, "giftname"));
                entry.addProperty("picture", text(gift, "picture"));
                entry.addProperty("giftnum", 0);
                entry.addProperty("createtime", text(record, "time"));
                byGift.put(giftId, entry);
            }
            entry.addProperty("giftnum", entry.get("giftnum").getAsInt() + record.get("num").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("age", age(text(user, "birthday")));
        data.addProperty("xingzuo", starSign(text(user, "birthday")));
        data.addProperty("shengao", text(user, "shengao"));
        data.addProperty("tizhong", text(user, "tizhong"));
        data.addProperty("nianshouru", text(user, "nianshouru"));
        data.addProperty("zhiye", text(user, "zhiyename"));
        data.addProperty("address", text(user, "address"));
        data.add("giftList", Reply.GSON.toJsonTree(new ArrayList<>(byGift.values())));
        return Reply.ok("获取成功", data);
    }

    /** JieSuoLianXi (token): userid → pays the user's unlock price from one's diamonds (a wallet record); data{wxhao}. 1002 when too low. */
    static Reply unlockContact(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject other = target(r, "userid");
        int state = contactState(store, id(me), other);
        if (state == 0) return Reply.fail(1, "对方还未设置微信号");
        if (state == 2) {
            int price = intField(other, "jiesuomoney");
            if (me.get("diamonds").getAsInt() < price) return Reply.fail(1002, "余额不足，请先充值");
            MineHandlers.move(store, me, "diamonds", "zuanshi", java.math.BigDecimal.valueOf(-price), "解锁微信号", 0);
            JsonObject unlock = new JsonObject();
            unlock.addProperty("userid", id(me));
            unlock.addProperty("touserid", id(other));
            unlock.addProperty("money", price);
            unlock.addProperty("createtime", store.now());
            store.table("contactUnlocks").add(unlock);
        }
        JsonObject data = new JsonObject();
        data.addProperty("wxhao", text(other, "wxhao"));
        return Reply.ok("解锁成功", data);
    }

    /** APP_appguanzhuandfensi (token): userid, leixing "1" follow / "2" unfollow; both users' counts follow. */
    static Reply follow(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject other = target(r, "userid");
        if (id(me) == id(other)) return Reply.fail(1, "不能关注自己");
        boolean following = has(store, "follows", id(me), id(other));
        String msg;
        if ("2".equals(r.param("leixing"))) {
            if (!following) return Reply.fail(1, "您还未关注对方");
            remove(store, "follows", id(me), id(other));
            msg = "已取消关注";
        } else {
            if (following) return Reply.fail(1, "您已关注对方");
            JsonObject row = new JsonObject();
            row.addProperty("userid", id(me));
            row.addProperty("touserid", id(other));
            row.addProperty("createtime", store.now());
            store.table("follows").add(row);
            msg = "关注成功";
        }
        counts(store, me);
        counts(store, other);
        return Reply.ok(msg, null);
    }

    /** APP_guanzhulist (token): pageno → the users one follows, newest first (AttentionDataBean). */
    static Reply followList(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(store.table("follows"))) {
            if (f.get("userid").getAsInt() == id(me)) rows.add(listUser(store, f.get("touserid").getAsInt()));
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageno", 1)));
    }

    /** APP_fensilsit (token): pageno → one's fans, newest first, guanzhu = followed back (FansDataBean). */
    static Reply fanList(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(store.table("follows"))) {
            if (f.get("touserid").getAsInt() != id(me)) continue;
            JsonObject row = listUser(store, f.get("userid").getAsInt());
            row.addProperty("guanzhu", has(store, "follows", id(me), f.get("userid").getAsInt()));
            rows.add(row);
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageno", 1)));
    }

    /** APP_applaheit_userlist (token): pageon → the users one has blocked (BlackPeopleDataBean). */
    static Reply blacklist(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : newestFirst(store.table("blacklist"))) {
            if (b.get("userid").getAsInt() != id(me)) continue;
            JsonObject u = store.userById(b.get("touserid").getAsInt());
            if (u == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("userid", id(u));
            row.addProperty("pic", text(u, "pic"));
            row.addProperty("nick", text(u, "nick"));
            row.addProperty("sex", intField(u, "sex"));
            row.addProperty("qianming", text(u, "mysign"));
            rows.add(row);
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageon", 1)));
    }

    /** APP_qxuserlahei (token): lhuserid → unblocks the user. */
    static Reply unblock(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject other = target(r, "lhuserid");
        if (!remove(store, "blacklist", id(me), id(other))) return Reply.fail(1, "对方不在黑名单中");
        return Reply.ok("已移出黑名单", null);
    }

    /** APP_yaoqing (token) → data{count invited, jiangjin reward, yaoqingma own code, huodongguize rules (HTML)}. */
    static Reply inviteInfo(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("count", invited(store, me).size());
        data.addProperty("jiangjin", "0");
        data.addProperty("yaoqingma", text(me, "invitationcode"));
        JsonElement rules = store.config("inviteRules");
        data.addProperty("huodongguize", rules == null ? "" : rules.getAsString());
        return Reply.ok("获取成功", data);
    }

    /** bangDingShangJiYaoQing (token): yaoqingma → the code's owner becomes one's referrer (once). */
    static Reply bindReferrer(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String code = r.param("yaoqingma", "");
        if (code.isEmpty()) return Reply.fail(1, "请输入邀请码");
        if (me.has("referrerId")) return Reply.fail(1, "您已绑定过邀请码");
        JsonObject referrer = null;
        for (JsonObject u : store.table("users")) {
            if (code.equalsIgnoreCase(text(u, "invitationcode"))) referrer = u;
        }
        if (referrer == null) return Reply.fail(1, "邀请码不存在");
        if (id(referrer) == id(me)) return Reply.fail(1, "不能绑定自己的邀请码");
        if (referrer.has("referrerId") && referrer.get("referrerId").getAsInt() == id(me)) {
            return Reply.fail(1, "不能绑定您邀请的好友");
        }
        me.addProperty("referrerId", id(referrer));
        me.addProperty("referrerTime", store.now());
        return Reply.ok("绑定成功", null);
    }

    /** APP_tuandui (token): pageNo → the users one invited, newest first (MyTeamDataBean). */
    static Reply team(Request r) {
        Store store = r.store();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> invited = invited(store, r.user());
        for (int i = invited.size() - 1; i >= 0; i--) {
            JsonObject u = invited.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("userid", id(u));
            row.addProperty("pic", text(u, "pic"));
            row.addProperty("nick", text(u, "nick"));
            row.addProperty("sex", intField(u, "sex"));
            row.addProperty("isvip", intField(u, "isvip"));
            row.addProperty("createtime", text(u, "createtime"));
            row.addProperty("supermoney", "0");
            rows.add(row);
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageNo", 1)));
    }

    // ---- helpers ----

    /** A copy of the user row as the profile beans read it (toushi = head frame, counts, unlock price). */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject data = user.deepCopy();
        data.addProperty("toushi", text(user, "headWear"));
        data.addProperty("jiesuomoney", intField(user, "jiesuomoney"));
        data.addProperty("gonghuiid", intField(user, "gonghuiid"));
        int skills = 0;
        for (JsonObject s : store.table("skills")) {
            if (s.get("userId").getAsInt() == id(user)) skills++;
        }
        data.addProperty("jinengnum", skills);
        data.remove("referrerId");
        data.remove("referrerTime");
        return data;
    }

    /** The user named by the param; an unknown one answers "用户不存在". */
    static JsonObject target(Request r, String param) {
        JsonObject u = r.store().userById(r.intParam(param, -1));
        if (u == null) throw new Reply.Failure(1, "用户不存在");
        return u;
    }

    static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static String text(JsonObject row, String field) {
        if (row == null) return "";
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int intField(JsonObject row, String field) {
        JsonElement v = row.get(field);
        try {
            return v == null || v.isJsonNull() ? 0 : v.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows pageno (from 1) of a list, PAGE_SIZE a page. */
    static List<JsonObject> page(List<JsonObject> rows, int pageno) {
        int from = Math.max(0, (Math.max(pageno, 1) - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** 1 the viewer may see the WeChat id, 2 it must be unlocked first, 0 the user has set none. */
    private static int contactState(Store store, int viewerId, JsonObject other) {
        if (text(other, "wxhao").isEmpty()) return 0;
        if (viewerId == id(other) || intField(other, "jiesuomoney") <= 0 || has(store, "contactUnlocks", viewerId, id(other))) return 1;
        return 2;
    }

    private static boolean has(Store store, String table, int userId, int targetId) {
        for (JsonObject row : store.table(table)) {
            if (row.get("userid").getAsInt() == userId && row.get("touserid").getAsInt() == targetId) return true;
        }
        return false;
    }

    private static boolean remove(Store store, String table, int userId, int targetId) {
        return store.table(table).removeIf(row -> row.get("userid").getAsInt() == userId && row.get("touserid").getAsInt() == targetId);
    }

    /** Writes the user's follow and fan counts into the user row. */
    static void counts(Store store, JsonObject user) {
        int follows = 0, fans = 0;
        for (JsonObject f : store.table("follows")) {
            if (f.get("userid").getAsInt() == id(user)) follows++;
            if (f.get("touserid").getAsInt() == id(user)) fans++;
        }
        user.addProperty("guanzhu", follows);
        user.addProperty("fansnum", fans);
        user.addProperty("fansnumall", fans);
    }

    private static JsonObject listUser(Store store, int userId) {
        JsonObject u = store.userById(userId);
        JsonObject row = new JsonObject();
        row.addProperty("userid", userId);
        row.addProperty("usericon", text(u, "pic"));
        row.addProperty("usernick", text(u, "nick"));
        row.addProperty("qianming", text(u, "mysign"));
        row.addProperty("usersex", u == null ? 0 : intField(u, "sex"));
        return row;
    }

    private static List<JsonObject> invited(Store store, JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (u.has("referrerId") && u.get("referrerId").getAsInt() == id(me)) list.add(u);
        }
        return list;
    }

    private static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static String starSign(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
            int[] firstDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            int m = d.getMonthValue();
            return d.getDayOfMonth() < firstDay[m - 1] ? signs[(m - 1) % 12] : signs[m % 12];
        } catch (DateTimeParseException e) {
            return "";
        }
    }
}
