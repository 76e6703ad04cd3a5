/*
 * Drives the 我的 tab inside a real activity against TestServer and checks each of its actions end
 * to end. A freshly registered, logged-in user gets a new nickname on their server row, and the
 * tab must show it. The test then signs in for the day and checks both the dialog text and the
 * coin balance on the server row. It copies the ID to the clipboard and taps each entry in turn,
 * checking which screen starts. Each step reuses the same host and view, so the order of steps
 * matters.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MyBackpackActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.TaskCenterActivity;
import com.torteren.smallwoldproject.activity.mine.DressUpMallActivity;
import com.torteren.smallwoldproject.activity.mine.MembershipCenterActivity;
import com.torteren.smallwoldproject.activity.mine.MineNobilityActivity;
import com.torteren.smallwoldproject.activity.mine.MyGuildActivity;
import com.torteren.smallwoldproject.activity.mine.MyWalletActivity;
import com.torteren.smallwoldproject.activity.mine.Taps;
import com.torteren.smallwoldproject.activity.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab: profile from the server, daily sign-in, copy ID, entries opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFourFragmentTest {
    @Test
    public void showsProfileSignsInCopiesIdAndOpensEntries() {
        TestServer.start();
        // The row's nick is changed after registering, so seeing "小世界" rather than "旧昵称" proves
        // the tab read the server's current row and not the registration values.
        SignedIn me = SignedIn.register("旧昵称", 2, 0).logIn();
        me.row().addProperty("nick", "小世界");
        // Hosted, as in MainActivity, by a BaseActivity: it hands the logged-in user's token to the HTTP layer.
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineFourFragment tab = new MineFourFragment();
        // commitNow attaches the fragment synchronously, so getView below is already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        // Profile loading is asynchronous, so the test polls until the nickname view holds the
        // server value.
        SignedIn.await(() -> "小世界".equals(((TextView) view.findViewById(R.id.tv_nicheng)).getText().toString()));

        Taps.click(view.findViewById(R.id.ll_signIn));
        // The dialog is polled for, as it appears only after the sign-in request returns; a dialog
        // without tv_title_sign would be some other dialog.
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_sign) != null);
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得10金币", ((TextView) signed.findViewById(R.id.tv_title_sign)).getText().toString());
        // The server row is checked as well as the dialog, so a dialog shown without the coins
        // being credited still fails.
        assertEquals(10, me.row().get("jinbi").getAsInt());

        Taps.click(view.findViewById(R.id.tv_fuzhi));
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the row's usercode.
        assertEquals(me.row().get("usercode").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // 公会: a new user is in no guild (gonghuiid "0"), so the guild list opens.
        int[] ids = {R.id.rv_qianbao, R.id.ll_zhuangbanShop, R.id.ll_mybeibao, R.id.tv_kaitong, R.id.ll_guizu, R.id.ll_taskCenter, R.id.ll_setting, R.id.rv_gonghui};
        Class<?>[] screens = {MyWalletActivity.class, DressUpMallActivity.class, MyBackpackActivity.class, MembershipCenterActivity.class,
                MineNobilityActivity.class, TaskCenterActivity.class, SettingActivity.class, MyGuildActivity.class};
        // ids and screens are parallel arrays: entry i of ids must open screens[i], so both must
        // be edited together.
        for (int i = 0; i < ids.length; i++) {
            Taps.click(view.findViewById(ids[i]));
            // peek leaves the intent queued, so a missing start fails with the expected screen's
            // name as the message; getNextStartedActivity then consumes it, so the next tap is
            // checked only against its own intent.
            assertNotNull(screens[i].getName(), shadowOf(host).peekNextStartedActivity());
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
