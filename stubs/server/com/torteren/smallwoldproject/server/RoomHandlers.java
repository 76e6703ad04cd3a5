package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice rooms (and the room screens the video rooms share): tags and backgrounds, create/open a
 * room, members, collect, charm, income flow, fan club, moderation, settings and music. The room
 * detail, top three, online count and room gifts are VideoRoomHandlers'. Tables: "rooms" {id,
 * roomcode, tengxuncode (owner's IM id = IM group = TRTC room), userid, roomname, roomimg,
 * roomnotice, roompass, passstate 1 locked/2 open, xingzhi 1 voice/2 video, kbzhuangtai 1 live,
 * roomtypeid, roomtypename, roompaimai, roombeijingid, roombeiimg, gifteffects 1/2, intoroomstate
 * 1/2, roommeili}; "roomBackgrounds" {id, url, leixing 1 system/2 uploaded, userid}; "roomAdmins",
 * "roomBans", "roomBlacklist", "roomCollects", "roomFans" {roomid, userid, time}; "musics"
 * (catalogue) and "roomMusics" {roomid, musicid}; smash-egg draws in "eggRecords". The room members
 * are the room's IM group.
 */
final class RoomHandlers {
    private RoomHandlers() {
    }

    // ---- create and open ----

    /** getYuYinFangJianType / getVideoType → data[{id,name}]: the room tags ("roomTypes"). */
    static Reply roomTags(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject t : r.store().table("roomTypes")) data.add(t.deepCopy());
        return Reply.ok("获取成功", data);
    }

    /** APP_getYuyinRoomImgList → data[{id,url,leixing}]: the system backgrounds and the caller's uploads. */
    static Reply backgrounds(Request r) {
        int me = id(r.user());
        JsonArray data = new JsonArray();
        for (JsonObject b : r.store().table("roomBackgrounds")) {
            if (num(b, "leixing") == 1 || num(b, "userid") == me) data.add(b.deepCopy());
        }
        return Reply.ok("获取成功", data);
    }

    /** APP_uproombj: image → data{id,url,leixing 2}, a background of the caller's own. */
    static Reply uploadBackground(Request r) {
        JsonObject me = r.user();
        if (r.files("image").isEmpty()) return Reply.fail(1, "请选择图片");
        Store store = r.store();
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId("roomBackgrounds"));
        b.addProperty("url", r.files("image").get(0).url);
        b.addProperty("leixing", 2);
        b.addProperty("userid", id(me));
        store.table("roomBackgrounds").add(b);
        return Reply.ok("上传成功", b);
    }

    /** APP_delroomimg: roomimgid → removes one of the caller's uploaded backgrounds. */
    static Reply deleteBackground(Request r) {
        int me = id(r.user());
        JsonObject b = r.store().find("roomBackgrounds", "id", r.param("roomimgid", "-"));
        if (b == null || num(b, "leixing") == 1 || num(b, "userid") != me) return Reply.fail(1, "不能删除该背景图");
        r.store().table("roomBackgrounds").remove(b);
        return Reply.ok("删除成功", null);
    }

    /**
     * APP_startLiveBroadcast (multipart): roomtitle, gonggao, image, leixing 1 voice/2 video,
     * pmleixing, roomtype, beijing → the caller's room (made the first time, else updated) goes
     * live; data{roomid, roomcode = the owner's IM id}.
     */
    static Reply startLive(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String title = r.param("roomtitle", "");
        if (title.isEmpty()) return Reply.fail(1, "请输入房间标题");
        JsonObject room = store.find("rooms", "userid", String.valueOf(id(me)));
        if (room == null) {
            if (r.files("image").isEmpty()) return Reply.fail(1, "请上传房间封面");
            room = new JsonObject();
            room.addProperty("id", store.nextId("rooms"));
            room.addProperty("roomcode", store.uniqueNumber("rooms", "roomcode"));
            room.addProperty("tengxuncode", num(me, "tengxuncode"));
            room.addProperty("userid", id(me));
            room.addProperty("roomboos", id(me));
            room.addProperty("roompass", "");
            room.addProperty("passstate", 2);
            room.addProperty("onlinenum", 0);
            room.addProperty("gifteffects", 1);
            room.addProperty("intoroomstate", 1);
            room.addProperty("roommeili", 0);
            room.addProperty("status", 1);
            room.addProperty("createtime", store.now());
            store.table("rooms").add(room);
        }
        room.addProperty("roomname", title);
        room.addProperty("roomnotice", r.param("gonggao", ""));
        if (!r.files("image").isEmpty()) room.addProperty("roomimg", r.files("image").get(0).url);
        room.addProperty("xingzhi", r.intParam("leixing", 1));
        room.addProperty("roompaimai", r.intParam("pmleixing", 1));
        JsonObject type = store.find("roomTypes", "id", r.param("roomtype", "-"));
        if (type != null) {
            room.addProperty("roomtypeid", num(type, "id"));
            room.addProperty("roomtypename", text(type, "name"));
        }
        JsonObject bg = store.find("roomBackgrounds", "id", r.param("beijing", "-"));
        if (bg != null) {
            room.addProperty("roombeijingid", num(bg, "id"));
            room.addProperty("roombeiimg", text(bg, "url"));
        }
        room.addProperty("kbzhuangtai", 1);
        JsonObject data = new JsonObject();
        data.addProperty("roomid", num(room, "id"));
        data.addProperty("roomcode", num(room, "tengxuncode"));
        return Reply.ok("开播成功", data);
    }

    /** APP_getAListOfRoomMembers: roomid, pageno, likecha (part of a nick) → data[] the members of the room's IM group, owner first. */
    static Reply members(Request r) {
        Store store = r.store();
        JsonObject room = room(r);
        String q = r.param("likecha", "");
        List<JsonObject> found = new ArrayList<>();
        for (String imId : V2TIMManager.getGroupMembersForTest(text(room, "tengxuncode"))) {
            JsonObject u = store.find("users", "tengxuncode", imId);
            if (u != null && text(u, "nick").contains(q)) found.add(person(store, room, u));
        }
        found.sort((a, b) -> num(a, "roomrole") - num(b, "roomrole"));
        return page(r, found);
    }

    /** APP_updateTencentProfileField: roomid, leixing 0 mic open/1 closed → kept on the user. */
    static Reply micState(Request r) {
        r.user().addProperty("micstate", r.intParam("leixing", 1));
        return Reply.ok("修改成功", null);
    }

    /** APP_updateRoomCollect: roomid, type 1 collect/2 uncollect. */
    static Reply collect(Request r) {
        return toggle(r, "roomCollects", id(r.user()), r.intParam("type", 1) == 1, "收藏成功", "取消收藏成功");
    }

    // ---- room charm and income ----

    /** APP_ClearMeiLiZhi: roomid → the room's charm back to 0 (owner or admin). */
    static Reply clearCharm(Request r) {
        JsonObject room = managed(r);
        room.addProperty("roommeili", 0);
        return Reply.ok("清除成功", null);
    }

    /** APP_roomliushui: roomid, pageno → data[] the gifts sent in the room, newest first (owner only). */
    static Reply incomeFlow(Request r) {
        Store store = r.store();
        JsonObject room = room(r);
        if (num(room, "userid") != id(r.user())) return Reply.fail(1, "只有房主可以查看");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("giftRecords")) {
            if (!String.valueOf(num(room, "id")).equals(text(g, "roomId"))) continue;
            JsonObject from = store.userById(num(g, "fromUserId"));
            JsonObject to = store.userById(num(g, "toUserId"));
            JsonObject gift = store.find("gifts", "id", text(g, "giftId"));
            JsonObject row = new JsonObject();
            row.addProperty("songliUserid", num(g, "fromUserId"));
            row.addProperty("songliNick", from == null ? "" : text(from, "nick"));
            row.addProperty("songliPic", from == null ? "" : text(from, "pic"));
            row.addProperty("shouliNick", to == null ? "" : text(to, "nick"));
            row.addProperty("giftname", gift == null ? "" : text(gift, "giftname"));
            row.addProperty("giftpic", gift == null ? "" : text(gift, "picture"));
            row.addProperty("giftnum", num(g, "num"));
            row.addProperty("zongjiazhi", num(g, "value"));
            row.addProperty("createtime", text(g, "time"));
            rows.add(0, row);
        }
        return page(r, rows);
    }

    // ---- fan club ----

    /** APP_joinTheFanClub: roomid → the seed's fansClubPrice in diamonds (1002 when too low), a member of the room's fan club. */
    static Reply joinFanClub(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        int roomId = num(room(r), "id");
        if (has(store, "roomFans", roomId, id(me))) return Reply.fail(1, "已加入粉丝团");
        int price = store.config("fansClubPrice").getAsInt();
        if (num(me, "diamonds") < price) return Reply.fail(1002, "余额不足，请充值");
        MineHandlers.move(store, me, "diamonds", "zuanshi", java.math.BigDecimal.valueOf(-price), "加入粉丝团", 0);
        store.table("roomFans").add(link(store, roomId, id(me)));
        return Reply.ok("加入成功", null);
    }

    /** APP_appfensituan: roomid, pageno → data{list[{pic,nick,sex,userid}]}: the fans, who gave most in the room first, 10 a page. */
    static Reply fanClub(Request r) {
        Store store = r.store();
        int roomId = num(room(r), "id");
        List<JsonObject> fans = rows(store, "roomFans", roomId);
        fans.sort(java.util.Comparator.comparingInt((JsonObject l) -> -given(store, roomId, num(l, "userid"))));
        int from = Math.min(fans.size(), (Math.max(1, r.intParam("pageno", 1)) - 1) * 10);
        JsonArray list = new JsonArray();
        for (JsonObject link : fans.subList(from, Math.min(fans.size(), from + 10))) {
            JsonObject u = store.userById(num(link, "userid"));
            if (u != null) list.add(brief(u));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** The gift value a user has given in the room ("giftRecords"). */
    private static int given(Store store, int roomId, int userId) {
        int sum = 0;
        for (JsonObject g : store.table("giftRecords")) {
            if (String.valueOf(roomId).equals(text(g, "roomId")) && num(g, "fromUserId") == userId) sum += num(g, "value");
        }
        return sum;
    }

    // ---- moderation ----

    /** APP_roomjinyan: roomid, jyuserid → banned from the room's chat (owner or admin; not the owner or an admin). */
    static Reply ban(Request r) {
        return moderate(r, "roomBans", r.param("jyuserid", "-"), true, "禁言成功");
    }

    /** APP_canceljinyan: roomid, jyuserid → the chat ban lifted. */
    static Reply unban(Request r) {
        return moderate(r, "roomBans", r.param("jyuserid", "-"), false, "解除禁言成功");
    }

    /** APP_croomlist: roomid, pageon → data[{pic,nick,sex,userid}] the chat-banned. */
    static Reply banList(Request r) {
        return list(r, "roomBans");
    }

    /** APP_roomlahei: roomid, lhuserid → in the room's blacklist (getRoomDetail then answers islahei 1). */
    static Reply blacklist(Request r) {
        return moderate(r, "roomBlacklist", r.param("lhuserid", "-"), true, "拉黑成功");
    }

    /** APP_qxroomlahei: roomid, lhuserid → out of the room's blacklist. */
    static Reply unblacklist(Request r) {
        return moderate(r, "roomBlacklist", r.param("lhuserid", "-"), false, "移除成功");
    }

    /** APP_roomlist: roomid, pageon → data[{pic,qianming,nick,sex,userid}] the room's blacklist. */
    static Reply blackList(Request r) {
        return list(r, "roomBlacklist");
    }

    /** APP_addRoomAdministrator: roomid, userid → an admin (owner only). */
    static Reply addAdmin(Request r) {
        return admin(r, true, "设置成功");
    }

    /** APP_removeRoomManager: roomid, userid → no longer an admin (owner only). */
    static Reply removeAdmin(Request r) {
        return admin(r, false, "移除成功");
    }

    /** APP_getTheListOfRoomManagers: roomid → data[] the admins as room members. */
    static Reply admins(Request r) {
        Store store = r.store();
        JsonObject room = room(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : rows(store, "roomAdmins", num(room, "id"))) {
            JsonObject u = store.userById(num(link, "userid"));
            if (u != null) found.add(person(store, room, u));
        }
        return Reply.ok("获取成功", found);
    }

    private static Reply admin(Request r, boolean add, String done) {
        JsonObject room = room(r);
        if (num(room, "userid") != id(r.user())) return Reply.fail(1, "只有房主可以设置管理员");
        JsonObject target = r.store().userById(r.intParam("userid", 0));
        if (target == null || id(target) == num(room, "userid")) return Reply.fail(1, "不能设置该用户");
        return toggle(r, "roomAdmins", id(target), add, done, done);
    }

    private static Reply moderate(Request r, String table, String targetId, boolean add, String done) {
        Store store = r.store();
        JsonObject room = managed(r);
        JsonObject target = store.userById(parse(targetId));
        if (target == null) return Reply.fail(1, "用户不存在");
        if (add && role(store, room, id(target)) < 3) return Reply.fail(1, "不能对房主或管理员操作");
        return toggle(r, table, id(target), add, done, done);
    }

    private static Reply list(Request r, String table) {
        Store store = r.store();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : rows(store, table, num(managed(r), "id"))) {
            JsonObject u = store.userById(num(link, "userid"));
            if (u != null) found.add(brief(u));
        }
        int page = Math.max(1, r.intParam("pageon", 1));
        int from = Math.min(found.size(), (page - 1) * 10);
        return Reply.ok("获取成功", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))))
                .with("page", page).with("count", found.size());
    }

    // ---- settings (owner or admin) ----

    /** APP_uproomname: roomid, roomname. */
    static Reply rename(Request r) {
        return set(r, "roomname", r.param("roomname", ""), "请输入房间名称");
    }

    /** APP_uproomimg: roomid, image → the cover; data = its address. */
    static Reply cover(Request r) {
        if (r.files("image").isEmpty()) return Reply.fail(1, "请选择图片");
        return set(r, "roomimg", r.files("image").get(0).url, null);
    }

    /** APP_uproomtype: roomid, typeid. */
    static Reply tag(Request r) {
        JsonObject type = r.store().find("roomTypes", "id", r.param("typeid", "-"));
        if (type == null) return Reply.fail(1, "标签不存在");
        set(r, "roomtypename", text(type, "name"), null);
        return set(r, "roomtypeid", String.valueOf(num(type, "id")), null);
    }

    /** APP_uproombeijing: roomid, roombeijingid → data = the background's address. */
    static Reply background(Request r) {
        JsonObject bg = r.store().find("roomBackgrounds", "id", r.param("roombeijingid", "-"));
        if (bg == null) return Reply.fail(1, "背景图不存在");
        set(r, "roombeijingid", String.valueOf(num(bg, "id")), null);
        set(r, "roombeiimg", text(bg, "url"), null);
        return Reply.ok("设置成功", text(bg, "url"));
    }

    /** APP_roomkauiguan_liwu: roomid, leixing 1 gift effects on/2 off. */
    static Reply giftEffects(Request r) {
        return set(r, "gifteffects", String.valueOf(r.intParam("leixing", 1) == 2 ? 2 : 1), null);
    }

    /** APP_roomkauiguan_tishi: roomid, leixing 1 entry notice on/2 off. */
    static Reply entryNotice(Request r) {
        return set(r, "intoroomstate", String.valueOf(r.intParam("leixing", 1) == 2 ? 2 : 1), null);
    }

    /** APP_gonggao: roomid, gonggao → the notice. */
    static Reply notice(Request r) {
        return set(r, "roomnotice", r.param("gonggao", ""), "请输入公告内容");
    }

    /** APP_roompass: roomid, leixing 1 lock with pass (at least 4 characters)/2 unlock. */
    static Reply password(Request r) {
        JsonObject room = managed(r);
        if (r.intParam("leixing", 1) == 2) {
            room.addProperty("passstate", 2);
            room.addProperty("roompass", "");
            return Reply.ok("已取消密码", null);
        }
        String pass = r.param("pass", "");
        if (pass.length() < 4) return Reply.fail(1, "密码至少4位");
        room.addProperty("passstate", 1);
        room.addProperty("roompass", pass);
        return Reply.ok("设置成功", null);
    }

    private static Reply set(Request r, String field, String value, String empty) {
        JsonObject room = managed(r);
        if (value.isEmpty() && empty != null) return Reply.fail(1, empty);
        if (value.matches("-?\\d+") && !field.equals("roomname") && !field.equals("roomnotice")) {
            room.addProperty(field, Integer.parseInt(value));
        } else {
            room.addProperty(field, value);
        }
        return Reply.ok("设置成功", value);
    }

    // ---- music ----

    /** App_getMusicList: pageno → data[{id,name,singer,url}] the music catalogue ("musics"). */
    static Reply musicCatalogue(Request r) {
        return page(r, new ArrayList<>(r.store().table("musics")));
    }

    /** App_getMusicList_addMusic: roomid, musicid → on the room's play list. */
    static Reply addMusic(Request r) {
        Store store = r.store();
        JsonObject room = managed(r);
        JsonObject music = store.find("musics", "id", r.param("musicid", "-"));
        if (music == null) return Reply.fail(1, "音乐不存在");
        for (JsonObject m : store.table("roomMusics")) {
            if (num(m, "roomid") == num(room, "id") && num(m, "musicid") == num(music, "id")) return Reply.fail(1, "已添加过该音乐");
        }
        JsonObject row = new JsonObject();
        row.addProperty("roomid", num(room, "id"));
        row.addProperty("musicid", num(music, "id"));
        store.table("roomMusics").add(row);
        return Reply.ok("添加成功", null);
    }

    /** App_getRoomMusicList: roomid → data[{id,name,singer,url}] the room's play list. */
    static Reply roomMusic(Request r) {
        Store store = r.store();
        int roomId = num(room(r), "id");
        JsonArray data = new JsonArray();
        for (JsonObject m : store.table("roomMusics")) {
            JsonObject music = num(m, "roomid") == roomId ? store.find("musics", "id", text(m, "musicid")) : null;
            if (music != null) data.add(music.deepCopy());
        }
        return Reply.ok("获取成功", data);
    }

    // ---- smash-egg game / lottery (seed "eggGame" prices and rules, "eggPrizes" {id, jpname, jpimg, value, weight}) ----

    /** App_getZadanCanshu → data{guize, danciMoney, shiciMoney, baiciMoney, userMoney (diamonds)}. */
    static Reply eggPrices(Request r) {
        JsonObject data = r.store().config("eggGame").getAsJsonObject();
        data.addProperty("userMoney", num(r.user(), "diamonds"));
        return Reply.ok("获取成功", data);
    }

    /** App_getZadanJiangpinList → data[{jpname, jpimg}] the prize table. */
    static Reply eggPrizes(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : r.store().table("eggPrizes")) {
            JsonObject row = new JsonObject();
            row.addProperty("jpname", text(p, "jpname"));
            row.addProperty("jpimg", text(p, "jpimg"));
            data.add(row);
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * App_zadanStart: leixing 1/2/3 = 1/10/100 draws (roomid optional) → the price in diamonds
     * (1002 when too low); each draw picks a prize by weight, the prizes go to the backpack
     * ("knapsack") and a row to "eggRecords"; data[{num, liwupic}] one per prize won.
     */
    static Reply smashEgg(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject game = store.config("eggGame").getAsJsonObject();
        int kind = r.intParam("leixing", 0);
        if (kind < 1 || kind > 3) return Reply.fail(1, "请选择砸蛋次数");
        int draws = kind == 1 ? 1 : kind == 2 ? 10 : 100;
        int price = num(game, kind == 1 ? "danciMoney" : kind == 2 ? "shiciMoney" : "baiciMoney");
        if (num(me, "diamonds") < price) return Reply.fail(1002, "余额不足，请充值");
        MineHandlers.move(store, me, "diamonds", "zuanshi", java.math.BigDecimal.valueOf(-price), "砸蛋" + draws + "次", 0);
        List<JsonObject> prizes = store.table("eggPrizes");
        int total = 0;
        for (JsonObject p : prizes) total += num(p, "weight");
        java.util.Map<JsonObject, Integer> won = new java.util.LinkedHashMap<>();
        for (int i = 0; i < draws; i++) {
            int pick = java.util.concurrent.ThreadLocalRandom.current().nextInt(total);
            for (JsonObject p : prizes) {
                pick -= num(p, "weight");
                if (pick < 0) {
                    won.merge(p, 1, Integer::sum);
                    break;
                }
            }
        }
        JsonArray data = new JsonArray();
        StringBuilder names = new StringBuilder();
        int value = 0;
        for (java.util.Map.Entry<JsonObject, Integer> e : won.entrySet()) {
            JsonObject p = e.getKey();
            toBackpack(store, me, p, e.getValue());
            value += num(p, "value") * e.getValue();
            names.append(names.length() == 0 ? "" : "，").append(text(p, "jpname")).append("x").append(e.getValue());
            JsonObject row = new JsonObject();
            row.addProperty("num", e.getValue());
            row.addProperty("liwupic", text(p, "jpimg"));
            data.add(row);
        }
        JsonObject record = new JsonObject();
        record.addProperty("userid", id(me));
        record.addProperty("roomid", r.param("roomid", ""));
        record.addProperty("leixing", kind);
        record.addProperty("liwulist", names.toString());
        record.addProperty("zongjiazhi", String.valueOf(value));
        record.addProperty("createtime", store.now());
        store.table("eggRecords").add(record);
        return Reply.ok("砸蛋成功", data);
    }

    /** App_getZadanRecord: pageno → data[{createtime, zongjiazhi, leixing, liwulist}] the caller's draws, newest first. */
    static Reply eggRecords(Request r) {
        int me = id(r.user());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.store().table("eggRecords")) {
            if (num(e, "userid") == me) rows.add(0, e);
        }
        return page(r, rows);
    }

    private static void toBackpack(Store store, JsonObject me, JsonObject prize, int n) {
        for (JsonObject k : store.table("knapsack")) {
            if (num(k, "userid") == id(me) && text(k, "giftname").equals(text(prize, "jpname"))) {
                k.addProperty("liwushuliang", num(k, "liwushuliang") + n);
                return;
            }
        }
        JsonObject k = new JsonObject();
        k.addProperty("id", store.nextId("knapsack"));
        k.addProperty("userid", id(me));
        k.addProperty("giftname", text(prize, "jpname"));
        k.addProperty("picture", text(prize, "jpimg"));
        k.addProperty("goldmoney", num(prize, "value"));
        k.addProperty("liwushuliang", n);
        store.table("knapsack").add(k);
    }

    // ---- helpers ----

    /** The room of the "roomid" param; refuses when there is none. */
    static JsonObject room(Request r) {
        JsonObject room = r.store().find("rooms", "id", r.param("roomid", "-"));
        if (room == null) throw new Reply.Failure(1, "房间不存在");
        return room;
    }

    /** The room, when the caller is its owner or an admin. */
    private static JsonObject managed(Request r) {
        JsonObject room = room(r);
        if (role(r.store(), room, id(r.user())) > 2) throw new Reply.Failure(1, "没有权限");
        return room;
    }

    /** 1 owner, 2 admin, 3 anyone else. */
    static int role(Store store, JsonObject room, int userId) {
        if (num(room, "userid") == userId) return 1;
        return has(store, "roomAdmins", num(room, "id"), userId) ? 2 : 3;
    }

    /** The room fields of a user card (APP_txCodelookTinfo with roomid): roomrole, isjinyan, yinpinzb (1 = the room's owner). */
    static void addRoomFields(Store store, String roomId, JsonObject card) {
        JsonObject room = store.find("rooms", "id", roomId);
        if (room == null) return;
        int user = num(card, "id");
        card.addProperty("roomrole", role(store, room, user));
        card.addProperty("isjinyan", has(store, "roomBans", num(room, "id"), user) ? 1 : 2);
        card.addProperty("yinpinzb", num(room, "userid") == user ? 1 : 2);
    }

    private static Reply toggle(Request r, String table, int userId, boolean add, String added, String removed) {
        Store store = r.store();
        int roomId = num(room(r), "id");
        if (add) {
            if (!has(store, table, roomId, userId)) store.table(table).add(link(store, roomId, userId));
            return Reply.ok(added, null);
        }
        store.table(table).removeIf(l -> num(l, "roomid") == roomId && num(l, "userid") == userId);
        return Reply.ok(removed, null);
    }

    private static boolean has(Store store, String table, int roomId, int userId) {
        for (JsonObject l : store.table(table)) {
            if (num(l, "roomid") == roomId && num(l, "userid") == userId) return true;
        }
        return false;
    }

    private static List<JsonObject> rows(Store store, String table, int roomId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : store.table(table)) {
            if (num(l, "roomid") == roomId) found.add(l);
        }
        return found;
    }

    private static JsonObject link(Store store, int roomId, int userId) {
        JsonObject l = new JsonObject();
        l.addProperty("roomid", roomId);
        l.addProperty("userid", userId);
        l.addProperty("time", store.now());
        return l;
    }

    private static JsonObject person(Store store, JsonObject room, JsonObject u) {
        JsonObject p = brief(u);
        p.addProperty("id", id(u));
        p.addProperty("usercode", num(u, "usercode"));
        p.addProperty("tengxuncode", num(u, "tengxuncode"));
        p.addProperty("mysign", text(u, "mysign"));
        p.addProperty("status", num(u, "status"));
        p.addProperty("isfensi", has(store, "roomFans", num(room, "id"), id(u)) ? 1 : 2);
        p.addProperty("roomrole", role(store, room, id(u)));
        return p;
    }

    private static JsonObject brief(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("userid", id(u));
        p.addProperty("pic", text(u, "pic"));
        p.addProperty("nick", text(u, "nick"));
        p.addProperty("sex", num(u, "sex"));
        p.addProperty("qianming", text(u, "mysign"));
        return p;
    }

    private static Reply page(Request r, List<JsonObject> rows) {
        int page = Math.max(1, r.intParam("pageno", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return Reply.ok("获取成功", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))))
                .with("page", page).with("count", rows.size());
    }

    private static int id(JsonObject u) {
        return num(u, "id");
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject row, String field) {
        return MessageHandlers.num(row, field);
    }

    private static String text(JsonObject row, String field) {
        return MessageHandlers.text(row, field, "");
    }
}
