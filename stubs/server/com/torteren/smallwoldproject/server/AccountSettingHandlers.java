package com.torteren.smallwoldproject.server;

import com.google.gson.JsonObject;

/**
 * The account's settings: change the login password, and the user and privacy agreements (texts
 * of the seed's "agreements").
 */
final class AccountSettingHandlers {
    private AccountSettingHandlers() {
    }

    /**
     * APP_user_xiugai (token): oldpassword + password → the new password; every session of the
     * account ends, so the app logs in again.
     */
    static Reply changePassword(Request r) {
        Store store = r.store();
        JsonObject user = r.user();
        String password = r.param("password") == null ? "" : r.param("password");
        if (!store.checkPassword(user, r.param("oldpassword"))) return Reply.fail(1, "原密码错误");
        if (password.length() < 6) return Reply.fail(1, "密码不能少于6位");
        store.setPassword(user, password);
        return Reply.ok("密码修改成功，请重新登录", null);
    }

    /** APP_yonghuxieyi → data{yonghuxieyi}: the user agreement (HTML). */
    static Reply userAgreement(Request r) {
        return agreement(r, "yonghuxieyi");
    }

    /** APP_yinsixieyi → data{yinsixieyi}: the privacy agreement (HTML). */
    static Reply privacyAgreement(Request r) {
        return agreement(r, "yinsixieyi");
    }

    private static Reply agreement(Request r, String key) {
        JsonObject data = new JsonObject();
        data.add(key, r.store().config("agreements").getAsJsonObject().get(key));
        return Reply.ok("获取成功", data);
    }
}
