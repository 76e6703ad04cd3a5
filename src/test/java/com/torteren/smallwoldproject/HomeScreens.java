/*
 * Creates and updates test accounts directly in the shared TestServer store, signs one in on both
 * the server and the local user table, and reports what a laid-out view tree shows. Call person
 * before signIn for the same phone, because signIn looks the account up by login name and does not
 * check for null. texts forces one very tall layout and then walks the tree. row reuses that
 * layout and checks each bound list child on its own. Every store edit happens while holding the
 * store's monitor.
 */
package com.torteren.smallwoldproject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Test helper of the home-tab tests: accounts with completed profiles, and what a view tree shows. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** A completed account in the store (password 123456) with the given profile fields. */
    public static JsonObject person(String phone, String nick, Object... fieldsAndValues) {
        Store store = TestServer.store();
        // The store object is the lock, so these edits to the user's JSON never interleave with
        // other code that locks the same store.
        synchronized (store) {
            JsonObject u = store.userByLoginname(phone);
            // An existing account for the phone is reused, so a second call overwrites fields
            // instead of adding a user. A new account gets the password that signIn later uses.
            if (u == null) u = store.addUser(phone, "123456");
            u.addProperty("nick", nick);
            u.addProperty("iswanshan", 1);
            // uniqueNumber is called on every call, so repeating person for a phone also gives the
            // account a new usercode.
            u.addProperty("usercode", store.uniqueNumber("users", "usercode"));
            // Arguments come in key/value pairs; the i + 1 < length guard drops a trailing key
            // with no value. For example, ("age", 20, "city") sets only age = 20. Keys must be
            // Strings or the cast throws. Numbers stay JSON numbers, and anything else goes
            // through String.valueOf, so a null value is stored as "null".
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                Object v = fieldsAndValues[i + 1];
                if (v instanceof Number) u.addProperty((String) fieldsAndValues[i], (Number) v);
                else u.addProperty((String) fieldsAndValues[i], String.valueOf(v));
            }
            return u;
        }
    }

    /** Signs the account in as the app's stored user (TestServer.signIn), VIP or not (on the server and in the stored user). */
    public static String signIn(String phone, boolean vip) {
        Store store = TestServer.store();
        synchronized (store) {
            // userByLoginname is not null-checked, so this throws if person has not created the
            // account.
            store.userByLoginname(phone).addProperty("isvip", vip ? 1 : 0);
        }
        String token = TestServer.signIn(phone, "123456");
        UserDataBeanDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        // The signed-in user is expected as a row with States == 1 in the local table. get(0)
        // throws if the sign-in left no such row.
        UserDataBean row = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list().get(0);
        // The VIP flag is copied into the stored user so screens that read it locally agree with
        // the server.
        row.setIsvip(vip ? 1 : 0);
        dao.update(row);
        return token;
    }

    /** Lets the main looper's clock run on a few seconds, so pull-to-refresh animations end. */
    public static void settle() {
        // Runs every main-looper task that becomes due within the next 3 seconds of looper time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The visible texts of a view tree, laid out tall enough to bind every list row. */
    public static List<String> texts(View root) {
        // The exact width of 1080 and height of 40000 make a RecyclerView bind a row for every
        // item that fits in that height, not just a screen's worth.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 40000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The row of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        // Called only to lay the list out and bind its rows; the returned texts are discarded.
        texts(list);
        // Only children the list has laid out are checked. The first row whose texts include the
        // exact string wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(list.getChildAt(i), shown);
            if (shown.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped with their whole subtree, so hidden text is never
        // reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // Any TextView subclass, such as a Button or EditText, counts as a text, and the walk
            // stops there.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
