/*
 * Opens post 1's details screen as user 10002 and uses the gift sheet it shows. The first test
 * deletes the rose's effect file and picks the rose so the file is downloaded again. It then sends
 * the rose and checks the diamond balance, the gift record, the balance history and the IM message
 * on the receiver's side. The second test picks the rose, switches to the fan tab and sends,
 * expecting a refusal and no charge. openGiftSheetOnFirstPost holds the steps both tests share,
 * and the IM and TRTC fakes are reset after each test.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.DynamicDetailsActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivityTest;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The 1v1 gift sheet outside a chat (a post's gift button): picking a gift downloads its effect
 * file from the replacement into the gift folder, sending charges the sender, records the gift
 * for the post's author and hands the author the gift message through the IM.
 */
@RunWith(RobolectricTestRunner.class)
public class IM1V1GiftFragmentTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void giftToAPostsAuthorDownloadsTheEffectChargesAndMessages() {
        String token = VideoRoomTesting.signIn("13800000002", "110002");
        JsonObject me = TestServer.store().userById(10002);
        // Twenty diamonds to start; the rose's price shows in the drop to 19 below.
        me.addProperty("diamonds", 20);
        // Records are appended, so the new one lands at this index.
        int records = TestServer.store().table("giftRecords").size();
        JsonObject rose = TestServer.store().find("gifts", "giftname", "玫瑰");
        String effectUrl = rose.get("svgaaddress").getAsString();
        // The file is named after the url's last path segment: a url ending in "/rose.svga" gives
        // Save_gift_path + "rose.svga".
        File effect = new File(BaseConstants.Save_gift_path + effectUrl.substring(effectUrl.lastIndexOf('/') + 1));
        // Deleted first, so the wait below for a non-empty file proves the pick downloaded it.
        effect.delete();

        Fragment sheet = openGiftSheetOnFirstPost();

        VideoLiveRoomAudienceActivityTest.cellOf(sheet.getView(), "玫瑰").performClick();
        TestServer.waitFor(() -> effect.length() > 0);
        // Lets a second of main-thread time pass so the pick takes effect before send is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        // The sheet closing marks the send as done.
        TestServer.waitFor(() -> !sheet.isAdded());

        assertEquals(records + 1, TestServer.store().table("giftRecords").size());
        assertEquals(19, me.get("diamonds").getAsInt());
        assertTrue(TestServer.post(BaseNetWorkAllApi.APP_zuanshilistt, token, "pageno", "1").toString().contains("\"neirong\":\"赠送玫瑰\"")); // 世界币明细
        // The receiver is 10001, the post's author.
        assertEquals(10001, TestServer.store().table("giftRecords").get(records).get("toUserId").getAsInt());
        // On 小世界's phone the newest message from 阿杰 is the gift.
        VideoRoomTesting.imLogin("110001");
        List<V2TIMMessage> got = new ArrayList<>();
        // Asks for one message, the newest, in the conversation with 110002.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("110002", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                got.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The callback fills got only once the main looper runs.
        ShadowLooper.idleMainLooper();
        // The gift arrives as a custom element whose UTF-8 data holds the gift's name.
        assertTrue(new String(got.get(0).getCustomElem().getData(), StandardCharsets.UTF_8).contains("玫瑰"));
    }

    @Test
    public void aGiftPickedOnTheGiftTabIsNotSentFromTheFanTab() {
        VideoRoomTesting.signIn("13800000002", "110002");
        JsonObject me = TestServer.store().userById(10002);
        me.addProperty("diamonds", 100);
        int records = TestServer.store().table("giftRecords").size();

        Fragment sheet = openGiftSheetOnFirstPost();
        // Waits for the quantity choices before the rose is picked.
        VideoRoomTesting.waitForQuantities(sheet);

        // The rose is picked, then the fan tab is opened and send pressed without picking there.
        VideoLiveRoomAudienceActivityTest.cellOf(sheet.getView(), "玫瑰").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.getView().findViewById(R.id.tv_GiftTypeTwo).performClick();
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet.getView(), "粉丝灯牌"));
        // Initialises blankj's Utils with the application before the send that is expected to show
        // a toast.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        sheet.getView().findViewById(R.id.tv_sendFigt).performClick();
        // Waits for either the refusal toast or the sheet closing, so a wrong send also ends the
        // wait and then fails on the checks below.
        TestServer.waitFor(() -> VideoRoomTesting.toastSays("请选择礼物") || !sheet.isAdded());

        assertEquals(100, me.get("diamonds").getAsInt());
        assertEquals(records, TestServer.store().table("giftRecords").size());
        assertTrue(VideoRoomTesting.toastSays("请选择礼物"));
        // Lets requests the test started earlier finish before the next test begins.
        TestServer.settleEarlierRequests();
    }

    /** Post 1's gift button's sheet, once its gifts are shown. */
    private static Fragment openGiftSheetOnFirstPost() {
        DynamicDetailsActivity post = Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "1").putExtra("type", "1").putExtra("image", "image")).setup().get();
        TestServer.waitFor(() -> VideoRoomTesting.shows(post.getWindow().getDecorView(), "今天的海真蓝"));
        post.findViewById(R.id.ll_liwu).performClick();
        TestServer.waitFor(() -> post.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment") != null);
        Fragment sheet = post.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet.getView(), "玫瑰"));
        return sheet;
    }
}
