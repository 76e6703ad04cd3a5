package com.torteren.smallwoldproject.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Skills and skill orders. Catalogue "skillTypes" {id,name,img} (seed); "skills"
 * {id,userId,typeId,money,beizhu,jiedan,createtime}; "skillOrders" {id,buyerId,sellerId,skillId,
 * num,money,total,time,beizhu,createtime,jiedanstate (0 new, 1 accepted, 2 done, 3 cancelled),
 * istuikuan,tuikuanstate (0 asked, 1 agreed, 2 refused),tuikuanbeizhu,wanchengstate,buyerDeleted,
 * sellerDeleted}. An order is paid from the buyer's diamonds (世界币) when placed; cancel, refusal
 * and an agreed refund give it back; the buyer's confirmation pays it to the seller.
 */
final class SkillHandlers {
    private SkillHandlers() {
    }

    // ---- skills ----

    /** APP_getJiNengFenLei → data{typeList[{id,name,img}]}. */
    static Reply categories(Request r) {
        JsonObject data = new JsonObject();
        data.add("typeList", Reply.GSON.toJsonTree(r.store().table("skillTypes")));
        return Reply.ok("获取成功", data);
    }

    /**
     * APP_FenLeiPeiWan: pageno, typeid, [sex 1/2 (0 all)], [leixing 1 price / 2 orders taken,
     * paixu 1 ascending / 2 descending] → the category's skills (TuiJianPeiWanBean).
     */
    static Reply byCategory(Request r) {
        Store store = r.store();
        String typeId = r.param("typeid", "");
        int sex = r.intParam("sex", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("skills")) {
            JsonObject owner = store.userById(s.get("userId").getAsInt());
            if (owner == null || !s.get("typeId").getAsString().equals(typeId)) continue;
            if (sex != 0 && ProfileHandlers.intField(owner, "sex") != sex) continue;
            rows.add(skill(store, s));
        }
        String field = "1".equals(r.param("leixing")) ? "money" : "2".equals(r.param("leixing")) ? "jiedan" : null;
        if (field != null) {
            Comparator<JsonObject> order = Comparator.comparingInt(o -> o.get(field).getAsInt());
            rows.sort("2".equals(r.param("paixu")) ? order.reversed() : order);
        }
        return Reply.ok("获取成功", ProfileHandlers.page(rows, r.intParam("pageno", 1)));
    }

    /** APP_GetJiNengXiangQing: jinengid → the skill with its owner (JiNengXiangQingBean). */
    static Reply details(Request r) {
        return Reply.ok("获取成功", skill(r.store(), skillOf(r, "jinengid")));
    }

