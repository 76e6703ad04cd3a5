package com.torteren.smallwoldproject.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

/**
 * Accounts: login with phone and password, picture and SMS codes, register, forgot password,
 * complete the profile, the IM signature, one's own profile and the version check.
 */
final class AccountHandlers {
    private AccountHandlers() {
    }

    /** APP_login: loginname + password (type "1") → data{token, user{...}}. */
    static Reply login(Request r) {
        Store store = r.store();
        String phone = r.param("loginname", "");
        if (phone.isEmpty()) return Reply.fail(1, "请输入手机号");
        JsonObject user = store.userByLoginname(phone);
        if (user == null) return Reply.fail(1, "该手机号未注册");
        if (!store.checkPassword(user, r.param("password"))) return Reply.fail(1, "密码错误");
        return Reply.ok("登录成功", session(store, user));
    }

    /** APP_vercode: phone → a new picture code for the phone; data = the address of its picture. */
    static Reply imageCode(Request r) throws Exception {
        String phone = r.param("phone", "");
        if (!isPhone(phone)) return Reply.fail(1, "请输入正确的手机号");
        return Reply.ok("获取成功", r.store().newImageCode(phone));
    }

    /** APP_GetCode: phone + imgcode (the phone's picture code) → an SMS code is sent to the phone. */
    static Reply sendSmsCode(Request r) {
        String phone = r.param("phone", "");
        if (!isPhone(phone)) return Reply.fail(1, "请输入正确的手机号");
        String shown = r.store().imageCode(phone);
        if (shown == null || !shown.equals(r.param("imgcode", ""))) return Reply.fail(1, "图形验证码错误");
        r.store().sendSms(phone);
        return Reply.ok("验证码已发送", null);
    }

    /** APP_Register: loginname (phone) + code + password → a new account, logged in: data{token, user{...}} (iswanshan 2). */
    static Reply register(Request r) {
        Store store = r.store();
        String phone = r.param("loginname", "");
        String password = r.param("password") == null ? "" : r.param("password");
        if (!isPhone(phone)) return Reply.fail(1, "请输入正确的手机号");
        if (store.userByLoginname(phone) != null) return Reply.fail(1, "该手机号已注册");
        if (password.length() < 6) return Reply.fail(1, "密码不能少于6位");
        if (!store.useSms(phone, r.param("code", ""))) return Reply.fail(1, "验证码错误");
        JsonObject user = store.addUser(phone, password);
        return Reply.ok("注册成功", session(store, user));
    }

    /** APP_zhaohui_pass: loginname (phone) + code + password → the new password; earlier sessions end. */
    static Reply resetPassword(Request r) {
        Store store = r.store();
        String phone = r.param("loginname", "");
        String password = r.param("password") == null ? "" : r.param("password");
        JsonObject user = store.userByLoginname(phone);
        if (user == null) return Reply.fail(1, "该手机号未注册");
        if (password.length() < 6) return Reply.fail(1, "密码不能少于6位");
        if (!store.useSms(phone, r.param("code", ""))) return Reply.fail(1, "验证码错误");
        store.setPassword(user, password);
        return Reply.ok("密码修改成功", null);
    }

    /**
     * APP_completeMaterial (token): nick, sex "1"/"2", birthday (yyyy-MM-dd, gives the star sign),
     * optional avatar file "image" → profile completed (iswanshan 1) with a random six-digit
     * usercode; data = the user.
     */
    static Reply completeMaterial(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        String nick = r.param("nick", "");
        int sex = r.intParam("sex", 0);
        if (nick.isEmpty()) return Reply.fail(1, "请输入昵称");
        if (sex != 1 && sex != 2) return Reply.fail(1, "请选择性别");
        user.addProperty("nick", nick);
        user.addProperty("sex", sex);
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(r.param("birthday", ""));
        } catch (DateTimeParseException e) {
            return Reply.fail(1, "请选择生日");
        }
        user.addProperty("birthday", birthday.toString());
        user.addProperty("xingzuo", starSign(birthday.getMonthValue(), birthday.getDayOfMonth()));
        List<Request.Upload> image = r.files("image");
        if (!image.isEmpty()) user.addProperty("pic", image.get(0).url);
        if (user.get("usercode").getAsInt() == 0) user.addProperty("usercode", store.uniqueNumber("users", "usercode"));
        user.addProperty("iswanshan", 1);
        return Reply.ok("资料已完善", user);
    }

    /** APP_getUserSig (token) → data, a JSON text: {logincode, userSig, glqun, gfqun}. */
    static Reply userSig(Request r) {
        JsonObject user = r.user();
        JsonObject im = r.store().config("im").getAsJsonObject();
        JsonObject sig = new JsonObject();
        sig.addProperty("logincode", user.get("tengxuncode").getAsString());
        sig.addProperty("userSig", "sig-" + user.get("tengxuncode").getAsString() + "-" + r.token().substring(0, 8));
        sig.addProperty("glqun", im.get("glqun").getAsString());
        sig.addProperty("gfqun", im.get("gfqun").getAsString());
        return Reply.ok("获取成功", sig.toString());
    }

    /** APP_getMessage (token) → data = the user's profile (MinePersonalBean.DataBean). */
    static Reply myProfile(Request r) {
        return Reply.ok("获取成功", r.user());
    }

    /**
     * APP_appversion: qudaoid, verint → the newest version of the channel (table "versions");
     * its updatestate (1 forced, 2 optional) when newer than verint, else 0.
     */
    static Reply appVersion(Request r) {
        String channel = r.param("qudaoid", "1");
        JsonObject newest = null;
        for (JsonObject v : r.store().table("versions")) {
            if (v.get("qudaoid").getAsString().equals(channel)
                    && (newest == null || v.get("verint").getAsInt() > newest.get("verint").getAsInt())) {
                newest = v;
            }
        }
        if (newest == null) return Reply.fail(1, "暂无版本信息");
        JsonObject data = newest.deepCopy();
        if (newest.get("verint").getAsInt() <= r.intParam("verint", 0)) data.addProperty("updatestate", 0);
        return Reply.ok(data.get("updatestate").getAsInt() == 0 ? "已是最新版本" : "发现新版本", data);
    }

    private static JsonObject session(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.login(user));
        data.add("user", user);
        return data;
    }

    /** The star sign (星座) of a birthday. */
    static String starSign(int month, int day) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] firstDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < firstDay[month - 1] ? signs[(month - 1) % 12] : signs[month % 12];
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }
}
