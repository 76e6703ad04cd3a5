package com.tencent.qcloud.tim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's IM kit over the in-process IM: login, a message from another user reaching the app's
 * listener, the conversation list and unread badge, sending from the input bar, group attributes
 * (voice-room seats), kick-out; and the TRTC room client's callbacks and kept state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TUIKitIMTest {
    private final List<String> log = new ArrayList<>();
    /**
     * Records kick-outs and new messages as "forceOffline" and "new:sender:text", so a single list
     * shows both what arrived and who sent it.
     */
    private final IMEventListener imListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            log.add("forceOffline");
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            log.add("new:" + msg.getSender() + ":" + msg.getTextElem().getText());
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
        TUIKit.init(RuntimeEnvironment.getApplication(), 1400474486, null);
        TUIKit.addIMEventListener(imListener);
        // Success or failure of the login is also logged. The first test checks for "login" before
        // relying on the logged-in state.
        TUIKit.login("1001", "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                log.add("login");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log.add("loginError:" + errCode);
            }
        });
        idle();
        // The conversation list is loaded after login, so the unread watchers and the layout read
        // a populated manager.
        ConversationManagerKit.getInstance().loadConversation(null);
        idle();
    }

    @After
    public void tearDown() {
        TUIKit.removeIMEventListener(imListener);
        TUIKit.unInit();
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void incomingMessageShowsInListAndBadgeUntilOpened() {
        assertTrue(log.contains("login"));
        assertEquals(1, V2TIMManager.getInstance().getLoginStatus());
        V2TIMUserFullInfo peer = new V2TIMUserFullInfo("2002");
        peer.setNickname("小红");
        V2TIMManager.putUserInfo(peer);
        // The -1 start value separates "watcher never called" from a real count of 0.
        int[] badge = {-1};
        // The watcher reads the manager's total instead of the value passed in, so the badge
        // reflects the same figure the app shows.
        ConversationManagerKit.getInstance().addUnreadWatcher(count -> badge[0] = ConversationManagerKit.getInstance().getUnreadTotal());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationLayout layout = new ConversationLayout(activity);
        activity.setContentView(layout);
        V2TIMManager.receiveC2CTextMessage("2002", "你好");
        V2TIMManager.receiveC2CTextMessage("2002", "在吗");
        idle();

        assertTrue(log.contains("new:2002:你好"));
        assertEquals(2, badge[0]);
        RecyclerView list = layout.getConversationList();
        // A RecyclerView creates its rows only during layout, so it is measured and laid out at a
        // fixed 720x1280 before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Both messages come from the same peer, so they fold into one conversation row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        List<String> texts = new ArrayList<>();
        collectTexts(row, texts);
        // The row must show the peer's nickname from putUserInfo, the latest message and an unread
        // count of "2".
        assertTrue(texts.toString(), texts.contains("小红") && texts.contains("在吗") && texts.contains("2"));

        // Opening the row marks the conversation read, which drops the badge to 0, and starts the
        // chat screen with a ChatInfo extra for that peer.
        row.performClick();
        idle();
        assertEquals(0, badge[0]);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("2002", info.getId());
        assertEquals(V2TIMConversation.V2TIM_C2C, info.getType());
        assertEquals("小红", info.getChatName());
    }

    @Test
    public void inputBarSendsTextToTheChatPeer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputLayout input = new InputLayout(activity);
        activity.setContentView(input);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("2002");
        // This minimal kit supplies the chat target (2002, one-to-one) that sendMessage uses.
        ChatManagerKit kit = new ChatManagerKit() {
            @Override
            public ChatInfo getCurrentChatInfo() {
                return chatInfo;
            }

            @Override
            protected boolean isGroup() {
                return false;
            }
        };
        List<MessageInfo> sent = new ArrayList<>();
        // The input bar calls this handler on send, and the handler forwards the message to the
        // kit and collects what was sent successfully.
        input.setMessageHandler(msg -> kit.sendMessage(msg, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                sent.add((MessageInfo) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        }));
        input.getInputText().setText("晚上好");
        input.getSendButton().performClick();
        idle();

        assertEquals(1, sent.size());
        assertEquals("晚上好", sent.get(0).getExtra());
        // After a successful send, the bar clears its text field.
        assertEquals("", input.getInputText().getText().toString());
        // The peer has the message, unread, in its own conversation with the sender.
        List<List<V2TIMMessage>> peerHistory = new ArrayList<>();
        // Switching the login to 2002 lets the test read the same conversation from the receiving
        // side, looking up history with 1001.
        V2TIMManager.getInstance().logout(null);
        V2TIMManager.getInstance().login("2002", "sig", null);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("1001", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                peerHistory.add(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        assertEquals("晚上好", peerHistory.get(0).get(0).getTextElem().getText());
        // On the receiver's side, the message must not be marked as its own.
        assertFalse(peerHistory.get(0).get(0).isSelf());
    }

    @Test
    public void groupAttributesAndMembersReachTheGroupListener() {
        List<String> events = new ArrayList<>();
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                events.add("enter:" + memberList.get(0).getUserID());
            }

            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> attrs) {
                events.add("attr:" + attrs.get("seat0"));
            }
        });
        V2TIMManager.getInstance().joinGroup("5555", "", null);
        V2TIMManager.joinGroupAs("3003", "5555");
        HashMap<String, String> seat = new HashMap<>();
        seat.put("seat0", "{\"status\":1,\"mute\":false,\"user\":\"3003\"}");
        // The attribute is set with 3003 as the acting user, so the change arrives as coming from
        // another member.
        V2TIMManager.runAs("3003", () -> V2TIMManager.getGroupManager().setGroupAttributes("5555", seat, null));
        V2TIMManager.receiveGroupTextMessage("5555", "3003", "大家好");
        idle();

        // The exact event order checks that both joins arrive before the attribute change, and
        // that the seat JSON arrives unaltered.
        assertEquals("[enter:1001, enter:3003, attr:{\"status\":1,\"mute\":false,\"user\":\"3003\"}]", events.toString());
        // A group text message also reaches the kit's app-level listener, just as a one-to-one
        // message does.
        assertTrue(log.contains("new:3003:大家好"));
        assertEquals(2, V2TIMManager.getGroupMembersForTest("5555").size());
    }

    @Test
    public void kickOfflineTellsTheApp() {
        // A forced logout must reach the app through onForceOffline and also leave the manager in
        // the logged-out state.
        V2TIMManager.kickOffline();
        idle();
        assertTrue(log.contains("forceOffline"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void trtcAnswersRoomCallsAndKeepsAudioState() {
        List<String> events = new ArrayList<>();
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        trtc.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // Only whether the result is positive is recorded, so the test does not depend on
                // the exact value.
                events.add("enter:" + (result > 0));
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                events.add("role:" + errCode);
            }

            @Override
            public void onExitRoom(int reason) {
                events.add("exit");
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(1400474486, "1001", "sig", 5555, "", "");
        // The client enters as an audience member and then switches to anchor, which exercises
        // onSwitchRole.
        params.role = TRTCCloudDef.TRTCRoleAudience;
        trtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
        trtc.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        trtc.startLocalAudio();
        trtc.muteLocalAudio(true);
        trtc.setAudioCaptureVolume(60);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        com.tencent.rtmp.ui.TXCloudVideoView view = new com.tencent.rtmp.ui.TXCloudVideoView(parent.getContext());
        trtc.startRemoteView("2002", view);
        idle();
        // Each step before idle() must fire exactly one callback, and in call order.
        assertEquals("[enter:true, role:0]", events.toString());
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());
        // The getters must report the audio state set above: started, muted and capture volume 60.
        assertTrue(trtc.isLocalAudioStarted() && trtc.isLocalAudioMuted());
        assertEquals(60, trtc.getAudioCaptureVolume());
        assertNotNull(trtc.getRemoteView("2002"));
        trtc.exitRoom();
        idle();
        // exitRoom adds the third event, and afterwards both the room and the local audio state
        // are cleared.
        assertEquals("exit", events.get(2));
        assertFalse(trtc.isInRoom() || trtc.isLocalAudioStarted());
    }

    private static void collectTexts(View v, List<String> out) {
        // Only visible TextViews are collected, so hidden views in the row do not count. The
        // traversal is depth-first, in child order.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