    /** APP_getUserJiNeng (token): [userid] (default oneself), pageno → the user's skills (MyJiNengBean). */
    static Reply userSkills(Request r) {
        JsonObject me = r.user();
        int userId = r.intParam("userid", ProfileHandlers.id(me));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : r.store().table("skills")) {
            if (s.get("userId").getAsInt() == userId) rows.add(skill(r.store(), s));
        }
        return Reply.ok("获取成功", ProfileHandlers.page(rows, r.intParam("pageno", 1)));
    }

    /** APP_getMyJiNeng (token) → all one's own skills (MySkillsBean). */
    static Reply mySkills(Request r) {
        JsonObject me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : r.store().table("skills")) {
            if (s.get("userId").getAsInt() == ProfileHandlers.id(me)) rows.add(skill(r.store(), s));
        }
        return Reply.ok("获取成功", rows).with("count", rows.size());
    }

    /** APP_FaBuJiNeng (token): typeid, money, beizhu → a new skill of one's own (one per category). */
    static Reply publish(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject type = store.find("skillTypes", "id", r.param("typeid", ""));
        if (type == null) return Reply.fail(1, "请选择技能");
        int money = r.intParam("money", -1);
        if (money <= 0) return Reply.fail(1, "请输入正确的价格");
        if (r.param("beizhu", "").isEmpty()) return Reply.fail(1, "备注不能为空");
        for (JsonObject s : store.table("skills")) {
            if (s.get("userId").getAsInt() == ProfileHandlers.id(me) && s.get("typeId").getAsString().equals(type.get("id").getAsString())) {
                return Reply.fail(1, "您已发布过该技能");
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", store.nextId("skills"));
        s.addProperty("userId", ProfileHandlers.id(me));
        s.addProperty("typeId", type.get("id").getAsInt());
        s.addProperty("money", money);
        s.addProperty("beizhu", r.param("beizhu", ""));
        s.addProperty("jiedan", 0);
        s.addProperty("createtime", store.now());
        store.table("skills").add(s);
        return Reply.ok("发布成功", null);
    }

    /** BianJiJiNeng (token): id, money, beizhu → one's skill changed. */
    static Reply edit(Request r) {
        JsonObject s = ownSkill(r);
        int money = r.intParam("money", -1);
        if (money <= 0) return Reply.fail(1, "请输入正确的价格");
        s.addProperty("money", money);
        s.addProperty("beizhu", r.param("beizhu", ""));
        return Reply.ok("修改成功", null);
    }

    /** DeleteJiNeng (token): id → one's skill removed. */
    static Reply delete(Request r) {
        JsonObject s = ownSkill(r);
        r.store().table("skills").remove(s);
        return Reply.ok("删除成功", null);
    }

    // ---- orders ----

    /** APP_JiNengXiaDan (token): jinengid, num, time, beizhu → the order, paid now; 1002 when the balance is too low. */
    static Reply placeOrder(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject s = skillOf(r, "jinengid");
        if (s.get("userId").getAsInt() == ProfileHandlers.id(me)) return Reply.fail(1, "不能给自己下单");
        int num = r.intParam("num", 0);
        if (num < 1) return Reply.fail(1, "请选择数量");
        if (r.param("time", "").isEmpty()) return Reply.fail(1, "请选择预约时间");
        if (r.param("beizhu", "").isEmpty()) return Reply.fail(1, "请输入备注内容");
        int total = s.get("money").getAsInt() * num;
        if (me.get("diamonds").getAsInt() < total) return Reply.fail(1002, "余额不足，请先充值");
        MineHandlers.move(store, me, "diamonds", "zuanshi", BigDecimal.valueOf(-total), "技能下单", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", store.nextId("skillOrders"));
        o.addProperty("buyerId", ProfileHandlers.id(me));
        o.addProperty("sellerId", s.get("userId").getAsInt());
        o.addProperty("skillId", s.get("id").getAsInt());
        o.addProperty("num", num);
        o.addProperty("money", s.get("money").getAsInt());
        o.addProperty("total", total);
        o.addProperty("time", r.param("time", ""));
        o.addProperty("beizhu", r.param("beizhu", ""));
        o.addProperty("createtime", store.now());
        o.addProperty("jiedanstate", 0);
        o.addProperty("istuikuan", 0);
        o.addProperty("tuikuanstate", 0);
        o.addProperty("tuikuanbeizhu", "");
        o.addProperty("wanchengstate", 0);
        o.addProperty("buyerDeleted", false);
        o.addProperty("sellerDeleted", false);
        store.table("skillOrders").add(o);
        return Reply.ok("下单成功", null);
    }

    /** APP_MyDingDan (token): type "1" placed / "2" received, pageno → one's orders, newest first (MyOrderBean). */
    static Reply myOrders(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        boolean placed = !"2".equals(r.param("type"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = store.table("skillOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            int side = o.get(placed ? "buyerId" : "sellerId").getAsInt();
            if (side == ProfileHandlers.id(me) && !o.get(placed ? "buyerDeleted" : "sellerDeleted").getAsBoolean()) {
                rows.add(order(store, o, me));
            }
        }
        int pageno = r.intParam("pageno", 1);
        return Reply.ok("获取成功", ProfileHandlers.page(rows, pageno)).with("page", pageno).with("count", rows.size());
    }

    /** getJiNengDingDanXiangQing (token): orderid → the order as one of its sides sees it (MineOrderDetailsBean). */
    static Reply orderDetails(Request r) {
        JsonObject me = r.user();
        return Reply.ok("获取成功", order(r.store(), orderOf(r, me, null), me));
    }

    /** APP_QuXiaoDingDan (token, buyer): orderid → a not yet accepted order cancelled and refunded. */
    static Reply cancel(Request r) {
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, "buyerId");
        if (o.get("jiedanstate").getAsInt() != 0) return Reply.fail(1, "订单已被接单，无法取消");
        o.addProperty("jiedanstate", 3);
        pay(r.store(), o.get("buyerId").getAsInt(), o.get("total").getAsInt(), "订单取消退款");
        return Reply.ok("订单已取消", null);
    }

    /** APP_JieDan (token, seller): orderid → accepted. */
    static Reply accept(Request r) {
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, "sellerId");
        if (o.get("jiedanstate").getAsInt() != 0) return Reply.fail(1, "订单状态已改变");
        o.addProperty("jiedanstate", 1);
        return Reply.ok("接单成功", null);
    }

    /** APP_JuJueJieDan (token, seller): orderid → refused: cancelled and refunded. */
    static Reply refuse(Request r) {
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, "sellerId");
        if (o.get("jiedanstate").getAsInt() != 0) return Reply.fail(1, "订单状态已改变");
        o.addProperty("jiedanstate", 3);
        pay(r.store(), o.get("buyerId").getAsInt(), o.get("total").getAsInt(), "订单拒绝退款");
        return Reply.ok("已拒绝接单", null);
    }

    /** APP_ShenQingTuiKuan (token, buyer): orderid, beizhu → refund asked on an accepted order. */
    static Reply askRefund(Request r) {
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, "buyerId");
        if (o.get("jiedanstate").getAsInt() != 1 || o.get("istuikuan").getAsInt() == 1) return Reply.fail(1, "该订单不能申请退款");
        if (r.param("beizhu", "").isEmpty()) return Reply.fail(1, "退款理由不能为空");
        o.addProperty("istuikuan", 1);
        o.addProperty("tuikuanstate", 0);
        o.addProperty("tuikuanbeizhu", r.param("beizhu", ""));
        return Reply.ok("退款申请已提交", null);
    }

    /** TongYiTuiKuan (token, seller): orderid → the asked refund agreed and paid back. */
    static Reply agreeRefund(Request r) {
        JsonObject me = r.user();
        JsonObject o = pendingRefund(r, me);
        o.addProperty("tuikuanstate", 1);
        pay(r.store(), o.get("buyerId").getAsInt(), o.get("total").getAsInt(), "订单退款");
        return Reply.ok("已同意退款", null);
    }

    /** JuJueTuiKuan (token, seller): orderid → the asked refund refused. */
    static Reply refuseRefund(Request r) {
        JsonObject me = r.user();
        JsonObject o = pendingRefund(r, me);
        o.addProperty("tuikuanstate", 2);
        return Reply.ok("已拒绝退款", null);
    }

    /** APP_DingDanQueRen (token, buyer): orderid → an accepted order finished; its money goes to the seller. */
    static Reply finish(Request r) {
        Store store = r.store();
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, "buyerId");
        boolean refundOpen = o.get("istuikuan").getAsInt() == 1 && o.get("tuikuanstate").getAsInt() != 2;
        if (o.get("jiedanstate").getAsInt() != 1 || refundOpen) return Reply.fail(1, "该订单不能确认完成");
        o.addProperty("jiedanstate", 2);
        o.addProperty("wanchengstate", 1);
        pay(store, o.get("sellerId").getAsInt(), o.get("total").getAsInt(), "订单收入");
        JsonObject s = store.find("skills", "id", o.get("skillId").getAsString());
        if (s != null) s.addProperty("jiedan", s.get("jiedan").getAsInt() + 1);
        return Reply.ok("订单已完成", null);
    }

    /** XiaDanDelete (token, buyer): orderid → an ended order leaves one's placed list. */
    static Reply deletePlaced(Request r) {
        return deleteEnded(r, "buyerId", "buyerDeleted");
    }

    /** FaBuDeleteDingDan (token, seller): orderid → an ended order leaves one's received list. */
    static Reply deleteReceived(Request r) {
        return deleteEnded(r, "sellerId", "sellerDeleted");
    }

    // ---- helpers ----

    private static Reply deleteEnded(Request r, String side, String flag) {
        JsonObject me = r.user();
        JsonObject o = orderOf(r, me, side);
        int state = o.get("jiedanstate").getAsInt();
        boolean refundDecided = o.get("istuikuan").getAsInt() == 1 && o.get("tuikuanstate").getAsInt() != 0;
        if (state != 2 && state != 3 && !refundDecided) return Reply.fail(1, "订单未结束，不能删除");
        o.addProperty(flag, true);
        return Reply.ok("删除成功", null);
    }

    private static JsonObject pendingRefund(Request r, JsonObject me) {
        JsonObject o = orderOf(r, me, "sellerId");
        if (o.get("istuikuan").getAsInt() != 1 || o.get("tuikuanstate").getAsInt() != 0) {
            throw new Reply.Failure(1, "该订单没有待处理的退款");
        }
        return o;
    }

    private static void pay(Store store, int userId, int amount, String neirong) {
        MineHandlers.move(store, store.userById(userId), "diamonds", "zuanshi", BigDecimal.valueOf(amount), neirong, 0);
    }

    /** The order of the orderid param on the given side of me (either side when side is null). */
    private static JsonObject orderOf(Request r, JsonObject me, String side) {
        JsonObject o = r.store().find("skillOrders", "id", String.valueOf(r.intParam("orderid", -1)));
        int meId = ProfileHandlers.id(me);
        boolean mine = o != null && (side == null
                ? o.get("buyerId").getAsInt() == meId || o.get("sellerId").getAsInt() == meId
                : o.get(side).getAsInt() == meId);
        if (!mine) throw new Reply.Failure(1, "订单不存在");
        return o;
    }

    private static JsonObject skillOf(Request r, String param) {
        JsonObject s = r.store().find("skills", "id", String.valueOf(r.intParam(param, -1)));
        if (s == null) throw new Reply.Failure(1, "技能不存在");
        return s;
    }

    private static JsonObject ownSkill(Request r) {
        JsonObject me = r.user();
        JsonObject s = skillOf(r, "id");
        if (s.get("userId").getAsInt() != ProfileHandlers.id(me)) throw new Reply.Failure(1, "技能不存在");
        return s;
    }

    /** A skill with its category and owner, in the field names of the skill beans. */
    private static JsonObject skill(Store store, JsonObject s) {
        JsonObject type = store.find("skillTypes", "id", s.get("typeId").getAsString());
        JsonObject owner = store.userById(s.get("userId").getAsInt());
        JsonObject d = new JsonObject();
        d.addProperty("id", s.get("id").getAsInt());
        d.addProperty("userid", s.get("userId").getAsInt());
        d.addProperty("jinengtypeid", s.get("typeId").getAsInt());
        d.addProperty("jinengtypename", ProfileHandlers.text(type, "name"));
        d.addProperty("jinengtypeimg", ProfileHandlers.text(type, "img"));
        d.addProperty("money", s.get("money").getAsInt());
        d.addProperty("beizhu", s.get("beizhu").getAsString());
        d.addProperty("jiedan", s.get("jiedan").getAsInt());
        d.addProperty("state", 1);
        d.addProperty("createtime", s.get("createtime").getAsString());
        d.addProperty("pic", ProfileHandlers.text(owner, "pic"));
        d.addProperty("nick", ProfileHandlers.text(owner, "nick"));
        d.addProperty("sex", owner == null ? 0 : ProfileHandlers.intField(owner, "sex"));
        d.addProperty("usercode", owner == null ? 0 : ProfileHandlers.intField(owner, "usercode"));
        d.addProperty("tengxuncode", owner == null ? 0 : ProfileHandlers.intField(owner, "tengxuncode"));
        d.addProperty("toushi", ProfileHandlers.text(owner, "headWear"));
        return d;
    }

    /** An order as the viewer sees it: userid/nick/pic/sex are the other side's; type 1 placed, 2 received. */
    private static JsonObject order(Store store, JsonObject o, JsonObject viewer) {
        boolean placed = o.get("buyerId").getAsInt() == ProfileHandlers.id(viewer);
        JsonObject other = store.userById(o.get(placed ? "sellerId" : "buyerId").getAsInt());
        JsonObject s = store.find("skills", "id", o.get("skillId").getAsString());
        JsonObject type = s == null ? null : store.find("skillTypes", "id", s.get("typeId").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsInt());
        d.addProperty("type", placed ? 1 : 2);
        d.addProperty("jinengid", o.get("skillId").getAsInt());
        d.addProperty("jinengtypeid", type == null ? 0 : type.get("id").getAsInt());
        d.addProperty("jinengtypename", ProfileHandlers.text(type, "name"));
        d.addProperty("jinengtypeimg", ProfileHandlers.text(type, "img"));
        d.addProperty("jinengmoney", o.get("money").getAsInt());
        d.addProperty("xiadannum", o.get("num").getAsInt());
        d.addProperty("zongmoney", o.get("total").getAsInt());
        d.addProperty("yuyuetime", o.get("time").getAsString());
        d.addProperty("xiadanbeizhu", o.get("beizhu").getAsString());
        d.addProperty("createtime", o.get("createtime").getAsString());
        for (String f : new String[]{"jiedanstate", "istuikuan", "tuikuanstate", "wanchengstate"}) {
            d.addProperty(f, o.get(f).getAsInt());
        }
        d.addProperty("isguangfang", 0);
        d.addProperty("userid", ProfileHandlers.id(other));
        d.addProperty("nick", ProfileHandlers.text(other, "nick"));
        d.addProperty("pic", ProfileHandlers.text(other, "pic"));
        d.addProperty("sex", ProfileHandlers.intField(other, "sex"));
        d.addProperty("toushi", ProfileHandlers.text(other, "headWear"));
        return d;
    }
}
