package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 阿杰 (IM 110002) opens his video room 2 as its host: the room shows from the replacement, the
 * camera preview runs and he publishes as TRTC anchor in the IM group of the room; the beauty and
 * audio panels open and the mic mutes; 小世界 (IM 110001) sends a gift through the replacement,
 * which shows in the host's chat; she asks to join the mic and the host's "同意" puts the room into
 * link-mic; ending the live dismisses the room.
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

    /** A click, then time for ButterKnife's debouncer to let the next one through. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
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
