/*
 * Calls the test server's account endpoints the way the app does and checks their replies, where
 * code 0 is success and 1001 a refused token. Codes that would reach the user by SMS or image are
 * read straight from TestServer.store(). Sending an SMS takes two calls: APP_vercode issues a
 * picture code for the phone, and APP_GetCode checks it and issues the SMS code. Register and
 * password reset then check that SMS code.
 */
package com.torteren.smallwoldproject.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.bean.MinePersonalBean;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

/** The account endpoints' rules, called as the app calls them (form POSTs). */
public class AccountHandlersTest {

    private static JsonObject post(String path, String token, String... kv) {
        return TestServer.post(path, token, kv);
    }

    /**
     * Asserts code 0 so a failed send stops the calling test here, not at a later, less clear
     * assert.
     */
    private static void sendSms(String phone) {
        post(BaseNetWorkAllApi.APP_vercode, null, "phone", phone);
        assertEquals(0, post(BaseNetWorkAllApi.APP_GetCode, null, "phone", phone, "imgcode", TestServer.store().imageCode(phone)).get("code").getAsInt());
    }

    @Test
    public void registerNeedsThePictureCodeAndTheSmsCode() throws Exception {
        // Each test uses its own phone number, so registrations in the shared store can't collide.
        String phone = "13700000001";
        JsonObject picture = post(BaseNetWorkAllApi.APP_vercode, null, "phone", phone);
        try (InputStream in = new URL(picture.get("data").getAsString()).openStream()) {
            assertEquals((byte) 0x89, in.readAllBytes()[0]); // a PNG
        }
        String shown = TestServer.store().imageCode(phone);
        assertEquals("图形验证码错误", post(BaseNetWorkAllApi.APP_GetCode, null, "phone", phone, "imgcode", shown + "9").get("msg").getAsString());
        assertEquals(0, post(BaseNetWorkAllApi.APP_GetCode, null, "phone", phone, "imgcode", shown).get("code").getAsInt());
        String sms = TestServer.store().lastSms(phone);
        assertEquals("验证码错误", post(BaseNetWorkAllApi.APP_Register, null, "loginname", phone, "code", "x" + sms, "password", "123456").get("msg").getAsString());
        assertEquals(0, post(BaseNetWorkAllApi.APP_Register, null, "loginname", phone, "code", sms, "password", "123456").get("code").getAsInt());
        // The same still-valid request again: this time the duplicate phone is reported, not a
        // code error.
        assertEquals("该手机号已注册", post(BaseNetWorkAllApi.APP_Register, null, "loginname", phone, "code", sms, "password", "123456").get("msg").getAsString());
    }

    @Test
    public void resetPasswordEndsTheOldSession() {
        String phone = "13700000002";
        String oldToken = TestServer.register(phone, "first1");
        sendSms(phone);
        JsonObject reset = post(BaseNetWorkAllApi.APP_zhaohui_pass, null, "loginname", phone, "code", TestServer.store().lastSms(phone), "password", "second2");
        assertEquals("密码修改成功", reset.get("msg").getAsString());
        // The token issued before the reset is now refused with 1001, even for reading the
        // profile.
        assertEquals(1001, post(BaseNetWorkAllApi.APP_getMessage, oldToken).get("code").getAsInt());
        assertEquals("密码错误", post(BaseNetWorkAllApi.APP_login, null, "loginname", phone, "password", "first1").get("msg").getAsString());
        TestServer.login(phone, "second2");
    }

    @Test
    public void aChangedBirthdayBringsItsStarSign() {
        String token = TestServer.register("13700000003", "123456");
        assertEquals(0, post(BaseNetWorkAllApi.APP_upbirthday, token, "birthday", "2000-08-01").get("code").getAsInt());
        // The server derives the sign from the new birthday and stores it under xingzuo; this date
        // lies in Leo's span.
        assertEquals("狮子座", TestServer.store().userByToken(token).get("xingzuo").getAsString());
    }

    @Test
    public void profileAndImSignatureInTheShapesMainActivityReads() {
        // 13800000001 is logged into without registering, so the server must already hold it as
        // user 10001.
        String token = TestServer.login("13800000001", "123456");
        MinePersonalBean me = new Gson().fromJson(post(BaseNetWorkAllApi.APP_getMessage, token).toString(), MinePersonalBean.class);
        assertEquals(10001, me.getData().getId());
        assertEquals("小世界", me.getData().getNick());
        assertEquals(1, me.getData().getIswanshan());
        // The data of getUserSig is itself a JSON string, so it is parsed a second time.
        JsonObject sig = JsonParser.parseString(post(BaseNetWorkAllApi.APP_getUserSig, token).get("data").getAsString()).getAsJsonObject();
        assertEquals("110001", sig.get("logincode").getAsString());
        assertEquals("official_group", sig.get("gfqun").getAsString());
        assertEquals(1001, post(BaseNetWorkAllApi.APP_getUserSig, "null").get("code").getAsInt());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        // verint 1 gets updatestate 0 and verint 0 gets 2 with a download URL, so 1 is the newest
        // version the server offers.
        JsonObject current = post(BaseNetWorkAllApi.APP_appversion, null, "qudaoid", "1", "verint", "1").getAsJsonObject("data");
        assertEquals(0, current.get("updatestate").getAsInt());
        JsonObject older = post(BaseNetWorkAllApi.APP_appversion, null, "qudaoid", "1", "verint", "0").getAsJsonObject("data");
        assertEquals(2, older.get("updatestate").getAsInt());
        assertTrue(older.get("url").getAsString().startsWith(TestServer.baseUrl() + "files/"));
    }
}
