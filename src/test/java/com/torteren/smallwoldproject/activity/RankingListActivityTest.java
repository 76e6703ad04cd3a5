/*
 * Seeds gifts between test users, some through the gift API and some written straight into the
 * store's giftRecords table with a chosen room, value and time. It then opens RankingListActivity,
 * switches its kind and period tabs, and checks who heads each board. Sent gifts decide the daily
 * contribution and charm podiums, an old high-value record leads only the overall boards, and the
 * room tab lists rooms. Tapping the top entry must open the owner's PersonalDetailsActivity, and
 * RoomRanKingListActivity must show the room's own board when given a type and keep its room tab
 * without one.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ranking boards computed by the replacement from the gifts sent: contribution, charm and room, by period; the room's own board. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {

    /**
     * Logs the sender in and posts the APP_1v1songli gift the given number of times; each reply
     * must carry code 0, and otherwise its full text becomes the failure message.
     */
    private static void gift(String fromPhone, JsonObject to, int times) {
        String token = TestServer.login(fromPhone, "123456");
        for (int i = 0; i < times; i++) {
            JsonObject reply = TestServer.post(BaseNetWorkAllApi.APP_1v1songli, token,
                    "userid", to.get("id").getAsString(), "giftid", "2", "giftnumid", "3");
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        }
    }

    /**
     * Adds a gift row directly, without the send API, so the test can set the room, value and time
     * that the boards group and filter by; the add is made while holding the store's monitor.
     */
    private static void record(Store store, JsonObject from, JsonObject to, String roomId, int value, String time) {
        JsonObject g = new JsonObject();
        g.addProperty("fromUserId", from.get("id").getAsInt());
        g.addProperty("toUserId", to.get("id").getAsInt());
        g.addProperty("roomId", roomId);
        g.addProperty("giftId", 2);
        g.addProperty("num", 1);
        g.addProperty("value", value);
        g.addProperty("time", time);
        synchronized (store) {
            store.table("giftRecords").add(g);
        }
    }

    private static String text(RankingListActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void boardsByKindAndPeriodFromGiftsSent() {
        Store store = TestServer.store();
        JsonObject star = HomeScreens.person("13913000000", "榜单星");
        HomeScreens.person("13913000001", "榜单甲", "diamonds", 1000000);
        HomeScreens.person("13913000002", "榜单乙", "diamonds", 1000000, "status", 1);
        HomeScreens.person("13913000003", "榜单丙", "diamonds", 1000000);
        HomeScreens.person("13913000004", "榜单丁", "diamonds", 1000000);
        gift("13913000001", star, 40);
        gift("13913000002", star, 30);
        gift("13913000003", star, 20);
        gift("13913000004", star, 1);
        // a room gift (as the room's gift sheet records it) and an old gift of another pair
        record(store, store.userByLoginname("13913000001"), star, "1", 50, store.now());
        JsonObject oldFan = HomeScreens.person("13913000005", "往日豪客");
        JsonObject oldStar = HomeScreens.person("13913000006", "往日明星");
        // Its value dwarfs every recent total, but its time lies outside the daily period, so this
        // pair heads only the overall boards checked further down.
        record(store, oldFan, oldStar, "", 9000000, "2020-01-01 12:00:00");
        // Viewing as 榜单丁, whose single gift ranks fourth, puts that name in the list below the
        // three podium places.
        HomeScreens.signIn("13913000004", false);

        RankingListActivity a = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        TestServer.waitFor(() -> "榜单甲".equals(text(a, R.id.tv_guanjun_nicheng)));
        // 榜单甲 has 40 sends at 660 each plus the 50 room record: 26400 + 50 = 26450 contribution.
        assertEquals((40 * 660 + 50) + "贡献值", text(a, R.id.tv_guanjun_mingmen));
        assertEquals("榜单乙", text(a, R.id.tv_yajun_nichneg));
        // 榜单乙 was created with status 1, and this is the badge beside second place.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_gerenrenzheng_yajun).getVisibility());
        assertEquals("榜单丙", text(a, R.id.tv_jijun_nichneg));
        assertTrue(HomeScreens.texts(a.findViewById(R.id.recy_hotView)).contains("榜单丁"));

        HomeScreens.settle();
        a.findViewById(R.id.ll_meili).performClick();
        TestServer.waitFor(() -> "榜单星".equals(text(a, R.id.tv_guanjun_nicheng)));
        // The star received all 40 + 30 + 20 + 1 = 91 sends plus the 50 room gift: 60060 + 50 =
        // 60110 charm.
        assertEquals((91 * 660 + 50) + "魅力值", text(a, R.id.tv_guanjun_mingmen));
        HomeScreens.settle();
        a.findViewById(R.id.ll_zongbang).performClick();
        // Switching the period to overall keeps the charm kind, so the old record's receiver now
        // leads; switching back to contribution then shows its sender.
        TestServer.waitFor(() -> "往日明星".equals(text(a, R.id.tv_guanjun_nicheng)));
        HomeScreens.settle();
        a.findViewById(R.id.ll_gongxian).performClick();
        TestServer.waitFor(() -> "往日豪客".equals(text(a, R.id.tv_guanjun_nicheng)));
        HomeScreens.settle();
        a.findViewById(R.id.ll_fangjian).performClick();
        HomeScreens.settle();
        a.findViewById(R.id.ll_ribang).performClick();
        // The room kind on the daily period lists rooms rather than users.
        TestServer.waitFor(() -> "小世界的语音房".equals(text(a, R.id.tv_guanjun_nicheng)));

        // Drains every intent started so far, so the next one read is the one this tap starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drop what the screen started before the tap
        }
        HomeScreens.settle();
        a.findViewById(R.id.rv_gerentouxiang1).performClick();
        Intent owner = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals("10001", owner.getStringExtra("userid"));

        // With type 1 the screen shows room 1's board, which 榜单甲 heads through the room-1 record
        // added above.
        RoomRanKingListActivity room = Robolectric.buildActivity(RoomRanKingListActivity.class,
                new Intent().putExtra("roomid", "1").putExtra("identity", "audience").putExtra("type", "1")).setup().get();
        TestServer.waitFor(() -> "榜单甲".equals(((TextView) room.findViewById(R.id.tv_guanjun_nicheng)).getText().toString()));

        // Opened without a type, the room's screen keeps its room tab, and the tab lists the rooms.
        RoomRanKingListActivity all = Robolectric.buildActivity(RoomRanKingListActivity.class,
                new Intent().putExtra("roomid", "1").putExtra("identity", "audience")).setup().get();
        HomeScreens.settle();
        all.findViewById(R.id.ll_fangjian).performClick();
        TestServer.waitFor(() -> "小世界的语音房".equals(((TextView) all.findViewById(R.id.tv_guanjun_nicheng)).getText().toString()));
    }
}
