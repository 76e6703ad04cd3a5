package com.torteren.smallwoldproject.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Guilds (公会): the guild list, details, founding, join requests and their decision, members,
 * removal, leaving, managers (promote/demote), notice, introduction and cover.
 *
 * Tables: "guilds" {id, userid (the leader), ghname, ghimg, gonggao, jieshao, shangxian (member
 * limit), ghtxcode, createtime}; "guildMembers" {id, ghid, userid, ghrole 1 leader/2 admin/3 member,
 * createtime}; "guildRequests" {id, ghid, userid, neirong, state 0 pending/1 accepted/2 refused,
 * createtime}. A user is in one guild at most; the user row's "gonghuiid" names it (0 for none).
 * The leader and admins decide requests, edit the notice, introduction and cover and remove
 * members below their own rank; only the leader promotes and demotes; the leader cannot leave.
 */
final class GuildHandlers {
    private static final int PAGE_SIZE = 10;

    private GuildHandlers() {
    }

    /** APP_GuildList (pageno) → data[] of MineGongHuiBean.DataEntity, oldest guild first. */
    static Reply guildList(Request r) {
        Store store = r.store();
        r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : page(store.table("guilds"), r.intParam("pageno", 1))) {
            JsonObject leader = store.userById(g.get("userid").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", id(g));
            row.addProperty("ghid", id(g));
            row.addProperty("userid", g.get("userid").getAsInt());
            row.addProperty("ghname", text(g, "ghname"));
            row.addProperty("ghimg", text(g, "ghimg"));
            row.addProperty("jieshao", text(g, "jieshao"));
            row.addProperty("ghtxcode", g.get("ghtxcode").getAsInt());
            row.addProperty("renshu", members(store, id(g)).size());
            row.addProperty("shangxian", g.get("shangxian").getAsInt());
            row.addProperty("nick", leader == null ? "" : text(leader, "nick"));
            row.addProperty("pic", leader == null ? "" : text(leader, "pic"));
            row.addProperty("state", 1);
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    /** APP_CreateGongHui (ghname, jieshao) → a new guild led by the caller. */
    static Reply create(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        String name = r.param("ghname", "");
        if (name.isEmpty()) return Reply.fail(1, "请输入公会名称");
        if (membership(store, id(me)) != null) return Reply.fail(1, "您已加入公会");
        if (store.find("guilds", "ghname", name) != null) return Reply.fail(1, "公会名称已存在");
        JsonObject g = new JsonObject();
        int ghid = store.nextId("guilds");
        g.addProperty("id", ghid);
        g.addProperty("userid", id(me));
        g.addProperty("ghname", name);
        g.addProperty("ghimg", store.url("files/default_avatar.png"));
        g.addProperty("gonggao", "");
        g.addProperty("jieshao", r.param("jieshao", ""));
        g.addProperty("shangxian", 50);
        g.addProperty("ghtxcode", 200000 + ghid);
        g.addProperty("createtime", store.now());
        store.table("guilds").add(g);
        addMember(store, ghid, me, 1);
        return Reply.ok("创建成功", null);
    }

    /** APP_AssocationDetails (gonghuiid) → AssociationDetailsBean.data; shenfen = the caller's role ("" when not in it). */
    static Reply details(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject g = guild(store, r.param("gonghuiid", ""));
        JsonObject leader = store.userById(g.get("userid").getAsInt());
        int role = role(store, id(g), id(me));
        int pending = 0;
        for (JsonObject q : store.table("guildRequests")) {
            if (q.get("ghid").getAsInt() == id(g) && q.get("state").getAsInt() == 0) pending++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id(g));
        data.addProperty("ghid", id(g));
        data.addProperty("userid", g.get("userid").getAsInt());
        data.addProperty("ghname", text(g, "ghname"));
        data.addProperty("ghimg", text(g, "ghimg"));
        data.addProperty("gonggao", text(g, "gonggao"));
        data.addProperty("jieshao", text(g, "jieshao"));
        data.addProperty("ghtxcode", g.get("ghtxcode").getAsInt());
        data.addProperty("renshu", members(store, id(g)).size());
        data.addProperty("shangxian", g.get("shangxian").getAsInt());
        data.addProperty("nick", leader == null ? "" : text(leader, "nick"));
        data.addProperty("pic", leader == null ? "" : text(leader, "pic"));
        data.addProperty("usercode", leader == null ? "" : text(leader, "usercode"));
        data.addProperty("shenqingnum", role == 1 || role == 2 ? pending : 0);
        data.addProperty("shenfen", role == 0 ? "" : String.valueOf(role));
        return Reply.ok("获取成功", data);
    }

    /** APP_JoinTheGuild (ghid, neirong) → a pending request of the caller. */
    static Reply join(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject g = guild(store, r.param("ghid", ""));
        String reason = r.param("neirong", "");
        if (reason.isEmpty()) return Reply.fail(1, "备注内容不能为空");
        if (membership(store, id(me)) != null) return Reply.fail(1, "您已加入公会");
        for (JsonObject q : store.table("guildRequests")) {
            if (q.get("ghid").getAsInt() == id(g) && q.get("userid").getAsInt() == id(me) && q.get("state").getAsInt() == 0) {
                return Reply.fail(1, "已提交申请，请等待审核");
            }
        }
        if (members(store, id(g)).size() >= g.get("shangxian").getAsInt()) return Reply.fail(1, "公会人数已满");
        JsonObject q = new JsonObject();
        q.addProperty("id", store.nextId("guildRequests"));
        q.addProperty("ghid", id(g));
        q.addProperty("userid", id(me));
        q.addProperty("neirong", reason);
        q.addProperty("state", 0);
        q.addProperty("createtime", store.now());
        store.table("guildRequests").add(q);
        return Reply.ok("申请已提交", null);
    }

    /** APP_GongHuiList (ghid, pageno; leader/admin) → GuildNewsBean.data[], newest first. */
    static Reply requests(Request r) {
        Store store = r.store();
        JsonObject g = guild(store, r.param("ghid", ""));
        manager(store, g, r.user());
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> table = store.table("guildRequests");
        for (int i = table.size() - 1; i >= 0; i--) {
            if (table.get(i).get("ghid").getAsInt() == id(g)) all.add(table.get(i));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : page(all, r.intParam("pageno", 1))) {
            JsonObject u = store.userById(q.get("userid").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id(q)));
            row.addProperty("ghid", String.valueOf(id(g)));
            row.addProperty("cyuserid", String.valueOf(id(u)));
            row.addProperty("cynick", text(u, "nick"));
            row.addProperty("cypic", text(u, "pic"));
            row.addProperty("cysex", u.get("sex").getAsInt());
            row.addProperty("cytxcode", text(u, "tengxuncode"));
            row.addProperty("neirong", text(q, "neirong"));
            row.addProperty("createtime", text(q, "createtime"));
            row.addProperty("state", text(q, "state"));
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    /** APP_GongHuiTongGuo (sqid; leader/admin) → the applicant becomes a member. */
    static Reply accept(Request r) {
        Store store = r.store();
        JsonObject q = pendingRequest(r);
        JsonObject g = guild(store, text(q, "ghid"));
        JsonObject applicant = store.userById(q.get("userid").getAsInt());
        if (membership(store, id(applicant)) != null) return Reply.fail(1, "该用户已加入其他公会");
        if (members(store, id(g)).size() >= g.get("shangxian").getAsInt()) return Reply.fail(1, "公会人数已满");
        addMember(store, id(g), applicant, 3);
        q.addProperty("state", 1);
        return Reply.ok("已同意", null);
    }

    /** APP_GongHuiJuJue (sqid; leader/admin) → the request is refused. */
    static Reply refuse(Request r) {
        pendingRequest(r).addProperty("state", 2);
        return Reply.ok("已拒绝", null);
    }

    /** APP_GetGongHuiChengYuan (ghid, pageno) → GongHuiChengYuanBean.data[]: leader, admins, then members. */
    static Reply memberList(Request r) {
        Store store = r.store();
        r.user();
        JsonObject g = guild(store, r.param("ghid", ""));
        return Reply.ok("获取成功", memberRows(store, page(members(store, id(g)), r.intParam("pageno", 1))));
    }

    /** APP_getGuanLiList (ghid) → the leader and the admins, rows as in the member list. */
    static Reply managerList(Request r) {
        Store store = r.store();
        r.user();
        JsonObject g = guild(store, r.param("ghid", ""));
        List<JsonObject> managers = new ArrayList<>();
        for (JsonObject m : members(store, id(g))) {
            if (m.get("ghrole").getAsInt() != 3) managers.add(m);
        }
        return Reply.ok("获取成功", memberRows(store, managers));
    }

    /** APP_RemoveMembers (ghid, userid = comma-separated ids; leader/admin) → they leave the guild. */
    static Reply remove(Request r) {
        Store store = r.store();
        JsonObject g = guild(store, r.param("ghid", ""));
        int myRole = manager(store, g, r.user());
        List<JsonObject> targets = targets(store, r, g, "请选择要移除的成员");
        for (JsonObject m : targets) {
            if (m.get("ghrole").getAsInt() <= myRole) return Reply.fail(1, "无权移除该成员");
        }
        for (JsonObject m : targets) leave(store, m);
        return Reply.ok("移除成功", null);
    }

    /** APP_TuiChuGongHui (ghid) → the caller leaves; the leader cannot. */
    static Reply quit(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject g = guild(store, r.param("ghid", ""));
        JsonObject m = membership(store, id(me));
        if (m == null || m.get("ghid").getAsInt() != id(g)) return Reply.fail(1, "您不是该公会成员");
        if (m.get("ghrole").getAsInt() == 1) return Reply.fail(1, "会长不能退出公会");
        leave(store, m);
        return Reply.ok("已退出公会", null);
    }

    /** APP_ChengYuanJinSheng (ghid, userid CSV; leader) → members become admins. */
    static Reply promote(Request r) {
        return changeRole(r, 3, 2, "请选择要添加的管理员", "设置成功");
    }

    /** APP_ChengYuanJiangJi (ghid, userid CSV; leader) → admins become members. */
    static Reply demote(Request r) {
        return changeRole(r, 2, 3, "移除管理员不能为空", "取消管理成功");
    }

    /** APP_BainJiGongGao (ghid, gonggao; leader/admin). */
    static Reply notice(Request r) {
        return editText(r, "gonggao", "公告内容不能为空");
    }

    /** APP_BianJiJianJie (ghid, jieshao; leader/admin). */
    static Reply intro(Request r) {
        return editText(r, "jieshao", "简介内容不能为空");
    }

    /** APP_BianJiFengMian (ghid, file "image"; leader/admin) → the new cover. */
    static Reply cover(Request r) {
        Store store = r.store();
        JsonObject g = guild(store, r.param("ghid", ""));
        manager(store, g, r.user());
        List<Request.Upload> image = r.files("image");
        if (image.isEmpty()) return Reply.fail(1, "封面不能为空!");
        g.addProperty("ghimg", image.get(0).url);
        return Reply.ok("封面已更新", null);
    }

    // ---- helpers ----

    private static Reply editText(Request r, String field, String emptyMsg) {
        Store store = r.store();
        JsonObject g = guild(store, r.param("ghid", ""));
        manager(store, g, r.user());
        String value = r.param(field, "");
        if (value.isEmpty()) return Reply.fail(1, emptyMsg);
        g.addProperty(field, value);
        return Reply.ok("保存成功", null);
    }

    private static Reply changeRole(Request r, int from, int to, String emptyMsg, String okMsg) {
        Store store = r.store();
        JsonObject g = guild(store, r.param("ghid", ""));
        if (manager(store, g, r.user()) != 1) return Reply.fail(1, "只有会长可以设置管理员");
        List<JsonObject> targets = targets(store, r, g, emptyMsg);
        for (JsonObject m : targets) {
            if (m.get("ghrole").getAsInt() != from) return Reply.fail(1, from == 3 ? "该成员已是管理员" : "该成员不是管理员");
        }
        for (JsonObject m : targets) m.addProperty("ghrole", to);
        return Reply.ok(okMsg, null);
    }

    /** The member rows of the "userid" CSV param; each must be in the guild. */
    private static List<JsonObject> targets(Store store, Request r, JsonObject g, String emptyMsg) {
        String csv = r.param("userid", "");
        if (csv.isEmpty()) throw new Reply.Failure(1, emptyMsg);
        List<JsonObject> list = new ArrayList<>();
        for (String uid : Arrays.asList(csv.split(","))) {
            JsonObject m = uid.trim().matches("\\d+") ? membership(store, Integer.parseInt(uid.trim())) : null;
            if (m == null || m.get("ghid").getAsInt() != id(g)) throw new Reply.Failure(1, "该用户不是公会成员");
            if (!list.contains(m)) list.add(m);
        }
        return list;
    }

    /** The caller's role in the guild when leader or admin; otherwise answers "无权限". */
    private static int manager(Store store, JsonObject g, JsonObject me) {
        int role = role(store, id(g), id(me));
        if (role != 1 && role != 2) throw new Reply.Failure(1, "无权限操作");
        return role;
    }

    private static JsonObject pendingRequest(Request r) {
        Store store = r.store();
        JsonObject q = store.find("guildRequests", "id", r.param("sqid", ""));
        if (q == null) throw new Reply.Failure(1, "申请不存在");
        manager(store, guild(store, text(q, "ghid")), r.user());
        if (q.get("state").getAsInt() != 0) throw new Reply.Failure(1, "该申请已处理");
        return q;
    }

    private static JsonObject guild(Store store, String ghid) {
        JsonObject g = ghid.isEmpty() ? null : store.find("guilds", "id", ghid);
        if (g == null) throw new Reply.Failure(1, "公会不存在");
        return g;
    }

    /** The guild's member rows: leader, admins, then members, each group in joining order. */
    private static List<JsonObject> members(Store store, int ghid) {
        List<JsonObject> list = new ArrayList<>();
        for (int role = 1; role <= 3; role++) {
            for (JsonObject m : store.table("guildMembers")) {
                if (m.get("ghid").getAsInt() == ghid && m.get("ghrole").getAsInt() == role) list.add(m);
            }
        }
        return list;
    }

    private static List<JsonObject> memberRows(Store store, List<JsonObject> members) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject u = store.userById(m.get("userid").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", id(m));
            row.addProperty("ghid", m.get("ghid").getAsInt());
            row.addProperty("ghrole", m.get("ghrole").getAsInt());
            row.addProperty("cyuserid", id(u));
            row.addProperty("cynick", text(u, "nick"));
            row.addProperty("cypic", text(u, "pic"));
            row.addProperty("cysex", u.get("sex").getAsInt());
            row.addProperty("cyusercode", text(u, "usercode"));
            row.addProperty("cytxcode", u.get("tengxuncode").getAsInt());
            row.addProperty("createtime", text(m, "createtime"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject membership(Store store, int userid) {
        return store.find("guildMembers", "userid", String.valueOf(userid));
    }

    private static int role(Store store, int ghid, int userid) {
        JsonObject m = membership(store, userid);
        return m == null || m.get("ghid").getAsInt() != ghid ? 0 : m.get("ghrole").getAsInt();
    }

    private static void addMember(Store store, int ghid, JsonObject user, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("guildMembers"));
        m.addProperty("ghid", ghid);
        m.addProperty("userid", id(user));
        m.addProperty("ghrole", role);
        m.addProperty("createtime", store.now());
        store.table("guildMembers").add(m);
        user.addProperty("gonghuiid", String.valueOf(ghid));
    }

    private static void leave(Store store, JsonObject member) {
        store.table("guildMembers").remove(member);
        JsonObject u = store.userById(member.get("userid").getAsInt());
        if (u != null) u.addProperty("gonghuiid", "0");
    }

    private static List<JsonObject> page(List<JsonObject> rows, int pageno) {
        int from = Math.max(0, (pageno - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
