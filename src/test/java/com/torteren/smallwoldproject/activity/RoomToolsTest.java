/*
 * Exercises two room tools end to end against TestServer, checking both the screens and the
 * server's store. The first test seeds a gift so the room has income, signs in as the owner, adds
 * a song from the library and waits for it in the server's room music list, then opens the
 * income-flow screen. The second test gives a new listener 1000 diamonds, draws ten in the
 * lottery, enters the voice room and smashes one egg. It then checks the balance, the backpack
 * total and the draw records after each step. Both tests share the IM and TRTC singletons, which
 * are reset after each test.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.videolive.DrawaLotteryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Room tools: the owner adds a song from the music library to her room and reads the room's
 * income flow; a listener draws ten in the lottery and smashes an egg in the room: charged,
 * prizes in the backpack, draws in the records.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomToolsTest {

    @After
    public void tearDown() {
        // Clears the shared IM and TRTC state so group members and engine state from one test do
        // not carry into the next.
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void musicLibraryAndIncomeFlow() {
        String sender = TestServer.login("13800000002", "123456");
        // The sender needs diamonds before the gift below can be paid for, so the balance is set
        // on the store row first.
        TestServer.store().userById(10002).addProperty("diamonds", 20);
        // A gift to user 110001 in room 1 gives the income flow a row to show later; code 0 is the
        // success answer.
        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_giftnum_roomsl, sender,
                "roomid", "1", "userid", "110001", "giftid", "2", "giftnumid", "1").get("code").getAsInt());
        // The owner is signed in only after the gift, so the screens below run under the owner's
        // account.
        VideoRoomTesting.signIn("13800000001", "110001");

        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class,
                new Intent().putExtra("identity", "master").putExtra("RoomId", "1")).setup().get();
        RecyclerView songs = library.findViewById(R.id.recyview_music);
        TestServer.waitFor(() -> VideoRoomTesting.shows(songs, "晚风"));
        View row = SignedIn.withText(songs, "晚风");
        while (row.getParent() != songs) row = (View) row.getParent();
        row.findViewById(R.id.tv_addMusic).performClick();
        // Polls the server's room list with no token instead of the screen, so the add is proven
        // stored and not merely shown.
        TestServer.waitFor(() -> TestServer.post(BaseNetWorkAllApi.App_getRoomMusicList, null, "roomid", "1")
                .toString().contains("晚风"));

        RoomRunningWaterActivity flow = Robolectric.buildActivity(RoomRunningWaterActivity.class,
                new Intent().putExtra("identity", "master").putExtra("roomid", "1")).setup().get();
        // The flow row pairs the gift's sender and receiver, so it can only appear because of the
        // gift sent at the start.
        TestServer.waitFor(() -> VideoRoomTesting.shows(flow.findViewById(R.id.recyview_liushui), "阿杰 送给 小世界"));
    }

    @Test
    public void lotteryAndSmashEggAreChargedAndRecorded() {
        VoiceRoomNewAudienceActivityTest.listener("13900000561", "手气王", 1000);
        JsonObject me = TestServer.store().userByLoginname("13900000561");

        DrawaLotteryActivity lottery = Robolectric.buildActivity(DrawaLotteryActivity.class,
                new Intent().putExtra("identity", "audience")).setup().get();
        TextView balance = lottery.findViewById(R.id.tv_lotteryBalance);
        // The draws are made only after the balance from the server is shown, so the screen has
        // its data before the tap.
        TestServer.waitFor(() -> balance.getText().toString().contains("1000"));
        lottery.findViewById(R.id.tv_lotteryTen).performClick();
        // Ten draws take the balance from 1000 to 900, so the ten-draw is charged 100 in all.
        TestServer.waitFor(() -> me.get("diamonds").getAsInt() == 900);
        TestServer.waitFor(() -> ((RecyclerView) lottery.findViewById(R.id.recyview_result)).getAdapter().getItemCount() > 0);
        // Ten draws leave ten prize items, counted across all of this user's backpack rows.
        assertEquals(10, backpackCount(me));

        VoiceRoomNewAudienceActivity room = VoiceRoomNewAudienceActivityTest.open();
        // The smash is used only once the listener's IM id is in the owner's group, which means
        // the room has been fully entered.
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest(VoiceRoomNewAudienceActivityTest.OWNER)
                .contains(me.get("tengxuncode").getAsString()));
        room.findViewById(R.id.iv_roomZaSmash).performClick();
        // The smash button opens a PopupWindow, taken as the latest one the application has shown.
        PopupWindow egg = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView mine = egg.getContentView().findViewById(R.id.tv_zuanshiSmashNum);
        // The popup's balance must read 900, the amount left after the lottery, before the single
        // smash is tapped.
        TestServer.waitFor(() -> "900".equals(mine.getText().toString()));
        egg.getContentView().findViewById(R.id.rl_smashEggsOne).performClick();
        // One smash costs 10 here: 900 becomes 890.
        TestServer.waitFor(() -> me.get("diamonds").getAsInt() == 890);
        // The smash adds one prize to the ten from the lottery, giving 11.
        TestServer.waitFor(() -> backpackCount(me) == 11);
        int draws = 0;
        // Counts this user's rows in the store's records table, matching on user id.
        for (JsonObject r : TestServer.store().table("eggRecords")) {
            if (r.get("userid").getAsInt() == me.get("id").getAsInt()) draws++;
        }
        // The ten-draw and the single smash leave exactly two records, so the ten-draw is kept as
        // one record and not ten.
        assertEquals(2, draws);
        // The same two records must come back from the record API under a fresh login token for
        // the listener.
        assertTrue(TestServer.post(BaseNetWorkAllApi.App_getZadanRecord, TestServer.login("13900000561", "123456"))
                .getAsJsonArray("data").size() == 2);
    }

    /**
     * Sums the quantity field over the user's backpack rows rather than counting rows, so one row
     * holding 3 adds 3. It returns 0 when the user has no rows.
     */
    private static int backpackCount(JsonObject user) {
        int n = 0;
        for (JsonObject k : TestServer.store().table("knapsack")) {
            if (k.get("userid").getAsInt() == user.get("id").getAsInt()) n += k.get("liwushuliang").getAsInt();
        }
        return n;
    }
}
