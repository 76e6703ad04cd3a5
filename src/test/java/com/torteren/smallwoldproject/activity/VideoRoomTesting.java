/*
 * Static helpers for the room tests. signIn gives the device a fresh signed-in session; imLogin
 * switches which IM user receives messages; the rest walk a view tree. texts idles the looper,
 * lays the root out at 1080×4000 so lists build their rows, and collects the texts of visible
 * TextViews, on which shows and toastSays build. first and withText are depth-first searches that
 * return the first match in child order.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.TestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Video-room tests: a seeded account signed in on the device (greenDAO, "logincode", IM login),
 * and the texts a screen shows.
 */
public final class VideoRoomTesting {
    private VideoRoomTesting() {
    }

    /** Fresh IM/TRTC, then the seeded account logged in as LoginActivity and MainActivity leave it. */
    public static String signIn(String phone, String imId) {
        // Resetting IM and TRTC before starting the server and signing in means no earlier login
        // or room state survives.
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
        TestServer.start();
        String token = TestServer.signIn(phone, "123456");
        // The account's IM id is saved as "logincode" before TUIKit is initialised and IM is
        // logged in.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", imId);
        TUIKit.init(RuntimeEnvironment.getApplication(), 1400474486, TUIKit.getConfigs());
        imLogin(imId);
        // The server token is returned so callers can post to the test server as this account.
        return token;
    }

    /** Makes imId the IM user of this device (the IM hands messages to the logged-in user only). */
    public static void imLogin(String imId) {
        V2TIMManager.getInstance().login(imId, "sig", null);
        // Idle so the login's callbacks run before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts under root, after letting the main looper run 100 ms. */
    public static List<String> texts(View root) {
        // The 100 ms idle lets posted updates, such as adapter changes, land before the tree is
        // measured.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A fixed 1080-wide, 4000-tall exact size gives lists room to lay out many rows, so their
        // texts can be collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** True when one visible text under root contains part. */
    public static boolean shows(View root, String part) {
        // A substring match, so a chat row that wraps the text in a sender prefix still counts.
        for (String t : texts(root)) {
            if (t.contains(part)) return true;
        }
        return false;
    }

    /** True when the latest toast shows text: utilcode's toasts carry their text in their own view. */
    public static boolean toastSays(String text) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // With no toast yet, or a toast without its own view, the answer is false.
        return toast != null && toast.getView() != null && shows(toast.getView(), text);
    }

    /** The visible TextView under root whose text is exactly text, or null. */
    /** Waits until a gift sheet has its quantity list: a gift sent before that has no quantity to send. */
    public static void waitForQuantities(Object sheet) {
        TestServer.waitFor(() -> {
            try {
                // The quantity list is a private field of the sheet, read by reflection on each
                // poll until it is not empty.
                java.lang.reflect.Field f = sheet.getClass().getDeclaredField("gifsListNumListBean");
                f.setAccessible(true);
                return !((List<?>) f.get(sheet)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The first text field in the view tree below root (dialogs and pop-ups have no ids to find). */
    public static EditText editText(View root) {
        return first(root, EditText.class);
    }

    /** The first view of the type in the view tree below root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        // root itself is checked first, so passing an EditText returns it unchanged.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView withText(View root, String text) {
        // A null root, or an INVISIBLE or GONE one, yields null, and its whole subtree is skipped.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // Unlike shows, the text must match exactly.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree from the collected texts.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView, including subclasses such as buttons and edit fields, adds its text and is
        // not searched further.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
