/*
 * Exercises the wallet screens against TestServer, seeding the user's cash by writing xianjin into
 * the stored user row before any screen loads it. Each flow opens the next screen from the Intent
 * the previous one started, submits through Taps.click and waits for the screen to finish. It then
 * checks the stored balances and the record lists.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My wallet: balances, withdraw to Alipay, exchange cash to diamonds, and the records of both. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawLowersTheCashAndIsListedInTheBill() {
        TestServer.start();
        SignedIn me = SignedIn.register("钱包", 1, 0).logIn();
        me.row().addProperty("xianjin", "100.00");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The cash was set after logging in, so the wallet must show the seeded 100.00; the wait
        // covers the asynchronous balance request.
        SignedIn.await(() -> text(wallet, R.id.tv_ketixianMoney).equals("≈¥100.00"));

        Taps.click(wallet.findViewById(R.id.tv_tixian));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, next).setup().get();
        SignedIn.await(() -> text(withdraw, R.id.tv_moneyAll).equals("¥100.00"));
        // The amount field starts at 10 before anything is typed.
        assertEquals("10", text(withdraw, R.id.et_money_shuru));
        ((EditText) withdraw.findViewById(R.id.et_money_shuru)).setText("30");
        ((EditText) withdraw.findViewById(R.id.et_NameXM)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.et_phoneZFB)).setText("13900000000");
        Taps.click(withdraw.findViewById(R.id.tv_queding));
        SignedIn.await(withdraw::isFinishing);
        // Worked numbers: 100.00 minus the 30 withdrawn leaves 70.00.
        assertEquals("70.00", me.row().get("xianjin").getAsString());

        ((EditText) withdraw.findViewById(R.id.et_money_shuru)).setText("71");
        ((EditText) withdraw.findViewById(R.id.et_NameXM)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.et_phoneZFB)).setText("13900000000");
        // The finished screen is reused for a second request of 71, which is more than the 70.00
        // left. The awaited toast appears and the balance stays at 70.00.
        Taps.click(withdraw.findViewById(R.id.tv_queding));
        SignedIn.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("70.00", me.row().get("xianjin").getAsString());

        // visible() attaches the window so the ViewPager's pages are laid out. Page 1 is where the
        // 30 withdrawn must show up as "-30", together with the Alipay account line.
        AccountDetailactivity bill = Robolectric.buildActivity(AccountDetailactivity.class).setup().visible().get();
        ((androidx.viewpager.widget.ViewPager) bill.findViewById(R.id.mViewPager)).setCurrentItem(1);
        SignedIn.await(() -> SignedIn.withText(bill.getWindow().getDecorView(), "-30") != null);
        assertNotNull(SignedIn.withText(bill.getWindow().getDecorView(), "提现到支付宝 13900000000"));
    }

    @Test
    public void exchangeTurnsCashIntoDiamondsAndListsThem() {
        TestServer.start();
        SignedIn me = SignedIn.register("兑换", 1, 5).logIn();
        me.row().addProperty("xianjin", "20.00");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The third register argument of 5 shows up here as the diamond count the wallet loads.
        SignedIn.await(() -> text(wallet, R.id.tv_zhuanshi).equals("5"));
        Taps.click(wallet.findViewById(R.id.tv_duihuan));
        MoneyConversionActivity exchange = Robolectric.buildActivity(MoneyConversionActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("¥20.00", text(exchange, R.id.tv_keduihuan));
        ((EditText) exchange.findViewById(R.id.et_money)).setText("12.5");
        Taps.click(exchange.findViewById(R.id.tv_queding));
        SignedIn.await(exchange::isFinishing);
        // Worked numbers: 12.5 of cash gives 125 diamonds, listed below as +125. So 5 + 125 = 130
        // diamonds and 20.00 - 12.5 = 7.50 cash remain.
        assertEquals(130, me.row().get("diamonds").getAsInt());
        assertEquals("7.50", me.row().get("xianjin").getAsString());

        DiamondListActivity diamonds = Robolectric.buildActivity(DiamondListActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(diamonds.getWindow().getDecorView(), "余额兑换钻石") != null);
        assertTrue(SignedIn.withText(diamonds.getWindow().getDecorView(), "+125") != null);
    }

    @Test
    public void anAmountWithMoreThanTwoDecimalsIsCutToTwo() {
        TestServer.start();
        SignedIn.register("提现", 1, 0).logIn();
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        // No cash is seeded and the screen is built without an Intent; the wait makes sure its
        // default 10 is in place before it is overwritten.
        SignedIn.await(() -> text(withdraw, R.id.et_money_shuru).equals("10"));
        EditText amount = withdraw.findViewById(R.id.et_money_shuru);
        amount.setText("12.3456");
        assertEquals("12.34", amount.getText().toString());
        // Typing four decimals leaves two, and the selection end of 5 is the length of "12.34", so
        // the cursor sits at the end of the cut text.
        assertEquals(5, amount.getSelectionEnd());
    }
}
