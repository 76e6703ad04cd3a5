/*
 * Completes a new account's profile and checks what the server saved. An avatar is returned from
 * the picker as a cache file, the nickname and sex are set, and a date is chosen in the real
 * `DatePickerDialog`. Finishing must open `MainActivity` and leave the user row marked complete
 * with each chosen value. The avatar is then downloaded from its stored URL and must match the
 * written bytes exactly.
 */
package com.torteren.smallwoldproject.activity.login;

import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.click;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.nextScreen;
import static com.torteren.smallwoldproject.activity.login.RegisterActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Complete the profile of a new account: avatar, nickname, sex, birthday; then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PerfecttheinformationActivityTest {

    @Test
    public void completedProfileIsSavedAndMainOpens() throws Exception {
        String phone = "13900110004";
        TestServer.store().addUser(phone, "abc123");
        TestServer.signIn(phone, "abc123");
        // Storage permission is granted before the screen is built, so picking the avatar does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PerfecttheinformationActivity screen = Robolectric.buildActivity(PerfecttheinformationActivity.class).setup().get();

        click(screen, R.id.iv_head);
        Intent picker = nextScreen(screen);
        // A short fixed byte array, compared byte for byte after the download, so any change made
        // on the way to the server fails the test.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File head = new File(screen.getCacheDir(), "head.png");
        Files.write(head.toPath(), picture);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(head)));

        type(screen, R.id.et_nick, "新朋友");
        click(screen, R.id.tv_woman);
        click(screen, R.id.tv_birthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field must read
        // "1999-05-20".
        dialog.updateDate(1999, 4, 20);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's callback update the birthday field before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1999-05-20", ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString());
        click(screen, R.id.tv_wancheng);

        assertEquals(MainActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        JsonObject user = TestServer.store().userByLoginname(phone);
        assertEquals(1, user.get("iswanshan").getAsInt());
        assertEquals("新朋友", user.get("nick").getAsString());
        // Tapping `tv_woman` is stored as sex 2.
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("1999-05-20", user.get("birthday").getAsString());
        // Try-with-resources closes the stream even if the comparison fails.
        try (InputStream in = new URL(user.get("pic").getAsString()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }
}
