/*
 * Creates test accounts and makes one of them the device's logged-in user, and holds small view
 * helpers shared by the activity tests. register() makes an account through TestServer under a
 * random phone number and edits that account's store row in place. logIn() then writes the same
 * data into the local user database and the shared preferences, so it must run before the screen
 * under test is built. click(), withText() and await() drive the main looper and search the view
 * tree. They let tests wait for HTTP answers and posted work without fixed sleeps.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A user of the profile/skill/order tests: registered through the backend replacement, then made
 * the device's logged-in user the way LoginActivity stores it, so BaseActivity sends its token.
 */
public final class SignedIn {
    /**
     * One Random is shared by all registrations, so each call draws a new phone number.
     */
    private static final Random RANDOM = new Random();
    public final int id;
    public final String token;

    private SignedIn(int id, String token) {
        this.id = id;
        this.token = token;
    }

    /** A new account with the given profile and diamonds (世界币). */
    public static SignedIn register(String nick, int sex, int diamonds) {
        // nextInt(90000000) returns 0 to 89999999, so the suffix runs from 10000000 to 99999999
        // and is always eight digits; a draw of 5 gives "13910000005".
        String token = TestServer.register("139" + (10000000 + RANDOM.nextInt(90000000)), "123456");
        JsonObject user = TestServer.store().userByToken(token);
        // These edits change the store row in place, so row() and the server later see the given
        // nick, sex and diamonds.
        user.addProperty("nick", nick);
        user.addProperty("sex", sex);
        user.addProperty("diamonds", diamonds);
        user.addProperty("iswanshan", 1);
        // Only the id and the token are kept; all other fields are read again from the store
        // through row().
        return new SignedIn(user.get("id").getAsInt(), token);
    }

    public JsonObject row() {
        // Looks the row up on every call, so values changed by the server after registration are
        // seen.
        return TestServer.store().userById(id);
    }

    /** Stores this user as the logged-in one (States 1), replacing any earlier one. */
    public SignedIn logIn() {
        UserDataBeanDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        // Deleting every stored user first leaves exactly one logged-in row in the database.
        dao.deleteAll();
        JsonObject u = row();
        UserDataBean bean = new UserDataBean();
        bean.setStates(1);
        bean.setToken(token);
        bean.setUserId(id);
        bean.setNick(u.get("nick").getAsString());
        // Sex and usercode are stored as strings, while tengxuncode is stored as an int.
        bean.setSex("" + u.get("sex").getAsInt());
        bean.setUsercode("" + u.get("usercode").getAsInt());
        bean.setTengxuncode(u.get("tengxuncode").getAsInt());
        bean.setShipinstate("0");
        dao.insertOrReplace(bean);
        // The user id is also saved under "UserId" in shared preferences, next to the database
        // row.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "UserId", "" + id);
        return this;
    }

    /**
     * Clicks the view, then runs the main looper once: ButterKnife's click debouncer blocks every
     * further click (of any screen) until its posted re-enable has run.
     */
    public static void click(View view) {
        view.performClick();
        // Runs only the tasks already due on the main looper, which includes the debouncer's
        // posted re-enable.
        ShadowLooper.idleMainLooper();
    }

    /** The first TextView under root whose text contains the given text, or null. */
    public static TextView withText(View root, String text) {
        // The root is tested before its children, and only views that are shown can match, so text
        // in hidden views is skipped.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth first in child order, so the first match in layout order
            // is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and its clock) until done, so HTTP answers and delayed posts arrive. */
    public static void await(BooleanSupplier done) {
        // Each pass moves the main looper's clock forward by 50 ms and sleeps 10 ms of real time,
        // so answers from background HTTP threads can reach the looper. The 3000 passes cover up
        // to 150 s of looper time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 3000) throw new AssertionError("timed out waiting"); // about 30 s on a busy machine
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
