/*
 * Places a skill order for jinengid 1 directly through the server, then follows it from
 * MyOrderActivity into MineOrderDetailsActivity and cancels it there. The details screen's result
 * is handed back to the list by hand with receiveResult, because the activities are built
 * separately. After that, the list must show the cancelled state alongside the order's 王者荣耀 entry.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MineOrderDetailsActivity;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My orders: a cancel made in the details screen shows in the list when it comes back (result code 1). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Test
    public void cancelInTheDetailsRefreshesThePlacedList() {
        TestServer.start();
        SignedIn buyer = SignedIn.register("买家", 1, 100).logIn();
        // The buyer was registered with 100 as the third argument, and after the cancel the
        // diamonds must be 100 again.
        TestServer.post(BaseNetWorkAllApi.APP_JiNengXiaDan, buyer.token, "jinengid", "1", "num", "1", "time", "2030-01-01 20:00:00", "beizhu", "上分");
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(list.getWindow().getDecorView(), "未接单") != null);

        SignedIn.click(list.findViewById(R.id.ll_dingdan_detail));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MineOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        MineOrderDetailsActivity d = Robolectric.buildActivity(MineOrderDetailsActivity.class, details).setup().get();
        // tv_quxiao is waited on until it is shown, because the order details load after the
        // screen is created.
        SignedIn.await(() -> d.findViewById(R.id.tv_quxiao).isShown());
        SignedIn.click(d.findViewById(R.id.tv_quxiao));
        SignedIn.await(d::isFinishing);
        List<JsonObject> orders = TestServer.store().table("skillOrders");
        // The last skillOrders row is the order placed above, and after the cancel it must hold
        // jiedanstate 3.
        assertEquals(3, orders.get(orders.size() - 1).get("jiedanstate").getAsInt());
        assertEquals(100, buyer.row().get("diamonds").getAsInt());

        // The details screen's own result code is passed on, so the list refresh depends on the
        // code the screen actually set.
        shadowOf(list).receiveResult(details, shadowOf(d).getResultCode(), null);
        SignedIn.await(() -> SignedIn.withText(list.getWindow().getDecorView(), "订单已取消") != null);
        assertNotNull(SignedIn.withText(list.getWindow().getDecorView(), "王者荣耀"));
    }
}
