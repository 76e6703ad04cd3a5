/*
 * Drives MainActivity through Robolectric against the in-process TestServer for a signed-in user,
 * and checks what startup leaves behind. The first test seeds a version row and starts the screen.
 * It then waits for the IM login, the stored customer-service code and the update dialog, and
 * checks the local user row. The second test checks that a member's look-alike group text adds no
 * banner, while a server-sent full-server gift puts the banner on the main screen. IM state lives
 * in V2TIMManager across tests, so it is reset after each one.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** MainActivity's start for a logged-in user: IM login, profile sync, customer-service id, version check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartupTest {

    /**
     * Runs after every test, pass or fail, so an IM login or group membership from one test cannot
     * satisfy the next test's waits.
     */
    @After
    public void resetIm() {
        V2TIMManager.resetForTest();
    }

    @Test
    public void loggedInStartSyncsWithTheServer() {
        String phone = "13900110005";
        TestServer.store().addUser(phone, "abc123").addProperty("iswanshan", 1);
        TestServer.signIn(phone, "abc123");
        JsonObject user = TestServer.store().userByLoginname(phone);
        // Rows added to this list are what the version check offers, and the update dialog shows
        // the added row's content; the finally block removes the row so later tests see the table
        // as seeded.
        List<JsonObject> versions = TestServer.store().table("versions");
        JsonObject newer = new JsonObject();
        newer.addProperty("qudaoid", "1");
        newer.addProperty("verint", 99);
        newer.addProperty("vername", "9.9");
        newer.addProperty("updatestate", 2);
        newer.addProperty("content", "9.9 新版本上线");
        newer.addProperty("url", TestServer.baseUrl() + "files/app-update.html");
        synchronized (TestServer.store()) {
            versions.add(newer);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String imId = user.get("tengxuncode").getAsString();
            // These three results come from different startup steps, so the wait holds until all
            // of them are true at once rather than checking each in turn.
            TestServer.waitFor(() -> imId.equals(V2TIMManager.getInstance().getLoginUser())
                    && "100000".equals(SharedPreferencesUtils.getString(main, "GFKFcode", ""))
                    && updateDialog() != null);
            assertEquals(imId, SharedPreferencesUtils.getString(main, "logincode", ""));
            Dialog update = updateDialog(); // a loading dialog may have opened after it
            assertTrue(update.isShowing());
            assertEquals("9.9 新版本上线", ((TextView) update.findViewById(R.id.tv_versionText)).getText().toString());
            // The profile sync writes the signed-in user into the local USER_DATA_BEAN database;
            // the first row must be this user and carry the server's invitation code.
            UserDataBean row = DaoMaster.newDevSession(main, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().get(0);
            assertEquals(phone, row.getLoginname());
            assertEquals(user.get("invitationcode").getAsString(), row.getInvitationcode());
            assertEquals(1, row.getStates());
        } finally {
            synchronized (TestServer.store()) {
                versions.remove(newer);
            }
        }
    }

    @Test
    public void fullServerGiftInARoomShowsTheBannerOnTheMainScreen() {
        TestServer.store().addUser("13900110031", "abc123").addProperty("iswanshan", 1);
        TestServer.signIn("13900110031", "abc123");
        String imId = TestServer.store().userByLoginname("13900110031").get("tengxuncode").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest("official_group").contains(imId));
        // a member's text shaped like it shows no banner
        V2TIMManager.receiveGroupTextMessage("official_group", "120099", "{\"code\":23,\"msg\":\"全服礼物\",\"messageType\":23,"
                + "\"data\":[{\"songliUserNiCheng\":\"捣乱小钱\",\"giftName\":\"火箭\",\"giftNum\":1}]}");
        // Letting earlier requests finish before asserting null gives a wrongly accepted banner
        // time to appear, so the null check means something.
        TestServer.settleEarlierRequests();
        assertNull(main.giftPiaoPingMainView);

        TestServer.store().addUser("13900110032", "abc123").addProperty("jinbi", 100);
        String sender = TestServer.login("13900110032", "abc123");
        // 金币花束 is the seed's full-server gift (shifouquanfu 1), sent in the voice room
        assertEquals(0, TestServer.post(BaseNetWorkAllApi.APP_giftnum_roomsl, sender,
                "roomid", "1", "userid", imId, "giftid", "3", "giftnumid", "1").get("code").getAsInt());
        // The banner must be both created and attached to a parent before its placement in
        // rl_GGLayout can be checked.
        TestServer.waitFor(() -> main.giftPiaoPingMainView != null && main.giftPiaoPingMainView.getParent() != null);
        assertEquals(R.id.rl_GGLayout, ((android.view.View) main.giftPiaoPingMainView.getParent()).getId());
    }

    /**
     * Returns the first shown dialog that holds the version-text view, or null when none has
     * opened, so it can serve directly as a wait condition.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_versionText) != null) return d;
        }
        return null;
    }
}
