/*
 * Buys head frames in the dress-up mall against TestServer. It checks the refusal dialog when
 * diamonds run short, the balance after a purchase, and the remaining-days label in my dress-up.
 * It also checks that wearing a frame stores its image on the user row. A second test seeds a
 * knapsack row and reads it back in the backpack. buy chains a row tap, the buy bar and the
 * dialog's confirm, so its outcome shows either as a new dialog or as a toast.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MyBackpackActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.login.RegisterActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dress-up mall: buy a head frame (1002 offers recharge), wear it from my dress-up; the backpack lists owned gifts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // the mall's list sits under its header and buy bar
public class DressUpTest {
    /**
     * Selects the item by its shown name, opens the pay dialog from the bar, then confirms in the
     * latest dialog, which must be the one the bar just opened.
     */
    private static void buy(View root, String name) {
        Taps.tap(root, name);
        Taps.click(root.findViewById(R.id.tv_PayBuy));
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
    }

    @Test
    public void buyTooDearOffersRechargeThenBuyAndWear() {
        TestServer.start();
        SignedIn me = SignedIn.register("装扮", 2, 60).logIn();
        DressUpMallActivity mall = Robolectric.buildActivity(DressUpMallActivity.class).setup().visible().get();
        View root = mall.getWindow().getDecorView();
        // The mall list loads from the server, so buying waits until the first frame's name is
        // shown.
        SignedIn.await(() -> Taps.find(root, "樱花头像框") != null);

        // This frame costs more than the account holds, so the confirm opens a second dialog with
        // the tip text instead of a toast.
        buy(root, "樱花头像框");
        SignedIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_goumaiTS) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("钻石余额不足，请充值", ((TextView) fail.findViewById(R.id.tv_goumaiTS)).getText().toString());
        // The recharge link must open RechargeActivity, and the refused purchase must leave
        // diamonds at 60.
        Taps.click(fail.findViewById(R.id.tv_GoChongzhi));
        assertEquals(RechargeActivity.class.getName(), RegisterActivityTest.nextScreen(mall).getComponent().getClassName());
        assertEquals(60, me.row().get("diamonds").getAsInt());

        // Worked numbers: the balance goes from 60 to 10, so this purchase takes 50 diamonds.
        buy(root, "星光头像框");
        SignedIn.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, me.row().get("diamonds").getAsInt());

        MyDressUpActivity mine = Robolectric.buildActivity(MyDressUpActivity.class).setup().visible().get();
        SignedIn.await(() -> Taps.find(mine.getWindow().getDecorView(), "星光头像框") != null);
        // A fresh purchase shows 剩余7天 in my dress-up.
        assertTrue(Taps.find(mine.getWindow().getDecorView(), "剩余7天") != null);
        // Whole days are counted, past a month too.
        TestServer.store().find("dressups", "userid", "" + me.id).addProperty("endtime", java.time.LocalDate.now().plusDays(60).toString());
        assertTrue(TestServer.post(BaseNetWorkAllApi.APP_getMyHeadwear, me.token, "type", "2").toString().contains("剩余60天"));
        // Tapping the owned frame wears it; the wait ends once headWear on the user row is
        // non-empty.
        Taps.tap(mine.getWindow().getDecorView(), "星光头像框");
        SignedIn.await(() -> !me.row().get("headWear").getAsString().isEmpty());
        JsonObject frame = TestServer.store().find("headwears", "id", "1");
        // The worn value must equal the imgurl of headwear row 1.
        assertEquals(frame.get("imgurl").getAsString(), me.row().get("headWear").getAsString());
    }

    @Test
    public void backpackListsOwnedGifts() {
        TestServer.start();
        SignedIn me = SignedIn.register("背包", 1, 0).logIn();
        JsonObject gift = new JsonObject();
        // nextId gives the knapsack row an unused id before the row is added.
        gift.addProperty("id", TestServer.store().nextId("knapsack"));
        gift.addProperty("userid", me.id);
        gift.addProperty("giftname", "棒棒糖");
        // The picture points at a file the test server serves, so image loading gets a real url.
        gift.addProperty("picture", TestServer.baseUrl() + "files/default_avatar.png");
        gift.addProperty("goldmoney", 10);
        // A liwushuliang of 3 must be shown as x3 in the backpack row.
        gift.addProperty("liwushuliang", 3);
        TestServer.store().table("knapsack").add(gift);
        MyBackpackActivity backpack = Robolectric.buildActivity(MyBackpackActivity.class).setup().visible().get();
        SignedIn.await(() -> Taps.find(backpack.getWindow().getDecorView(), "棒棒糖") != null);
        assertTrue(Taps.find(backpack.getWindow().getDecorView(), "x3") != null);
    }
}
