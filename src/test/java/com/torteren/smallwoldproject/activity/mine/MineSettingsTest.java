/*
 * Walks the settings screens reached from the mine tab. Each test signs in a freshly registered
 * user on TestServer and checks both the screen and the stored rows. The open helper taps an
 * entry, checks which screen the started Intent names, and builds that screen from the same
 * Intent, so each step runs with the extras the app passed. Server results are read from
 * TestServer.store() tables only after the screen finishes or a toast appears, which is why each
 * step waits first.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.login.RegisterActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings of the mine tab: pay password, help, feedback, contact, version check, teen mode exit, real-name. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    /**
     * Returns the started screen already created and visible. The class-name assertion fails early
     * with a clear message when the entry opens a different screen, instead of building the wrong
     * activity.
     */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        Taps.click(from.findViewById(entry));
        Intent next = RegisterActivityTest.nextScreen(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    @Test
    public void payPasswordIsSetFromAccountSafety() {
        TestServer.start();
        SignedIn me = SignedIn.register("安全", 1, 0).logIn();
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        SetPayPassWordActivity pay = open(safety, R.id.ll_SetPayPass, SetPayPassWordActivity.class);
        ((EditText) pay.findViewById(R.id.ed_pay_password)).setText("246810");
        ((EditText) pay.findViewById(R.id.ed_pay_password_again)).setText("246810");
        // Both fields hold the same six digits, so submitting must finish the screen. A
        // paypasswords row keyed by this user's id, given as a string, shows the request reached
        // the server.
        Taps.click(pay.findViewById(R.id.tv_queding));
        SignedIn.await(pay::isFinishing);
        assertNotNull(TestServer.store().find("paypasswords", "userid", "" + me.id));
    }

    @Test
    public void helpContactFeedbackAndVersionCheck() {
        TestServer.start();
        SignedIn me = SignedIn.register("反馈", 2, 0).logIn();
        FeedBackHelpActivity help = Robolectric.buildActivity(FeedBackHelpActivity.class).setup().get();

        HelpListActivity list = open(help, R.id.ll_helpList, HelpListActivity.class);
        // The help list fills asynchronously, so the item is waited for before it is tapped. The
        // detail screen is then built from the Intent the list started and must show the tapped
        // title.
        SignedIn.await(() -> Taps.find(list.getWindow().getDecorView(), "如何提现？") != null);
        Taps.tap(list.getWindow().getDecorView(), "如何提现？");
        HelpListXiangQActivity page = Robolectric.buildActivity(HelpListXiangQActivity.class, RegisterActivityTest.nextScreen(list)).setup().get();
        assertEquals("如何提现？", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        ContactUsActivity contact = open(help, R.id.ll_lianxiwomen, ContactUsActivity.class);
        SignedIn.await(() -> ((TextView) contact.findViewById(R.id.tv_text)).getText().toString().contains("客服邮箱"));

        IdeaFeedBackActivity idea = open(help, R.id.ll_feedBack, IdeaFeedBackActivity.class);
        ((EditText) idea.findViewById(R.id.edit_commit)).setText("希望增加夜间模式");
        Taps.click(idea.findViewById(R.id.tv_exitCommit));
        SignedIn.await(idea::isFinishing);
        // The newest feedback is taken as the last row, which assumes no other feedback row is
        // added between the submit and this read.
        List<JsonObject> feedbacks = TestServer.store().table("feedbacks");
        assertEquals("希望增加夜间模式", feedbacks.get(feedbacks.size() - 1).get("neirong").getAsString());
        assertEquals(me.id, feedbacks.get(feedbacks.size() - 1).get("userid").getAsInt());

        // A copy of the first versions row is added with verint set to 2 and its own content. The
        // version dialog must then show exactly that content. The row is removed at the end so the
        // table is back to its earlier contents.
        JsonObject newer = TestServer.store().table("versions").get(0).deepCopy();
        newer.addProperty("verint", 2);
        newer.addProperty("content", "2.0 版本：新增装扮商城");
        TestServer.store().table("versions").add(newer);
        Taps.click(help.findViewById(R.id.ll_appVersionUpdata));
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_versionText) != null);
        assertEquals("2.0 版本：新增装扮商城", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_versionText)).getText().toString());
        TestServer.store().table("versions").remove(newer);
    }

    @Test
    public void teenModeExitsWithItsPasswordAndRealNameIsSent() {
        TestServer.start();
        SignedIn me = SignedIn.register("青少年", 1, 0).logIn();
        // Teen mode is switched on through the server with password 1234 before the exit screen
        // opens, so the screen has a password to check against.
        TestServer.post(BaseNetWorkAllApi.APP_teen_mode_open, me.token, "password", "1234");
        TeenageModeExitActivity teen = Robolectric.buildActivity(TeenageModeExitActivity.class).setup().get();
        EditText input = teen.findViewById(R.id.teen_exit_et_input);
        // A wrong password must first give the 密码错误 toast and leave the screen open. Only 1234
        // then finishes it with RESULT_OK and sets teenagers to 0 in the user row.
        input.setText("9999");
        Taps.click(teen.findViewById(R.id.teen_exit_submit_btn));
        SignedIn.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("1234");
        Taps.click(teen.findViewById(R.id.teen_exit_submit_btn));
        SignedIn.await(teen::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(teen).getResultCode());
        assertEquals(0, me.row().get("teenagers").getAsInt());

        // The real-name screen is waited on until tv_shuoming has loaded. Submitting the name and
        // ID number must then finish it, set status to 1 and store a realnames row for this user.
        AutonymApproveActivity realName = Robolectric.buildActivity(AutonymApproveActivity.class).setup().get();
        SignedIn.await(() -> ((TextView) realName.findViewById(R.id.tv_shuoming)).getText().toString().contains("身份证"));
        ((EditText) realName.findViewById(R.id.et_realname)).setText("李四");
        ((EditText) realName.findViewById(R.id.et_idcard)).setText("11010519900307123X");
        Taps.click(realName.findViewById(R.id.tv_queding));
        SignedIn.await(realName::isFinishing);
        assertEquals(1, me.row().get("status").getAsInt());
        assertTrue(TestServer.store().find("realnames", "userid", "" + me.id) != null);
    }
}
