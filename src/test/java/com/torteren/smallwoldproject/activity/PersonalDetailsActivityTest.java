/*
 * Exercises the profile screen for another user and for oneself against TestServer. Every test
 * opens the screen through open, which waits for the nickname as the sign that the profile has
 * loaded. For the other user, seeded as 阿杰 with id 10002, the tests cover the gift wall fed by a
 * gift record, following and unfollowing, and the paid unlock of the WeChat id, with its balance
 * check. They also cover the chat button and unlocking a paid post from the profile's post list.
 * Opening one's own profile must carry the logged-in id and lead to profile editing.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.dongtai.PostsFixture;
import com.torteren.smallwoldproject.activity.mine.EditDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile (follow, gift wall, paid WeChat id, chat, paid posts) and one's own. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest {
    /**
     * mode is "other" or "self"; userid is null for one's own profile. Waiting for heard_text to
     * show the nickname confirms the profile request has returned.
     */
    private PersonalDetailsActivity open(String mode, String userid, String nick) {
        Intent intent = new Intent().putExtra("isSelfOrOther", mode).putExtra("userid", userid);
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().visible().get();
        SignedIn.await(() -> ((TextView) a.findViewById(R.id.heard_text)).getText().toString().equals(nick));
        return a;
    }

    @Test
    public void otherProfileFollowGiftWallUnlockAndChat() {
        TestServer.start();
        SignedIn me = SignedIn.register("访客", 1, 50).logIn();
        JsonObject gift = TestServer.store().table("gifts").get(0);
        // A gift record is written straight into the store so the gift wall of user 10002 has one
        // entry, of 3 of the first seeded gift.
        JsonObject record = new JsonObject();
        record.addProperty("fromUserId", me.id);
        record.addProperty("toUserId", 10002);
        record.addProperty("roomId", "");
        record.addProperty("giftId", gift.get("id").getAsInt());
        record.addProperty("num", 3);
        record.addProperty("value", 0);
        record.addProperty("time", TestServer.store().now());
        TestServer.store().table("giftRecords").add(record);

        PersonalDetailsActivity a = open("other", "10002", "阿杰");
        // The gift wall loads separately from the header, so its gift name is awaited on its own.
        SignedIn.await(() -> SignedIn.withText(a.getWindow().getDecorView(), gift.get("giftname").getAsString()) != null);
        TextView follow = a.findViewById(R.id.tv_guanzhuBtn);
        assertEquals("+关注", follow.getText().toString());
        SignedIn.click(follow);
        SignedIn.await(() -> follow.getText().toString().equals("已关注"));
        // Following creates a follows row keyed by my id, and unfollowing below removes it again.
        assertNotNull(TestServer.store().find("follows", "userid", "" + me.id));
        SignedIn.click(follow);
        SignedIn.await(() -> follow.getText().toString().equals("+关注"));
        assertNull(TestServer.store().find("follows", "userid", "" + me.id));

        SignedIn.click(a.findViewById(R.id.tv_sendLW));
        // The unlock costs 20, as the dialog text states.
        assertEquals("是否使用20世界币解锁对方联系方式", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goumaiGift)).getText().toString());
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        SignedIn.await(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance goes from 50 to 30 after the 20 unlock.
        assertEquals(30, me.row().get("diamonds").getAsInt());
        java.util.List<JsonObject> bill = TestServer.store().table("walletrecords");
        // The unlock writes a new last row to the wallet records.
        assertEquals("解锁微信号", bill.get(bill.size() - 1).get("neirong").getAsString());

        SignedIn.click(a.findViewById(R.id.tv_chat));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void unlockWithTooLowABalanceIsRefused() {
        TestServer.start();
        // A balance of 5 is below the 20 the unlock costs.
        SignedIn me = SignedIn.register("穷访客", 2, 5).logIn();
        PersonalDetailsActivity a = open("other", "10002", "阿杰");
        SignedIn.click(a.findViewById(R.id.tv_sendLW));
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        SignedIn.await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refused unlock leaves the balance at 5.
        assertEquals(5, me.row().get("diamonds").getAsInt());
    }

    @Test
    public void ownProfileCarriesOwnIdAndOpensEditing() {
        TestServer.start();
        SignedIn me = SignedIn.register("自己", 2, 0).logIn();
        PersonalDetailsActivity a = open("self", null, "自己");
        // With no userid extra, the screen takes the logged-in user's own id.
        assertEquals("" + me.id, a.toUseridValue());
        SignedIn.click(a.findViewById(R.id.rl_myself));
        assertEquals(EditDataActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidPostOnAProfileUnlocksIntoTheDiamondRecords() {
        TestServer.start();
        SignedIn author = SignedIn.register("写真作者", 2, 0);
        // The author gets a paid post priced 10, the amount the unlock dialog below must show.
        PostsFixture.add(author.id, 1, "付费写真", 10, "post_cat.png");
        SignedIn me = SignedIn.register("看客", 1, 50).logIn();
        // An earlier profile stays open behind this one, as after tapping from profile to profile.
        Robolectric.buildActivity(PersonalDetailsActivity.class, new Intent().putExtra("isSelfOrOther", "other").putExtra("userid", "10002"))
                .setup().pause().stop();
        PersonalDetailsActivity a = open("other", "" + author.id, "写真作者");
        SignedIn.click(a.findViewById(R.id.ll_dongtai));
        View root = a.getWindow().getDecorView();
        SignedIn.await(() -> PostsFixture.row(root, "付费写真") != null);
        // Counting shown dialogs first proves the tap opens exactly one dialog, even with the
        // earlier profile still alive behind this one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SignedIn.click(PostsFixture.row(root, "付费写真").findViewById(R.id.circle_image));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("是否使用10世界币解锁该图文动态", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goumaiGift)).getText().toString());
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        SignedIn.await(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // 50 minus the 10 unlock leaves 40.
        assertEquals(40, me.row().get("diamonds").getAsInt());
        // The unlock must also appear in the diamond records the app lists.
        assertTrue(TestServer.post(BaseNetWorkAllApi.APP_zuanshilistt, me.token, "pageno", "1").toString().contains("解锁动态"));
    }
}
