/*
 * Drives the follow and fan lists against the TestServer backend, checking both what the screen
 * shows and the rows the server keeps. Three users are registered. Two follow relations are seeded
 * through the same follow endpoint the app calls, so "me" starts with one fan and one follow. The
 * activity opens on the fans tab. The test follows the fan back from that list, then switches to
 * the follow list and unfollows the star. Both fragment root views are fetched once up front and
 * reused after the tab switch.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.mine.fragment.MyFansFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.AttentionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Follows and fans: a fan followed back from the fan list, a follow ended from the follow list. */
@RunWith(RobolectricTestRunner.class)
public class FollowersAndFansActivityTest {
    @Test
    public void followBackAFanAndUnfollowAFollow() {
        TestServer.start();
        SignedIn me = SignedIn.register("我", 1, 0);
        SignedIn fan = SignedIn.register("粉丝甲", 2, 0);
        SignedIn star = SignedIn.register("明星乙", 2, 0);
        TestServer.post(BaseNetWorkAllApi.APP_appguanzhuandfensi, fan.token, "userid", "" + me.id, "leixing", "1");
        TestServer.post(BaseNetWorkAllApi.APP_appguanzhuandfensi, me.token, "userid", "" + star.id, "leixing", "1");
        me.logIn();
        FollowersAndFansActivity a = Robolectric.buildActivity(FollowersAndFansActivity.class,
                new Intent().putExtra("isFollowerOrFans", "Fans")).setup().visible().get();
        // Both fragments are already attached after setup, so their views can be taken before the
        // follow tab is ever shown.
        View follows = fragment(a, AttentionFragment.class);
        View fans = fragment(a, MyFansFragment.class);
        SignedIn.await(() -> SignedIn.withText(fans, "粉丝甲") != null);

        TextView followBack = fans.findViewById(R.id.tv_isGuanzhu);
        assertEquals("+关注", followBack.getText().toString());
        SignedIn.click(followBack);
        SignedIn.await(() -> "已关注".equals(((TextView) fans.findViewById(R.id.tv_isGuanzhu)).getText().toString()));
        // Following the star plus following back the fan makes 2.
        assertEquals(2, me.row().get("guanzhu").getAsInt());

        // The left title is the follow-list tab; the next wait only passes once the star's row has
        // loaded there.
        SignedIn.click(a.findViewById(R.id.tv_title_left));
        SignedIn.await(() -> SignedIn.withText(follows, "明星乙") != null);
        View starRow = (View) SignedIn.withText(follows, "明星乙").getParent();
        while (starRow.findViewById(R.id.tv_isGuanZhu) == null) starRow = (View) starRow.getParent();
        SignedIn.click(starRow.findViewById(R.id.tv_isGuanZhu));
        SignedIn.await(() -> SignedIn.withText(follows, "明星乙") == null);
        // The star's only fan was me, so the count drops from 1 to 0.
        assertEquals(0, star.row().get("fansnumall").getAsInt());
        assertNull(TestServer.store().find("follows", "touserid", "" + star.id));
    }

    /**
     * Returns the root view of the first attached fragment of the given class and fails the test
     * when none is attached.
     */
    private static View fragment(FollowersAndFansActivity a, Class<?> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
