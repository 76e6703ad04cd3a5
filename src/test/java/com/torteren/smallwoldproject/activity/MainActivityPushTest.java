/*
 * Covers MainActivity's push handling against TestServer with a signed-in user. The first test
 * checks the push token saved at startup and bound as the account, then simulates notification
 * taps whose title picks the screen opened. The second feeds an offline IM message through the
 * start intent and expects the chat. The third checks that a tapped push is acted on by only one
 * main screen. Every activity built goes through open, so it is torn down afterwards. The started
 * helper drains what each screen launched so every assertion sees only the intents from the step
 * just taken.
 */
package com.torteren.smallwoldproject.activity;

import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.message.CommentNoticeActivity;
import com.torteren.smallwoldproject.activity.mine.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MainActivity's push jobs: TPNS registration stores the device token and binds it as the account,
 * a notification tapped through TPNS opens the screen its title names (once), and an offline IM push opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPushTest {
    /**
     * Controllers of every activity opened in the current test, destroyed in closeScreens.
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
            // Walks each screen through its full teardown so a later test does not inherit its
            // listeners.
            c.pause().stop().destroy();
        }
    }


    @Before
    public void signIn() {
        TestServer.start();
        // Runs before each test, so MainActivity always starts as a logged-in user.
        TestServer.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // A sticky EventBus event outlives the test on the default bus, so a tap from one test
        // would otherwise reach the next test's MainActivity.
        EventBus.getDefault().removeStickyEvent(XGPushClickedResult.class);
        // Clears the IM SDK's static login state between tests.
        V2TIMManager.resetForTest();
    }

    @Test
    public void tokenIsBoundAndTappedPushOpensTheScreenItsTitleNames() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class).setup());
        ShadowLooper.idleMainLooper();
        String token = SharedPreferencesUtils.getString(main, "token", "");
        assertFalse(token.isEmpty());
        // The stored push token must be the name of the first account bound in TPNS.
        assertEquals(token, XGPushManager.getAccounts(main).get(0).accountName);
        // Drains the screens opened at startup so the next check sees only the push-triggered one.
        started(main);

        XGPushManager.clickNotification(main, "xgscheme://com.torteren.smallwoldproject/notify_detail?title=新的接单提醒");
        List<Intent> screens = started(main);
        assertEquals(1, screens.size());
        assertEquals(MyOrderActivity.class.getName(), screens.get(0).getComponent().getClassName());
        // The order-taking notice opens the order list with type "2".
        assertEquals("2", screens.get(0).getStringExtra("type"));

        // A second tap with a different title proves the title, not a fixed route, picks the
        // target.
        XGPushManager.clickNotification(main, "xgscheme://com.torteren.smallwoldproject/notify_detail?title=收到新的动态评论");
        screens = started(main);
        assertEquals(1, screens.size());
        assertEquals(CommentNoticeActivity.class.getName(), screens.get(0).getComponent().getClassName());
    }

    @Test
    public void offlineImPushOpensTheChat() {
        OfflineMessageBean message = new OfflineMessageBean();
        message.setSender("110002");
        message.setNickname("阿杰");
        message.setChatType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("offline_message", message);
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, intent).setup());
        // The chat is opened after a delay, so 1.5 s of looper time is run first.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Other activities may start before the chat, so intents are skipped until one targets
        // ChatActivity.
        while (chat != null && (chat.getComponent() == null || !chat.getComponent().getClassName().equals(ChatActivity.class.getName()))) {
            chat = shadowOf(main).getNextStartedActivity();
        }
        // The chat intent carries the peer as a serialized ChatInfo built from the offline
        // message's sender and nickname.
        ChatInfo chatInfo = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("110002", chatInfo.getId());
        assertEquals("阿杰", chatInfo.getChatName());
    }

    @Test
    public void aTappedPushIsHandledOnlyByTheFirstMainScreen() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class).setup());
        started(main);

        XGPushManager.clickNotification(main, "xgscheme://com.torteren.smallwoldproject/notify_detail?title=附近人");
        List<Intent> screens = started(main);
        assertEquals(1, screens.size());
        // This title routes back to MainActivity itself, so the intent it produced is used as the
        // next screen's start intent.
        assertEquals(MainActivity.class.getName(), screens.get(0).getComponent().getClassName());

        MainActivity again = open(Robolectric.buildActivity(MainActivity.class, screens.get(0)).setup());
        // The second main screen, started from that intent while the click event is already
        // consumed, must open nothing further.
        assertEquals(0, started(again).size());
    }

    /** The app's screens the activity started within the next 1.5 s (the permission request left out). */
    private static List<Intent> started(MainActivity main) {
        // Advances the main looper by 1.5 s so delayed starts run before the queue is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        List<Intent> screens = new ArrayList<>();
        // Popping each started intent empties the shadow's queue, so the next call sees only newer
        // launches.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            // Only explicit intents for the app's own classes count, which drops the permission
            // request and other system intents.
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.torteren")) {
                screens.add(i);
            }
        }
        return screens;
    }
}
