/*
 * Runs the posts tab of MainActivity against the test server. One test seeds a skill for a
 * registered singer and signs in as a second user. It then walks the three sub-tabs, checking each
 * page's fragment class, the publish button's visibility and what each button starts. The other
 * test checks that the companions banner's third slide opens event 2, and that the event screen
 * shows its text and time. The tall screen qualifier gives lists room to lay out rows, so rows can
 * be found by their text. page reads the current fragment through the pager's adapter.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.ConfirmOrderActivity;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.dongtai.PostsFixture;
import com.torteren.smallwoldproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.smallwoldproject.activity.videolive.EventDetailsActivity;
import com.torteren.smallwoldproject.fragment.homeTwo.HotDynamicFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.NearbyFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.PlayWithFragment;
import com.torteren.smallwoldproject.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The posts tab: each tab opens its page; the companions page lists categories and companions, its event banner opens the event; publish opens the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class DynamicTwoFragmentTest {

    @Test
    public void tabsOpenTheirPagesAndTheCompanionsPageLoads() {
        TestServer.start();
        SignedIn singer = SignedIn.register("歌手", 2, 0);
        Store store = TestServer.store();
        int skillId;
        // Holds the store's lock while taking the next id and adding the row, so both happen as
        // one step for any other code that locks the same store.
        synchronized (store) {
            skillId = store.nextId("skills");
            JsonObject skill = new JsonObject();
            skill.addProperty("id", skillId);
            skill.addProperty("userId", singer.id);
            skill.addProperty("typeId", 2);
            skill.addProperty("money", 25);
            skill.addProperty("beizhu", "陪你唱到天亮");
            skill.addProperty("jiedan", 999);
            skill.addProperty("createtime", store.now());
            store.table("skills").add(skill);
        }
        // The viewer is registered and logged in after the seed, so MainActivity starts as this
        // second user and the singer's skill belongs to someone else.
        SignedIn.register("游客", 1, 0).logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab2).performClick();
        // The pager belongs to the tab's fragment and exists only once the tab click has been
        // handled, hence the wait.
        SignedIn.await(() -> main.findViewById(R.id.mViewPager) != null);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        View root = main.getWindow().getDecorView();

        assertTrue(page(pager) instanceof PlayWithFragment);
        assertEquals(View.GONE, main.findViewById(R.id.iv_fabudongtai).getVisibility());
        // Waits for both the seeded skill row and a category label, since the tests treat the list
        // and the categories as separate loads.
        SignedIn.await(() -> PostsFixture.row(root, "陪你唱到天亮") != null && SignedIn.withText(root, "王者荣耀") != null);
        PostsFixture.row(root, "陪你唱到天亮").findViewById(R.id.bt_xiadan).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets its ids as strings, so they are compared against "" plus the int.
        assertEquals("" + skillId, order.getStringExtra("jinengid"));
        assertEquals("" + singer.id, order.getStringExtra("userid"));

        // Runs queued main-thread work so the previous click's effects are finished before the
        // next tab is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_hotDT).performClick();
        assertTrue(page(pager) instanceof HotDynamicFragment);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.iv_fabudongtai).performClick();
        // The publish button shows a popup; its ll_wixinfriend entry is the one that starts the
        // editor with type "1", as asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wixinfriend).performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseDynamicActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("type"));

        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_fujin).performClick();
        assertTrue(page(pager) instanceof NearbyFragment);
        // The publish button is hidden on the companions page and shown on the nearby page.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fabudongtai).getVisibility());
    }

    @Test
    public void companionsBannerOpensItsEvent() {
        TestServer.start();
        SignedIn.register("游客", 1, 0).logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab2).performClick();
        SignedIn.await(() -> main.findViewById(R.id.mViewPager) != null);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        XBanner banner = ((PlayWithFragment) page(pager)).getView().findViewById(R.id.xBanner);
        // Waits until the banner's inner pager exists and holds all three seeded slides.
        SignedIn.await(() -> banner.getChildCount() > 0 && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        // Stops autoplay so the banner's timer does not move the slide chosen below.
        banner.stopAutoPlay();
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        slides.setCurrentItem(2, false); // the seeded companions banners: 陪玩推荐, 陪玩指南, 周末语音派对 (leixing 4)
        ShadowLooper.idleMainLooper();
        Intent event = null;
        // It is not known which child view is slide 2, so every child is clicked and the event
        // intent is picked out afterwards.
        for (int i = 0; i < slides.getChildCount(); i++) {
            slides.getChildAt(i).performClick();
        }
        // Drains every started intent and keeps the last one aimed at EventDetailsActivity; if
        // none matches, event stays null and the next line fails.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && EventDetailsActivity.class.getName().equals(next.getComponent().getClassName())) event = next;
        }
        assertEquals("2", event.getStringExtra("id"));
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, event).setup().get();
        View root = details.getWindow().getDecorView();
        SignedIn.await(() -> SignedIn.withText(root, "周末晚八点，语音房不见不散。") != null);
        assertTrue(SignedIn.withText(root, "2026-01-06 20:00:00") != null);
    }

    private static Object page(ViewPager pager) {
        // getItem is asked for the current index; callers only check the class of what it returns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
