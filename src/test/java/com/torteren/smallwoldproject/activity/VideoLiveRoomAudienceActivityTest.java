package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDelegate;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl.TRTCLiveRoomImpl;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 小世界 (IM 110001) watches 阿杰's live video room 2: the room shows from the replacement, she is
 * in the room's IM group, the host's video plays in the anchor view, her chat line is sent to the
 * room and listed, and a rose from the gift sheet charges her diamonds, is recorded for the room
 * and comes back as the room's gift row, banner and effect file, which the next rose plays. Her danmaku flies on her screen
 * and the host's flies in; as room admin she follows, bans, kicks and blacklists a chatter from his chat
 * row's user card; she leaves through the right menu. She taps 连麦: the host's accept puts her camera in a
 * link-mic window, published, and his kick takes her off again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveRoomAudienceActivityTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void watchesChatsAndSendsAGift() {
        String mine = VideoRoomTesting.signIn("13800000001", "110001");
        hostOpensRoom();
        JsonObject me = TestServer.store().userById(10001);
        me.addProperty("diamonds", 50);
        int records = TestServer.store().table("giftRecords").size();
        VideoLiveRoomAudienceActivity room = enter();

        // The host's stream arrives and plays in the anchor view.
        TRTCCloud trtc = TRTCCloud.sharedInstance(room);
        trtc.remoteUserEnterRoom("110002", true, true);
        ShadowLooper.idleMainLooper();
        assertSame(room.findViewById(R.id.video_view_anchor), trtc.getRemoteView("110002"));

        // Chat: the input dialog sends the line to the room.
        room.findViewById(R.id.ll_SendImMsg).performClick();
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        VideoRoomTesting.editText(input.getWindow().getDecorView()).setText("晚上好");
        VideoRoomTesting.withText(input.getWindow().getDecorView(), "发送").performClick();
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "晚上好"));

        // Gift: a rose to the host from the gift sheet.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        room.findViewById(R.id.btn_gift).performClick();
        TestServer.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment") != null);
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet.getView(), "玫瑰"));
        VideoRoomTesting.waitForQuantities(sheet);
        cellOf(sheet.getView(), "玫瑰").performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        TestServer.waitFor(() -> TestServer.store().table("giftRecords").size() == records + 1);
        JsonObject record = TestServer.store().table("giftRecords").get(records);
        assertEquals(10002, record.get("toUserId").getAsInt());
        assertEquals("2", record.get("roomId").getAsString());
        assertEquals(49, me.get("diamonds").getAsInt());
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "玫瑰"));
        // The effect: the gift banner runs and the gift's animation file is fetched into the gift folder.
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.rl_PiaoPingLayout), "玫瑰"));
        String effect = TestServer.store().find("gifts", "id", "1").get("svgaaddress").getAsString();
        TestServer.waitFor(() -> new java.io.File(BaseConstants.Save_gift_path + effect.substring(effect.lastIndexOf('/') + 1)).length() > 0);
        // The next rose plays the downloaded effect.
        TestServer.post(BaseNetWorkAllApi.APP_giftnum_roomsl, mine, "roomid", "2", "userid", "110002", "giftid", "1", "giftnumid", "1");
        TestServer.waitFor(() -> room.getGiftTopViewNew().getParent() == room.findViewById(R.id.rl_svgaLayout));
        assertEquals(View.VISIBLE, room.getGiftTopViewNew().findViewById(R.id.rl_giftSvagAll).getVisibility());
    }

    @Test
    public void danmakuBothWaysThenLeaves() {
        VideoRoomTesting.signIn("13800000001", "110001");
        TRTCLiveRoomImpl anchor = hostOpensRoom();
        VideoLiveRoomAudienceActivity room = enter();
        DanmakuView danmaku = room.findViewById(R.id.anchor_danmaku_view);

        // Her line with the danmaku switch on flies across her screen and is listed in the chat.
        room.findViewById(R.id.ll_SendImMsg).performClick();
        ShadowLooper.idleMainLooper();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        VideoRoomTesting.withText(input, "弹幕").performClick();
        VideoRoomTesting.editText(input).setText("主播好帅");
        VideoRoomTesting.withText(input, "发送").performClick();
        TestServer.waitFor(() -> danmaku.getTextsForTest().contains("小世界：主播好帅"));
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "主播好帅"));

        // The host's danmaku reaches her screen.
        V2TIMManager.joinGroupAs("110002", "110002");
        V2TIMManager.runAs("110002", () -> anchor.sendRoomCustomMsg("5", "谢谢大家", null));
        TestServer.waitFor(() -> danmaku.getTextsForTest().toString().contains("谢谢大家"));

        // Leaving: right menu, exit; she is out of the room's group.
        room.findViewById(R.id.rl_rommRightMore).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        latestPopup().findViewById(R.id.tv_exitRoom).performClick();
        TestServer.waitFor(room::isFinishing);
        TestServer.waitFor(() -> !V2TIMManager.getGroupMembersForTest("110002").contains("110001"));
    }

    @Test
    public void asksForTheMicPublishesWhenAcceptedAndStopsWhenKicked() {
        VideoRoomTesting.signIn("13800000001", "110001");
        TRTCLiveRoomImpl anchor = hostOpensRoom();
        List<String> asking = new ArrayList<>();
        anchor.setDelegate((TRTCLiveRoomDelegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TRTCLiveRoomDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRequestJoinAnchor")) asking.add(((TRTCLiveRoomDef.TRTCLiveUserInfo) args[0]).userId);
                    return null;
                }));
        VideoLiveRoomAudienceActivity room = enter();
        TRTCCloud trtc = TRTCCloud.sharedInstance(room);

        // She taps 连麦; the host's phone hears her request and agrees.
        VideoRoomTesting.imLogin("110002");
        V2TIMManager.runAs("110001", () -> room.findViewById(R.id.btn_link_mic).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("110001"), asking);
        VideoRoomTesting.imLogin("110001");
        V2TIMManager.runAs("110002", () -> anchor.responseJoinAnchor("110001", true, ""));
        ShadowLooper.idleMainLooper();

        // Her camera shows in the first link-mic window and she publishes as TRTC anchor.
        TCVideoView window = room.findViewById(R.id.video_view_link_mic_1);
        assertEquals(View.VISIBLE, window.getVisibility());
        assertSame(window.getPlayerVideo(), trtc.getLocalView());
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());
        assertEquals("110001_stream", trtc.getPublishingStreamId());

        // The host kicks her: publishing stops and the window closes.
        V2TIMManager.runAs("110002", () -> anchor.kickoutJoinAnchor("110001", null));
        ShadowLooper.idleMainLooper();
        assertEquals(TRTCCloudDef.TRTCRoleAudience, trtc.getRole());
        assertFalse(trtc.isLocalPreviewStarted());
        assertEquals(View.GONE, window.getVisibility());
    }

    @Test
    public void adminBansKicksAndBlacklistsAChatter() {
        String his = TestServer.login("13800000002", "123456");
        VideoRoomTesting.signIn("13800000001", "110001");
        JsonObject made = TestServer.post(BaseNetWorkAllApi.APP_addRoomAdministrator, his, "roomid", "2", "userid", "10001");
        assertEquals(made.toString(), 0, made.get("code").getAsInt());
        SignedIn guest = SignedIn.register("路人甲", 1, 0);
        String guestIm = guest.row().get("tengxuncode").getAsString();
        hostOpensRoom();
        VideoLiveRoomAudienceActivity room = enter();

        RoomMessageDataBean.MessageDataBean line = new RoomMessageDataBean.MessageDataBean();
        line.setMessageType(1);
        line.setMessage("大家好");
        line.setName("路人甲");
        line.setRoomrole("3");
        line.setTXuserId(guestIm);
        line.setUserid("" + guest.id);
        V2TIMManager.receiveGroupTextMessage("110002", guestIm, new Gson().toJson(line));
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "大家好"));

        // Follow: the card knows she does not follow him yet.
        TextView follow = cardOf(room, "大家好").findViewById(R.id.tv_ISguanzhu);
        follow.performClick();
        TestServer.waitFor(() -> "取消关注".equals(follow.getText().toString()));

        // Ban from chat and blacklist: the card shows the admin row; both are stored.
        cardOf(room, "大家好").findViewById(R.id.tv_JinYanMessage).performClick();
        TestServer.waitFor(() -> moderated("roomBans", guest.id));
        cardOf(room, "大家好").findViewById(R.id.tv_lahei).performClick();
        TestServer.waitFor(() -> moderated("roomBlacklist", guest.id));

        // Kick: on his phone (in the room) the kick for his IM id arrives.
        List<String> heard = new ArrayList<>();
        VideoRoomTesting.imLogin(guestIm);
        V2TIMManager.joinGroupAs("110001", "110002");
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                heard.add(text);
            }
        });
        View card = cardOf(room, "大家好");
        V2TIMManager.runAs("110001", () -> card.findViewById(R.id.tv_tichuRoom).performClick());
        TestServer.waitFor(() -> heard.toString().contains("\"messageType\":7") && heard.toString().contains(guestIm));
    }

    /** A listener's kick and gift notice change nothing; once the host makes him an admin, his kick puts her out. */
    @Test
    public void onlyTheHostOrAnAdminKicksAndOnlyTheBackendSendsGiftNotices() {
        String his = TestServer.login("13800000002", "123456");
        VideoRoomTesting.signIn("13800000001", "110001");
        SignedIn guest = SignedIn.register("路人乙", 1, 0);
        String guestIm = guest.row().get("tengxuncode").getAsString();
        hostOpensRoom();
        VideoLiveRoomAudienceActivity room = enter();

        String notice = "{\"code\":20,\"msg\":\"礼物\",\"data\":[{\"songliUserNiCheng\":\"路人乙\",\"shouliUserNiCheng\":\"阿杰\","
                + "\"giftName\":\"火箭\",\"giftNum\":1,\"giftTexiao\":\"\",\"xiaoxi\":\"路人乙赠送给阿杰火箭x1\"}]}";
        RoomMessageDataBean.MessageDataBean kick = new RoomMessageDataBean.MessageDataBean();
        kick.setMessageType(7);
        kick.setMessage("110001");
        kick.setTXuserId(guestIm);
        V2TIMManager.receiveGroupTextMessage("110002", guestIm, notice);
        V2TIMManager.receiveGroupTextMessage("110002", guestIm, new Gson().toJson(kick));
        TestServer.settleEarlierRequests();
        assertFalse(room.isFinishing());
        assertFalse(VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "火箭"));

        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_addRoomAdministrator, his, "roomid", "2", "userid", "" + guest.id)
                .get("code").getAsInt());
        V2TIMManager.receiveGroupTextMessage("110002", guestIm, new Gson().toJson(kick));
        TestServer.waitFor(room::isFinishing);
    }

    /** 阿杰's phone opens room 110002 (his engine, on another device); the IM user is 小世界 again afterwards. */
    private static TRTCLiveRoomImpl hostOpensRoom() {
        return VideoLiveRoomMasterActivityTest.roomOnAnotherPhone("110002", "110001");
    }

    /** 小世界 opens video room 2 and is in its IM group. */
    private static VideoLiveRoomAudienceActivity enter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                .putExtra("userRoomId", "2").putExtra("tengxunCode", "110002");
        VideoLiveRoomAudienceActivity room = Robolectric.buildActivity(VideoLiveRoomAudienceActivity.class, intent).setup().get();
        TextView name = room.findViewById(R.id.tv_room_Name);
        TestServer.waitFor(() -> "阿杰的视频房".equals(name.getText().toString()));
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest("110002").contains("110001"));
        return room;
    }

    /** Taps the chat row showing text and returns the user card it opens. */
    private static View cardOf(VideoLiveRoomAudienceActivity room, String text) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View[] row = new View[1];
        TestServer.waitFor(() -> (row[0] = rowOf(room.findViewById(R.id.recy_IM_View), text)) != null);
        row[0].performClick();
        TestServer.waitFor(() -> {
            PopupWindow now = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return now != before && now != null && now.getContentView().findViewById(R.id.tv_lahei) != null;
        });
        View card = latestPopup();
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_isAnchor).getVisibility());
        return card;
    }

    /** The click area of the chat row whose text contains part. */
    private static View rowOf(View list, String part) {
        VideoRoomTesting.texts(list); // lets the chat list take in new rows and lays it out
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (VideoRoomTesting.texts(row).toString().contains(part)) return row.findViewById(R.id.ll_AgreeClick);
        }
        return null;
    }

    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean moderated(String table, int userId) {
        for (JsonObject row : TestServer.store().table(table)) {
            if (row.get("userid").getAsInt() == userId && row.get("roomid").getAsInt() == 2) return true;
        }
        return false;
    }

    /** The clickable gift cell showing the name. */
    public static View cellOf(View root, String name) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            if (group.getId() == R.id.ll_giftXZLine && VideoRoomTesting.withText(group, name) != null) return group;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = cellOf(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
