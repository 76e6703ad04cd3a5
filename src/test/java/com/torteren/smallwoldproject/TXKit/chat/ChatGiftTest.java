package com.torteren.smallwoldproject.TXKit.chat;

import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.After;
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
 * A 1v1 gift from the chat: the gift sheet shows the catalogue and the balance, sending charges
 * the sender (replacement's users table), records it in "giftRecords", and the gift shows in the
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {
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
        V2TIMManager.resetForTest();
    }

    @Test
    public void giftIsChargedRecordedAndShownInTheChat() {
        TestServer.start();
        TestServer.enableClicks();
        TestServer.signIn("13800000001", "123456");
        TUIKit.login("110001", "sig", null);
        ShadowLooper.idleMainLooper();
        JsonObject me = TestServer.store().userById(10001);
        int diamonds = me.get("diamonds").getAsInt();
        int records = TestServer.store().table("giftRecords").size();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId("110002");
        chatInfo.setChatName("阿杰");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        ChatActivity chat = open(Robolectric.buildActivity(ChatActivity.class, intent).setup());

        chat.findViewById(R.id.iv_gift).performClick();
        TestServer.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment") != null);
        Fragment sheet = chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        TextView balance = sheet.getView().findViewById(R.id.tv_UserYE);
        TestServer.waitFor(() -> String.valueOf(diamonds).equals(balance.getText().toString()));
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager_Gift);
        TestServer.waitFor(() -> texts(pager).contains("棒棒糖"));

        TestServer.waitFor(() -> !quantities(sheet).isEmpty()); // the sheet sends only once its quantity list is in
        View lollipop = cellOf(pager, "棒棒糖");
        lollipop.performClick();
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        TestServer.waitFor(() -> texts(chat.findViewById(R.id.recy_chatView)).contains("[礼物] 棒棒糖 x1"));

        assertEquals(diamonds - 10, me.get("diamonds").getAsInt());
        assertEquals(records + 1, TestServer.store().table("giftRecords").size());
        JsonObject record = TestServer.store().table("giftRecords").get(records);
        assertEquals(10002, record.get("toUserId").getAsInt());
        assertEquals(10, record.get("value").getAsInt());
    }

    /** The clickable gift cell whose name is the text. */
    private static View cellOf(View root, String name) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            List<String> inCell = new ArrayList<>();
            collect(group, inCell);
            if (group.getId() == R.id.ll_giftXZLine && inCell.contains(name)) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = cellOf(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<?> quantities(Fragment sheet) {
        try {
            java.lang.reflect.Field f = sheet.getClass().getDeclaredField("gifsListNumListBean");
            f.setAccessible(true);
            return (List<?>) f.get(sheet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown under root, after letting the main looper run 100 ms. */
    private static List<String> texts(View root) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
