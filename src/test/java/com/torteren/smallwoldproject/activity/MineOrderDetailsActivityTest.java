/*
 * Checks the skill-order detail screen for both buyer and seller; each button must finish the
 * screen with a given result code and change the order row in TestServer. Every test starts from
 * one fresh order. The seller publishes a skill at 25 per unit, and a buyer with 100 diamonds
 * orders 2 units. Each step logs in as the acting side and reopens the screen, waiting for the
 * state text that side should see.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Order details: each side's buttons change the order in the replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderDetailsActivityTest {
    private SignedIn buyer;
    private SignedIn seller;
    private String orderId;

    /**
     * Runs before each test, so every test gets its own seller, buyer and order.
     */
    @Before
    public void anOrder() {
        TestServer.start();
        seller = SignedIn.register("卖家", 2, 0);
        TestServer.post(BaseNetWorkAllApi.APP_FaBuJiNeng, seller.token, "typeid", "3", "money", "25", "beizhu", "陪你聊天");
        List<JsonObject> skills = TestServer.store().table("skills");
        // The skill just published is the last row of the skills table.
        String skillId = skills.get(skills.size() - 1).get("id").getAsString();
        buyer = SignedIn.register("买家", 1, 100);
        TestServer.post(BaseNetWorkAllApi.APP_JiNengXiaDan, buyer.token, "jinengid", skillId, "num", "2", "time", "2030-01-01 20:00:00", "beizhu", "聊聊天");
        List<JsonObject> orders = TestServer.store().table("skillOrders");
        // The order just placed is the last row, and its id is what every screen opens with.
        orderId = orders.get(orders.size() - 1).get("id").getAsString();
    }

    /**
     * Switches the logged-in user, opens the order with the side's type ("1" buyer, "2" seller)
     * and waits until the state text matches, which also shows the order has loaded. For a new
     * order the seller's state text is empty.
     */
    private MineOrderDetailsActivity open(SignedIn who, String type, String state) {
        who.logIn();
        Intent intent = new Intent().putExtra("orderid", orderId).putExtra("type", type);
        MineOrderDetailsActivity a = Robolectric.buildActivity(MineOrderDetailsActivity.class, intent).setup().get();
        TextView stateText = a.findViewById(R.id.tv_state);
        SignedIn.await(() -> stateText.getText().toString().equals(state));
        return a;
    }

    private JsonObject order() {
        return TestServer.store().find("skillOrders", "id", orderId);
    }

    /**
     * Requires the button to be visible for this side and state, taps it, and waits for the screen
     * to finish with the expected result code.
     */
    private void click(MineOrderDetailsActivity a, int id, int resultCode) {
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        SignedIn.click(a.findViewById(id));
        SignedIn.await(a::isFinishing);
        assertEquals(resultCode, shadowOf(a).getResultCode());
    }

    @Test
    public void sellerAcceptsAndBuyerConfirmsTheFinish() {
        click(open(seller, "2", ""), R.id.tv_jiedan, 2);
        assertEquals(1, order().get("jiedanstate").getAsInt());
        click(open(buyer, "1", "已接单"), R.id.tv_wancheng, 2);
        assertEquals(2, order().get("jiedanstate").getAsInt());
        // On completion the seller receives 2 × 25 = 50 diamonds.
        assertEquals(50, seller.row().get("diamonds").getAsInt());
        click(open(buyer, "1", "订单已完成"), R.id.tv_delete, 1);
        // Deleting only marks the buyer's side; the row itself stays findable.
        assertEquals(true, order().get("buyerDeleted").getAsBoolean());
    }

    @Test
    public void agreedRefundPaysTheBuyerBack() {
        click(open(seller, "2", ""), R.id.tv_jiedan, 2);
        MineOrderDetailsActivity a = open(buyer, "1", "已接单");
        SignedIn.click(a.findViewById(R.id.tv_shenqing));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goumaiGift)).setText("临时有事");
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        SignedIn.await(a::isFinishing);
        assertEquals(1, order().get("istuikuan").getAsInt());
        click(open(seller, "2", "用户申请退款中"), R.id.tv_tongyituikuan, 2);
        assertEquals(1, order().get("tuikuanstate").getAsInt());
        // The 50 paid is returned, taking the buyer from 50 back to 100.
        assertEquals(100, buyer.row().get("diamonds").getAsInt());
    }

    @Test
    public void sellerRefusesAndTheBuyerIsRefunded() {
        click(open(seller, "2", ""), R.id.tv_jujue, 2);
        // A refused order goes to jiedanstate 3, and the buyer's 50 is returned at once.
        assertEquals(3, order().get("jiedanstate").getAsInt());
        assertEquals(100, buyer.row().get("diamonds").getAsInt());
        // open only returns once the buyer's screen shows the cancelled state, so this line is the
        // check.
        open(buyer, "1", "订单已取消");
    }
}
