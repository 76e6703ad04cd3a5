/*
 * Drives the video certification screen end to end against TestServer. It waits for the six-digit
 * code word the screen loads and checks it against the user's videocodes row. It then opens the
 * camera, feeds a recording back through CameraActivity's static callback and submits. The confirm
 * button starts disabled, and success is read from the user's shipinstate once the screen
 * finishes.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.login.RegisterActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Video certification: the code word comes from the server, a recording is uploaded with it and the check is pending. */
@RunWith(RobolectricTestRunner.class)
public class VideoRenzhengNewActivityTest {
    @Test
    public void recordingIsUploadedWithTheCodeWord() throws Exception {
        TestServer.start();
        SignedIn me = SignedIn.register("视频", 2, 0).logIn();
        // Granted before the screen is built, so the camera, audio and storage permissions it uses
        // are already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRenzhengNewActivity screen = Robolectric.buildActivity(VideoRenzhengNewActivity.class).setup().get();
        TextView codeWord = screen.findViewById(R.id.tv_kouling);
        SignedIn.await(() -> codeWord.getText().toString().matches("\\d{6}"));
        // The code word shown must be the renzhengnum the server stored for this user's id, not
        // just any six digits.
        assertEquals(TestServer.store().find("videocodes", "userid", "" + me.id).get("renzhengnum").getAsString(), codeWord.getText().toString());
        assertFalse(screen.findViewById(R.id.tv_queding).isEnabled());

        Taps.click(screen.findViewById(R.id.rl_line_image));
        assertEquals(CameraActivity.class.getName(), RegisterActivityTest.nextScreen(screen).getComponent().getClassName());
        File video = File.createTempFile("renzheng", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The camera screen is never run. Its static callback is called directly with a temp file
        // of eight bytes as the video and an empty image path, as if recording had finished.
        CameraActivity.mCallBack.onSuccess(new Intent().putExtra("camera_video_path", video.getPath()).putExtra("camera_image_path", ""));
        Taps.click(screen.findViewById(R.id.tv_queding));
        SignedIn.await(screen::isFinishing);
        assertEquals(1, me.row().get("shipinstate").getAsInt());
    }
}
