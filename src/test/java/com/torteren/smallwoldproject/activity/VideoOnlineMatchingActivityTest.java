package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Random 1v1 video match: 阿杰 is waiting in the replacement's queue, so 小世界's matching screen
 * gets him and opens the video call to him; with nobody waiting she waits, and cancelling takes
 * her out of the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoOnlineMatchingActivityTest {

    @After
    public void tearDown() {
        TestServer.settleEarlierRequests(); // the cancel's answer (a toast)
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void matchesAWaitingUserAndCallsHimThenCancelLeavesTheQueue() {
        JsonObject waiting = heWaitsAndSheSignsIn();
        assertEquals(1, waiting.get("code").getAsInt());

        VideoOnlineMatchingActivity matching = Robolectric.setupActivity(VideoOnlineMatchingActivity.class);
        TestServer.waitFor(matching::isFinishing);
        Intent call = shadowOf(matching).getNextStartedActivity();
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<UserModel> peers = (List<UserModel>) call.getSerializableExtra(TRTCVideoCallActivity.PARAM_USER_LIST);
        assertEquals("110002", peers.get(0).userId);
        assertTrue(TestServer.store().table("videoMatching").isEmpty());

        // Nobody waits now: she waits until she cancels.
        VideoOnlineMatchingActivity again = Robolectric.setupActivity(VideoOnlineMatchingActivity.class);
        TestServer.waitFor(() -> TestServer.store().table("videoMatching").size() == 1);
        again.findViewById(R.id.tv_quxiaopipei).performClick();
        TestServer.waitFor(() -> TestServer.store().table("videoMatching").isEmpty());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aMatchAnsweredAfterTheUserCancelledStartsNoCall() {
        heWaitsAndSheSignsIn();

        // The server answers the start only after she has cancelled.
        VideoOnlineMatchingActivity matching;
        synchronized (TestServer.store()) {
            matching = Robolectric.setupActivity(VideoOnlineMatchingActivity.class);
            matching.findViewById(R.id.tv_quxiaopipei).performClick();
        }
        TestServer.settleEarlierRequests();
        assertTrue(TestServer.store().table("videoMatching").isEmpty()); // he was matched with her
        Intent started;
        while ((started = shadowOf(matching).getNextStartedActivity()) != null) {
            assertFalse(started.getComponent() != null && TRTCVideoCallActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertFalse(TXAppLication.isOnlineVideo);
    }

    /** 阿杰 waits in the replacement's match queue; 小世界 is signed in with camera and mic granted and in no live room. */
    private static JsonObject heWaitsAndSheSignsIn() {
        String his = TestServer.login("13800000002", "123456");
        VideoRoomTesting.signIn("13800000001", "110001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TestServer.store().table("videoMatching").clear();
        TXAppLication.isOnline = false;
        return TestServer.post(BaseNetWorkAllApi.APP_yiduiyishipin, his, "leixing", "1");
    }
}
