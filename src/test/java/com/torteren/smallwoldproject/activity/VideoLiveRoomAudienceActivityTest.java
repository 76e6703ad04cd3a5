package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * 小世界 (IM 110001) watches 阿杰's live video room 2: the room shows from the replacement, she is
 * in the room's IM group, the host's video plays in the anchor view, her chat line is sent to the
 * room and listed, and a rose from the gift sheet charges her diamonds, is recorded for the room
 * and comes back as the room's gift row, banner and effect file.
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
        VideoRoomTesting.signIn("13800000001", "110001");
        // 阿杰's phone opens the room.
        VideoRoomTesting.imLogin("110002");
        TRTCLiveRoomImpl anchor = VideoLiveRoomMasterActivityTest.otherDevice();
        anchor.createRoom(110002, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.imLogin("110001");
        JsonObject me = TestServer.store().userById(10001);
        me.addProperty("diamonds", 50);
        int records = TestServer.store().table("giftRecords").size();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                .putExtra("userRoomId", "2").putExtra("tengxunCode", "110002");
        VideoLiveRoomAudienceActivity room = Robolectric.buildActivity(VideoLiveRoomAudienceActivity.class, intent).setup().get();
        TextView name = room.findViewById(R.id.tv_room_Name);
        TestServer.waitFor(() -> "阿杰的视频房".equals(name.getText().toString()));
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest("110002").contains("110001"));

        // The host's stream arrives and plays in the anchor view.
        TRTCCloud trtc = TRTCCloud.sharedInstance(room);
        trtc.remoteUserEnterRoom("110002", true, true);
        ShadowLooper.idleMainLooper();
        assertSame(room.findViewById(R.id.video_view_anchor), trtc.getRemoteView("110002"));

        // Chat: the input dialog sends the line to the room.
        room.findViewById(R.id.ll_SendImMsg).performClick();
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("晚上好");
        VideoRoomTesting.withText(input.getWindow().getDecorView(), "发送").performClick();
        TestServer.waitFor(() -> VideoRoomTesting.shows(room.findViewById(R.id.recy_IM_View), "晚上好"));

        // Gift: a rose to the host from the gift sheet.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        room.findViewById(R.id.btn_gift).performClick();
        TestServer.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment") != null);
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet.getView(), "玫瑰"));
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
    }

    private static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
