/*
 * Tests creating a voice room on CreationRoomActivity against TestServer and the V2TIMManager and
 * TRTCCloud singletons. Each test waits for the tag and background lists to load, fills in the
 * title and notice, and answers the cover picker through pickCover. It then submits and checks the
 * stored rooms row and the Intent that opens VoiceRoomMasterActivity. The first test also runs the
 * master screen, reads the host seat through seat, and leaves through the popup menu. tearDown
 * resets both singletons after every test so groups from one test don't reach the next.
 */
package com.torteren.smallwoldproject.activity.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * A new user creates a voice room (title, notice, cover from the picker, a tag, the first
 * background) and opens it as its owner: the replacement stores the live room, the owner's screen
 * shows it, the IM group holds the room with the owner on the host seat; leaving through the room's menu
 * destroys it, and the room is then listed offline.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationRoomActivityTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void createVoiceRoomAndOpenItAsOwner() throws Exception {
        String phone = "13900000518";
        String token = TestServer.register(phone, "123456");
        JsonObject me = TestServer.store().userByToken(token);
        me.addProperty("nick", "房主小王");
        // The stored user is edited in place before sign-in, giving a nickname and iswanshan 1
        // without going through any profile screen.
        me.addProperty("iswanshan", 1);
        String imId = me.get("tengxuncode").getAsString();
        // The IM id is the registered user's tengxuncode, and the room's IM group is later looked
        // up by that same id.
        VideoRoomTesting.signIn(phone, imId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CreationRoomActivity screen = Robolectric.buildActivity(CreationRoomActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.recy_room_type);
        RecyclerView backgrounds = screen.findViewById(R.id.recyViewImage);
        // Both lists load from the server; the test relies on three tags and three backgrounds
        // being seeded there.
        TestServer.waitFor(() -> tags.getAdapter().getItemCount() == 3 && backgrounds.getAdapter().getItemCount() == 3);

        ((EditText) screen.findViewById(R.id.et_room_tilte)).setText("小王的歌房");
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("欢迎来听歌");
        pickCover(screen);
        // Without a measure and layout, the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition on the next line would return null.
        layout(screen);
        // Picks the tag at position 1; the stored roomtypename is checked against roomTypes row 1
        // below.
        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_typeItem).performClick();

        // Lets work posted by the tag click run before the room is submitted.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_exitLogin).performClick();
        TestServer.waitFor(screen::isFinishing);

        JsonObject room = TestServer.store().find("rooms", "userid", me.get("id").getAsString());
        assertEquals("小王的歌房", room.get("roomname").getAsString());
        assertEquals("欢迎来听歌", room.get("roomnotice").getAsString());
        // xingzhi 1 marks a voice room (the video test expects 2). kbzhuangtai 1 means live,
        // against 2 once the room is left at the end.
        assertEquals(1, room.get("xingzhi").getAsInt());
        assertEquals(1, room.get("kbzhuangtai").getAsInt());
        assertEquals(TestServer.store().table("roomTypes").get(1).get("name").getAsString(), room.get("roomtypename").getAsString());
        // No background was tapped, so the first one, room_bg_1.png, is what gets stored.
        assertTrue(room.get("roombeiimg").getAsString().endsWith("room_bg_1.png"));
        // The picked cover was uploaded, so roomimg points at the test server rather than at the
        // local temp file.
        assertTrue(room.get("roomimg").getAsString().startsWith(TestServer.baseUrl()));

        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoiceRoomMasterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(imId, open.getStringExtra("tengxunCode"));
        // The controller is kept so the activity can be paused, stopped and destroyed after it
        // finishes, because finish alone does not drive those lifecycle steps under Robolectric.
        ActivityController<VoiceRoomMasterActivity> controller = Robolectric.buildActivity(VoiceRoomMasterActivity.class, open).setup();
        VoiceRoomMasterActivity master = controller.get();
        TextView name = master.findViewById(R.id.tv_room_Name);
        TestServer.waitFor(() -> "小王的歌房".equals(name.getText().toString()));
        // Seat 0 must carry the owner's IM id once the master screen has written the seat list
        // into the group attributes.
        TestServer.waitFor(() -> imId.equals(seat(imId, 0).user));
        assertEquals(TXSeatInfo.STATUS_USED, seat(imId, 0).status);
        assertTrue(VideoRoomTesting.shows(master.findViewById(R.id.recy_IM_View), "欢迎来听歌"));

        master.findViewById(R.id.rl_rommRightMore).performClick();
        ShadowLooper.idleMainLooper();
        // The room menu opens as a PopupWindow, so its exit entry is reached through the latest
        // popup recorded by the application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exitRoom).performClick();
        TestServer.waitFor(master::isFinishing);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // After destruction, the owner's group has no members and no attributes left, and the
        // search lists the room with kbzhuangtai 2.
        assertTrue(V2TIMManager.getGroupMembersForTest(imId).isEmpty());
        assertTrue(V2TIMManager.getGroupAttributesForTest(imId).isEmpty());
        assertEquals(2, TestServer.post(BaseNetWorkAllApi.APP_updatesearchRoom, null, "sousuo", "小王的歌房", "pageno", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("kbzhuangtai").getAsInt());
    }

    @Test
    public void createsAVoiceRoomWhenThereAreNoBackgroundsToPick() throws Exception {
        // Empties the background table before anything loads, so the screen gets no backgrounds
        // from the server.
        TestServer.store().table("roomBackgrounds").clear();
        SignedIn owner = SignedIn.register("房主小李", 1, 0).logIn();
        String imId = owner.row().get("tengxuncode").getAsString();
        // Stores the IM id under logincode directly, without VideoRoomTesting.signIn.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", imId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CreationRoomActivity screen = Robolectric.buildActivity(CreationRoomActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.recy_room_type);
        TestServer.waitFor(() -> tags.getAdapter().getItemCount() == 3);
        // Also waits out the background request, so the count checked next reflects its empty
        // answer; one item still remains with the table empty.
        TestServer.settleEarlierRequests();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyViewImage)).getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.et_room_tilte)).setText("小李的歌房");
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("欢迎");
        pickCover(screen);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_exitLogin).performClick();
        TestServer.waitFor(screen::isFinishing);

        JsonObject room = TestServer.store().find("rooms", "userid", String.valueOf(owner.id));
        assertEquals("小李的歌房", room.get("roomname").getAsString());
        // With no background available, the created room has no roombeiimg field at all.
        assertFalse(room.has("roombeiimg"));
        assertEquals(VoiceRoomMasterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static TXSeatInfo seat(String group, int index) {
        Map<String, String> attrs = V2TIMManager.getGroupAttributesForTest(group);
        // Parses the attributes with IMProtocol the way the room code reads them; index then picks
        // one seat from that list.
        List<TXSeatInfo> seats = IMProtocol.getSeatListFromAttr(attrs, 9);
        return seats.get(index);
    }

    /** Taps the cover and answers the picker with a png. */
    private static void pickCover(Activity screen) throws IOException {
        File cover = File.createTempFile("cover", ".png");
        // A temp copy is used so the picker hands back a file Uri to a png while the fixture image
        // stays untouched.
        Files.copy(new File("stubs/server/com/torteren/smallwoldproject/server/files/default_avatar.png").toPath(), cover.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        screen.findViewById(R.id.rl_roomFM).performClick();
        // Drained so that any picker start posted by the click has happened before the started
        // Intent is read.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }
}
