/*
 * For three brands in turn, checks that PushSDK.init stores that vendor's platform number in
 * preferences. It also checks that the IM's offline push config gets the vendor's business id and
 * the token PushSDK stored. All runs share one activity, so each run overwrites the previous one's
 * preferences and config.
 */
package com.torteren.smallwoldproject.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushManager;
import com.torteren.smallwoldproject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** PushSDK picks the vendor channel by the phone's brand and hands the vendor's token to the IM's offline push. */
@RunWith(RobolectricTestRunner.class)
public class PushSDKTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
    }

    @Test
    public void vendorIsPickedByBrandAndItsTokenUploaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        check(activity, "HUAWEI", Platforms.HUAWEI, PushConstants.TPNS_HUAWEI_PUSH_ID);
        check(activity, "OPPO", Platforms.OPPO, PushConstants.TPNS_OPPO_PUSH_ID);
        check(activity, "vivo", Platforms.VIVO, PushConstants.TPNS_VIVO_PUSH_ID);
    }

    private static void check(Activity activity, String brand, int platform, long businessId) {
        ShadowBuild.setManufacturer(brand);
        // Manufacturer and brand are set alike so the result doesn't depend on which of the two
        // PushSDK reads.
        ShadowBuild.setBrand(brand);
        PushSDK.init(activity, "");
        // Registration completes asynchronously; waiting for this vendor's business id also keeps
        // the previous brand's config from passing.
        TestServer.waitFor(() -> {
            V2TIMOfflinePushConfig config = V2TIMOfflinePushManager.getOfflinePushConfigForTest();
            return config != null && config.getBusinessID() == businessId;
        });
        assertEquals(platform, SharedPreferencesUtils.getInt(activity, PushConstants.SP_KEY_PLATFORM, 0));
        // SP_KEY_HUAWEI_TOKEN is expected to hold the token for every brand, not only HUAWEI.
        assertEquals(V2TIMOfflinePushManager.getOfflinePushConfigForTest().getToken(),
                SharedPreferencesUtils.getString(activity, PushConstants.SP_KEY_HUAWEI_TOKEN, ""));
    }
}
