/*
 * Resets a forgotten password from the login screen. The test reads the image code and the SMS
 * code straight from the test server's store instead of from the image or a phone. The image code
 * has to be entered before an SMS code is requested, and the screen finishing after confirmation
 * marks success. The server is then asked to reject the old password and accept the new one.
 */
package com.torteren.smallwoldproject.activity.login;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password, from the login screen: an SMS code sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForGetPassWordActivityTest {

    @Test
    public void newPasswordReplacesTheOldOne() {
        String phone = "13900110002";
        Store store = TestServer.store();
        store.addUser(phone, "old111");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgetPass);
        // `nextScreen` consumes the started intent, and the forgot-password screen is built from
        // it.
        Intent toForget = nextScreen(login);
        assertEquals(ForGetPassWordActivity.class.getName(), toForget.getComponent().getClassName());

        ForGetPassWordActivity forget = Robolectric.buildActivity(ForGetPassWordActivity.class, toForget).setup().get();
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.iv_imageCode);
        // Tapping the image view requests a code that the store records under the phone number. It
        // is polled because the request is asynchronous.
        TestServer.waitFor(() -> store.imageCode(phone) != null);
        type(forget, R.id.et_image_code, store.imageCode(phone));
        click(forget, R.id.tv_get_code);
        // The SMS code only exists once the store has logged a message for this phone.
        TestServer.waitFor(() -> store.lastSms(phone) != null);
        type(forget, R.id.et_Code, store.lastSms(phone));
        type(forget, R.id.ed_password, "new222");
        type(forget, R.id.ed_password_again, "new222");
        click(forget, R.id.tv_queding);
        // Finishing is the only sign of a successful reset that the screen gives.
        TestServer.waitFor(forget::isFinishing);

        assertEquals("密码错误", TestServer.post(BaseNetWorkAllApi.APP_login, null, "loginname", phone, "password", "old111", "type", "1").get("msg").getAsString());
        TestServer.login(phone, "new222");
    }
}
