/*
 * Runs the chat's gift flow against TestServer and checks both what the screen shows and the store
 * rows the server changes. openChat starts the server, signs in, logs the IM in and opens
 * ChatActivity through open, so closeScreens later takes it down. openSheet clicks the gift button
 * and waits until the sheet fragment, its catalogue and its quantity list are in. cellOf finds a
 * gift cell to select, the send button is clicked, and waitFor polls a condition, such as the gift
 * text appearing in the chat, before store values are asserted. Each texts call idles the main
 * looper for 100 ms, so polling through waitFor also moves the app's queued work forward.
 */
package com.torteren.smallwoldproject.TXKit.chat;

import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A 1v1 gift from the chat: the gift sheet shows the catalogue and the balance, sending charges
 * the sender (replacement's users table), records it in "giftRecords", and the gift shows in the
 * chat; a backpack gift leaves the backpack; a gift back to an accost claims the accost reward.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {
    /**
     * Controllers in the order they were opened; closeScreens brings each one down after the test.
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
            // Takes each screen back down in the reverse order of setup's create, start and
            // resume.
            c.pause().stop().destroy();
        }
    }


    @After
    public void tearDown() {
        // Clears IM state, including messages injected by the accost test.
        V2TIMManager.resetForTest();
    }

    @Test
    public void giftIsChargedRecordedAndShownInTheChat() {
        ChatActivity chat = openChat();
        // The assertions after the send read this same object, so they expect the store to update
        // the user in place.
        JsonObject me = TestServer.store().userById(10001);
        int diamonds = me.get("diamonds").getAsInt();
        // The size before sending, so index records afterwards points at the row the send appends.
        int records = TestServer.store().table("giftRecords").size();

        Fragment sheet = openSheet(chat);
        TextView balance = sheet.getView().findViewById(R.id.tv_UserYE);
        // The balance text equals the stored diamonds only once the sheet has loaded the sender's
        // balance.
        TestServer.waitFor(() -> String.valueOf(diamonds).equals(balance.getText().toString()));
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager_Gift);
        View lollipop = cellOf(pager, "棒棒糖");
        // The first click selects the cell; the send button below sends the selection.
        lollipop.performClick();
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        TestServer.waitFor(() -> texts(chat.findViewById(R.id.recy_chatView)).contains("[礼物] 棒棒糖 x1"));

        // One lollipop costs 10 diamonds, the same amount the record stores as its value.
        assertEquals(diamonds - 10, me.get("diamonds").getAsInt());
        assertEquals(records + 1, TestServer.store().table("giftRecords").size());
        JsonObject record = TestServer.store().table("giftRecords").get(records);
        // The record names the recipient by store id 10002, not by the IM id 110002 the chat was
        // opened with.
        assertEquals(10002, record.get("toUserId").getAsInt());
        assertEquals(10, record.get("value").getAsInt());
    }

    /** Tab 3 of the sheet sends one of the sender's own (backpack) gifts: it leaves the backpack and counts for the peer. */
    @Test
    public void backpackGiftLeavesTheBackpackAndReachesThePeer() {
        ChatActivity chat = openChat();
        // find returns the sender's first knapsack row. The userid is matched as the string
        // "10001", and the row is checked again after the send.
        JsonObject owned = TestServer.store().find("knapsack", "userid", "10001"); // 5 roses
        int charm = TestServer.store().userById(10002).get("charmvalue").getAsInt();
        Fragment sheet = openSheet(chat);
        // The sheet's backpack list is read through reflection; it filling up means the backpack
        // answer has arrived.
        TestServer.waitFor(() -> !list(sheet, "beiBaodataBeanList").isEmpty());

        // Switches the sheet's pager to the backpack tab.
        sheet.getView().findViewById(R.id.tv_GiftTypeThree).performClick();
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager_Gift);
        // "x 5" is the owned count rendered in the backpack cell.
        TestServer.waitFor(() -> texts(pager).contains("x 5"));
        cellOf(pager, "玫瑰").performClick();
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        TestServer.waitFor(() -> texts(chat.findViewById(R.id.recy_chatView)).contains("[礼物] 玫瑰 x1"));

        // One rose leaves the backpack: 5 becomes 4.
        assertEquals(4, owned.get("liwushuliang").getAsInt());
        // Sending one backpack rose adds 1 to the recipient's charm.
        assertEquals(charm + 1, TestServer.store().userById(10002).get("charmvalue").getAsInt());
    }

    /** The peer's accost gift (IM gift message with a uuid) is the newest message: a gift back claims its reward, once. */
    @Test
    public void giftBackToAnAccostClaimsTheAccostGiftOnce() {
        ChatActivity chat = openChat();
        // A custom IM message from the peer's IM id. Its uuid "accost-0001" is the key the claim
        // and the accosts row use.
        V2TIMManager.receiveC2CCustomMessage("110002", ("{\"img\":\"\",\"type\":\"@@@@@***\",\"text\":\"\",\"giftsNum\":\"1\","
                + "\"uuid\":\"accost-0001\",\"giftsName\":\"棒棒糖\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject me = TestServer.store().userById(10001);
        int charm = me.get("charmvalue").getAsInt();
        Fragment sheet = openSheet(chat);
        cellOf(sheet.getView().findViewById(R.id.viewpager_Gift), "玫瑰").performClick();
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();

        // The result dialog is created asynchronously, so the wait covers both its existence and
        // its content view.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您已成功领取搭讪礼物", content.getText().toString());
        // The reward is the lollipop's 10, added to the charm of the user who sent the gift back.
        assertEquals(charm + 10, me.get("charmvalue").getAsInt()); // the accost's 棒棒糖
        assertEquals(1, TestServer.store().find("accosts", "uuid", "accost-0001").get("claimed").getAsInt());
        // A direct second claim for the same uuid through the API returns code 1, which the test
        // treats as the one-time rule holding.
        assertEquals(1, TestServer.post(BaseNetWorkAllApi.APP_lingquDashanJiangli, TestServer.login("13800000001", "123456"), "txcode", "110002", "uuid", "accost-0001").get("code").getAsInt());
    }

    /** 小世界 (signed in, on the IM) in the chat with 阿杰. */
    private ChatActivity openChat() {
        TestServer.start();
        TestServer.enableClicks();
        TestServer.signIn("13800000001", "123456");
        // The IM id 110001 is separate from the phone number used for the server sign-in.
        TUIKit.login("110001", "sig", null);
        // Lets the IM login finish before the chat screen opens and reads the conversation.
        ShadowLooper.idleMainLooper();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId("110002");
        chatInfo.setChatName("阿杰");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        return open(Robolectric.buildActivity(ChatActivity.class, intent).setup());
    }

    /** The gift button's sheet, once its gifts and quantity list are in (it sends only then). */
    private static Fragment openSheet(ChatActivity chat) {
        chat.findViewById(R.id.iv_gift).performClick();
        // The sheet is added asynchronously under the tag "IMRoomGiftFragment", so it is waited
        // for before lookup.
        TestServer.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment") != null);
        Fragment sheet = chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager_Gift);
        TestServer.waitFor(() -> texts(pager).contains("棒棒糖"));
        VideoRoomTesting.waitForQuantities(sheet);
        return sheet;
    }

    /** The clickable gift cell whose name is the text. */
    private static View cellOf(View root, String name) {
        // Searches depth first. A group matches when its id is ll_giftXZLine and any visible text
        // under it equals the name exactly. Views that are not groups never match, and the first
        // match wins.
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

    /** A list the sheet keeps (quantities, backpack), read to know its answer is in. */
    private static List<?> list(Fragment sheet, String field) {
        try {
            // getDeclaredField looks only at fields declared on the sheet's own class, not
            // inherited ones. A missing name becomes an AssertionError.
            java.lang.reflect.Field f = sheet.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (List<?>) f.get(sheet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown under root, after letting the main looper run 100 ms. */
    private static List<String> texts(View root) {
        // Each call moves the looper clock on 100 ms, so a waitFor loop built on texts lets queued
        // work and timers run between polls.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A fixed 1080 x 4000 layout, so the pager and the chat list bind their visible cells
        // before texts are collected.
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
