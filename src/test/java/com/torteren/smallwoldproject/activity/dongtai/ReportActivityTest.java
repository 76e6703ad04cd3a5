/*
 * Files a user report through `ReportActivity` and checks the row the test server stores. The
 * "leixing" and "JubaoID" extras name the reported user. A reason loaded from the server is
 * chosen, six files are returned together as one multi-select result, the text is typed, and
 * confirming must finish the activity. The tall screen qualifier keeps all seven grid cells laid
 * out as children, which the index checks rely on.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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

/** Reporting a user with a reason, text and six pictures; the replacement stores the report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ReportActivityTest {

    @Test
    public void reportWithReasonAndSixPicturesIsStored() throws Exception {
        TestServer.start();
        SignedIn bad = SignedIn.register("骗子", 1, 0);
        SignedIn me = SignedIn.register("举报人", 2, 0).logIn();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("leixing", "user").putExtra("JubaoID", "" + bad.id)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The reason options arrive asynchronously, so the label is awaited before it is tapped.
        SignedIn.await(() -> SignedIn.withText(root, "诈骗") != null);
        SignedIn.withText(root, "诈骗").performClick();

        RecyclerView grid = activity.findViewById(R.id.recy_imageView);
        SignedIn.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        byte[] png = Files.readAllBytes(new File("stubs/server/com/torteren/smallwoldproject/server/files/post_cat.png").toPath());
        ClipData picked = null;
        // Builds one ClipData holding six file URIs: the first creates the clip and the rest are
        // added to it. A multi-select result carries its URIs in the clip data instead of
        // `setData`.
        for (int i = 0; i < 6; i++) {
            File f = File.createTempFile("proof" + i, ".png");
            Files.write(f.toPath(), png);
            if (picked == null) {
                picked = ClipData.newRawUri("", Uri.fromFile(f));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // Six pictures give seven cells, so the grid is polled until it reaches that number.
        SignedIn.await(() -> grid.getChildCount() == 7);
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.iv_image).getVisibility());
        // Once six pictures are chosen, the seventh cell's image is gone while the picture cells
        // still show theirs.
        assertEquals(View.GONE, grid.getChildAt(6).findViewById(R.id.iv_image).getVisibility());

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("冒充客服骗钱");
        // Lets the text change be handled before confirming.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_queding).performClick();
        SignedIn.await(activity::isFinishing);

        JsonObject report = TestServer.store().find("reports", "message", "冒充客服骗钱");
        assertEquals(me.id, report.get("userid").getAsInt());
        // bjbid holds the reported id as a string, copied from the "JubaoID" extra.
        assertEquals("" + bad.id, report.get("bjbid").getAsString());
        assertEquals(3, report.get("leixing").getAsInt());
        assertEquals(1, report.get("feedbacktype").getAsInt());
        // All six picked files were uploaded and listed in the report's "img" array.
        assertEquals(6, report.getAsJsonArray("img").size());
    }
}
