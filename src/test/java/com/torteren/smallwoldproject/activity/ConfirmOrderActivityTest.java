/*
 * Opens ConfirmOrderActivity for skill 1 of user 10002 against the test server. It drives the
 * screen with SignedIn's click and await helpers. Checks cover the on-screen total, the buyer's
 * remaining diamonds and the newest skillOrders row in the store. Each test registers and logs in
 * a fresh buyer with its own starting balance before opening the screen.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Placing a skill order: quantity, time, note; the replacement charges the buyer's diamonds. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * A fresh server per test means a fresh store, so balances and orders never carry over.
     */
    @Before
    public void server() {
        TestServer.start();
    }

    private ConfirmOrderActivity open() {
        // Both IDs are passed as strings.
        Intent intent = new Intent().putExtra("jinengid", "1").putExtra("userid", "10002");
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TextView price = a.findViewById(R.id.tv_ju);
        // Waits for the loaded price of skill 1, 20 per hour, so the totals below start from a
        // known price.
        SignedIn.await(() -> price.getText().toString().equals("20世界币/小时"));
        return a;
    }

    private void fillAndSubmit(ConfirmOrderActivity a) {
        // The first tap opens the time choice. Each following tap presses the positive button of
        // the newest dialog, so the two dialogs are accepted in the order they appear.
        SignedIn.click(a.findViewById(R.id.rv_yuyue));
        SignedIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        SignedIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("晚上八点开黑");
        SignedIn.click(a.findViewById(R.id.btn_tijiao));
    }

    @Test
    public void orderOfTwoHoursIsPaidFromTheBalance() {
        SignedIn buyer = SignedIn.register("买家", 2, 100).logIn();
        ConfirmOrderActivity a = open();
        // One tap on add raises the quantity from 1 to 2, so the total is 2 × 20 = 40.
        SignedIn.click(a.findViewById(R.id.tv_add_number));
        assertEquals("40 世界币", ((TextView) a.findViewById(R.id.tv_heji_jine)).getText().toString());
        fillAndSubmit(a);
        SignedIn.await(a::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // The balance check is 100 − 40 = 60.
        assertEquals(60, buyer.row().get("diamonds").getAsInt());
        List<JsonObject> orders = TestServer.store().table("skillOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(buyer.id, order.get("buyerId").getAsInt());
        assertEquals(2, order.get("num").getAsInt());
        assertEquals("晚上八点开黑", order.get("beizhu").getAsString());
        // The stored time has the date, hours and minutes, with seconds always 00.
        assertTrue(order.get("time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
    }

    @Test
    public void tooLowABalanceIsRefused() {
        // A balance of 10 is below one hour at 20. The order is refused, and the balance must stay
        // 10.
        SignedIn buyer = SignedIn.register("穷买家", 1, 10).logIn();
        ConfirmOrderActivity a = open();
        fillAndSubmit(a);
        SignedIn.await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, buyer.row().get("diamonds").getAsInt());
    }

    @Test
    public void countKeptInTheTotalAfterAnotherSkillIsPicked() {
        SignedIn buyer = SignedIn.register("换技能买家", 1, 100).logIn();
        ConfirmOrderActivity a = open();
        SignedIn.click(a.findViewById(R.id.tv_add_number));
        // The skill list arrives on its own request; the picker opens once it is there.
        SignedIn.await(() -> {
            SignedIn.click(a.findViewById(R.id.rv_goumai));
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SignedIn.await(() -> SignedIn.withText(list, "唱歌") != null);
        SignedIn.click(SignedIn.withText(list, "唱歌"));
        TextView price = a.findViewById(R.id.tv_ju);
        // Waits until picking the second skill has updated the price to 15 per hour.
        SignedIn.await(() -> price.getText().toString().equals("15世界币/小时"));
        // The quantity of 2 survives the switch, so the total is 2 × 15 = 30 and the balance ends
        // at 100 − 30 = 70.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_shuliang)).getText().toString());
        assertEquals("30 世界币", ((TextView) a.findViewById(R.id.tv_heji_jine)).getText().toString());
        fillAndSubmit(a);
        SignedIn.await(a::isFinishing);
        assertEquals(70, buyer.row().get("diamonds").getAsInt());
        List<JsonObject> orders = TestServer.store().table("skillOrders");
        assertEquals(2, orders.get(orders.size() - 1).get("num").getAsInt());
    }
}
