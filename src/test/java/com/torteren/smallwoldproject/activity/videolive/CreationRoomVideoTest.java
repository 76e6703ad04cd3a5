/*
 * Creates a video room on CreationRoomActivity, opens VideoLiveRoomMasterActivity from the Intent
 * it starts, and follows the room's live state through TestServer's room search. The host is
 * registered and logged in, its tengxuncode is saved as logincode and logged into IM. The test
 * then picks the video type, fills in the title, notice and cover, and submits. Checks run on the
 * stored rooms row, the started Intent's extras, the IM group attributes written by the live room,
 * and listedState before and after leaving through the popup menu.
 */
package com.torteren.smallwoldproject.activity.videolive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl.TRTCLiveRoomImpl;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * A new user creates a video room (type 直播间, title, cover, notice): the replacement stores it as a
 * video room of the user, and the host screen opens on it and goes live in the IM group of the
 * user's IM id; the room is listed live until the host leaves through the room's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationRoomVideoTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void createsAVideoRoomAndOpensItAsHost() throws Exception {
        VideoRoomTesting.signIn("13800000001", "110001");
        // The user registered here is the host: its row, id and IM id are what the rest of the
        // test checks against.
        SignedIn host = SignedIn.register("主播", 2, 0).logIn();
        String imId = host.row().get("tengxuncode").getAsString();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", imId);
        VideoRoomTesting.imLogin(imId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        CreationRoomActivity create = Robolectric.buildActivity(CreationRoomActivity.class).setup().get();
        RecyclerView backgrounds = create.findViewById(R.id.recyViewImage);
        TestServer.waitFor(() -> backgrounds.getAdapter().getItemCount() == 3); // the default background is picked from it
        create.findViewById(R.id.ll_roomType_video).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing the video type switches the submit label to "开启直播间", which shows the click took
        // effect before the form is filled.
        assertEquals("开启直播间", ((TextView) create.findViewById(R.id.tv_exitLogin)).getText().toString());
        ((EditText) create.findViewById(R.id.et_room_tilte)).setText("主播的直播间");
        ((EditText) create.findViewById(R.id.edit_commit)).setText("欢迎来看直播");
        create.findViewById(R.id.rl_roomFM).performClick();
        // The picker is read with getNextStartedActivityForResult, and that same Intent is the one
        // the result is delivered to.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), Files.readAllBytes(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_sea.png").toPath()));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        // Advances the main looper's clock by one second, so delayed work, not only work that is
        // due now, runs before the room is submitted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        create.findViewById(R.id.tv_exitLogin).performClick();
        Intent[] opened = new Intent[1];
        // Each getNextStartedActivity call takes one started Intent off the queue. Intents without
        // a component are skipped, and the first explicit one is kept in the one-element array,
        // which the lambda can fill because it only captures the array.
        TestServer.waitFor(() -> {
            Intent next = shadowOf(create).getNextStartedActivity();
            if (next != null && next.getComponent() != null) opened[0] = next;
            return opened[0] != null;
        });
        assertEquals(VideoLiveRoomMasterActivity.class.getName(), opened[0].getComponent().getClassName());
        JsonObject room = TestServer.store().find("rooms", "userid", String.valueOf(host.id));
        assertEquals(2, room.get("xingzhi").getAsInt());
        // userRoomId must be the stored row's id, and tengxunCode the host's IM id, which is the
        // group checked for KEY_ROOM_INFO below.
        assertEquals(room.get("id").getAsString(), opened[0].getStringExtra("userRoomId"));
        assertEquals(imId, opened[0].getStringExtra("tengxunCode"));

        VideoLiveRoomMasterActivity live = Robolectric.buildActivity(VideoLiveRoomMasterActivity.class, opened[0]).setup().get();
        TextView name = live.findViewById(R.id.tv_room_Name);
        TestServer.waitFor(() -> "主播的直播间".equals(name.getText().toString()));
        // The live room counts as live once KEY_ROOM_INFO appears in the attributes of the group
        // named by the host's IM id.
        TestServer.waitFor(() -> V2TIMManager.getGroupAttributesForTest(imId).containsKey(TRTCLiveRoomImpl.KEY_ROOM_INFO));

        assertEquals(1, listedState("主播的直播间"));
        live.findViewById(R.id.rl_rommRightMore).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exitRoom).performClick();
        TestServer.waitFor(live::isFinishing);
        assertEquals(2, listedState("主播的直播间"));
    }

    /** The room's kbzhuangtai (1 live, 2 offline) in the replacement's room search, as the search list reads it. */
    private static int listedState(String name) {
        // Searches by room name on page 1 and reads the first entry's kbzhuangtai, so the name
        // must bring this room up first.
        return TestServer.post(BaseNetWorkAllApi.APP_updatesearchRoom, null, "sousuo", name, "pageno", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("kbzhuangtai").getAsInt();
    }
}
