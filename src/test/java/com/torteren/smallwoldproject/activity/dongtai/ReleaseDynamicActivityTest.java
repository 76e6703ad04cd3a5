/*
 * Publishes posts through `ReleaseDynamicActivity` and follows each one to where it should appear.
 * The "type" extra picks the image flow ("1") or the video flow ("2"). In each flow the first grid
 * cell leads to a picker, the result is fed back with Robolectric's `receiveResult`, and a
 * successful publish is seen as the activity finishing. The stored row is then read from the test
 * store, and a second screen (own profile or video feed) is polled until it shows the message. The
 * tall screen qualifier lets the RecyclerViews lay out more of their rows as real children.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Publishing: a paid image post (stored, then listed on one's own profile) and a video post (then in the video feed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ReleaseDynamicActivityTest {

    @Test
    public void paidImagePostIsStoredWithItsPicture() throws Exception {
        TestServer.start();
        SignedIn me = SignedIn.register("摄影师", 1, 0).logIn();
        ReleaseDynamicActivity activity = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // Lets the grid's adapter populate, because the cell looked up below only exists once it
        // has been laid out.
        ShadowLooper.idleMainLooper();

        RecyclerView grid = activity.findViewById(R.id.recy_imageView);
        SignedIn.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The recorded intent is needed again at `receiveResult`, which routes the result to
        // `onActivityResult` by matching it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = File.createTempFile("sea", ".png");
        // Copies a sample PNG from the server stub files into a temp file, so the picker can
        // return a plain file: URI.
        Files.write(picture.toPath(), Files.readAllBytes(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_sea.png").toPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        // One picked picture brings the item count to 2, so the picture joins the cell that was
        // already there.
        assertEquals(2, grid.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("新拍的海");
        activity.findViewById(R.id.iv_switch_shoufei).performClick();
        // Lets the toggle's effect run, so the money field is in place before text is typed into
        // it.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_money)).setText("20");
        // Runs tasks that were posted with delays of up to two seconds, so work queued by the
        // earlier steps has run before publishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_fabu).performClick();
        // Publishing is asynchronous, and the activity finishing is the sign that it succeeded.
        SignedIn.await(activity::isFinishing);

        JsonObject post = TestServer.store().find("posts", "message", "新拍的海");
        assertEquals(me.id, post.get("userid").getAsInt());
        // Entering 20 gives isshoufei 1, the same paid flag `PostsFixture` writes for a price
        // above zero.
        assertEquals(1, post.get("isshoufei").getAsInt());
        assertEquals(20, post.get("shoufeimoney").getAsInt());
        String image = post.getAsJsonArray("imageList").get(0).getAsString();
        // The picture must have been uploaded to the server's "files/up/" path. The URL is passed
        // as the failure message.
        assertTrue(image, image.startsWith(TestServer.baseUrl() + "files/up/"));
        // The author's post count on their user row goes up by one.
        assertEquals(1, me.row().get("dongtai").getAsInt());

        // "My posts": the own profile's 动态 page lists it.
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent().putExtra("isSelfOrOther", "self")).setup().visible().get();
        SignedIn.click(profile.findViewById(R.id.ll_dongtai));
        SignedIn.await(() -> SignedIn.withText(profile.getWindow().getDecorView(), "新拍的海") != null);
    }

    @Test
    public void videoFromThePickerIsPublishedIntoTheVideoFeed() throws Exception {
        TestServer.start();
        SignedIn.register("舞者", 2, 0).logIn();
        // Permissions are granted before the activity is built, so the picking path is not
        // interrupted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ReleaseDynamicActivity activity = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.recy_imageView);
        SignedIn.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // In the video flow the cell opens a popup first, and its `tv_xuanqu` option starts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_xuanqu).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File video = File.createTempFile("dance", ".mp4");
        // Writes twelve fixed bytes into the temp .mp4 file that the picker returns.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("海边跳舞");
        // Runs the delayed tasks queued after picking and typing before the publish tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_fabu).performClick();
        SignedIn.await(activity::isFinishing);
        JsonObject post = TestServer.store().find("posts", "message", "海边跳舞");
        // The row is stored as a leixing 2 post, the kind `PostsFixture` gives a video URL.
        assertEquals(2, post.get("leixing").getAsInt());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab2).performClick();
        // The tab's content loads after the tap, so the `ll_fujin` view is polled until it exists.
        SignedIn.await(() -> main.findViewById(R.id.ll_fujin) != null);
        main.findViewById(R.id.ll_fujin).performClick();
        View root = main.getWindow().getDecorView();
        SignedIn.await(() -> SignedIn.withText(root, "海边跳舞") != null);
    }
}
