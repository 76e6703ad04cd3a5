/*
 * Seeds a blacklist row directly in the store and opens the blacklist screen as the blocking user.
 * It then removes the entry and checks both that the screen no longer lists the name and that the
 * store no longer has the row.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blacklist: the blocked user is listed and unblocked. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {
    @Test
    public void blockedUserIsListedAndUnblocked() {
        TestServer.start();
        // Only the blocker logs in; the blocked account is registered just for its id and its
        // shown name.
        SignedIn me = SignedIn.register("我", 1, 0).logIn();
        SignedIn pest = SignedIn.register("骚扰者", 1, 0);
        JsonObject block = new JsonObject();
        block.addProperty("userid", me.id);
        block.addProperty("touserid", pest.id);
        block.addProperty("createtime", TestServer.store().now());
        TestServer.store().table("blacklist").add(block);

        // visible() attaches the window, so the list rows are laid out and can be found by their
        // text.
        BlacklistActivity a = Robolectric.buildActivity(BlacklistActivity.class).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(a.getWindow().getDecorView(), "骚扰者") != null);
        // With one blocked user, the first tv_yichu in the tree belongs to that user's row.
        SignedIn.click(a.findViewById(R.id.tv_yichu));
        SignedIn.await(() -> SignedIn.withText(a.getWindow().getDecorView(), "骚扰者") == null);
        // No blacklist row may remain for the blocker after the removal.
        assertNull(TestServer.store().find("blacklist", "userid", "" + me.id));
    }
}
