/*
 * Checks the login screen's refusals, which happen without any request to the server. Each check
 * types into fields, taps a button, drains the looper, and reads the latest toast. The checks are
 * ordered so that each input passes the check before it: the phone length first, then an empty
 * password, then the unticked agreement. WeChat login is tried with the box ticked.
 */
package com.torteren.smallwoldproject.activity.login;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The login screen's checks before it asks the server, and the WeChat button without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        TestServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private String toastAfterClick(int id) {
        activity.findViewById(id).performClick();
        // The toast is posted to the main looper, so the looper is drained before it is read.
        ShadowLooper.idleMainLooper();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPhoneEmptyPasswordAndUntickedAgreementAreRefused() {
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        // A seven-digit phone number is refused before the password is examined.
        assertEquals("请输入正确的手机号", toastAfterClick(R.id.tv_login));

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("");
        assertEquals("请输入密码", toastAfterClick(R.id.tv_login));

        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        // The agreement box is never ticked in this test, so a valid phone and password still stop
        // here.
        assertEquals("未勾选协议", toastAfterClick(R.id.tv_login));
        // The WeChat button also refuses to continue until the agreement box is ticked.
        assertEquals("未勾选协议", toastAfterClick(R.id.rv_login_weixin));
    }

    @Test
    public void weChatLoginWithoutWeChatInstalled() {
        ((CheckBox) activity.findViewById(R.id.check_view)).setChecked(true);
        // With the box ticked, the WeChat button goes on to check for the app, which the test
        // environment does not have installed.
        assertEquals("用户未安装微信", toastAfterClick(R.id.rv_login_weixin));
    }
}
