/*
 * Edits each profile field on its own screen against TestServer, then checks the server row and
 * the edit screen. The name, signature, label and contact screens each finish after saving. A
 * MineFourFragment hosted in a SettingActivity copies the server profile into the stored user that
 * EditDataActivity reads, so it must load before the edit screen is built. The avatar and then a
 * photo are picked by answering the picker intents with a temp file, one after the other.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.EditlAbelActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.login.RegisterActivityTest;
import com.torteren.smallwoldproject.fragment.MineFourFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Editing the profile: nickname, signature, labels, WeChat id with its unlock price are saved by the server and shown again; avatar and photos are uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // room for the photo grid under the profile rows
public class EditProfileTest {
    /**
     * Text of a TextView by id; throws if the id is missing or the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savedFieldsComeBackIntoTheEditScreen() throws Exception {
        TestServer.start();
        SignedIn me = SignedIn.register("旧名", 1, 0).logIn();

        AmentNameActivity name = Robolectric.buildActivity(AmentNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.edit_commit)).setText("新名字");
        // tilt_right_tv is the save action on each editor; the screen finishes only once saving is
        // done.
        Taps.click(name.findViewById(R.id.tilt_right_tv));
        SignedIn.await(name::isFinishing);
        // The name screen hands the new name back in its result intent under Result.
        assertEquals("新名字", shadowOf(name).getResultIntent().getStringExtra("Result"));

        EditQianMingActivity sign = Robolectric.buildActivity(EditQianMingActivity.class).setup().get();
        ((EditText) sign.findViewById(R.id.edit_qianming)).setText("今天也要开心");
        Taps.click(sign.findViewById(R.id.tilt_right_tv));
        SignedIn.await(sign::isFinishing);

        EditlAbelActivity labels = Robolectric.buildActivity(EditlAbelActivity.class).setup().visible().get();
        // Waits for the label list to load before any tap.
        SignedIn.await(() -> Taps.find(labels.getWindow().getDecorView(), "旅行") != null);
        // Labels are tapped in this order and must be saved as a comma-joined string in that same
        // order.
        Taps.tap(labels.getWindow().getDecorView(), "阳光");
        Taps.tap(labels.getWindow().getDecorView(), "旅行");
        Taps.click(labels.findViewById(R.id.tilt_right_tv));
        SignedIn.await(labels::isFinishing);
        assertEquals("阳光,旅行", me.row().get("biaoqianname").getAsString());

        UpdateContactActivity wx = Robolectric.buildActivity(UpdateContactActivity.class).setup().get();
        ((EditText) wx.findViewById(R.id.update_contact_account_input)).setText("wx_abc");
        ((CheckBox) wx.findViewById(R.id.update_contact_unlock_switch)).setChecked(true);
        ((EditText) wx.findViewById(R.id.update_contact_unlock_input)).setText("20");
        // The account is wx_abc with unlock enabled and price 20; jiesuomoney on the user row must
        // become 20.
        Taps.click(wx.findViewById(R.id.update_contact_submit_btn));
        SignedIn.await(wx::isFinishing);
        assertEquals(20, me.row().get("jiesuomoney").getAsInt());

        // The "我的" tab brings the server's profile into the stored user the edit screen shows.
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // commitNow adds the fragment synchronously onto the content view, so its loading has
        // started before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFourFragment()).commitNow();
        // The new nickname showing in the fragment marks that the profile has been fetched.
        SignedIn.await(() -> "新名字".equals(text(host, R.id.tv_nicheng)));
        // Built only after the fragment has loaded, so the fields below must show the saved name,
        // signature and WeChat id.
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        assertEquals("新名字", text(edit, R.id.tv_name));
        assertEquals("今天也要开心", text(edit, R.id.tv_qianming));
        assertEquals("wx_abc", text(edit, R.id.tv_weixin));

        // Avatar and a profile photo, picked in the image picker, are uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A temp file with a .png name and a few bytes is what both picker answers point at.
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Taps.click(edit.findViewById(R.id.ll_head));
        // The picker's intent is answered with RESULT_OK and the file's uri as its data.
        shadowOf(edit).receiveResult(RegisterActivityTest.nextScreen(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The avatar url on the user row must come back under /files/up/.
        SignedIn.await(() -> me.row().get("pic").getAsString().contains("/files/up/"));
        // The avatar's answer is handled (its loading dialog closed) before the photo is picked.
        SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView photos = edit.findViewById(R.id.recy_image);
        // The last cell of the photo grid is tapped to pick a photo.
        Taps.click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_image));
        shadowOf(edit).receiveResult(RegisterActivityTest.nextScreen(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The photo lands in xingxiang, and the grid then holds two items.
        SignedIn.await(() -> me.row().get("xingxiang").getAsString().contains("/files/up/"));
        SignedIn.await(() -> photos.getAdapter().getItemCount() == 2);
    }
}
