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
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl.TRTCLiveRoomImpl;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 阿杰 (IM 110002) opens his video room 2 as its host: the room shows from the replacement, the
 * camera preview runs and he publishes as TRTC anchor in the IM group of the room; the beauty and
 * audio panels open and the mic mutes; 小世界 (IM 110001) sends a gift through the replacement,
 * which shows in the host's chat; she asks to join the mic and the host's "同意" puts the room into
 * link-mic; ending the live dismisses the room. A second request the host refuses, the next he
 * accepts and then kicks from its link-mic window; another room's host asks for a PK, which he
 * accepts and ends by tapping the PK area; he picks her live video room from his own PK list and her
 * accept puts his room in PK; a beauty level he moves is kept by the beauty manager. Her chat line and danmaku show on the host's screen,
 * his danmaku flies there too, and the members screen lists her.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveRoomMasterActivityTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void hostGoesLiveReceivesGiftAcceptsLinkMicAndEnds() {
        VideoRoomTesting.signIn("13800000002", "110002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomMasterActivity.class)
                .putExtra("userRoomId", "2").putExtra("tengxunCode", "110002");
        ActivityController<VideoLiveRoomMasterActivity> controller = Robolectric.buildActivity(VideoLiveRoomMasterActivity.class, intent).setup();
        VideoLiveRoomMasterActivity host = controller.get();

        TextView name = host.findViewById(R.id.tv_room_Name);
        TestServer.waitFor(() -> "阿杰的视频房".equals(name.getText().toString()));
        TestServer.waitFor(() -> V2TIMManager.getGroupAttributesForTest("110002").containsKey(TRTCLiveRoomImpl.KEY_ROOM_INFO));
        TRTCCloud trtc = TRTCCloud.sharedInstance(host);
        assertTrue(trtc.isLocalPreviewStarted());
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());
        assertEquals(1, roomStatus());

        // Beauty and audio panels take turns; the mic button mutes the published audio.
        click(host.findViewById(R.id.btn_beauty_before_live));
        assertEquals(View.VISIBLE, host.findViewById(R.id.beauty_panel).getVisibility());
        click(host.findViewById(R.id.btn_audio_ctrl));
        assertEquals(View.VISIBLE, host.findViewById(R.id.anchor_audio_panel).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.beauty_panel).getVisibility());
        click(host.findViewById(R.id.btn_mic));
        assertTrue(trtc.isLocalAudioMuted());

        // A listener's text shaped like the replacement's gift notice shows no gift.
        V2TIMManager.receiveGroupTextMessage("110002", "120099", "{\"code\":20,\"msg\":\"礼物\",\"data\":[{\"songliUserNiCheng\":\"捣乱小钱\","
                + "\"shouliUserNiCheng\":\"阿杰\",\"giftName\":\"火箭\",\"giftNum\":1,\"giftTexiao\":\"\"}]}");
        ShadowLooper.idleMainLooper();
        assertFalse(VideoRoomTesting.shows(host.findViewById(R.id.recy_IM_View), "火箭"));

        // 小世界's gift (a rose: seeded gift 1, count row 1) goes through the replacement; the host's chat shows it.
        String her = TestServer.login("13800000001", "123456");
        TestServer.store().userById(10001).addProperty("diamonds", 100);
        JsonObject sent = TestServer.post(BaseNetWorkAllApi.APP_giftnum_roomsl, her,
                "roomid", "2", "userid", "110002", "giftid", "1", "giftnumid", "1");
        assertEquals(sent.toString(), 0, sent.get("code").getAsInt());
        TestServer.waitFor(() -> VideoRoomTesting.shows(host.findViewById(R.id.recy_IM_View), "玫瑰"));
        assertEquals(99, TestServer.store().userById(10001).get("diamonds").getAsInt());

        // 小世界's device enters the room and asks to join the mic; the host's device hears it. (Switching the
        // IM login leaves the room's AVChatRoom group, so this comes after the gift.)
        VideoRoomTesting.imLogin("110001");
        TRTCLiveRoomImpl guest = otherDevice();
        guest.enterRoom(110002, null);
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110002");
        V2TIMManager.runAs("110001", () -> guest.requestJoinAnchor("想连麦", 15, null));
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(VideoRoomTesting.shows(ask.getWindow().getDecorView(), "申请连麦"));
        VideoRoomTesting.withText(ask.getWindow().getDecorView(), "同意").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, roomStatus());

        // Ending the live destroys the room.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(V2TIMManager.getGroupAttributesForTest("110002").isEmpty());
    }

    @Test
    public void hostRefusesALinkMicThenAcceptsAndKicks() {
        VideoRoomTesting.signIn("13800000002", "110002");
        TRTCLiveRoomImpl guest = herPhoneInTheRoom();
        VideoLiveRoomMasterActivity host = goLive();
        List<String> answers = new ArrayList<>();

        // She asks; the host refuses; her phone hears it.
        V2TIMManager.runAs("110001", () -> guest.requestJoinAnchor("想连麦", 15, (agree, reason) -> answers.add(agree + " " + reason)));
        answerOnHerPhone("拒绝");
        assertEquals(Collections.singletonList("false 主播拒绝了你的连麦申请"), answers);
        assertEquals(1, roomStatus());

        // She asks again; the host agrees; her stream shows in a link-mic window with a kick button.
        V2TIMManager.runAs("110001", () -> guest.requestJoinAnchor("想连麦", 15, (agree, reason) -> answers.add(agree + " " + reason)));
        answerOnHerPhone("同意");
        assertEquals("true ", answers.get(1));
        assertEquals(2, roomStatus());
        TRTCCloud.sharedInstance(host).remoteUserEnterRoom("110001", true, true);
        ShadowLooper.idleMainLooper();
        View window = host.findViewById(R.id.video_view_link_mic_1);
        assertEquals(View.VISIBLE, window.getVisibility());

        // The host's kick: the window closes and the room is single again.
        VideoRoomTesting.withText(window, "下麦").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, window.getVisibility());
        assertEquals(1, roomStatus());
    }

    @Test
    public void anotherRoomsHostAsksForPkTheHostAcceptsAndEndsIt() {
        VideoRoomTesting.signIn("13800000002", "110002");
        // 小世界 is live in her own room 110001 on her phone.
        TRTCLiveRoomImpl other = roomOnAnotherPhone("110001", "110002");
        VideoLiveRoomMasterActivity host = goLive();

        // Her PK invitation reaches the host, who agrees: the room is in PK with hers.
        V2TIMManager.runAs("110001", () -> other.requestRoomPK(110001, "110002", 15, null));
        ShadowLooper.idleMainLooper();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(VideoRoomTesting.shows(ask, "邀请你PK"));
        VideoRoomTesting.withText(ask, "同意").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, roomStatus());

        // Her stream arrives and plays in the PK area.
        TRTCCloud trtc = TRTCCloud.sharedInstance(host);
        trtc.remoteUserEnterRoom("110001", true, true);
        ShadowLooper.idleMainLooper();
        assertSame(host.findViewById(R.id.pk_container), trtc.getRemoteView("110001").getParent());

        // Tapping the PK area and confirming ends the PK.
        host.findViewById(R.id.pk_container).performClick();
        ShadowLooper.idleMainLooper();
        View end = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(VideoRoomTesting.shows(end, "确定结束PK吗？"));
        VideoRoomTesting.withText(end, "同意").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, roomStatus());
    }

    @Test
    public void hostPicksAnotherLiveHostFromThePkListAndSheAccepts() {
        VideoRoomTesting.signIn("13800000002", "110002");
        // 小世界 goes live with a video room in his category (听歌), her phone as its TRTC host.
        String her = TestServer.login("13800000001", "123456");
        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_startLiveBroadcast, her,
                "roomtitle", "小世界的视频房", "leixing", "2", "roomtype", "2").get("code").getAsInt());
        TRTCLiveRoomImpl other = roomOnAnotherPhone("110001", "110002");
        VideoLiveRoomMasterActivity host = goLive();

        // The tools pop-up's PK row lists her; his pick reaches her phone, whose accept puts his room in PK.
        click(host.findViewById(R.id.btn_room_seting));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_RoomPK).performClick();
        View list = host.findViewById(R.id.anchor_pk_select_view);
        TestServer.waitFor(() -> VideoRoomTesting.shows(list, "小世界的视频房"));
        VideoRoomTesting.imLogin("110001");
        V2TIMManager.runAs("110002", () -> VideoRoomTesting.withText(list, "小世界  小世界的视频房").performClick());
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110002");
        V2TIMManager.runAs("110001", () -> other.responseRoomPK("110002", true, ""));
        ShadowLooper.idleMainLooper();
        assertEquals(3, roomStatus());
    }

    @Test
    public void aBeautyLevelMovedInThePanelIsKeptByTheBeautyManager() {
        VideoRoomTesting.signIn("13800000002", "110002");
        VideoLiveRoomMasterActivity host = goLive();
        click(host.findViewById(R.id.btn_beauty_before_live));
        View whiteness = VideoRoomTesting.withText(host.findViewById(R.id.beauty_panel), "美白");
        ((SeekBar) ((ViewGroup) whiteness.getParent()).getChildAt(1)).setProgress(6);
        assertEquals(6f, TRTCCloud.sharedInstance(host).getBeautyManager().getWhitenessLevel(), 0f);
    }

    @Test
    public void hostListsTheAudienceAndChatsWithDanmaku() {
        VideoRoomTesting.signIn("13800000002", "110002");
        TRTCLiveRoomImpl guest = herPhoneInTheRoom();
        VideoLiveRoomMasterActivity host = goLive();
        V2TIMManager.joinGroupAs("110001", "110002");
        DanmakuView danmaku = host.findViewById(R.id.anchor_danmaku_view);

        // Her chat line and her danmaku reach the host's screen.
        String line = "{\"message\":\"主播晚上好\",\"messageType\":1,\"name\":\"小世界\",\"roomrole\":\"3\",\"TXuserId\":\"110001\"}";
        V2TIMManager.runAs("110001", () -> guest.sendRoomTextMsg(line, null));
        V2TIMManager.runAs("110001", () -> guest.sendRoomCustomMsg("5", "来了来了", null));
        TestServer.waitFor(() -> VideoRoomTesting.shows(host.findViewById(R.id.recy_IM_View), "主播晚上好"));
        TestServer.waitFor(() -> danmaku.getTextsForTest().toString().contains("来了来了"));

        // The host answers with the danmaku switch on: his line flies and is listed.
        click(host.findViewById(R.id.ll_SendImMsg));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        VideoRoomTesting.withText(input, "弹幕").performClick();
        VideoRoomTesting.editText(input).setText("欢迎欢迎");
        VideoRoomTesting.withText(input, "发送").performClick();
        TestServer.waitFor(() -> danmaku.getTextsForTest().contains("阿杰：欢迎欢迎"));
        TestServer.waitFor(() -> VideoRoomTesting.shows(host.findViewById(R.id.recy_IM_View), "欢迎欢迎"));

        // The audience list: the members screen shows her.
        click(host.findViewById(R.id.ll_roomPeople));
        Intent members = shadowOf(host).getNextStartedActivity();
        assertEquals(RoomAdminAllListActivity.class.getName(), members.getComponent().getClassName());
        RoomAdminAllListActivity list = Robolectric.buildActivity(RoomAdminAllListActivity.class, members).setup().get();
        TestServer.waitFor(() -> VideoRoomTesting.shows(list.getWindow().getDecorView(), "小世界"));
    }

    /** The room was open before and 小世界's phone is in it; the host's screen then goes live in it (taking TRTC over). */
    private static TRTCLiveRoomImpl herPhoneInTheRoom() {
        otherDevice().createRoom(110002, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110001");
        TRTCLiveRoomImpl guest = otherDevice();
        guest.enterRoom(110002, null);
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110002");
        return guest;
    }

    /** 阿杰's host screen of room 2, live once its TRTC room is his as anchor. */
    private static VideoLiveRoomMasterActivity goLive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomMasterActivity.class)
                .putExtra("userRoomId", "2").putExtra("tengxunCode", "110002");
        VideoLiveRoomMasterActivity host = Robolectric.buildActivity(VideoLiveRoomMasterActivity.class, intent).setup().get();
        TRTCCloud trtc = TRTCCloud.sharedInstance(host);
        TestServer.waitFor(() -> trtc.getRole() == TRTCCloudDef.TRTCRoleAnchor && trtc.getRoomParams() != null
                && "110002".equals(trtc.getRoomParams().userId));
        return host;
    }

    /** The host taps the button on the link-mic request while 小世界's phone is the one listening. */
    private static void answerOnHerPhone(String button) {
        ShadowLooper.idleMainLooper();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(VideoRoomTesting.shows(ask, "申请连麦"));
        VideoRoomTesting.imLogin("110001");
        V2TIMManager.runAs("110002", () -> VideoRoomTesting.withText(ask, button).performClick());
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110002");
    }

    /** A click, then time for ButterKnife's debouncer to let the next one through. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The owner's phone (a second engine) opens the owner's room; the IM user is then backTo again. */
    static TRTCLiveRoomImpl roomOnAnotherPhone(String owner, String backTo) {
        VideoRoomTesting.imLogin(owner);
        TRTCLiveRoomImpl phone = otherDevice();
        phone.createRoom(Integer.parseInt(owner), new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin(backTo);
        return phone;
    }

    /** A second engine, as on 小世界's phone (the shared one is the host's). */
    static TRTCLiveRoomImpl otherDevice() {
        try {
            java.lang.reflect.Constructor<TRTCLiveRoomImpl> c = TRTCLiveRoomImpl.class.getDeclaredConstructor(android.content.Context.class);
            c.setAccessible(true);
            return c.newInstance(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int roomStatus() {
        String json = V2TIMManager.getGroupAttributesForTest("110002").get(TRTCLiveRoomImpl.KEY_ROOM_INFO);
        return new Gson().fromJson(json, TRTCLiveRoomDef.TRTCLiveRoomInfo.class).roomStatus;
    }
}
