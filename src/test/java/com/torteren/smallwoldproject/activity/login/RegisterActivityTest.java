/*
 * Drives the login and register screens under Robolectric against the TestServer store. A tap on
 * the login screen's register link must start RegisterActivity. The register form is then filled
 * with the picture code and SMS code the store recorded for the phone. Logging in with the new
 * account must open the profile-completion screen and leave exactly one locally stored user marked
 * current. The static helpers type, click and nextScreen are shared with other tests. click drains
 * the main looper after each tap, and nextScreen consumes started intents, so each call returns
 * the next non-permission screen only once.
 */
package com.torteren.smallwoldproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Register through the register screen (picture code, SMS code), then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Sets text straight on the EditText found by id; a wrong id gives a NullPointerException and
     * a view of another kind a ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife blocks the next tap until then). */
    public static void click(Activity activity, int id) {
        // performClick runs the listener synchronously on the test thread; only what that listener
        // posts to the main looper waits for the idle below.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the screen started, past the permission requests BaseActivity makes. */
    public static Intent nextScreen(Activity activity) {
        // Waits through TestServer.waitFor until the head of the started-activity queue is a real
        // screen; each evaluation pops one permission request off the head, so the next evaluation
        // can look past it.
        TestServer.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            boolean permissions = next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction());
            if (permissions) shadowOf(activity).getNextStartedActivity();
            // True only for a non-null intent that is not a permission request, so the wait keeps
            // going while the queue is empty.
            return next != null && !permissions;
        });
        // Pops the intent the wait just peeked at, so a second call returns the screen started
        // after it, not the same one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * LoginActivity is kept alive across registration, because the login later runs on that same
     * instance once RegisterActivity has finished.
     */
    @Test
    public void registerThenLogInWithTheNewAccount() {
        String phone = "13900110001";
        // The store is read directly to learn the picture code and the SMS code the server issued
        // for this phone.
        Store store = TestServer.store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_goZhuche);
        Intent toRegister = nextScreen(login);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        // The register screen is built from the very intent the login screen started, so any
        // extras it carries reach RegisterActivity.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_phone, phone);
        // The phone must be typed before this tap, because the picture code is looked up in the
        // store by that phone number.
        click(register, R.id.iv_imageCode);
        TestServer.waitFor(() -> store.imageCode(phone) != null);
        type(register, R.id.et_image_code, store.imageCode(phone));
        // The SMS request follows the typed picture code, so the order phone, picture code, SMS
        // request has to hold.
        click(register, R.id.tv_get_code);
        TestServer.waitFor(() -> store.lastSms(phone) != null);
        type(register, R.id.et_Code, store.lastSms(phone));
        type(register, R.id.ed_password, "abc123");
        ((CheckBox) register.findViewById(R.id.check_view)).setChecked(true);
        // Registering counts as done only once the screen finishes; after that the server row is
        // looked up by the phone as login name.
        click(register, R.id.tv_register);
        TestServer.waitFor(register::isFinishing);
        assertNotNull(store.userByLoginname(phone));

        // whatever "states" the server keeps, the app's stored user stays the logged-in one
        store.userByLoginname(phone).addProperty("states", 0);
        // The login runs on the first screen built, which stayed alive under the register screen.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "abc123");
        ((CheckBox) login.findViewById(R.id.check_view)).setChecked(true);
        click(login, R.id.tv_login);
        // a new account has no profile yet (iswanshan 2)
        assertEquals(PerfecttheinformationActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // Opens the app's own USER_DATA_BEAN database and keeps only the rows with States 1;
        // exactly one such row must exist, and its token must map back to the new phone on the
        // server.
        List<UserDataBean> rows = DaoMaster.newDevSession(login, "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        assertEquals(1, rows.size());
        assertEquals(phone, store.userByToken(rows.get(0).getToken()).get("loginname").getAsString());
    }
}
