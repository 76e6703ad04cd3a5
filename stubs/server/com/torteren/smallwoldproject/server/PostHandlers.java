package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Posts ("dongtai"): the image/text and video feeds, publishing, details, likes, paid unlocks,
 * comments and replies, deleting, reports, hiding a user's posts and blocking; also the profile
 * visitors list (from HomeHandlers' footprints) and the event a companions-page banner opens.
 * Tables: "posts" {id,userid,leixing 1 image/2 video,message,imageList[],videoUrl,isshoufei 1 paid/2 free,
 * shoufeimoney,isdingwei,city,lon,lat,createtime,givenum,commentnum,liwunum,zhuanfa,status 1 shown},
 * "likes" {id,dongtaiid,userid,createtime}, "postUnlocks" {dongtaiid,userid}, "comments" {id,dongtaiid,userid,neirong,createtime},
 * "commentLikes" {commentid,userid}, "commentReplies" {id,commentid,userid,neirong,createtime},
 * "blacklist" {userid,touserid,createtime}, "noLookDongtai" {userid,touserid},
 * "reports" {id,userid,bjbid,leixing,feedbacktype,message,img[],createtime}; follows {userid,touserid} are read (ProfileHandlers writes them).
 * A paid post (isshoufei 1) stays locked (jiesuostate 2) for others until unlocked: the price is
 * taken from the viewer's "diamonds" (世界币), 1002 when too low.
 */
final class PostHandlers {
    static final int PAGE_SIZE = 10;

    private PostHandlers() {
    }

    /** APP_dynamic_list: pageno, sex 3 any/1/2, city → image/text posts of users the viewer has not blocked or hidden. */
    static Reply imageFeed(Request r) {
        JsonObject me = r.user();
        int sex = r.intParam("sex", 3);
        String city = r.param("city", "");
        return page(r, me, "pageno", d -> d.get("leixing").getAsInt() == 1
                && (sex != 1 && sex != 2 || author(r, d).get("sex").getAsInt() == sex)
                && (city.isEmpty() || city.equals(d.get("city").getAsString())), Comparator.comparingInt(PostHandlers::newestFirst));
    }

    /** getVideoDongTai: pageno, leixing 1 latest/2 hottest/3 paid/4 free → video posts. */
    static Reply videoFeed(Request r) {
        JsonObject me = r.user();
        int tab = r.intParam("leixing", 1);
        Comparator<JsonObject> order = tab == 2
                ? Comparator.comparingInt((JsonObject d) -> -(d.get("givenum").getAsInt() + d.get("commentnum").getAsInt() + d.get("liwunum").getAsInt()))
                        .thenComparingInt(PostHandlers::newestFirst)
                : Comparator.comparingInt(PostHandlers::newestFirst);
        return page(r, me, "pageno", d -> d.get("leixing").getAsInt() == 2
                && (tab != 3 || d.get("isshoufei").getAsInt() == 1)
                && (tab != 4 || d.get("isshoufei").getAsInt() != 1), order);
    }

    /** APP_getTdongtai: userid (none = one's own), pageno → that user's posts, both kinds. */
    static Reply userPosts(Request r) {
        JsonObject me = r.user();
        String userid = r.param("userid", me.get("id").getAsString());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : r.store().table("posts")) {
            if (d.get("userid").getAsString().equals(userid)) rows.add(d);
        }
        rows.sort(Comparator.comparingInt(PostHandlers::newestFirst));
        return pageOf(r, me, rows, r.intParam("pageno", 1));
    }

    /** APP_addDongtai: message, isdingwei [lon,lat,city], repeated "image" files, isshoufei [shoufeimoney] → a new image/text post. */
    static Reply addImagePost(Request r) {
        JsonArray images = new JsonArray();
        for (Request.Upload u : r.files("image")) images.add(u.url);
        return addPost(r, 1, images, "");
    }

    /** APP_FaBuVideo: the same fields, the video as file "image" → a new video post. */
    static Reply addVideoPost(Request r) {
        List<Request.Upload> video = r.files("image");
        if (video.isEmpty()) return Reply.fail(1, "请选择视频");
        JsonArray images = new JsonArray();
        images.add(video.get(0).url);
        return addPost(r, 2, images, video.get(0).url);
    }

    private static Reply addPost(Request r, int leixing, JsonArray images, String videoUrl) {
        Store store = r.store();
        JsonObject me = r.user();
        String message = r.param("message", "");
        if (message.isEmpty()) return Reply.fail(1, "请填写发布内容");
        if (message.length() > 200) return Reply.fail(1, "最多输入200字");
        boolean paid = "1".equals(r.param("isshoufei", "2"));
        int price = r.intParam("shoufeimoney", 0);
        if (paid && price <= 0) return Reply.fail(1, "收费金额不能为空");
        boolean located = "1".equals(r.param("isdingwei", "2"));
        JsonObject d = new JsonObject();
        d.addProperty("id", store.nextId("posts"));
        d.addProperty("userid", me.get("id").getAsInt());
        d.addProperty("leixing", leixing);
        d.addProperty("message", message);
        d.add("imageList", images);
        d.addProperty("videoUrl", videoUrl);
        d.addProperty("isshoufei", paid ? 1 : 2);
        d.addProperty("shoufeimoney", paid ? price : 0);
        d.addProperty("isdingwei", located ? 1 : 2);
        d.addProperty("city", located ? r.param("city", "") : "");
        d.addProperty("lon", located ? r.param("lon", "") : "");
        d.addProperty("lat", located ? r.param("lat", "") : "");
        d.addProperty("createtime", store.now());
        d.addProperty("givenum", 0);
        d.addProperty("commentnum", 0);
        d.addProperty("liwunum", 0);
        d.addProperty("zhuanfa", 0);
        d.addProperty("status", 1);
        store.table("posts").add(d);
        me.addProperty("dongtai", me.get("dongtai").getAsInt() + 1);
        me.addProperty("dongtaiall", me.get("dongtaiall").getAsInt() + 1);
        return Reply.ok("发布成功", view(store, me, d));
    }

    /** APP_getDongtaiDetail: dongtaiId → the post as the viewer sees it. */
    static Reply detail(Request r) {
        JsonObject me = r.user();
        return Reply.ok("获取成功", view(r.store(), me, post(r, "dongtaiId")));
    }

    /** APP_updateDongtaiLike: dongtaiId, type 1 like/2 unlike. */
    static Reply likePost(Request r) {
        JsonObject me = r.user();
        JsonObject d = post(r, "dongtaiId");
        boolean like = r.intParam("type", 1) == 1;
        JsonObject row = pair(r.store(), "likes", "dongtaiid", d.get("id").getAsString(), "userid", me.get("id").getAsString());
        if (like == (row != null)) return Reply.fail(1, like ? "已点赞" : "未点赞");
        if (like) {
            JsonObject added = pairRow("dongtaiid", d.get("id").getAsInt(), "userid", me.get("id").getAsInt());
            added.addProperty("id", r.store().nextId("likes"));
            added.addProperty("createtime", r.store().now());
            r.store().table("likes").add(added);
        } else {
            r.store().table("likes").remove(row);
        }
        d.addProperty("givenum", d.get("givenum").getAsInt() + (like ? 1 : -1));
        return Reply.ok(like ? "点赞成功" : "取消点赞", null);
    }

    /** APP_Unlocking: dongtaiId → the price taken from the viewer's diamonds (1002 when too low); data{imglist, videourl}. */
    static Reply unlock(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject d = post(r, "dongtaiId");
        if (locked(store, me, d)) {
            int price = d.get("shoufeimoney").getAsInt();
            if (me.get("diamonds").getAsInt() < price) return Reply.fail(1002, "世界币余额不足,请先充值");
            MineHandlers.move(store, me, "diamonds", "zuanshi", BigDecimal.valueOf(-price), "解锁动态", 0);
            store.table("postUnlocks").add(pairRow("dongtaiid", d.get("id").getAsInt(), "userid", me.get("id").getAsInt()));
        }
        JsonObject data = new JsonObject();
        data.add("imglist", d.get("imageList").deepCopy());
        data.addProperty("videourl", d.get("videoUrl").getAsString());
        return Reply.ok("解锁成功", data);
    }

    /** APP_delDongtai: id → one's own post is deleted with its comments, likes and unlocks. */
    static Reply deletePost(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject d = post(r, "id");
        if (d.get("userid").getAsInt() != me.get("id").getAsInt()) return Reply.fail(1, "只能删除自己的动态");
        String id = d.get("id").getAsString();
        store.table("posts").remove(d);
        store.table("likes").removeIf(x -> x.get("dongtaiid").getAsString().equals(id));
        store.table("postUnlocks").removeIf(x -> x.get("dongtaiid").getAsString().equals(id));
        List<String> commentIds = new ArrayList<>();
        store.table("comments").removeIf(c -> c.get("dongtaiid").getAsString().equals(id) && commentIds.add(c.get("id").getAsString()));
        store.table("commentReplies").removeIf(x -> commentIds.contains(x.get("commentid").getAsString()));
        store.table("commentLikes").removeIf(x -> commentIds.contains(x.get("commentid").getAsString()));
        me.addProperty("dongtai", Math.max(0, me.get("dongtai").getAsInt() - 1));
        return Reply.ok("删除成功", null);
    }

    // ---- comments ----

    /** APP_getDpinglunList: dongtaiId, pageNo → the post's comments, newest first, each with its first three replies (the rest behind "查看更多"). */
    static Reply comments(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String id = post(r, "dongtaiId").get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("comments")) {
            if (c.get("dongtaiid").getAsString().equals(id)) rows.add(c);
        }
        rows.sort(Comparator.comparingInt(PostHandlers::newestFirst));
        JsonArray data = new JsonArray();
        for (JsonObject c : slice(rows, r.intParam("pageNo", 1))) {
            JsonObject user = store.userById(c.get("userid").getAsInt());
            String cid = c.get("id").getAsString();
            JsonObject v = new JsonObject();
            v.addProperty("id", c.get("id").getAsInt());
            v.addProperty("userId", user.get("id").getAsInt());
            v.addProperty("pic", user.get("pic").getAsString());
            v.addProperty("nick", user.get("nick").getAsString());
            v.addProperty("sex", user.get("sex").getAsInt());
            v.addProperty("num", count(store, "commentLikes", "commentid", cid));
            v.addProperty("dzstate", pair(store, "commentLikes", "commentid", cid, "userid", me.get("id").getAsString()) != null ? 1 : 2);
            v.addProperty("createtime", c.get("createtime").getAsString());
            v.addProperty("neirong", c.get("neirong").getAsString());
            JsonArray hf = new JsonArray();
            for (JsonObject reply : replies(store, cid)) {
                if (hf.size() == 3) break;
                JsonObject h = new JsonObject();
                h.addProperty("hfnick", store.userById(reply.get("userid").getAsInt()).get("nick").getAsString());
                h.addProperty("hfneirong", reply.get("neirong").getAsString());
                hf.add(h);
            }
            v.addProperty("hfcount", count(store, "commentReplies", "commentid", cid));
            v.add("hfList", hf);
            data.add(v);
        }
        return Reply.ok("获取成功", data);
    }

    /** APP_dynamicallyComment: dongtaiId, message → a new comment; the post's commentnum goes up. */
    static Reply addComment(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject d = post(r, "dongtaiId");
        String message = r.param("message", "");
        if (message.isEmpty()) return Reply.fail(1, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("comments"));
        c.addProperty("dongtaiid", d.get("id").getAsInt());
        c.addProperty("userid", me.get("id").getAsInt());
        c.addProperty("neirong", message);
        c.addProperty("createtime", store.now());
        store.table("comments").add(c);
        d.addProperty("commentnum", d.get("commentnum").getAsInt() + 1);
        return Reply.ok("评论成功", null);
    }

    /** APP_replyToComments: commentid, message → a reply to the comment. */
    static Reply addReply(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject c = comment(r);
        String message = r.param("message", "");
        if (message.isEmpty()) return Reply.fail(1, "请输入评论内容");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.nextId("commentReplies"));
        reply.addProperty("commentid", c.get("id").getAsInt());
        reply.addProperty("userid", me.get("id").getAsInt());
        reply.addProperty("neirong", message);
        reply.addProperty("createtime", store.now());
        store.table("commentReplies").add(reply);
        return Reply.ok("回复成功", null);
    }

    /** APP_updatePinglunLike: commentid, type 1 like/2 unlike. */
    static Reply likeComment(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject c = comment(r);
        boolean like = r.intParam("type", 1) == 1;
        JsonObject row = pair(store, "commentLikes", "commentid", c.get("id").getAsString(), "userid", me.get("id").getAsString());
        if (like == (row != null)) return Reply.fail(1, like ? "已点赞" : "未点赞");
        if (like) {
            store.table("commentLikes").add(pairRow("commentid", c.get("id").getAsInt(), "userid", me.get("id").getAsInt()));
        } else {
            store.table("commentLikes").remove(row);
        }
        return Reply.ok(like ? "点赞成功" : "取消点赞", null);
    }

    /** APP_getDhuifuList: commentid, pageNo → data{plimg,plname,pl,plsex, list[] of replies, oldest first}. */
    static Reply replyList(Request r) {
        Store store = r.store();
        r.user();
        JsonObject c = comment(r);
        JsonObject author = store.userById(c.get("userid").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("plimg", author.get("pic").getAsString());
        data.addProperty("plname", author.get("nick").getAsString());
        data.addProperty("pl", c.get("neirong").getAsString());
        data.addProperty("plsex", author.get("sex").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject reply : slice(replies(store, c.get("id").getAsString()), r.intParam("pageNo", 1))) {
            JsonObject user = store.userById(reply.get("userid").getAsInt());
            JsonObject v = new JsonObject();
            v.addProperty("pic", user.get("pic").getAsString());
            v.addProperty("nick", user.get("nick").getAsString());
            v.addProperty("neirong", reply.get("neirong").getAsString());
            v.addProperty("createtime", reply.get("createtime").getAsString());
            list.add(v);
        }
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    // ---- reports, hiding, blocking, following ----

    /** APP_addFeedback_list → the report categories (seed "feedbackTypes"). */
    static Reply reportTypes(Request r) {
        r.user();
        return Reply.ok("获取成功", r.store().config("feedbackTypes"));
    }

    /** APP_addFeedback: bjbid, leixing 1 post/2 room/3 user, feedbacktype, repeated "img" files, message → a stored report. */
    static Reply report(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String target = r.param("bjbid", "");
        int leixing = r.intParam("leixing", 0);
        if (target.isEmpty() || leixing < 1 || leixing > 3) return Reply.fail(1, "举报对象不存在");
        JsonArray types = store.config("feedbackTypes").getAsJsonArray();
        int type = r.intParam("feedbacktype", -1);
        if (type < 0 || type >= types.size()) return Reply.fail(1, "请选择举报类型");
        JsonArray imgs = new JsonArray();
        for (Request.Upload u : r.files("img")) imgs.add(u.url);
        JsonObject report = new JsonObject();
        report.addProperty("id", store.nextId("reports"));
        report.addProperty("userid", me.get("id").getAsInt());
        report.addProperty("bjbid", target);
        report.addProperty("leixing", leixing);
        report.addProperty("feedbacktype", type);
        report.addProperty("message", r.param("message", ""));
        report.add("img", imgs);
        report.addProperty("createtime", store.now());
        store.table("reports").add(report);
        return Reply.ok("举报成功,我们会尽快处理", null);
    }

    /** APP_noLookUdongtai: gbuserid → the viewer no longer sees that user's posts in the feeds. */
    static Reply hidePosts(Request r) {
        JsonObject me = r.user();
        JsonObject other = target(r, "gbuserid");
        if (pair(r.store(), "noLookDongtai", "userid", me.get("id").getAsString(), "touserid", other.get("id").getAsString()) == null) {
            r.store().table("noLookDongtai").add(pairRow("userid", me.get("id").getAsInt(), "touserid", other.get("id").getAsInt()));
        }
        return Reply.ok("设置成功", null);
    }

    /** APP_quxiaoNoLookUdongtai: gbuserid → that user's posts show again. */
    static Reply unhidePosts(Request r) {
        JsonObject me = r.user();
        JsonObject other = target(r, "gbuserid");
        r.store().table("noLookDongtai").remove(pair(r.store(), "noLookDongtai", "userid", me.get("id").getAsString(), "touserid", other.get("id").getAsString()));
        return Reply.ok("设置成功", null);
    }

    /** APP_applaheit_userlahei: lhuserid → blocked: neither sees the other's posts, and a follow between them ends (both users' counts follow). */
    static Reply block(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject other = target(r, "lhuserid");
        String myId = me.get("id").getAsString();
        String otherId = other.get("id").getAsString();
        if (myId.equals(otherId)) return Reply.fail(1, "不能拉黑自己");
        if (blocked(store, myId, otherId)) return Reply.fail(1, "该用户已在黑名单中");
        JsonObject row = pairRow("userid", me.get("id").getAsInt(), "touserid", other.get("id").getAsInt());
        row.addProperty("createtime", store.now());
        store.table("blacklist").add(row);
        store.table("follows").remove(pair(store, "follows", "userid", myId, "touserid", otherId));
        store.table("follows").remove(pair(store, "follows", "userid", otherId, "touserid", myId));
        ProfileHandlers.counts(store, me);
        ProfileHandlers.counts(store, other);
        return Reply.ok("拉黑成功", null);
    }

    /**
     * APP_TuiJianPeiWan (token): pageno → other users' skills (table "skills", see SkillHandlers), most
     * orders taken first, as TuiJianPeiWanBean rows; top-level "page" is the page answered, -1 when it is empty.
     */
    static Reply recommendedCompanions(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String myId = me.get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("skills")) {
            JsonObject owner = store.userById(s.get("userId").getAsInt());
            String ownerId = s.get("userId").getAsString();
            if (owner == null || ownerId.equals(myId) || blocked(store, myId, ownerId) || blocked(store, ownerId, myId)) continue;
            rows.add(s);
        }
        rows.sort(Comparator.comparingInt((JsonObject s) -> -s.get("jiedan").getAsInt()).thenComparingInt(PostHandlers::newestFirst));
        int pageno = r.intParam("pageno", 1);
        JsonArray data = new JsonArray();
        for (JsonObject s : slice(rows, pageno)) {
            JsonObject owner = store.userById(s.get("userId").getAsInt());
            JsonObject type = store.find("skillTypes", "id", s.get("typeId").getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("id", s.get("id").getAsString());
            v.addProperty("userid", s.get("userId").getAsString());
            v.addProperty("pic", owner.get("pic").getAsString());
            v.addProperty("nick", owner.get("nick").getAsString());
            v.addProperty("sex", owner.get("sex").getAsString());
            v.addProperty("money", s.get("money").getAsString());
            v.addProperty("jinengtypename", type == null ? "" : type.get("name").getAsString());
            v.addProperty("jiedan", s.get("jiedan").getAsString());
            v.addProperty("beizhu", s.get("beizhu").getAsString());
            data.add(v);
        }
        return Reply.ok("获取成功", data).with("page", data.size() == 0 ? -1 : pageno);
    }

    // ---- visitors, banner events ----

    /**
     * APP_FangeKe: pageno → who looked at the caller's profile (footprints leixing "1" that
     * HomeHandlers.recordVisit keeps, one per visitor), latest first, as MineFangKeBean rows.
     */
    static Reply visitors(Request r) {
        Store store = r.store();
        String myId = r.user().get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("footprints")) {
            if ("1".equals(f.get("leixing").getAsString()) && f.get("targetid").getAsString().equals(myId)) rows.add(0, f);
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : slice(rows, r.intParam("pageno", 1))) {
            JsonObject u = store.userById(f.get("userid").getAsInt());
            if (u == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("userid", u.get("id").getAsString());
            v.addProperty("usernick", u.get("nick").getAsString());
            v.addProperty("usericon", u.get("pic").getAsString());
            v.addProperty("usersex", u.get("sex").getAsString());
            v.addProperty("fangwentime", f.get("time").getAsString());
            data.add(v);
        }
        return Reply.ok("获取成功", data).with("count", rows.size()).with("page", r.intParam("pageno", 1));
    }

    /** The number of users who looked at the user's profile (kept as "userfangkenum"/"fangkenum" by HomeHandlers.recordVisit). */
    static int visitorCount(Store store, int userid) {
        int n = 0;
        for (JsonObject f : store.table("footprints")) {
            if ("1".equals(f.get("leixing").getAsString()) && f.get("targetid").getAsInt() == userid) n++;
        }
        return n;
    }

    /**
     * getHuoDongDetail: id → the event a banner of leixing 4 names by its urladdress, from the
     * seeded "platformActivities": data{title, createtime, image, content (HTML)}.
     */
    static Reply bannerEvent(Request r) {
        JsonObject a = r.store().find("platformActivities", "id", r.param("id", ""));
        if (a == null) return Reply.fail(1, "活动不存在");
        JsonObject data = new JsonObject();
        data.addProperty("title", a.get("title").getAsString());
        data.addProperty("createtime", a.get("createtime").getAsString());
        data.addProperty("image", a.get("image").getAsString());
        data.addProperty("content", a.get("message").getAsString());
        return Reply.ok("获取成功", data);
    }

    // ---- helpers ----

    /** One page of the feed rows the viewer may see (not blocked either way, not hidden), as views. */
    private static Reply page(Request r, JsonObject me, String pageParam, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        Store store = r.store();
        String myId = me.get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.table("posts")) {
            String author = d.get("userid").getAsString();
            if (d.get("status").getAsInt() != 1 || store.userById(d.get("userid").getAsInt()) == null) continue;
            if (blocked(store, myId, author) || blocked(store, author, myId)) continue;
            if (pair(store, "noLookDongtai", "userid", myId, "touserid", author) != null) continue;
            if (filter.test(d)) rows.add(d);
        }
        rows.sort(order);
        return pageOf(r, me, rows, r.intParam(pageParam, 1));
    }

    private static Reply pageOf(Request r, JsonObject me, List<JsonObject> rows, int pageno) {
        JsonArray data = new JsonArray();
        for (JsonObject d : slice(rows, pageno)) data.add(view(r.store(), me, d));
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return Reply.ok("获取成功", data).with("count", rows.size()).with("page", pageno < pages ? pageno + 1 : -1);
    }

    private static <T> List<T> slice(List<T> rows, int pageno) {
        int from = Math.max(0, (pageno - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** The post as the viewer sees it: author fields, dzstate/guanzhuState 1 yes/2 no, jiesuostate 1 open/2 locked. */
    static JsonObject view(Store store, JsonObject me, JsonObject d) {
        JsonObject author = store.userById(d.get("userid").getAsInt());
        String myId = me.get("id").getAsString();
        boolean locked = locked(store, me, d);
        JsonObject v = d.deepCopy();
        v.addProperty("nick", author.get("nick").getAsString());
        v.addProperty("pic", author.get("pic").getAsString());
        v.addProperty("sex", author.get("sex").getAsInt());
        v.addProperty("medal", author.get("medal").getAsString());
        v.addProperty("toushi", author.get("headWear").getAsString());
        v.addProperty("tengxuncode", author.get("tengxuncode").getAsInt());
        v.addProperty("fabuTime", d.get("createtime").getAsString());
        v.addProperty("juli", "");
        v.addProperty("dzstate", pair(store, "likes", "dongtaiid", d.get("id").getAsString(), "userid", myId) != null ? 1 : 2);
        v.addProperty("guanzhuState", pair(store, "follows", "userid", myId, "touserid", author.get("id").getAsString()) != null ? 1 : 2);
        v.addProperty("jiesuostate", locked ? 2 : 1);
        v.addProperty("plcount", d.get("commentnum").getAsInt());
        if (locked) {
            JsonArray cover = new JsonArray();
            cover.add(store.config("dongtaiLockedImage").getAsString());
            v.add("imageList", cover);
            v.addProperty("videoUrl", "");
        }
        return v;
    }

    private static boolean locked(Store store, JsonObject me, JsonObject d) {
        return d.get("isshoufei").getAsInt() == 1 && d.get("userid").getAsInt() != me.get("id").getAsInt()
                && pair(store, "postUnlocks", "dongtaiid", d.get("id").getAsString(), "userid", me.get("id").getAsString()) == null;
    }

    private static boolean blocked(Store store, String userid, String other) {
        return pair(store, "blacklist", "userid", userid, "touserid", other) != null;
    }

    private static int newestFirst(JsonObject row) {
        return -row.get("id").getAsInt();
    }

    private static JsonObject author(Request r, JsonObject d) {
        return r.store().userById(d.get("userid").getAsInt());
    }

    private static JsonObject post(Request r, String param) {
        JsonObject d = r.store().find("posts", "id", r.param(param, ""));
        if (d == null) throw new Reply.Failure(1, "动态不存在或已删除");
        return d;
    }

    private static JsonObject comment(Request r) {
        JsonObject c = r.store().find("comments", "id", r.param("commentid", ""));
        if (c == null) throw new Reply.Failure(1, "评论不存在或已删除");
        return c;
    }

    private static JsonObject target(Request r, String param) {
        JsonObject u = r.store().find("users", "id", r.param(param, ""));
        if (u == null) throw new Reply.Failure(1, "用户不存在");
        return u;
    }

    private static List<JsonObject> replies(Store store, String commentid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : store.table("commentReplies")) {
            if (x.get("commentid").getAsString().equals(commentid)) list.add(x);
        }
        return list;
    }

    private static JsonObject pair(Store store, String table, String k1, String v1, String k2, String v2) {
        for (JsonObject row : store.table(table)) {
            JsonElement a = row.get(k1);
            JsonElement b = row.get(k2);
            if (a != null && b != null && a.getAsString().equals(v1) && b.getAsString().equals(v2)) return row;
        }
        return null;
    }

    private static JsonObject pairRow(String k1, int v1, String k2, int v2) {
        JsonObject row = new JsonObject();
        row.addProperty(k1, v1);
        row.addProperty(k2, v2);
        return row;
    }

    private static int count(Store store, String table, String field, String value) {
        int n = 0;
        for (JsonObject row : store.table(table)) {
            if (row.get(field).getAsString().equals(value)) n++;
        }
        return n;
    }
}
