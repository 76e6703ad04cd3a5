/*
 * Checks the paid screens (recharge, membership and nobility) against TestServer without any
 * payment completing. Each screen must show the offers it loads. Every attempt to pay must end
 * without credit: the WeChat path shows only the 用户未安装微信 toast, and the Alipay path creates a
 * payorders row left as unpaid. The user rows are read at the end to confirm that diamonds, vipid
 * and nobleid are unchanged.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Recharge, VIP and nobility: what the server offers is shown; paying never completes, so nothing is credited. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    @Test
    public void rechargeShowsAmountsAndLeavesTheBalanceUnpaid() {
        TestServer.start();
        SignedIn me = SignedIn.register("充值", 1, 7).logIn();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(recharge.getWindow().getDecorView(), "300钻石") != null);
        // The user was registered with 7 as the third argument, and tv_yue must show that balance
        // before any payment.
        assertEquals("7", ((TextView) recharge.findViewById(R.id.tv_yue)).getText().toString());

        Taps.click(recharge.findViewById(R.id.tv_pay));
        // Tapping pay before any method is chosen gives this toast synchronously, so it is
        // asserted without waiting.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        // The payorders count is taken before tv_zhifubao is tapped, so the wait below detects
        // exactly one new order.
        int orders = TestServer.store().table("payorders").size();
        Taps.click(recharge.findViewById(R.id.tv_zhifubao));
        Taps.click(recharge.findViewById(R.id.tv_pay));
        SignedIn.await(() -> TestServer.store().table("payorders").size() == orders + 1);
        List<JsonObject> all = TestServer.store().table("payorders");
        assertEquals("unpaid", all.get(all.size() - 1).get("state").getAsString());
        SignedIn.await(() -> "暂不支持支付宝支付，请选择微信支付".equals(ShadowToast.getTextOfLatestToast()));
        // Diamonds stay at 7 because the new order remains unpaid.
        assertEquals(7, me.row().get("diamonds").getAsInt());
    }

    @Test
    public void vipAndNobilityListThePackagesAndStayUnpaid() {
        TestServer.start();
        SignedIn me = SignedIn.register("会员", 2, 0).logIn();
        MembershipCenterActivity vip = Robolectric.buildActivity(MembershipCenterActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(vip.getWindow().getDecorView(), "月度会员") != null);
        assertNotNull(SignedIn.withText(vip.getWindow().getDecorView(), "您还不是会员"));
        Taps.click(vip.findViewById(R.id.tv_kaitong));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        MineNobilityActivity noble = Robolectric.buildActivity(MineNobilityActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(noble.getWindow().getDecorView(), "骑士") != null);
        Taps.click(noble.findViewById(R.id.tv_kaitong));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        // Both fields stay 0 after the two attempts, so neither package was granted.
        assertEquals(0, me.row().get("vipid").getAsInt());
        assertEquals(0, me.row().get("nobleid").getAsInt());
    }
}
