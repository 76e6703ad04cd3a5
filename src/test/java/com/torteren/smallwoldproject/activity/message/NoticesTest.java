/*
 * Exercises the notice screens against TestServer with a signed-in seed account. It covers like
 * and comment notices built from posts made through the server API, system messages and platform
 * activities opened from their lists, and the announcement screen fed from the seeded notices
 * table. Every screen goes through open, so the After method can tear it down. texts lays out a
 * view tree at a fixed size and gathers the visible strings the tests wait on. signIn runs before
 * each test and sets myToken, which postLikedAndCommented uses as the post's author.
 */
package com.torteren.smallwoldproject.activity.message;

import org.junit.After;

import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.SystemAnnouncementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Notices: likes and comments others made on the user's post (through the posts endpoints), the
 * seeded system messages and platform activities (reached from the 消息 tab), each opening its details.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * Controllers in creation order; closeScreens walks them in that same order after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Keeps the screen to close it after the test, so it leaves no listener or open screen behind. */
    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // runs what the last click left queued, e.g. ButterKnife's re-enabling of clicks
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : opened) {
            // Each screen is taken through pause, stop and destroy so it is fully down before the
            // next test starts.
            c.pause().stop().destroy();
        }
    }

    /**
     * Token of the first seed account, set anew by signIn before every test.
     */
    private String myToken;

    @Before
    public void signIn() {
        // The server is started before the sign-in, which talks to it.
        TestServer.start();
        TestServer.enableClicks();
        myToken = TestServer.signIn("13800000001", "123456");
    }

    /** 阿杰 likes and comments on a new post of the signed-in user; answers the post id. */
    private String postLikedAndCommented(String comment) {
        // The post is made as the signed-in user, so the notices that follow belong to that
        // account.
        JsonObject post = TestServer.post(BaseNetWorkAllApi.APP_addDongtai, myToken, "message", "今天天气真好");
        // The new post id is read from data.id of the server's answer; if either field is missing,
        // the test throws here.
        String id = post.getAsJsonObject("data").get("id").getAsString();
        // A second seed account acts on the post; its token, not myToken, signs the like and the
        // comment.
        String other = TestServer.login("13800000002", "123456");
        TestServer.post(BaseNetWorkAllApi.APP_updateDongtaiLike, other, "dongtaiId", id, "type", "1");
        TestServer.post(BaseNetWorkAllApi.APP_dynamicallyComment, other, "dongtaiId", id, "message", comment);
        return id;
    }

    @Test
    public void likeNoticesListWhoLikedMyPost() {
        // The comment text is not checked in this test, only that the liker's name appears.
        postLikedAndCommented("好看");
        Activity likes = open(Robolectric.buildActivity(LikeNotificationActivity.class).setup());
        View list = likes.findViewById(R.id.recy_hotView);
        // waitFor re-evaluates texts, which idles the looper and lays the list out again each
        // time, so rows that arrive late are still picked up.
        TestServer.waitFor(() -> texts(list).contains("阿杰"));
        // Once rows are shown, the empty-state view iv_xiaoxiZW must be hidden.
        assertEquals(View.GONE, likes.findViewById(R.id.iv_xiaoxiZW).getVisibility());
    }

    @Test
    public void commentNoticesShowTheComment() {
        postLikedAndCommented("拍得真不错");
        Activity comments = open(Robolectric.buildActivity(CommentNoticeActivity.class).setup());
        View list = comments.findViewById(R.id.recy_hotView);
        // Both the comment text and the commenter's name must show in the same list.
        TestServer.waitFor(() -> texts(list).contains("拍得真不错"));
        assertTrue(texts(list).contains("阿杰"));
    }

    @Test
    public void systemMessagesOpenTheirDetails() {
        Activity messages = open(Robolectric.buildActivity(SystemMessageActivity.class).setup());
        View list = messages.findViewById(R.id.recyview_message);
        // Waits for a seeded message title; its row holds the ll_lookXiangqing link tapped next.
        TestServer.waitFor(() -> texts(list).contains("绿色交友倡议"));
        // findViewById on the list returns the first matching view in tree order, so this opens
        // the first row's details.
        list.findViewById(R.id.ll_lookXiangqing).performClick();
        // The two-argument open takes the details intent out of the list screen's started queue.
        Activity details = open(messages, SystemMessageDetailsActivity.class);
        // SystemMessageDetailsActivity serves both messages and platform activities; the title
        // text shows which list opened it.
        assertEquals("消息详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_Content)).getText().toString().contains("文明交友"));
    }

    @Test
    public void platformActivitiesOpenFromTheMessageTabAndShowTheirDetails() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class).setup());
        // The message tab is switched to, and the looper is idled so the tab's content is in place
        // before rv_pingtai is looked up.
        main.findViewById(R.id.ll_tab3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rv_pingtai).performClick();
        Activity activities = open(main, TerraceListActivity.class);
        View list = activities.findViewById(R.id.recyview_message);
        TestServer.waitFor(() -> texts(list).contains("周末语音派对"));
        list.findViewById(R.id.ll_lookXiangqing).performClick();
        Activity details = open(activities, SystemMessageDetailsActivity.class);
        assertEquals("活动详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_Content)).getText().toString().contains("不见不散"));
    }

    @Test
    public void announcementShowsTheSeededNoticeTheHomeMarqueeOpens() {
        // First row of the seeded notices table; its title, createtime and message are passed as
        // extras under the keys the screen reads.
        JsonObject notice = TestServer.store().table("notices").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemAnnouncementActivity.class)
                .putExtra("title", notice.get("title").getAsString())
                .putExtra("createtime", notice.get("createtime").getAsString())
                .putExtra("message", notice.get("message").getAsString());
        Activity announcement = open(Robolectric.buildActivity(SystemAnnouncementActivity.class, intent).setup());
        assertEquals(notice.get("title").getAsString(), ((TextView) announcement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(notice.get("createtime").getAsString(), ((TextView) announcement.findViewById(R.id.tv_time)).getText().toString());
        // The shown content is trimmed before comparing, so surrounding whitespace added by the
        // screen does not fail the check.
        assertEquals(notice.get("message").getAsString(), ((TextView) announcement.findViewById(R.id.tv_content)).getText().toString().trim());
        announcement.findViewById(R.id.tv_finish).performClick();
        // tv_finish must finish the screen; isFinishing turns true even though the controller has
        // not destroyed it.
        assertTrue(announcement.isFinishing());
    }

    /** Builds the screen the click started (skipping the permission request BaseActivity makes on start). */
    private Activity open(Activity from, Class<? extends Activity> expected) {
        // Pops started intents until one names the expected class. Permission requests and other
        // screens are dropped, and an empty queue ends the loop with null, which fails the
        // assertNotNull. Nothing waits here, so the click must already have started the screen.
        Intent started;
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null || !expected.getName().equals(started.getComponent().getClassName())));
        assertNotNull(started);
        return open(Robolectric.buildActivity(expected, started).setup());
    }

    /** The texts shown under root, after letting the main looper run 100 ms (refresh animations). */
    private static List<String> texts(View root) {
        // The 100 ms idle lets delayed main-looper work, such as refresh animations, run before
        // the tree is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // An exact 1080 by 4000 measure and layout makes RecyclerViews bind and attach their rows,
        // which a tree that was never laid out would lack.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views and everything under them are skipped, so a hidden empty-state text
        // never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView, including its subclasses, adds its text and ends the descent there.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
