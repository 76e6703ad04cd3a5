/*
 * Drives the path end to end under Robolectric: vivo-branded push setup, an IM login, the process
 * faked as backgrounded, then an injected one-to-one text and a drained main looper. The
 * notification is read from the shadow NotificationManager. Its content intent is resolved to
 * ChatActivity and replayed to launch it, and the chat's title view must match the notification
 * title. Activities made through open are kept for teardown, and the IM manager is reset after
 * each test.
 */
package com.torteren.smallwoldproject.notification;

import java.util.ArrayList;

import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.push.PushSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** A chat message arriving while the app is in the background raises the chat notification, which opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyUtilTest {
    /**
     * Starts empty for each test, since JUnit makes a new instance per test method; closeScreens
     * walks it in launch order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Keeps the screen to close it after the test, so it leaves no listener or open screen behind. */
    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // runs what the last click left queued, e.g. ButterKnife's re-enabling of clicks
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }


    @After
    public void tearDown() {
        // The IM manager is reached through static calls, so its state would otherwise carry into
        // the next test.
        V2TIMManager.resetForTest();
    }

    @Test
    public void backgroundMessageRaisesNotificationThatOpensTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("vivo");
        PushSDK.init(open(Robolectric.buildActivity(Activity.class).setup()), "");
        // 110001 is the IM id that the server's getUserSig gives account 10001 in
        // AccountHandlersTest; with a null callback, the login is waited for only by draining the
        // looper next.
        TUIKit.login("110001", "sig", null);
        ShadowLooper.idleMainLooper();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // A single process entry with this package, this pid and IMPORTANCE_CACHED is how the test
        // puts the app in the background.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        V2TIMManager.receiveC2CTextMessage("110002", "在吗");
        ShadowLooper.idleMainLooper();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("在吗", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent the PendingIntent wraps, so it can be resolved and
        // replayed without firing the PendingIntent.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        ChatActivity chat = open(Robolectric.buildActivity(ChatActivity.class, open).setup());
        ShadowLooper.idleMainLooper();
        assertEquals(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(!chat.isFinishing());
    }
}
