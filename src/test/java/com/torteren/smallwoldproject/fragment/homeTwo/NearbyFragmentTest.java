/*
 * Checks the 附近 video feed against TestServer with a free and a paid video from one author. The
 * default list must show both posts, with the price 15 on the paid row. tapUntilShown then taps
 * the paid tab and the free tab in turn until the feed shows only the matching post. Before each
 * tap, settle waits for the refresh layout to be at rest, and the tap is repeated if the busy
 * layout ignored it.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.dongtai.PostsFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The video feed (附近 page): latest lists both kinds, the paid and free tabs keep only their own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class NearbyFragmentTest {

    @Test
    public void paidAndFreeTabsFilterTheVideoFeed() {
        TestServer.start();
        SignedIn author = SignedIn.register("视频博主", 2, 0);
        PostsFixture.add(author.id, 2, "免费的舞蹈视频", 0, "post_sea.png");
        // The paid video costs 15, which the row must show as its price label.
        PostsFixture.add(author.id, 2, "付费的舞蹈视频", 15, "post_cat.png");
        SignedIn.register("观众", 1, 0).logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab2).performClick();
        SignedIn.await(() -> main.findViewById(R.id.ll_fujin) != null);
        main.findViewById(R.id.ll_fujin).performClick();
        View root = main.getWindow().getDecorView();
        SignedIn.await(() -> SignedIn.withText(root, "免费的舞蹈视频") != null && SignedIn.withText(root, "付费的舞蹈视频") != null);
        // The search is limited to the paid row, so a "15" elsewhere on screen cannot satisfy the
        // check.
        assertNotNull(SignedIn.withText(PostsFixture.row(root, "付费的舞蹈视频"), "15"));

        tapUntilShown(main.findViewById(R.id.ll_fufei), root, "付费的舞蹈视频", "免费的舞蹈视频");
        tapUntilShown(main.findViewById(R.id.ll_mianfei), root, "免费的舞蹈视频", "付费的舞蹈视频");
    }

    /**
     * Taps the tab once the list's refresh (and its load-more) has ended, letting the clock run for
     * the refresh animation, until the feed shows one post and not the other; a tap the busy refresh
     * layout dropped is tapped again, as a user would.
     */
    private static void tapUntilShown(View tab, View root, String shown, String gone) {
        // rounds is a one-element array so the polling lambda can update it.
        int[] rounds = {0};
        SignedIn.await(() -> {
            // The tab is tapped on rounds 0, 50, 100 and so on; with 100 ms of idling per round,
            // an ignored tap is retried after about 5 s of clock time.
            if (rounds[0]++ % 50 == 0) {
                settle(root);
                tab.performClick();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return SignedIn.withText(root, gone) == null && SignedIn.withText(root, shown) != null;
        });
    }

    /** Waits until the feed's refresh layout is back at rest: the kernel drops a refresh asked for while it is busy. */
    private static void settle(View root) {
        // Either title will do to find the list, since a filter may have removed one of them.
        View v = SignedIn.withText(root, "付费的舞蹈视频");
        if (v == null) v = SignedIn.withText(root, "免费的舞蹈视频");
        // With neither title on screen there is no row to walk up from, so the wait is skipped and
        // the next poll retries.
        if (v == null) return; // the list is between pages
        while (!(v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) v = (View) v.getParent();
        // The loop stops at the first SmartRefreshLayout above the row, which is the layout that
        // would ignore a tap made while it is busy.
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) v;
        SignedIn.await(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
    }
}
