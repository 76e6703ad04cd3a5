/*
 * Runs the message tab's first page on the in-process IM instead of a real backend. setUp
 * initialises Fresco once per JVM, resets the IM, and then initialises and logs in TUIKit. It
 * idles the main looper so the login callbacks run before any test code. The test delivers two C2C
 * messages and hosts the fragment. It reads every visible text in the conversation layout to
 * confirm both messages show. It then checks that the clear-unread event zeroes the unread total
 * and that the customer-service row opens a chat. tearDown undoes the TUIKit and IM setup in
 * reverse order.
 */
package com.torteren.smallwoldproject.fragment.homeFour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab page 0 on the in-process IM: the conversation list shows what arrived, "clear
 * unread" (MessageThreeFragment's EventBusBean type "1") marks everything read, and the
 * customer-service row opens the chat with the id stored under "GFKFcode".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageFragmentTest {

    @Before
    public void setUp() {
        // Fresco refuses a second initialisation within the same process, so the guard keeps later
        // tests in this JVM from failing.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        V2TIMManager.resetForTest();
        TUIKit.init(RuntimeEnvironment.getApplication(), 1400474486, null);
        TUIKit.login("1001", "sig", null);
        // Login results are posted to the main looper, which Robolectric does not run on its own;
        // idling here runs them before the test body.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        TUIKit.unInit();
        V2TIMManager.resetForTest();
    }

    @Test
    public void listsConversationsClearsUnreadAndOpensCustomerService() {
        V2TIMManager.receiveC2CTextMessage("2002", "你好");
        V2TIMManager.receiveC2CTextMessage("3003", "一起玩吗");
        // Incoming messages also reach the conversation list through main-looper posts, so they
        // are flushed before the fragment is created.
        ShadowLooper.idleMainLooper();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        List<String> texts = shownTexts(host.findViewById(R.id.conversation_layout));
        assertTrue(texts.toString(), texts.contains("你好"));
        assertTrue(texts.toString(), texts.contains("一起玩吗"));
        // Each of the two messages leaves one unread item, giving a total of 2.
        assertEquals(2, ConversationManagerKit.getInstance().getUnreadTotal());

        EventBusBean clear = new EventBusBean();
        clear.setType("1");
        EventBus.getDefault().post(clear);
        // EventBus delivery and the unread reset both need the main looper to run before the total
        // can drop to 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());

        // The id must be stored before the click, because the click handler reads "GFKFcode" at
        // tap time.
        SharedPreferencesUtils.saveString(host, "GFKFcode", "9000");
        host.findViewById(R.id.ll_kefu).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatInfo chatInfo = (ChatInfo) started.getSerializableExtra("chatInfo");
        assertEquals("9000", chatInfo.getId());
        assertEquals("官方客服", chatInfo.getChatName());
    }

    private static List<String> shownTexts(View root) {
        // A RecyclerView creates its row views only during layout, so the tree is measured and
        // laid out at a fixed 1080x4000 first; without this the conversation rows would hold no
        // text.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Any view that is not VISIBLE, whether GONE or INVISIBLE, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button count as text too; other leaf views add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
