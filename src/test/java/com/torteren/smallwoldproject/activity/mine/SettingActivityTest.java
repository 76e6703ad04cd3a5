/*
 * Signs in through TestServer, starts MainActivity and waits for the IM login, then confirms 退出登录
 * in SettingActivity. After the dialog's positive button is pressed, the next screen must be
 * LoginActivity and the settings screen must be finishing. The USER_DATA_BEAN table must then be
 * empty, the logincode preference cleared and the IM status logged out.
 */
package com.torteren.smallwoldproject.activity.mine;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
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
import org.robolectric.shadows.ShadowDialog;

/** 退出登录 in the settings: local user, preferences and IM are cleared and login opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Resets the IM manager after each test, because its login state is shared through getInstance
     * and would otherwise carry into the next test.
     */
    @After
    public void resetIm() {
        V2TIMManager.resetForTest();
    }

    @Test
    public void logoutClearsTheSession() {
        TestServer.signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the logged-in status first makes the final logout check meaningful; without
        // it the status could already read as logged out.
        TestServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), nextScreen(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertEquals(0, DaoMaster.newDevSession(setting, "USER_DATA_BEAN").getUserDataBeanDao().count());
        assertEquals("", SharedPreferencesUtils.getString(main, "logincode", ""));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }
}
