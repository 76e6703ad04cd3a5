/*
 * Drives ChatActivity against the in-process IM. Each test starts from a reset V2TIMManager,
 * initialised TUIKit and a login as SELF. Incoming texts are injected with receiveC2CTextMessage.
 * Results are read from the conversation manager's unread total and last message, from the message
 * list's rendered rows, and from the IM history. ShadowLooper.idleMainLooper follows each step so
 * the callbacks the IM posted to the main thread have run before anything is asserted; without it
 * the assertions would see the state before delivery.
 */
package com.torteren.smallwoldproject.TXKit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.torteren.smallwoldproject.R;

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
 * The chat screen on the in-process IM: it shows the title and both sides' texts (history and new
 * arrivals), sends typed text to the peer, and marks the conversation read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatActivityTest {
    /**
     * SELF is the logged-in IM user and PEER the other side of the one-to-one chat; both are
     * string ids.
     */
    private static final String SELF = "1001";
    private static final String PEER = "2002";

    @Before
    public void setUp() {
        // Clears IM state left by an earlier test before TUIKit is initialised on top of it.
        V2TIMManager.resetForTest();
        TUIKit.init(RuntimeEnvironment.getApplication(), 1400474486, null);
        TUIKit.login(SELF, "sig", null);
        // Lets the login's posted work finish before any message is injected.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // TUIKit is uninitialised before the IM reset, so the next test starts without this test's
        // listeners.
        TUIKit.unInit();
        V2TIMManager.resetForTest();
    }

    @Test
    public void showsBothSidesSendsTextAndMarksRead() {
        V2TIMManager.receiveC2CTextMessage(PEER, "早上好");
        ShadowLooper.idleMainLooper();
        // A text from PEER that arrives while no chat screen is open counts as one unread.
        assertEquals(1, ConversationManagerKit.getInstance().getUnreadTotal());

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(PEER);
        chatInfo.setChatName("小红");
        // The ChatInfo travels under the "chatInfo" extra; without it the screen closes, as
        // withoutChatInfoTheScreenCloses checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        // Robolectric's setup() takes the activity through create, start and resume, so it is
        // showing when get() returns.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("小红", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shownTexts(activity).contains("早上好"));
        // Opening the chat marks the earlier message read, bringing the total from 1 to 0.
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());

        V2TIMManager.receiveC2CTextMessage(PEER, "在吗");
        ShadowLooper.idleMainLooper();
        assertTrue(shownTexts(activity).contains("在吗"));
        // A message that arrives while the chat is open is not counted as unread.
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());

        InputLayout input = activity.findViewById(R.id.input_layout);
        input.getInputText().setText("在的");
        // The send button sends whatever the input text holds at the moment of the click.
        input.getSendButton().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownTexts(activity).contains("在的"));
        // and it is the conversation's last message in the conversation list
        assertEquals("在的", ConversationManagerKit.getInstance().getConversationList().get(0).getLastMessage().getTextElem().getText());

        // The peer has it: the newest message of the conversation is the own text.
        final List<V2TIMMessage> history = new ArrayList<>();
        // The callback may be posted to the main looper, so results are collected into a list and
        // checked only after the idle below.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(PEER, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, history.size());
        assertTrue(history.get(0).isSelf());
        assertEquals("在的", history.get(0).getTextElem().getText());
    }

    @Test
    public void withoutChatInfoTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // With no chatInfo extra, the activity is already finishing by the end of setup().
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftButtonOnlyInOneToOneChats() {
        ChatInfo group = new ChatInfo();
        group.setType(V2TIMConversation.V2TIM_GROUP);
        group.setId("@public");
        group.setChatName("公聊大厅");
        // A public group chat, the case in which the gift button must not show.
        group.setPublicChat(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", group);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Passes for both GONE and INVISIBLE.
        assertFalse(activity.findViewById(R.id.iv_gift).getVisibility() == View.VISIBLE);
    }

    /** Texts of the message rows, after laying the list out. */
    private static List<String> shownTexts(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recy_chatView);
        // The height is fixed at 4000, enough to bind the few rows these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped, so only texts a user could see are returned.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
