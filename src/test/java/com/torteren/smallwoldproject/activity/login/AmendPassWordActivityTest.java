/*
 * Changes the password while signed in, using the `type`, `click` and `nextScreen` helpers from
 * `RegisterActivityTest`. After confirming, the screen must send the user to login and clear the
 * local user table. The server must then refuse the old password with its "密码错误" message and
 * accept the new one.
 */
package com.torteren.smallwoldproject.activity.login;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change password while logged in: the old one stops working and the app asks to log in again. */
@RunWith(RobolectricTestRunner.class)
public class AmendPassWordActivityTest {

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() {
        String phone = "13900110003";
        TestServer.store().addUser(phone, "old111");
        TestServer.signIn(phone, "old111");
        AmendPassWordActivity amend = Robolectric.buildActivity(AmendPassWordActivity.class).setup().get();
        type(amend, R.id.ed_old_password, "old111");
        type(amend, R.id.ed_password, "new222");
        type(amend, R.id.ed_password_again, "new222");
        click(amend, R.id.tv_queding);

        // The next started screen is the login screen, which shows that a forced logout followed
        // the change.
        assertEquals(LoginActivity.class.getName(), nextScreen(amend).getComponent().getClassName());
        // The stored session is removed: the `USER_DATA_BEAN` table has no rows.
        assertEquals(0, DaoMaster.newDevSession(amend, "USER_DATA_BEAN").getUserDataBeanDao().count());
        // The login is posted with no token, exactly as a logged-out client would send it.
        assertEquals("密码错误", TestServer.post(BaseNetWorkAllApi.APP_login, null, "loginname", phone, "password", "old111", "type", "1").get("msg").getAsString());
        TestServer.login(phone, "new222");
    }
}
