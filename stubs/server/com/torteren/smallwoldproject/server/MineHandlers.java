package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The "mine" tab: profile edits, wallet (balances, records, withdraw, exchange, recharge orders),
 * dress-up mall, backpack, VIP and nobility orders, settings (pay password, feedback, help,
 * agreements, contact, teen mode), real-name and video verification, sign-in and tasks.
 *
 * Balances are fields of the user row: diamonds (钻石), jinbi (金币), charmvalue (魅力),
 * xianjin (cash, withdrawable and exchangeable), freetime (free call minutes). Every change of a
 * balance goes through {@link #move} and leaves a row in the table "walletrecords"
 * {userid, account, leixing 1 in/2 out, qianshu, neirong, time, caifu 1 recharge/2 withdraw/3 exchange/0}.
 * Gifts given are rows of "giftRecords" {fromUserId, toUserId, giftId, num, value, time}, kept by
 * other screens' endpoints; the charm records read the gifts received from it. Owned gifts are rows of "knapsack" {userid, giftname, picture, goldmoney, liwushuliang}. Payments (recharge, VIP, nobility) only make an unpaid order in
 * "payorders"; nothing here ever marks one paid or credits it.
 */
final class MineHandlers {
    private static final int PAGE_SIZE = 20;

    private MineHandlers() {
    }

    // ---- money ----

    /** Adds delta (may be negative) to the user's balance field and records it; account names the record list. */
    static void move(Store store, JsonObject user, String field, String account, BigDecimal delta, String neirong, int caifu) {
        BigDecimal now = user.get(field).getAsBigDecimal().add(delta);
        if (field.equals("xianjin")) {
            user.addProperty(field, now.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            user.addProperty(field, now.intValueExact());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("walletrecords"));
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("account", account);
        row.addProperty("leixing", delta.signum() >= 0 ? 1 : 2);
        row.addProperty("qianshu", delta.abs().stripTrailingZeros().toPlainString());
        row.addProperty("neirong", neirong);
        row.addProperty("time", store.now());
        row.addProperty("caifu", caifu);
        store.table("walletrecords").add(row);
    }

    private static BigDecimal balance(JsonObject user, String field) {
        return user.get(field).getAsBigDecimal();
    }

    /** APP_wallet_list → data{zuanshi, jinbi, meili, xianjin, freetime, duihuan}. */
    static Reply wallet(Request r) {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("zuanshi", user.get("diamonds").getAsInt());
        data.addProperty("jinbi", user.get("jinbi").getAsInt());
        data.addProperty("meili", user.get("charmvalue").getAsInt());
        data.addProperty("xianjin", balance(user, "xianjin").toPlainString());
        data.addProperty("freetime", user.get("freetime").getAsInt());
        data.addProperty("duihuan", balance(user, "xianjin").toPlainString());
        return Reply.ok("获取成功", data);
    }

    /**
     * The user's records of one account (zuanshi, jinbi, meili, freetime), newest first, one page:
     * the rows of "walletrecords" and, for meili, the gifts received ("giftRecords").
     */
    private static Reply records(Request r, String account) {
        Store store = r.store();
        int user = r.user().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("walletrecords")) {
            if (row.get("userid").getAsInt() == user && row.get("account").getAsString().equals(account)) rows.add(row);
        }
        for (JsonObject g : store.table("giftRecords")) {
            JsonObject gift = store.find("gifts", "id", g.get("giftId").getAsString());
            String name = gift == null ? "礼物" : gift.get("giftname").getAsString();
            if (g.get("toUserId").getAsInt() == user && account.equals("meili")) {
                rows.add(record(1, g.get("value").getAsInt(), "收到" + name + "x" + g.get("num").getAsInt(), g.get("time").getAsString()));
            }
        }
        rows.sort(java.util.Comparator.comparing(o -> o.get("time").getAsString()));
        return Reply.ok("获取成功", page(rows, r.intParam("pageno", 1)));
    }

    private static JsonObject record(int leixing, int qianshu, String neirong, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("leixing", leixing);
        row.addProperty("qianshu", String.valueOf(qianshu));
        row.addProperty("neirong", neirong);
        row.addProperty("time", time);
        return row;
    }

    static Reply diamondRecords(Request r) {
        return records(r, "zuanshi");
    }

    static Reply goldRecords(Request r) {
        return records(r, "jinbi");
    }

    static Reply charmRecords(Request r) {
        return records(r, "meili");
    }

    static Reply freeTimeRecords(Request r) {
        return records(r, "freetime");
    }

    /** APP_chongzhi_caifulist: leixing 1 recharges, 2 withdrawals, 3 exchanges → data[]{neirong, time, qianshu}. */
    static Reply moneyRecords(Request r) {
        int user = r.user().get("id").getAsInt();
        int caifu = r.intParam("leixing", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.store().table("walletrecords")) {
            if (row.get("userid").getAsInt() == user && row.get("caifu").getAsInt() == caifu
                    && !(caifu == 3 && row.get("leixing").getAsInt() == 2)) {
                rows.add(row);
            }
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageno", 1)));
    }

    /** APP_chongzhi_liwulist: leixing 1 gifts received, 2 gifts given (table "giftRecords") → data[]{touxiang, mingzi, liwu, liwutupian, liwushuliang, meilishuliang, shijian}. */
    static Reply giftRecords(Request r) {
        Store store = r.store();
        int me = r.user().get("id").getAsInt();
        boolean received = r.intParam("leixing", 1) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("giftRecords")) {
            if (g.get(received ? "toUserId" : "fromUserId").getAsInt() != me) continue;
            JsonObject other = store.userById(g.get(received ? "fromUserId" : "toUserId").getAsInt());
            JsonObject gift = store.find("gifts", "id", g.get("giftId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("touxiang", other == null ? "" : other.get("pic").getAsString());
            row.addProperty("mingzi", other == null ? "" : other.get("nick").getAsString());
            row.addProperty("liwu", gift == null ? "" : gift.get("giftname").getAsString());
            row.addProperty("liwutupian", gift == null ? "" : gift.get("picture").getAsString());
            row.addProperty("liwushuliang", g.get("num").getAsInt());
            row.addProperty("meilishuliang", g.get("value").getAsInt());
            row.addProperty("shijian", g.get("time").getAsString());
            rows.add(row);
        }
        return Reply.ok("获取成功", page(rows, r.intParam("pageno", 1)));
    }

    /** APP_cashMoney → data{list[]{money} (seed cashPresets), ktxmoney (cash balance)}. */
    static Reply cashPresets(Request r) {
        JsonObject user = r.user();
        JsonArray list = new JsonArray();
        for (JsonElement money : r.store().config("cashPresets").getAsJsonArray()) {
            JsonObject item = new JsonObject();
            item.add("money", money);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("ktxmoney", balance(user, "xianjin").toPlainString());
        return Reply.ok("获取成功", data);
    }

    /** APP_addCash: money, alipay, realname → the cash balance is lowered and a withdrawal is kept; 1002 when too low. */
    static Reply withdraw(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        BigDecimal money = amount(r.param("money", ""));
        if (money == null || money.signum() <= 0) return Reply.fail(1, "请输入正确的提现金额");
        if (r.param("alipay", "").isEmpty() || r.param("realname", "").isEmpty()) return Reply.fail(1, "请填写支付宝账号和姓名");
        if (money.compareTo(balance(user, "xianjin")) > 0) return Reply.fail(1002, "可提现余额不足");
        move(store, user, "xianjin", "xianjin", money.negate(), "提现到支付宝 " + r.param("alipay", ""), 2);
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("withdrawals"));
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("money", money.toPlainString());
        row.addProperty("alipay", r.param("alipay", ""));
        row.addProperty("realname", r.param("realname", ""));
        row.addProperty("state", 0);
        row.addProperty("time", store.now());
        store.table("withdrawals").add(row);
        return Reply.ok("提现申请已提交", null);
    }

    /** APP_duihuanDiamond: money (cash) → diamonds at the seed's rate (bili per yuan); 1002 when too low. */
    static Reply exchange(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        BigDecimal money = amount(r.param("money", ""));
        if (money == null || money.signum() <= 0) return Reply.fail(1, "请输入兑换金额");
        if (money.compareTo(balance(user, "xianjin")) > 0) return Reply.fail(1002, "可兑换余额不足");
        BigDecimal diamonds = money.multiply(BigDecimal.valueOf(store.config("bili").getAsInt())).setScale(0, RoundingMode.DOWN);
        if (diamonds.signum() <= 0) return Reply.fail(1, "兑换金额过小");
        move(store, user, "xianjin", "xianjin", money.negate(), "兑换钻石", 3);
        move(store, user, "diamonds", "zuanshi", diamonds, "余额兑换钻石", 3);
        return Reply.ok("兑换成功，获得" + diamonds + "钻石", null);
    }

    /** APP_getRechargeAmountList → data{yue (diamonds), bili, list[]{id, name, money, zuanshi}}. */
    static Reply rechargeAmounts(Request r) {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("yue", user.get("diamonds").getAsInt());
        data.add("bili", r.store().config("bili"));
        data.add("list", Reply.GSON.toJsonTree(r.store().table("rechargeAmounts")));
        return Reply.ok("获取成功", data);
    }

    /** APP_diamondRecharge / APP_alipay_diamondRecharge: id → an unpaid order; data = the payment app's order. */
    static Reply rechargeOrder(Request r) {
        JsonObject item = r.store().find("rechargeAmounts", "id", r.param("id", ""));
        if (item == null) return Reply.fail(1, "请选择充值金额");
        return order(r, "recharge", item);
    }

    /** getHuiYuan → data[] the VIP packages. */
    static Reply vipList(Request r) {
        r.user();
        return Reply.ok("获取成功", r.store().table("vipList"));
    }

    /** HuiYuanKaiTong: vipid → an unpaid order. */
    static Reply vipOrder(Request r) {
        JsonObject item = r.store().find("vipList", "id", r.param("vipid", ""));
        if (item == null) return Reply.fail(1, "请选择会员套餐");
        return order(r, "vip", item);
    }

    /** APP_nobility_list → data[] the noble ranks. */
    static Reply nobilityList(Request r) {
        r.user();
        return Reply.ok("获取成功", r.store().table("nobilityList"));
    }

    /** APP_noblesOpen: nobleid → an unpaid order. */
    static Reply nobilityOrder(Request r) {
        JsonObject item = r.store().find("nobilityList", "id", r.param("nobleid", ""));
        if (item == null) return Reply.fail(1, "请选择贵族");
        return order(r, "noble", item);
    }

    /** Keeps an unpaid order in "payorders" and answers the WeChat order for it. Nothing is credited. */
    private static Reply order(Request r, String kind, JsonObject item) {
        Store store = r.store();
        JsonObject user = r.user();
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("payorders"));
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("kind", kind);
        row.addProperty("itemid", item.get("id").getAsInt());
        row.addProperty("money", item.get("money").getAsString());
        row.addProperty("prepayid", prepayid);
        row.addProperty("state", "unpaid");
        row.addProperty("time", store.now());
        store.table("payorders").add(row);
        JsonObject pay = store.config("wxpay").getAsJsonObject();
        pay.addProperty("prepayid", prepayid);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", sha256(prepayid + pay.get("noncestr").getAsString()).substring(0, 32).toUpperCase());
        return Reply.ok("下单成功", pay);
    }

    // ---- dress-up mall ----

    /** APP_getHeadwear / APP_getMounts: pageno, pagesize → data[]{id, name, imgurl, money, day}. */
    static Reply headwears(Request r) {
        return goods(r, "headwears");
    }

    static Reply mounts(Request r) {
        return goods(r, "mounts");
    }

    private static Reply goods(Request r, String table) {
        r.user();
        List<JsonObject> rows = r.store().table(table);
        int size = Math.max(1, r.intParam("pagesize", PAGE_SIZE));
        int from = Math.max(0, (r.intParam("pageno", 1) - 1) * size);
        return Reply.ok("获取成功", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** APP_buyMountsOrHeadwear: goodid, type 1 mount/2 head frame → diamonds lowered, the item owned (or its time extended); 1002 when too low. */
    static Reply buyDressUp(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) return Reply.fail(1, "商品类型错误");
        JsonObject good = store.find(type == 1 ? "mounts" : "headwears", "id", r.param("goodid", ""));
        if (good == null) return Reply.fail(1, "商品不存在");
        int price = good.get("money").getAsInt();
        if (user.get("diamonds").getAsInt() < price) return Reply.fail(1002, "钻石余额不足，请充值");
        move(store, user, "diamonds", "zuanshi", BigDecimal.valueOf(-price), "购买" + good.get("name").getAsString(), 0);
        JsonObject owned = null;
        for (JsonObject d : store.table("dressups")) {
            if (d.get("userid").getAsInt() == user.get("id").getAsInt() && d.get("type").getAsInt() == type
                    && d.get("goodid").getAsInt() == good.get("id").getAsInt()) owned = d;
        }
        LocalDate today = LocalDate.now();
        if (owned == null) {
            owned = new JsonObject();
            owned.addProperty("id", store.nextId("dressups"));
            owned.addProperty("userid", user.get("id").getAsInt());
            owned.addProperty("type", type);
            owned.addProperty("goodid", good.get("id").getAsInt());
            owned.addProperty("goodname", good.get("name").getAsString());
            owned.addProperty("goodpic", good.get("imgurl").getAsString());
            owned.addProperty("state", 2);
            owned.addProperty("endtime", today.toString());
            store.table("dressups").add(owned);
        }
        LocalDate end = LocalDate.parse(owned.get("endtime").getAsString());
        owned.addProperty("endtime", (end.isBefore(today) ? today : end).plusDays(good.get("day").getAsInt()).toString());
        return Reply.ok("购买成功", null);
    }

    /** APP_getMyHeadwear: type → data{list[]{id, goodname, goodpic, state 1 worn/2 not, shengyutime}} (items not expired). */
    static Reply myDressUps(Request r) {
        JsonObject user = r.user();
        int type = r.intParam("type", 0);
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject d : r.store().table("dressups")) {
            if (d.get("userid").getAsInt() != user.get("id").getAsInt() || d.get("type").getAsInt() != type) continue;
            long days = java.time.temporal.ChronoUnit.DAYS.between(today, LocalDate.parse(d.get("endtime").getAsString()));
            if (days <= 0) continue;
            JsonObject item = new JsonObject();
            item.add("id", d.get("id"));
            item.add("goodname", d.get("goodname"));
            item.add("goodpic", d.get("goodpic"));
            item.add("state", d.get("state"));
            item.addProperty("shengyutime", "剩余" + days + "天");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** APP_dressupDefault: type, dressupid → that item worn (state 1), the others of the type not; the profile shows it. */
    static Reply setDefaultDressUp(Request r) {
        JsonObject user = r.user();
        int type = r.intParam("type", 0);
        JsonObject chosen = null;
        for (JsonObject d : r.store().table("dressups")) {
            if (d.get("userid").getAsInt() == user.get("id").getAsInt() && d.get("type").getAsInt() == type
                    && d.get("id").getAsString().equals(r.param("dressupid", ""))) chosen = d;
        }
        if (chosen == null) return Reply.fail(1, "未拥有该装扮");
        wear(r.store(), user, type, chosen);
        return Reply.ok("设置成功", null);
    }

    /** APP_cancelDefault: type → nothing of the type worn. */
    static Reply cancelDefaultDressUp(Request r) {
        wear(r.store(), r.user(), r.intParam("type", 0), null);
        return Reply.ok("已取消", null);
    }

    private static void wear(Store store, JsonObject user, int type, JsonObject chosen) {
        for (JsonObject d : store.table("dressups")) {
            if (d.get("userid").getAsInt() == user.get("id").getAsInt() && d.get("type").getAsInt() == type) {
                d.addProperty("state", d == chosen ? 1 : 2);
            }
        }
        user.addProperty(type == 2 ? "headWear" : "mount", chosen == null ? "" : chosen.get("goodpic").getAsString());
    }

    /** APP_getMeKnapsack → data[] the gifts the user owns (table "knapsack"). */
    static Reply knapsack(Request r) {
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : r.store().table("knapsack")) {
            if (k.get("userid").getAsInt() == user.get("id").getAsInt() && k.get("liwushuliang").getAsInt() > 0) rows.add(k);
        }
        return Reply.ok("获取成功", rows);
    }

    // ---- profile edits ----

    private static Reply setField(Request r, String param, String field, String empty, String done) {
        JsonObject user = r.user();
        String value = r.param(param, "");
        if (value.isEmpty() && empty != null) return Reply.fail(1, empty);
        user.addProperty(field, value);
        return Reply.ok(done, value);
    }

    static Reply nick(Request r) {
        return setField(r, "nick", "nick", "请输入昵称", "修改成功");
    }

    static Reply sign(Request r) {
        return setField(r, "mysign", "mysign", null, "修改成功");
    }

    static Reply labels(Request r) {
        return setField(r, "biaoqian", "biaoqianname", null, "保存成功");
    }

    /** APP_upsex: sex 1/2. */
    static Reply sex(Request r) {
        JsonObject user = r.user();
        int sex = r.intParam("sex", 0);
        if (sex != 1 && sex != 2) return Reply.fail(1, "请选择性别");
        user.addProperty("sex", sex);
        return Reply.ok("修改成功", null);
    }

    /** APP_upbirthday: birthday yyyy-MM-dd, not in the future; the star sign (xingzuo) follows it. */
    static Reply birthday(Request r) {
        JsonObject user = r.user();
        try {
            LocalDate day = LocalDate.parse(r.param("birthday", ""));
            if (day.isAfter(LocalDate.now())) return Reply.fail(1, "生日不能晚于今天");
            user.addProperty("birthday", day.toString());
            user.addProperty("xingzuo", AccountHandlers.starSign(day.getMonthValue(), day.getDayOfMonth()));
            return Reply.ok("修改成功", null);
        } catch (DateTimeParseException e) {
            return Reply.fail(1, "请选择生日");
        }
    }

    /** APP_uplianxi: wxhao, money (price to unlock it, "0" free). */
    static Reply contact(Request r) {
        JsonObject user = r.user();
        String wx = r.param("wxhao", "");
        BigDecimal money = amount(r.param("money", "0"));
        if (wx.isEmpty()) return Reply.fail(1, "请输入微信号");
        if (money == null || money.signum() < 0) return Reply.fail(1, "请输入正确的解锁价格");
        user.addProperty("wxhao", wx);
        user.addProperty("jiesuomoney", money.intValue());
        return Reply.ok("保存成功", null);
    }

    /** APP_uppic: image file → the avatar; data = its address. */
    static Reply avatar(Request r) {
        JsonObject user = r.user();
        List<Request.Upload> image = r.files("image");
        if (image.isEmpty()) return Reply.fail(1, "请选择头像");
        user.addProperty("pic", image.get(0).url);
        return Reply.ok("头像已更新", image.get(0).url);
    }

    /** APP_upxingxiang: image files → put in front of the photos (xingxiang CSV, at most 3); data = the new addresses. */
    static Reply addPhotos(Request r) {
        JsonObject user = r.user();
        List<Request.Upload> images = r.files("image");
        if (images.isEmpty()) return Reply.fail(1, "请选择照片");
        List<String> photos = photos(user);
        if (photos.size() + images.size() > 3) return Reply.fail(1, "形象照片最多3张");
        List<String> added = new ArrayList<>();
        for (Request.Upload u : images) added.add(0, u.url);
        photos.addAll(0, added);
        user.addProperty("xingxiang", String.join(",", photos));
        return Reply.ok("上传成功", String.join(",", added));
    }

    /** APP_delxxpic: pic → removed from the photos. */
    static Reply removePhoto(Request r) {
        JsonObject user = r.user();
        List<String> photos = photos(user);
        if (!photos.remove(r.param("pic", ""))) return Reply.fail(1, "照片不存在");
        user.addProperty("xingxiang", String.join(",", photos));
        return Reply.ok("删除成功", null);
    }

    /** The photo addresses of xingxiang (entries that are not addresses are not photos). */
    private static List<String> photos(JsonObject user) {
        List<String> photos = new ArrayList<>();
        for (String p : user.get("xingxiang").getAsString().split(",")) {
            if (p.startsWith("http")) photos.add(p);
        }
        return photos;
    }

    static Reply heights(Request r) {
        return Reply.ok("获取成功", r.store().table("shengaoList"));
    }

    static Reply weights(Request r) {
        return Reply.ok("获取成功", r.store().table("tizhongList"));
    }

    static Reply incomes(Request r) {
        return Reply.ok("获取成功", r.store().table("nianshouruList"));
    }

    static Reply jobs(Request r) {
        return Reply.ok("获取成功", r.store().table("zhiyeList"));
    }

    static Reply labelOptions(Request r) {
        return Reply.ok("获取成功", r.store().config("biaoqianOptions"));
    }

    /** APP_saveaddress: provinceid, cityid → address = the city's name. */
    static Reply address(Request r) {
        JsonObject user = r.user();
        for (JsonObject p : r.store().table("provinces")) {
            for (JsonElement c : p.getAsJsonArray("citiesList")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("cityid").getAsString().equals(r.param("cityid", ""))
                        && city.get("provinceid").getAsString().equals(r.param("provinceid", ""))) {
                    user.addProperty("address", city.get("city").getAsString());
                    return Reply.ok("修改成功", null);
                }
            }
        }
        return Reply.fail(1, "请选择城市");
    }

    private static Reply option(Request r, String list, String param, String field) {
        JsonObject user = r.user();
        for (JsonObject o : r.store().table(list)) {
            if (o.get("id").getAsString().equals(r.param(param, ""))) {
                user.addProperty(field, o.get("value").getAsString());
                return Reply.ok("修改成功", null);
            }
        }
        return Reply.fail(1, "请选择");
    }

    static Reply height(Request r) {
        return option(r, "shengaoList", "shengao", "shengao");
    }

    static Reply weight(Request r) {
        return option(r, "tizhongList", "tizhong", "tizhong");
    }

    static Reply income(Request r) {
        return option(r, "nianshouruList", "nianshouru", "nianshouru");
    }

    /** APP_upzhiye: zhiyecode → zhiyename. */
    static Reply job(Request r) {
        JsonObject user = r.user();
        for (JsonObject g : r.store().table("zhiyeList")) {
            for (JsonElement j : g.getAsJsonArray("zhiyeList")) {
                if (j.getAsJsonObject().get("code").getAsString().equals(r.param("zhiyecode", ""))) {
                    user.addProperty("zhiyename", j.getAsJsonObject().get("name").getAsString());
                    return Reply.ok("修改成功", null);
                }
            }
        }
        return Reply.fail(1, "请选择职业");
    }

    // ---- settings, verification ----

    /** APP_savezhifu: password, six digits → the pay password (kept as a hash in "paypasswords"). */
    static Reply payPassword(Request r) {
        JsonObject user = r.user();
        String password = r.param("password", "");
        if (!password.matches("\\d{6}")) return Reply.fail(1, "请输入6位数字支付密码");
        secret(r.store(), "paypasswords", user, password);
        return Reply.ok("支付密码设置成功", null);
    }

    /** APP_teen_mode_open: password → teen mode on. */
    static Reply teenOpen(Request r) {
        JsonObject user = r.user();
        String password = r.param("password", "");
        if (password.length() < 4) return Reply.fail(1, "密码不能少于4位");
        secret(r.store(), "teenpasswords", user, password);
        user.addProperty("teenagers", 1);
        return Reply.ok("青少年模式已开启", null);
    }

    /** APP_teen_mode_close: password (the one given when opening) → teen mode off. */
    static Reply teenClose(Request r) {
        JsonObject user = r.user();
        JsonObject row = r.store().find("teenpasswords", "userid", user.get("id").getAsString());
        if (user.get("teenagers").getAsInt() != 1 || row == null) return Reply.fail(1, "未开启青少年模式");
        if (!row.get("hash").getAsString().equals(sha256(r.param("password", "")))) return Reply.fail(1, "密码错误");
        user.addProperty("teenagers", 0);
        return Reply.ok("青少年模式已关闭", null);
    }

    private static void secret(Store store, String table, JsonObject user, String password) {
        JsonObject row = store.find(table, "userid", user.get("id").getAsString());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userid", user.get("id").getAsInt());
            store.table(table).add(row);
        }
        row.addProperty("hash", sha256(password));
    }

    /** APP_appshezhi_yijian: neirong + image files → kept in "feedbacks". */
    static Reply feedback(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        String text = r.param("neirong", "");
        if (text.isEmpty()) return Reply.fail(1, "请输入反馈内容");
        JsonArray images = new JsonArray();
        for (Request.Upload u : r.files("image")) images.add(u.url);
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("feedbacks"));
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("neirong", text);
        row.add("images", images);
        row.addProperty("time", store.now());
        store.table("feedbacks").add(row);
        return Reply.ok("感谢您的反馈", "");
    }

    static Reply helpList(Request r) {
        return Reply.ok("获取成功", r.store().table("helps"));
    }

    private static Reply text(Request r, String key) {
        JsonObject data = new JsonObject();
        data.add(key, r.store().config("mineTexts").getAsJsonObject().get(key));
        return Reply.ok("获取成功", data);
    }

    static Reply contactUs(Request r) {
        return text(r, "lianxiwomen");
    }

    static Reply realNameNotes(Request r) {
        return text(r, "shimingrenzheng");
    }

    /** APP_renzheng_save: realname, idcard (18 characters) → real-name check pending (status 1). */
    static Reply realName(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        if (user.get("status").getAsInt() != 0) return Reply.fail(1, "已提交实名认证");
        if (r.param("realname", "").isEmpty()) return Reply.fail(1, "请输入真实姓名");
        if (!r.param("idcard", "").matches("\\d{17}[\\dXx]")) return Reply.fail(1, "请输入正确的身份证号");
        JsonObject row = new JsonObject();
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("realname", r.param("realname", ""));
        row.addProperty("idcard", r.param("idcard", ""));
        row.addProperty("time", store.now());
        store.table("realnames").add(row);
        user.addProperty("status", 1);
        return Reply.ok("提交成功，请等待审核", null);
    }

    /** APP_renzheng_getShipin → data{shipinrenzheng (notes), renzhengnum (the code word to read, kept per user)}. */
    static Reply videoNotes(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject row = store.find("videocodes", "userid", user.get("id").getAsString());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userid", user.get("id").getAsInt());
            row.addProperty("renzhengnum", String.valueOf(store.uniqueNumber("videocodes", "renzhengnum")));
            store.table("videocodes").add(row);
        }
        JsonObject data = new JsonObject();
        data.add("shipinrenzheng", store.config("mineTexts").getAsJsonObject().get("shipinrenzheng"));
        data.add("renzhengnum", row.get("renzhengnum"));
        return Reply.ok("获取成功", data);
    }

    /** APP_saveshipin: image (the video), renzhengnum → video check pending (shipinstate 1). */
    static Reply saveVideo(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject row = store.find("videocodes", "userid", user.get("id").getAsString());
        if (r.files("image").isEmpty()) return Reply.fail(1, "请录制认证视频");
        if (row == null || !row.get("renzhengnum").getAsString().equals(r.param("renzhengnum", ""))) return Reply.fail(1, "认证口令错误");
        row.addProperty("video", r.files("image").get(0).url);
        user.addProperty("shipinstate", 1);
        return Reply.ok("提交成功，请等待审核", null);
    }

    // ---- sign-in and tasks ----

    private static List<LocalDate> signDays(Store store, JsonObject user) {
        List<LocalDate> days = new ArrayList<>();
        for (JsonObject s : store.table("signins")) {
            if (s.get("userid").getAsInt() == user.get("id").getAsInt()) days.add(LocalDate.parse(s.get("day").getAsString()));
        }
        return days;
    }

    /** Days in a row signed, ending today (or yesterday when today is not signed yet). */
    private static int streak(List<LocalDate> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** APP_getqiandao_data → data{lianxu, jintian 1 signed today, list[]{day, jinbi, state 1 signed}} over the seed's signinRewards. */
    static Reply signInData(Request r) {
        JsonObject user = r.user();
        List<LocalDate> days = signDays(r.store(), user);
        JsonArray rewards = r.store().config("signinRewards").getAsJsonArray();
        int lianxu = streak(days);
        int inCycle = lianxu == 0 ? 0 : (lianxu - 1) % rewards.size() + 1;
        JsonArray list = new JsonArray();
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.add("jinbi", rewards.get(i));
            day.addProperty("state", i < inCycle ? 1 : 0);
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("lianxu", lianxu);
        data.addProperty("jintian", days.contains(LocalDate.now()) ? 1 : 0);
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** APP_qiandao → today's sign-in with its coins (the streak's day of the seed's signinRewards); data "签到获得N金币". */
    static Reply signIn(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        List<LocalDate> days = signDays(store, user);
        if (days.contains(LocalDate.now())) return Reply.fail(1, "今日已签到");
        JsonArray rewards = store.config("signinRewards").getAsJsonArray();
        int coins = rewards.get(streak(days) % rewards.size()).getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("day", LocalDate.now().toString());
        store.table("signins").add(row);
        move(store, user, "jinbi", "jinbi", BigDecimal.valueOf(coins), "签到奖励", 0);
        return Reply.ok("签到成功", "签到获得" + coins + "金币");
    }

    /** How far the user is with a task today (its kind: qiandao signed today, qianming a signature, touxiang an avatar of one's own, shiming real-name sent). */
    private static int progress(Store store, JsonObject user, JsonObject task) {
        switch (task.get("kind").getAsString()) {
            case "qiandao":
                return signDays(store, user).contains(LocalDate.now()) ? 1 : 0;
            case "qianming":
                return user.get("mysign").getAsString().isEmpty() ? 0 : 1;
            case "touxiang":
                return user.get("pic").getAsString().contains("/files/up/") ? 1 : 0;
            case "shiming":
                return user.get("status").getAsInt() == 0 ? 0 : 1;
            default:
                return 0;
        }
    }

    private static JsonObject claim(Store store, JsonObject user, JsonObject task) {
        for (JsonObject c : store.table("taskclaims")) {
            if (c.get("userid").getAsInt() == user.get("id").getAsInt() && c.get("taskid").getAsInt() == task.get("id").getAsInt()
                    && (!task.get("daily").getAsBoolean() || c.get("day").getAsString().equals(LocalDate.now().toString()))) return c;
        }
        return null;
    }

    /** APP_tasklist → data[]{id, name, content, jiangli, wancheng, zongshu, state 0 todo/1 claimable/2 claimed}. */
    static Reply tasks(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject task : store.table("tasks")) {
            int zongshu = task.get("zongshu").getAsInt();
            int done = Math.min(zongshu, progress(store, user, task));
            JsonObject item = new JsonObject();
            item.add("id", task.get("id"));
            item.add("name", task.get("name"));
            item.add("content", task.get("content"));
            item.addProperty("jiangli", task.get("jinbi").getAsInt() + "金币");
            item.addProperty("wancheng", done);
            item.addProperty("zongshu", zongshu);
            item.addProperty("state", claim(store, user, task) != null ? 2 : done >= zongshu ? 1 : 0);
            list.add(item);
        }
        return Reply.ok("获取成功", list);
    }

    /** APP_lingqu: id → a finished, unclaimed task's coins. */
    static Reply claimTask(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject task = store.find("tasks", "id", r.param("id", ""));
        if (task == null) return Reply.fail(1, "任务不存在");
        if (claim(store, user, task) != null) return Reply.fail(1, "奖励已领取");
        if (progress(store, user, task) < task.get("zongshu").getAsInt()) return Reply.fail(1, "任务未完成");
        JsonObject row = new JsonObject();
        row.addProperty("userid", user.get("id").getAsInt());
        row.addProperty("taskid", task.get("id").getAsInt());
        row.addProperty("day", LocalDate.now().toString());
        store.table("taskclaims").add(row);
        move(store, user, "jinbi", "jinbi", BigDecimal.valueOf(task.get("jinbi").getAsInt()), task.get("name").getAsString() + "奖励", 0);
        return Reply.ok("领取成功，获得" + task.get("jinbi").getAsInt() + "金币", null);
    }

    // ---- helpers ----

    /** Newest first, PAGE_SIZE a page; pages start at 1. */
    private static List<JsonObject> page(List<JsonObject> rows, int pageno) {
        List<JsonObject> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        int from = Math.max(0, (pageno - 1) * PAGE_SIZE);
        return newest.subList(Math.min(from, newest.size()), Math.min(from + PAGE_SIZE, newest.size()));
    }

    /** A money amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.scale() > 2 ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
