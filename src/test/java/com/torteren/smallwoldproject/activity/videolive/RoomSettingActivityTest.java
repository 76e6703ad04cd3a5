/*
 * Checks that each control on RoomSettingActivity changes the stored row; the screen is opened as
 * master for a room the test writes into TestServer. It also checks that RoomSetingGGActivity
 * changes the room's notice. The room JsonObject added to the rooms table is read again after each
 * action, so every TestServer.waitFor polls the server's own copy of the row. The steps run in
 * order on one screen, with the main looper advanced a second before each later tap.
 */
package com.torteren.smallwoldproject.activity.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The owner changes the room's title, cover, tag, background, gift effects, entry notice and
 * password in the room settings, and its notice on the notice screen; the replacement keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void ownerChangesEverySetting() throws Exception {
        String phone = "13900000551";
        JsonObject me = TestServer.store().userByToken(TestServer.register(phone, "123456"));
        // The starting values let each toggle show a change: gifteffects and intoroomstate go from
        // 1 to 2, and passstate goes from 2 to 1.
        JsonObject room = new JsonObject();
        room.addProperty("id", TestServer.store().nextId("rooms"));
        room.addProperty("userid", me.get("id").getAsInt());
        // tengxuncode is stored here as an int; the sign-in below passes the same value as a
        // string.
        room.addProperty("tengxuncode", me.get("tengxuncode").getAsInt());
        room.addProperty("roomname", "旧房名");
        room.addProperty("roomimg", "");
        room.addProperty("passstate", 2);
        room.addProperty("gifteffects", 1);
        room.addProperty("intoroomstate", 1);
        room.addProperty("xingzhi", 1);
        TestServer.store().table("rooms").add(room);
        VideoRoomTesting.signIn(phone, me.get("tengxuncode").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RoomSettingActivity screen = Robolectric.buildActivity(RoomSettingActivity.class,
                new Intent().putExtra("identity", "master").putExtra("userRoomId", room.get("id").getAsString())).setup().get();
        EditText title = screen.findViewById(R.id.et_room_tilte);
        RecyclerView tags = screen.findViewById(R.id.recy_room_type);
        RecyclerView backgrounds = screen.findViewById(R.id.recyViewImage);
        TestServer.waitFor(() -> "旧房名".equals(title.getText().toString()));
        // Waits until the tag "交友" shows and at least two backgrounds are loaded, so the last
        // background picked later is not the first.
        TestServer.waitFor(() -> VideoRoomTesting.shows(tags, "交友") && backgrounds.getAdapter().getItemCount() >= 2);

        title.setText("新房名");
        // The new title is submitted through the rl_right button, then the stored roomname is
        // polled.
        com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click(screen, R.id.rl_right);
        TestServer.waitFor(() -> "新房名".equals(room.get("roomname").getAsString()));

        File cover = File.createTempFile("cover", ".png");
        java.nio.file.Files.copy(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_cat.png").toPath(), cover.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        screen.findViewById(R.id.rl_roomFM).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's Intent is answered with a file Uri to a temp copy of a fixture png. Success
        // shows as roomimg holding an uploaded URL on the test server.
        shadowOf(screen).receiveResult(com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        TestServer.waitFor(() -> room.get("roomimg").getAsString().startsWith(TestServer.baseUrl()));

        VideoRoomTesting.texts(tags);
        tags.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_typeItem).performClick();
        String third = TestServer.store().table("roomTypes").get(2).get("id").getAsString();
        // The tag at adapter position 2 must store the id of roomTypes row 2; the has check keeps
        // the poll from throwing while roomtypeid is still absent.
        TestServer.waitFor(() -> room.has("roomtypeid") && third.equals(room.get("roomtypeid").getAsString()));

        VideoRoomTesting.texts(backgrounds);
        int last = backgrounds.getAdapter().getItemCount() - 1;
        // The last background is picked, and with the seeded data its image ends in room_bg_2.png.
        backgrounds.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rl_itemImage).performClick();
        TestServer.waitFor(() -> room.has("roombeiimg") && room.get("roombeiimg").getAsString().endsWith("room_bg_2.png"));

        // Each switch tap is preceded by a one-second advance of the main looper, so delayed work
        // from the step before has run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(R.id.ll_switch_LWTX).performClick();
        TestServer.waitFor(() -> room.get("gifteffects").getAsInt() == 2);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(R.id.ll_INRoomTS).performClick();
        TestServer.waitFor(() -> room.get("intoroomstate").getAsInt() == 2);
        ((EditText) screen.findViewById(R.id.et_room_Pass)).setText("6688");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The password is typed before the password switch is turned on, and the server must store
        // it as roompass along with passstate 1.
        screen.findViewById(R.id.ll_SetRoomPass).performClick();
        TestServer.waitFor(() -> room.get("passstate").getAsInt() == 1);
        assertEquals("6688", room.get("roompass").getAsString());

        // The notice screen.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(R.id.ll_setingGG).performClick();
        // The notice is edited on its own screen, built from the Intent the settings screen
        // started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomSetingGGActivity.class.getName(), next.getComponent().getClassName());
        RoomSetingGGActivity notice = Robolectric.buildActivity(RoomSetingGGActivity.class, next).setup().get();
        ((TextView) notice.findViewById(R.id.edit_commit)).setText("今晚八点开唱");
        notice.findViewById(R.id.tv_exitCommit).performClick();
        TestServer.waitFor(notice::isFinishing);
        // contains is used because the stored notice only has to include the typed text.
        assertTrue(room.get("roomnotice").getAsString().contains("今晚八点开唱"));
    }
}
