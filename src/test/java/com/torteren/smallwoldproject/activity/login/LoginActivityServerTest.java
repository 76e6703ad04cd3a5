/*
 * Runs the login screen against the test server and checks what it keeps. `openLogin` starts the
 * server, builds the screen, and drains any intents started during setup, so later checks see only
 * intents caused by the login. A successful login must open `MainActivity` and store a
 * current-user row whose token the server maps back to the phone. A wrong password must surface
 * the server's own message as a toast.
 */
package com.torteren.smallwoldproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen against the backend replacement: the answer's shape is what LoginActivity stores. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityServerTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        TestServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each call removes one recorded intent. The empty loop keeps calling until none are left,
        // so later checks see only the login's own intent.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request BaseActivity makes on every start
        }
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.check_view)).setChecked(true);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void seededAccountIsStoredAndMainOpens() {
        login("13800000002", "123456");
        // `peek` does not consume the intent, so `getNextStartedActivity` on the next line still
        // returns it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The row with States 1 is read as the current account, and greenDAO's `unique()` expects
        // at most one such row.
        UserDataBean row = DaoMaster.newDevSession(activity, "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).unique();
        // The stored token must resolve on the server to the login name that was typed.
        assertEquals("13800000002", TestServer.store().userByToken(row.getToken()).get("loginname").getAsString());
        assertEquals(110002, row.getTengxuncode());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000002", "nope-nope");
        // `String.valueOf` turns a missing toast into "null", so polling before any toast appears
        // does not throw.
        TestServer.waitFor(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
