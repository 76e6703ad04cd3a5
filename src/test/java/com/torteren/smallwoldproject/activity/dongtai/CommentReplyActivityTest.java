/*
 * Seeds a post, a comment on it and a reply as one account, then opens the reply screen as a
 * second account. It checks that the comment and the reply appear, that liking the comment raises
 * its count and stores a like, and that a new reply clears the input and joins the list. The tall
 * screen qualifier keeps the lists laid out.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The replies of one comment: shown with the comment, liked, and answered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CommentReplyActivityTest {

    @Test
    public void showsRepliesLikesTheCommentAndReplies() {
        TestServer.start();
        SignedIn author = SignedIn.register("楼主", 1, 0);
        int postId = PostsFixture.add(author.id, 1, "求推荐好书", 0);
        TestServer.post(BaseNetWorkAllApi.APP_dynamicallyComment, author.token, "dongtaiId", "" + postId, "message", "三体不错");
        // The comment's id is read back from the store by its text, and the reply and the screen
        // both use it.
        JsonObject comment = TestServer.store().find("comments", "neirong", "三体不错");
        String commentId = comment.get("id").getAsString();
        TestServer.post(BaseNetWorkAllApi.APP_replyToComments, author.token, "commentid", commentId, "message", "第二部最好看");

        // The second account must be logged in before the screen starts, so the like and the reply
        // come from it.
        SignedIn.register("书友", 2, 0).logIn();
        CommentReplyActivity activity = Robolectric.buildActivity(CommentReplyActivity.class, new Intent()
                .putExtra("commentid", commentId).putExtra("dzstate", "2").putExtra("pinglunDZNum", "0")).setup().get();
        View root = activity.getWindow().getDecorView();
        SignedIn.await(() -> SignedIn.withText(root, "第二部最好看") != null);
        assertNotNull(SignedIn.withText(root, "三体不错"));

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_pinglunDZ).performClick();
        // The screen starts with a count of "0" and dzstate "2"; after one tap the count reads "1"
        // and a commentLikes row exists.
        SignedIn.await(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_pinglunDZNum)).getText().toString()));
        assertNotNull(TestServer.store().find("commentLikes", "commentid", commentId));

        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.edit_commit)).setText("我也喜欢");
        activity.findViewById(R.id.tv_send_commit).performClick();
        // Both conditions are needed: the input must be cleared and the new reply listed, while
        // the earlier reply stays on screen.
        SignedIn.await(() -> ((EditText) activity.findViewById(R.id.edit_commit)).getText().length() == 0
                && SignedIn.withText(activity.findViewById(R.id.recy_gectcomm_view), "我也喜欢") != null);
        assertNotNull(SignedIn.withText(root, "第二部最好看"));
    }
}
