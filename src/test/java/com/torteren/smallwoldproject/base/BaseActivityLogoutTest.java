/*
 * Drives the two forced-logout paths and checks what each leaves behind: an IM kick-off after
 * MainActivity has fully started, and a server rejection of an old token that is met by opening
 * the fourth tab. Both tests read the next started screen and the stored user rows of the
 * "USER_DATA_BEAN" session. The IM case also reads the latest toast. resetIm runs after each test
 * so the IM's static login state does not carry into the next one.
 */
package com.torteren.smallwoldproject.base;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forced re-login: the server's 1001 and the IM's kick-off both end in the login screen with nothing kept. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLogoutTest {

    @After
    public void resetIm() {
        V2TIMManager.resetForTest();
    }

    @Test
    public void imForceOfflineOpensLoginFromTheApplication() {
        TestServer.signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the IM login, because kickOffline can only end a session that is logged in.
        TestServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // The start's profile answer (stored with createtime) is in before the kick, not after the logout.
        TestServer.waitFor(() -> DaoMaster.newDevSession(main, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().stream()
                .anyMatch(u -> u.getCreatetime() != null));
        V2TIMManager.kickOffline();
        Intent login = nextScreen(main); // started from the Application context, so in a new task
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A non-zero masked value means the new-task flag is set, which a start from a
        // non-activity context needs.
        assertNotEquals(0, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Zero rows means the logout also wiped the stored user, not only left the screen.
        assertEquals(0, DaoMaster.newDevSession(main, "USER_DATA_BEAN").getUserDataBeanDao().count());
        TestServer.waitFor(() -> "您的帐号已在其它终端登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void code1001FromTheServerOpensLogin() {
        TestServer.store().addUser("13900110006", "abc123").addProperty("iswanshan", 1);
        // The first sign-in leaves a token in the app; the second server login of the same account
        // replaces it, so the app's old token is refused.
        TestServer.signIn("13900110006", "abc123");
        TestServer.login("13900110006", "abc123"); // logged in elsewhere: the app's token ends
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab's request is the one that meets the refused token and sends the user to
        // login.
        click(main, R.id.ll_tab4);

        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // Besides opening login, the main screen has to close itself.
        assertTrue(main.isFinishing());
        assertEquals(0, DaoMaster.newDevSession(main, "USER_DATA_BEAN").getUserDataBeanDao().count());
    }
}
