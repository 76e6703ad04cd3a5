/*
 * Tests drive the owner's voice-room screen. Seat taps and tool buttons open popups whose items
 * change either the seat attributes in the fake IM group or rows in the test server's tables. The
 * tests read the results back through VoiceRoomNewAudienceActivityTest.seat and inRoomTable.
 * Guests are registered on the server and given IM profiles, then act by joining the group,
 * writing seat attributes as themselves through runAs, or having group text messages injected.
 * tapSeat and popup depend on Robolectric's record of the latest popup and wait until a new one is
 * showing.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * 小世界 (IM 110001) opens her voice room 1; a guest sits on seat 2 and chats. From the guest's
 * user card she mutes the seat and blacklists the guest (off the seat, in the room's blacklist);
 * from the guest's chat row she bans the guest from the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomMasterActivityTest {
    /**
     * The same owner id as the audience tests, so both read the same group and seat helpers.
     */
    static final String OWNER = VoiceRoomNewAudienceActivityTest.OWNER;

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void ownerModeratesFromTheUserCard() {
        // register returns a token; the token gives the user row, and that row's id is used to
        // look the user up again.
        JsonObject guest = TestServer.store().userById(TestServer.store().userByToken(TestServer.register("13900000531", "123456")).get("id").getAsInt());
        guest.addProperty("nick", "访客小赵");
        String guestIm = guest.get("tengxuncode").getAsString();
        VideoRoomTesting.signIn("13800000001", OWNER);
        ActivityController<VoiceRoomMasterActivity> controller = openOwnRoom();
        VoiceRoomMasterActivity master = controller.get();
        // An explicit layout makes the seat list bind its rows before any are tapped.
        layout(master);
        // The owner sitting on seat 0 marks the room as open.
        TestServer.waitFor(() -> OWNER.equals(VoiceRoomNewAudienceActivityTest.seat(0).user));

        // The guest comes in, sits on seat 2 and says hello.
        V2TIMUserFullInfo info = new V2TIMUserFullInfo(guestIm);
        info.setNickname("访客小赵");
        // The guest's IM profile carries the nickname the seat and chat rows are expected to show.
        V2TIMManager.putUserInfo(info);
        // The guest must be a group member before acting in the room.
        V2TIMManager.joinGroupAs(guestIm, OWNER);
        // A used seat with the guest as user is encoded by IMProtocol for index 2 and written as
        // the guest.
        TXSeatInfo taken = new TXSeatInfo();
        taken.status = TXSeatInfo.STATUS_USED;
        taken.user = guestIm;
        V2TIMManager.runAs(guestIm, () -> V2TIMManager.getGroupManager().setGroupAttributes(OWNER, IMProtocol.getSeatInfoJsonStr(2, taken), null));
        // A chat message in the room's JSON format, messageType 1, injected as if the guest had
        // sent it to the group.
        V2TIMManager.receiveGroupTextMessage(OWNER, guestIm, "{\"message\":\"主播好\",\"messageType\":1,\"roomrole\":\"3\",\"name\":\"访客小赵\",\"TXuserId\":\"" + guestIm + "\"}");
        RecyclerView seats = master.findViewById(R.id.recy_SeatView);
        TestServer.waitFor(() -> VideoRoomTesting.shows(seats, "访客小赵"));
        RecyclerView chat = master.findViewById(R.id.recy_IM_View);
        TestServer.waitFor(() -> VideoRoomTesting.shows(chat, "主播好"));

        // Seat card: mute the seat.
        PopupWindow card = tapSeat(master, seats, 2);
        // Muting the seat is seen as seat 2's mute flag turning true.
        card.getContentView().findViewById(R.id.tv_JinMai).performClick();
        TestServer.waitFor(() -> VoiceRoomNewAudienceActivityTest.seat(2).mute);

        // Seat card again: blacklist the guest, who is taken off the seat.
        PopupWindow second = tapSeat(master, seats, 2);
        // Blacklisting both frees seat 2 and adds a row to the server's roomBlacklist for room 1.
        second.getContentView().findViewById(R.id.tv_lahei).performClick();
        TestServer.waitFor(() -> VoiceRoomNewAudienceActivityTest.seat(2).status == TXSeatInfo.STATUS_UNUSED);
        assertTrue(inRoomTable("roomBlacklist", guest));

        // Chat row card: ban the guest from the chat.
        VideoRoomTesting.texts(chat);
        // texts was called first, so the chat list is laid out and the row's text view can be
        // found.
        View row = SignedIn.withText(chat, "主播好");
        while (row.getParent() != chat) row = (View) row.getParent();
        // The click target is inside the row found by climbing from the text view to the chat
        // list's direct child.
        row.findViewById(R.id.ll_AgreeClick).performClick();
        // The wait is for a popup other than the earlier seat card.
        TestServer.waitFor(() -> popup() != second && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_JinYanMessage).performClick();
        // The ban is recorded in the server's roomBans table for room 1.
        TestServer.waitFor(() -> inRoomTable("roomBans", guest));

        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Destroying the owner's screen leaves the group with no members.
        assertEquals(0, V2TIMManager.getGroupMembersForTest(OWNER).size());
    }

    @Test
    public void ownerTakesFromTheQueueLocksKicksAndClearsCharm() {
        // Here userByToken already returns the row whose nickname is changed.
        JsonObject guest = TestServer.store().userByToken(TestServer.register("13900000532", "123456"));
        guest.addProperty("nick", "排麦小钱");
        String guestIm = guest.get("tengxuncode").getAsString();
        // A non-zero charm of 88 makes the clearing below visible as 0.
        TestServer.store().find("rooms", "id", "1").addProperty("roommeili", 88);
        VideoRoomTesting.signIn("13800000001", OWNER);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo(guestIm);
        info.setNickname("排麦小钱");
        // The profile is stored before the room opens, so the queue list can show the nickname.
        V2TIMManager.putUserInfo(info);
        ActivityController<VoiceRoomMasterActivity> controller = openOwnRoom();
        VoiceRoomMasterActivity master = controller.get();
        TestServer.waitFor(() -> OWNER.equals(VoiceRoomNewAudienceActivityTest.seat(0).user));
        RecyclerView seats = master.findViewById(R.id.recy_SeatView);

        // The guest joins the queue (the message a listener's "申请排麦" sends); the owner takes the guest up.
        V2TIMManager.receiveGroupTextMessage(OWNER, guestIm, "{\"message\":\"上麦\",\"messageType\":2,\"maiId\":\"9\",\"name\":\"排麦小钱\",\"TXuserId\":\"" + guestIm + "\"}");
        // The queue count label reading 1 shows the queue message was received.
        TestServer.waitFor(() -> "1".equals(((android.widget.TextView) master.findViewById(R.id.tv_textPMNum)).getText().toString()));
        // Tapping the queue area opens a popup that lists the queued users.
        master.findViewById(R.id.rl_wheatView).performClick();
        RecyclerView queue = popup().getContentView().findViewById(R.id.recy_wheatapplyforView);
        TestServer.waitFor(() -> VideoRoomTesting.shows(queue, "排麦小钱"));
        // The first row's consent button takes the guest up.
        queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consent).performClick();
        // The guest ends up on seat 1.
        TestServer.waitFor(() -> guestIm.equals(VoiceRoomNewAudienceActivityTest.seat(1).user));

        // Lock the empty seat 5.
        PopupWindow manage = tapSeat(master, seats, 5);
        // A locked seat reads as status 2.
        manage.getContentView().findViewById(R.id.tv_FengJMW).performClick();
        TestServer.waitFor(() -> VoiceRoomNewAudienceActivityTest.seat(5).status == 2);

        // Kick the guest out of seat 1.
        TestServer.waitFor(() -> VideoRoomTesting.shows(seats, "排麦小钱"));
        // The test first waits for the nickname in the seat list, so seat 1's row already shows
        // the guest when it is tapped.
        PopupWindow card = tapSeat(master, seats, 1);
        // Kicking the guest leaves seat 1 unused.
        card.getContentView().findViewById(R.id.tv_tichuRoom).performClick();
        TestServer.waitFor(() -> VoiceRoomNewAudienceActivityTest.seat(1).status == TXSeatInfo.STATUS_UNUSED);

        // Clear the room's charm from the tools.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Opening the tools menu, whose charm item resets the room's charm on the server.
        master.findViewById(R.id.btn_room_seting).performClick();
        popup().getContentView().findViewById(R.id.ll_RoomClearMeiLi).performClick();
        // The server row for room 1 must drop from 88 to 0.
        TestServer.waitFor(() -> TestServer.store().find("rooms", "id", "1").get("roommeili").getAsInt() == 0);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ownerHoldsAMemberUpToASeat() {
        JsonObject guest = TestServer.store().userByToken(TestServer.register("13900000533", "123456"));
        guest.addProperty("nick", "被抱小孔");
        String guestIm = guest.get("tengxuncode").getAsString();
        VideoRoomTesting.signIn("13800000001", OWNER);
        ActivityController<VoiceRoomMasterActivity> controller = openOwnRoom();
        VoiceRoomMasterActivity master = controller.get();
        TestServer.waitFor(() -> OWNER.equals(VoiceRoomNewAudienceActivityTest.seat(0).user));
        // The member must be in the group to appear in the member list.
        V2TIMManager.joinGroupAs(guestIm, OWNER);

        // Empty seat 6: "抱人上麦" opens the member list; the member is taken up to seat 6.
        PopupWindow manage = tapSeat(master, master.findViewById(R.id.recy_SeatView), 6);
        // The hold-up item on the empty seat's popup starts the member list screen.
        manage.getContentView().findViewById(R.id.tv_HoldupWheat).performClick();
        Intent pick;
        // Other screens may have been started earlier, so started intents are skipped until the
        // member list appears.
        do {
            pick = shadowOf(master).getNextStartedActivity();
        } while (!com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity.class.getName().equals(pick.getComponent().getClassName()));
        // Robolectric only records the start, so the test builds the member list from that intent.
        android.app.Activity members = Robolectric.buildActivity(com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.recyview_message);
        TestServer.waitFor(() -> VideoRoomTesting.shows(list, "被抱小孔"));
        View row = SignedIn.withText(list, "被抱小孔");
        while (row.getParent() != list) row = (View) row.getParent();
        // The hold-up button in the member's row places the member on seat 6.
        row.findViewById(R.id.tv_baoshangmia).performClick();
        TestServer.waitFor(() -> guestIm.equals(VoiceRoomNewAudienceActivityTest.seat(6).user));
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void minimisedToTheFloatWindowAndBack() throws Exception {
        VideoRoomTesting.signIn("13800000001", OWNER);
        // The main screen is built first, so it is there to show the float window once the room
        // goes to the back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<VoiceRoomMasterActivity> controller = openOwnRoom();
        VoiceRoomMasterActivity master = controller.get();
        TestServer.waitFor(() -> OWNER.equals(VoiceRoomNewAudienceActivityTest.seat(0).user));

        // Right menu: minimise. The room goes to the back; the main screen shows the float window.
        master.findViewById(R.id.rl_rommRightMore).performClick();
        // Minimise is an item of the right-side menu popup.
        popup().getContentView().findViewById(R.id.tv_zuixiaohua).performClick();
        // Pausing and stopping without destroying mimics the room moving to the back while staying
        // alive.
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        // The float window is found through its "×" close text; the test then taps its first
        // sibling.
        View close = SignedIn.withText(main.findViewById(android.R.id.content), "×");
        assertTrue(close != null);

        // Tapping the float opens the room screen again: singleTask, so the running room takes the intent.
        ((android.view.ViewGroup) close.getParent()).getChildAt(0).performClick();
        // Intents started earlier are skipped until the one that reopens the room screen appears.
        Intent back;
        do {
            back = shadowOf(main).getNextStartedActivity();
        } while (!VoiceRoomMasterActivity.class.getName().equals(back.getComponent().getClassName()));
        // The manifest entry must be singleTask for the running screen to receive the intent.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The intent is delivered to the existing instance before it restarts and resumes, as
        // singleTask does.
        controller.newIntent(back).restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(!master.isFinishing());
        // The title, the owner on seat 0 and the owner's group membership all survive the round
        // trip.
        assertEquals("小世界的语音房", ((android.widget.TextView) master.findViewById(R.id.tv_room_Name)).getText().toString());
        assertEquals(OWNER, VoiceRoomNewAudienceActivityTest.seat(0).user);
        assertTrue(V2TIMManager.getGroupMembersForTest(OWNER).contains(OWNER));
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** The owner's screen of voice room 1, created, started and resumed. */
    private static ActivityController<VoiceRoomMasterActivity> openOwnRoom() {
        // Room 1 on the server with the owner's IM id as its TRTC/IM room.
        return Robolectric.buildActivity(VoiceRoomMasterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceRoomMasterActivity.class)
                        .putExtra("userRoomId", "1").putExtra("tengxunCode", OWNER)).setup();
    }

    private static PopupWindow tapSeat(VoiceRoomMasterActivity master, RecyclerView seats, int index) {
        // One second of idle first, so a tap straight after an earlier click is not swallowed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The previous popup is remembered so the wait below can tell when a new one appears.
        PopupWindow before = popup();
        // Calling texts lays out the seat list, so the view holder at the index exists.
        VideoRoomTesting.texts(seats);
        seats.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_seatItem).performClick();
        TestServer.waitFor(() -> popup() != before && popup().isShowing());
        return popup();
    }

    private static PopupWindow popup() {
        // The latest popup window Robolectric recorded for the application; it stays the old one
        // until another is shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static boolean inRoomTable(String table, JsonObject user) {
        // Only rows for room 1 whose userid equals the user's server id count.
        for (JsonObject row : TestServer.store().table(table)) {
            if (row.get("roomid").getAsInt() == 1 && row.get("userid").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }

    private static void layout(VoiceRoomMasterActivity a) {
        View root = a.getWindow().getDecorView();
        // A full 1080×2400 layout of the decor view, so the seat list binds its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }
}
