/*
 * Drives the settings screen for another user against the local test server and checks each action
 * through server replies and stored rows, not through the screen's own state. Posts are written
 * straight into the store, `feedShows` asks the feed endpoint as a chosen user, and `click` drains
 * the main looper before each tap. The one test has to run in this order: hide is toggled on and
 * off, then a follow is created so the block has one to end, and then the remark and report
 * screens are launched.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.mine.SetingRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings for another user: hide their posts, block them (both drop out of each other's feed, a follow ends), remark, report. */
@RunWith(RobolectricTestRunner.class)
public class FriendsSetingActivityTest {

    /**
     * Searches the serialized JSON of the first page's "data" array as plain text. A match
     * anywhere in a row counts, not only a match in its message.
     */
    private static boolean feedShows(SignedIn viewer, String text) {
        JsonObject reply = TestServer.post(BaseNetWorkAllApi.APP_dynamic_list, viewer.token, "pageno", "1", "sex", "3");
        return reply.getAsJsonArray("data").toString().contains(text);
    }

    private static void click(FriendsSetingActivity activity, int id) {
        // Runs the UI work queued by setup or by the previous request's reply, so the tap reaches
        // a settled screen.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    @Test
    public void hideThenBlockDropsTheirPostsFromTheFeeds() {
        TestServer.start();
        SignedIn other = SignedIn.register("邻居", 1, 0);
        SignedIn me = SignedIn.register("我自己", 2, 0).logIn();
        PostsFixture.add(other.id, 1, "邻居的日常", 0);
        PostsFixture.add(me.id, 1, "我的日常", 0);
        assertTrue(feedShows(me, "邻居的日常"));
        FriendsSetingActivity activity = Robolectric.buildActivity(FriendsSetingActivity.class,
                new Intent().putExtra("userid", "" + other.id).putExtra("notDongtaiState", 0)).setup().get();

        click(activity, R.id.ll_fujingongneng);
        // The hide request runs asynchronously, so the result is polled. A second tap on the same
        // row toggles it back, and the post must then reappear.
        SignedIn.await(() -> !feedShows(me, "邻居的日常"));
        click(activity, R.id.ll_fujingongneng);
        SignedIn.await(() -> feedShows(me, "邻居的日常"));

        // Creates the follow directly on the server. Without it, the zero follow and fan counts
        // checked after the block would prove nothing.
        TestServer.post(BaseNetWorkAllApi.APP_appguanzhuandfensi, me.token, "userid", "" + other.id, "leixing", "1");
        click(activity, R.id.ll_laheiPeople);
        // Only the toast shows that the block request has finished, so the checks below wait for
        // it.
        SignedIn.await(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, me.row().get("guanzhu").getAsInt()); // the follow ended, both counts follow
        assertEquals(0, other.row().get("fansnumall").getAsInt());
        // A block works in both directions: neither user sees the other's post.
        assertFalse(feedShows(me, "邻居的日常"));
        assertFalse(feedShows(other, "我的日常"));

        click(activity, R.id.ll_setRemark);
        // `getNextStartedActivity` consumes the intent it returns, so the report check below reads
        // the intent that comes after this one.
        assertEquals(SetingRemarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.ll_report);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("user", report.getStringExtra("leixing"));
        assertEquals("" + other.id, report.getStringExtra("JubaoID"));
    }
}
