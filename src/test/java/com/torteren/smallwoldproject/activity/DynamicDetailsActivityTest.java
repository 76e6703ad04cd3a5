/*
 * Each test starts the test server, registers an author, adds one post through PostsFixture, then
 * opens DynamicDetailsActivity on that post and waits for its text. Actions are taps on the
 * screen. Results are read both from the views and from the server's store, so each change shown
 * is also checked as stored. Whoever is logged in decides the menu: a visitor gets a report
 * action, the author gets a delete action.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.dongtai.PostsFixture;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One post with its comments: comment, reply, like a comment, follow the author, report; the author deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class DynamicDetailsActivityTest {
    /**
     * Registered but not logged in. Each test decides who signs in.
     */
    private SignedIn author;
    private int postId;

    @Before
    public void post() {
        TestServer.start();
        author = SignedIn.register("作者", 2, 0);
        // Stores the post ID, which open and the store lookups use.
        postId = PostsFixture.add(author.id, 1, "周末去爬山", 0, "post_sea.png");
    }

    private DynamicDetailsActivity open() {
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("dongtaiId", "" + postId).putExtra("type", "1").putExtra("image", "image")).setup().get();
        View root = activity.getWindow().getDecorView();
        // The post text appears only after the detail request has answered, so later taps act on a
        // loaded page.
        SignedIn.await(() -> SignedIn.withText(root, "周末去爬山") != null);
        return activity;
    }

    /**
     * Idles first so the send tap isn't swallowed by a still-pending earlier click. Idles
     * afterwards so the send request's callback runs.
     */
    private static void send(DynamicDetailsActivity activity, String text) {
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.edit_commit)).setText(text);
        activity.findViewById(R.id.tv_send_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void commentReplyLikeFollowAndReport() {
        SignedIn me = SignedIn.register("路人", 1, 0).logIn();
        DynamicDetailsActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // Opens the comment input before the first send.
        activity.findViewById(R.id.ll_pinglun).performClick();
        send(activity, "风景真好");
        SignedIn.await(() -> PostsFixture.row(root, "风景真好") != null);
        // The comment count must read 1 on screen and in the stored post.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_pinglunNum)).getText().toString());
        assertEquals(1, PostsFixture.post(postId).get("commentnum").getAsInt());

        // Tapping the row's reply count targets that comment, so the next send becomes a reply,
        // not a new comment.
        PostsFixture.row(root, "风景真好").findViewById(R.id.comm_count).performClick();
        send(activity, "谢谢夸奖");
        SignedIn.await(() -> "共1条回复".equals(((TextView) PostsFixture.row(root, "风景真好").findViewById(R.id.commt_size)).getText().toString()));
        assertNotNull(SignedIn.withText(PostsFixture.row(root, "风景真好"), "谢谢夸奖"));

        PostsFixture.row(root, "风景真好").findViewById(R.id.ll_pinglunDZ).performClick();
        SignedIn.await(() -> "1".equals(((TextView) PostsFixture.row(root, "风景真好").findViewById(R.id.tv_pinglunDZNum)).getText().toString()));
        // Finds the comment by its text to get its ID, which the like row refers to.
        JsonObject comment = TestServer.store().find("comments", "neirong", "风景真好");
        assertNotNull(TestServer.store().find("commentLikes", "commentid", comment.get("id").getAsString()));

        TextView follow = activity.findViewById(R.id.tv_guanzhuBtn);
        assertEquals("+关注", follow.getText().toString());
        // ButterKnife takes a click only after the main looper ran the previous click's task, so
        // idling first lets this tap through.
        ShadowLooper.idleMainLooper();
        follow.performClick();
        SignedIn.await(() -> "已关注".equals(follow.getText().toString()));
        JsonObject row = TestServer.store().find("follows", "userid", "" + me.id);
        assertEquals(author.id, row.get("touserid").getAsInt());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rl_moreOnclick).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("举报", ((TextView) menu.findViewById(R.id.tv_itemOnclick)).getText().toString());
        // For a visitor the menu's single action opens ReportActivity with the post type and ID.
        menu.findViewById(R.id.ll_remove).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("dongtai", report.getStringExtra("leixing"));
        assertEquals("" + postId, report.getStringExtra("JubaoID"));
    }

    @Test
    public void authorDeletesOwnPost() {
        author.logIn();
        DynamicDetailsActivity activity = open();
        // The author's own post keeps the rv_dashan view hidden.
        assertTrue(activity.findViewById(R.id.rv_dashan).getVisibility() != View.VISIBLE);
        activity.findViewById(R.id.rl_moreOnclick).performClick();
        // For the author, the same menu action deletes the post. The activity finishes, and the
        // post is gone from the store.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_remove).performClick();
        SignedIn.await(activity::isFinishing);
        assertNull(PostsFixture.post(postId));
    }

    @Test
    public void tapsOnAPostDeletedBeforeItLoadedDoNotCrash() {
        SignedIn me = SignedIn.register("晚到的人", 1, 50).logIn();
        // Removes the post from the store before opening, so the detail request comes back without
        // a post.
        TestServer.store().table("posts").remove(PostsFixture.post(postId));
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("dongtaiId", "" + postId).putExtra("type", "1").putExtra("image", "image")).setup().get();
        SignedIn.await(() -> "动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));

        // Taps on like, follow and gift after the failed load must neither finish the activity nor
        // store a follow row.
        SignedIn.click(activity.findViewById(R.id.ll_zan));
        SignedIn.click(activity.findViewById(R.id.tv_guanzhuBtn));
        SignedIn.click(activity.findViewById(R.id.ll_liwu));
        assertFalse(activity.isFinishing());
        assertNull(TestServer.store().find("follows", "userid", "" + me.id));
    }
}
