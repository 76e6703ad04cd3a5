package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Publishing a paid image post: text, one picture from the picker, a price; the replacement stores it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ReleaseDynamicActivityTest {

    @Test
    public void paidImagePostIsStoredWithItsPicture() throws Exception {
        TestServer.start();
        SignedIn me = SignedIn.register("摄影师", 1, 0).logIn();
        ReleaseDynamicActivity activity = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView grid = activity.findViewById(R.id.recy_imageView);
        SignedIn.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = File.createTempFile("sea", ".png");
        Files.write(picture.toPath(), Files.readAllBytes(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_sea.png").toPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("新拍的海");
        activity.findViewById(R.id.iv_switch_shoufei).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_money)).setText("20");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_fabu).performClick();
        SignedIn.await(activity::isFinishing);

        JsonObject post = TestServer.store().find("posts", "message", "新拍的海");
        assertEquals(me.id, post.get("userid").getAsInt());
        assertEquals(1, post.get("isshoufei").getAsInt());
        assertEquals(20, post.get("shoufeimoney").getAsInt());
        String image = post.getAsJsonArray("imageList").get(0).getAsString();
        assertTrue(image, image.startsWith(TestServer.baseUrl() + "files/up/"));
        assertEquals(1, me.row().get("dongtai").getAsInt());
    }
}
