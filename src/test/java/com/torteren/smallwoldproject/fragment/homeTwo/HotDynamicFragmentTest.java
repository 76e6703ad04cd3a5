/*
 * Exercises the 动态 page of the posts tab against TestServer with a poster and a logged-in viewer.
 * Each test seeds posts through PostsFixture before calling feed(), because feed() builds
 * MainActivity, which loads the first page at once. Each test then waits for rows to appear and
 * acts on them: liking and unliking, opening a chat, paging, refreshing, filtering by region or
 * sex, or unlocking a paid post. The test checks the result both on screen and in the server
 * store. settle must be called before a scripted refresh or load-more, because the refresh layout
 * ignores requests while it is busy.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.dongtai.PostsFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The 动态 page of the posts tab: the feed from the replacement, like/unlike, chat, paging and refresh, the sex and region filters, paid unlocks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class HotDynamicFragmentTest {
    /**
     * Only me logs in, so every request in these tests is made as the viewer; the author serves as
     * the owner of the posts.
     */
    private SignedIn me;
    private SignedIn author;
    /**
     * main is set by feed(), so feed() must run before any use of main.
     */
    private MainActivity main;

    @Before
    public void openFeed() {
        TestServer.start();
        // sexFilterKeepsOnlyThatSex relies on these two registrations differing, so that 男 keeps
        // the author's posts and drops me's.
        author = SignedIn.register("发帖人", 1, 0);
        me = SignedIn.register("看帖人", 2, 0).logIn();
    }

    private View feed() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab2).performClick();
        // The posts tab builds its pages after the tab tap, so the 动态 switch may not exist until
        // this wait ends.
        SignedIn.await(() -> main.findViewById(R.id.ll_hotDT) != null);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_hotDT).performClick();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Item 1 of the pager is the 动态 page; if the switch tap failed, the pager would stay on
        // another item.
        assertEquals(1, pager.getCurrentItem());
        // The decor view covers the whole activity, so rows can be searched without knowing which
        // page holds the list.
        return main.getWindow().getDecorView();
    }

    @Test
    public void feedShowsPostsAndLikesOne() {
        // The 0 passed here is the price; the paid test passes 30 in the same place, and the
        // unlock dialog then names 30.
        int id = PostsFixture.add(author.id, 1, "海边的日落", 0, "post_sea.png");
        View root = feed();
        SignedIn.await(() -> PostsFixture.row(root, "海边的日落") != null);
        View row = PostsFixture.row(root, "海边的日落");
        row.findViewById(R.id.ll_zan).performClick();
        // The row is looked up again after each tap, because the list may rebind the post to a
        // different view when it updates.
        SignedIn.await(() -> "1".equals(((TextView) PostsFixture.row(root, "海边的日落").findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals(1, PostsFixture.post(id).get("givenum").getAsInt());
        // The like must reach both the post's givenum counter and a likes record keyed by the post
        // id.
        assertNotNull(TestServer.store().find("likes", "dongtaiid", "" + id));

        PostsFixture.row(root, "海边的日落").findViewById(R.id.ll_zan).performClick();
        SignedIn.await(() -> "0".equals(((TextView) PostsFixture.row(root, "海边的日落").findViewById(R.id.tv_zan)).getText().toString()));
        // A second tap toggles the like off, which removes the likes record as well as resetting
        // the count.
        assertNull(TestServer.store().find("likes", "dongtaiid", "" + id));

        PostsFixture.row(root, "海边的日落").findViewById(R.id.rv_dashan).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Tapping the chat button opens the chat with the author's tengxuncode, not their app id.
        assertEquals(author.row().get("tengxuncode").getAsString(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        PostsFixture.add(author.id, 1, "最早的一条", 0);
        // Eleven posts in all: the first page holds ten rows, so 最早的一条, as the oldest post, is
        // pushed to the second page.
        for (int i = 0; i < 10; i++) PostsFixture.add(author.id, 1, "新动态" + i, 0);
        View root = feed();
        SignedIn.await(() -> SignedIn.withText(root, "新动态9") != null);
        View v = SignedIn.withText(root, "新动态9");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The text view is walked up to the RecyclerView it sits in; that view's parent is
        // expected to be the SmartRefreshLayout.
        RecyclerView list = (RecyclerView) v.getParent();
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        settle(layout);
        // The first page holds exactly 10 rows, which is why the eleventh post must come from
        // load-more.
        assertEquals(10, list.getAdapter().getItemCount());
        layout.autoLoadMore();
        SignedIn.await(() -> list.getAdapter().getItemCount() > 10); // page 2: the oldest fixture post, then the seeded ones
        // Scrolling to position 10 makes the list bind the first appended row, so its text becomes
        // findable.
        list.scrollToPosition(10);
        SignedIn.await(() -> SignedIn.withText(root, "最早的一条") != null);

        PostsFixture.add(author.id, 1, "刚发的动态", 0);
        settle(layout);
        layout.autoRefresh();
        // A refresh restarts at page one, so the appended rows are dropped and the count returns
        // to 10.
        SignedIn.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        SignedIn.await(() -> SignedIn.withText(root, "刚发的动态") != null);
    }

    @Test
    public void regionFilterKeepsOnlyThatCity() {
        // The city is set directly on the stored post row, so the filter can only pass if the
        // server filters by the city field.
        PostsFixture.post(PostsFixture.add(author.id, 1, "深圳的早茶", 0)).addProperty("city", "深圳市");
        PostsFixture.post(PostsFixture.add(author.id, 1, "杭州的西湖", 0)).addProperty("city", "杭州市");
        View root = feed();
        SignedIn.await(() -> SignedIn.withText(root, "深圳的早茶") != null && SignedIn.withText(root, "杭州的西湖") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list's refresh animation ends before the next tap
        root.findViewById(R.id.rv_diqu).performClick();
        // The region picker is a PopupWindow in its own window, outside the decor view, so it is
        // reached through the application's latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SignedIn.await(() -> SignedIn.withText(picker, "广东省") != null);
        SignedIn.withText(picker, "广东省").performClick();
        SignedIn.await(() -> SignedIn.withText(picker, "深圳市") != null);
        SignedIn.withText(picker, "深圳市").performClick();
        picker.findViewById(R.id.tv_city_queding).performClick();
        // Waiting for the Hangzhou post to disappear shows that the confirm tap reloaded the feed
        // with the filter applied.
        SignedIn.await(() -> SignedIn.withText(root, "杭州的西湖") == null);
        assertNotNull(SignedIn.withText(root, "深圳的早茶"));
        assertEquals("深圳市", ((TextView) root.findViewById(R.id.tv_diqu)).getText().toString());
    }

    @Test
    public void sexFilterKeepsOnlyThatSex() {
        PostsFixture.add(author.id, 1, "男生发的动态", 0);
        PostsFixture.add(me.id, 1, "女生发的动态", 0);
        View root = feed();
        SignedIn.await(() -> SignedIn.withText(root, "女生发的动态") != null && SignedIn.withText(root, "男生发的动态") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list's refresh animation ends before the next tap
        root.findViewById(R.id.rv_xingbie).performClick();
        // This popup is also outside the decor view; tapping tv_nan selects 男.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_nan).performClick();
        SignedIn.await(() -> SignedIn.withText(root, "女生发的动态") == null);
        assertNotNull(SignedIn.withText(root, "男生发的动态"));
    }

    @Test
    public void paidPostUnlocksFromTheBalanceOrSays1002() {
        int id = PostsFixture.add(author.id, 1, "付费的美景", 30, "post_cat.png");
        View root = feed();
        SignedIn.await(() -> PostsFixture.row(root, "付费的美景") != null);
        clickLockedImage(root);
        // The viewer starts with no diamonds here, so a 30-coin unlock fails and leaves no
        // postUnlocks record.
        SignedIn.await(() -> "世界币余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestServer.store().find("postUnlocks", "dongtaiid", "" + id));

        me.row().addProperty("diamonds", 50);
        clickLockedImage(root);
        SignedIn.await(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // The viewer starts with 50 diamonds, and the 30-coin unlock leaves 50 - 30 = 20.
        assertEquals(20, me.row().get("diamonds").getAsInt());
        View tile = PostsFixture.row(root, "付费的美景").findViewById(R.id.circle_image);
        // Once the post is unlocked, tapping the image opens the details screen directly instead
        // of the pay dialog.
        tile.performClick();
        assertEquals("com.torteren.smallwoldproject.activity.DynamicDetailsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits until the list's refresh layout is at rest: the kernel drops a refresh or load-more asked for while it is busy. */
    private static void settle(SmartRefreshLayout layout) {
        SignedIn.await(() -> {
            // Each poll advances the clock 300 ms, so the layout's animations can finish and its
            // state can return to None.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return layout.getState() == RefreshState.None;
        });
    }

    private static void clickLockedImage(View root) {
        // Used for both unlock attempts, so the dialog must appear each time, whether the balance
        // is short or not.
        PostsFixture.row(root, "付费的美景").findViewById(R.id.circle_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否使用30世界币解锁该视频动态", ((TextView) dialog.findViewById(R.id.tv_goumaiGift)).getText().toString());
        dialog.findViewById(R.id.tv_payBuy).performClick();
    }
}
