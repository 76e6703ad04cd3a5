/*
 * Drives the message tab of MainActivity for a signed-in user against TestServer and the IM stub,
 * checking its unread badge, conversation list, like and comment counters, and the nearby page
 * with its sex, online and city filters. Each test starts with a started server, an enabled click
 * path, a signed-in account, a built MainActivity and a finished IM login, in that order. The
 * tests seed users and posts through TestServer, click views, and poll with waitFor, because the
 * screens load asynchronously. Screens opened through open are kept in a shared list, and
 * closeScreens tears them down after each test. texts and collect flatten a laid-out view tree
 * into its visible strings, which most assertions compare against.
 */
package com.torteren.smallwoldproject.fragment;

import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.message.LikeNotificationActivity;
import com.torteren.smallwoldproject.fragment.homeFour.MessageFuJinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The "消息" tab of MainActivity for a logged-in user: the IM unread badge (99+), the conversation
 * list, "clear unread", the customer-service account, the like/comment counters, and the nearby
 * page with its filters.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageThreeFragmentTest {
    /**
     * Holds the controller of each screen opened through open, in opening order. MainActivity is
     * always first because openMain registers it before any test body runs, so opened.get(0) is
     * that screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Keeps the screen to close it after the test, so it leaves no listener or open screen behind. */
    private <T extends Activity> T open(ActivityController<T> controller) {
        // The controller is registered before the activity is returned, so a screen is still torn
        // down if the test fails after opening it.
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // runs what the last click left queued, e.g. ButterKnife's re-enabling of clicks
        ShadowLooper.idleMainLooper();
        // Teardown follows the lifecycle order pause, stop, destroy, starting with MainActivity
        // and then any screen opened later.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private MainActivity main;

    @Before
    public void openMain() {
        TestServer.start();
        TestServer.enableClicks();
        TestServer.signIn("13800000001", "123456");
        // The account is signed in on the server before MainActivity is set up, so the activity is
        // created as a logged-in session.
        main = open(Robolectric.buildActivity(MainActivity.class).setup());
        // The tests deliver IM messages to this account, so they must not start until the IM login
        // reports it as the current user.
        TestServer.waitFor(() -> "110001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @After
    public void tearDown() {
        // Clears the IM stub's state so that messages, group members and login from one test do
        // not carry into the next.
        V2TIMManager.resetForTest();
    }

    @Test
    public void badgeCountsUnreadListShowsLastMessageAndClearEmptiesBadge() {
        TextView badge = main.findViewById(R.id.tv_MessageNum);
        V2TIMManager.receiveC2CTextMessage("110002", "晚上好");
        ShadowLooper.idleMainLooper();
        assertTrue(badge.isShown());
        // One message from a single peer gives an unread count of 1, which the badge shows as the
        // plain number.
        assertEquals("1", badge.getText().toString());
        // Together with the first message this makes 100 unread, which is more than 99, so the
        // badge is expected to show the capped text 99+.
        for (int i = 1; i <= 99; i++) {
            V2TIMManager.receiveC2CTextMessage("110002", "第" + i + "条");
        }
        ShadowLooper.idleMainLooper();
        assertEquals("99+", badge.getText().toString());

        main.findViewById(R.id.ll_tab3).performClick();
        ShadowLooper.idleMainLooper();
        // Walks from the clear button's parent to the ViewPager to check that the tab's pages were
        // laid out with a non-zero height.
        assertTrue(((View) main.findViewById(R.id.rl_clearMessage).getParent()).findViewById(R.id.mViewPager).getHeight() > 0); // the tab's pages have room
        assertTrue(texts(main.findViewById(R.id.conversation_layout)).contains("第99条"));
        // Polls until the customer-service code saved under GFKFcode reaches 100000, which shows
        // that the tab finished loading it.
        TestServer.waitFor(() -> "100000".equals(SharedPreferencesUtils.getString(main, "GFKFcode", "")));

        main.findViewById(R.id.rl_clearMessage).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing unread messages must hide the badge, not just set its text to zero.
        assertFalse(badge.isShown());
    }

    /** Another user's like and comment on the user's post show as the page's counters; the like list, once seen, clears its counter. */
    @Test
    public void othersLikeAndCommentShowAsUnreadCountersUntilTheirListIsSeen() {
        // A second account signs in, and its token makes the following like and comment come from
        // another user.
        String other = TestServer.login("13800000002", "123456");
        TestServer.post(BaseNetWorkAllApi.APP_updateDongtaiLike, other, "dongtaiId", "1", "type", "1"); // post 1 is 小世界's
        TestServer.post(BaseNetWorkAllApi.APP_dynamicallyComment, other, "dongtaiId", "1", "message", "真美");

        main.findViewById(R.id.ll_tab3).performClick();
        ShadowLooper.idleMainLooper();
        TextView likes = main.findViewById(R.id.tv_message_number);
        TextView comments = main.findViewById(R.id.tv_message_pinglun);
        // The counters are filled from server responses after the tab opens, so the test polls for
        // both to become visible before checking their values.
        TestServer.waitFor(() -> likes.getVisibility() == View.VISIBLE && comments.getVisibility() == View.VISIBLE);
        assertEquals("1", likes.getText().toString());
        assertEquals("1", comments.getText().toString());

        main.findViewById(R.id.rv_zan).performClick();
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        // The click can start more than one activity, so intents are skipped until the one aimed
        // at LikeNotificationActivity is found.
        while (started.getComponent() == null || !started.getComponent().getClassName().equals(LikeNotificationActivity.class.getName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        Activity likeList = open(Robolectric.buildActivity(LikeNotificationActivity.class, started).setup());
        TestServer.waitFor(() -> texts(likeList.findViewById(R.id.recy_hotView)).contains("阿杰"));
        TestServer.post(BaseNetWorkAllApi.APP_dynamicallyComment, other, "dongtaiId", "1", "message", "再看一次");
        // Pausing and resuming MainActivity makes it refetch its counters after the like list was
        // viewed and a second comment was posted.
        opened.get(0).pause().resume();
        TestServer.waitFor(() -> "2".equals(comments.getText().toString()));
        // Because the like list was seen, the like counter is expected to be gone, while the
        // comment counter rises to 2.
        assertEquals(View.GONE, likes.getVisibility());
    }

    @Test
    public void nearbyListsOthersAndFiltersBySexAndOnline() {
        String token = TestServer.register("13900000031", "123456");
        // The new user is seeded with sex 2, so the male filter later should drop them.
        TestServer.post(BaseNetWorkAllApi.APP_completeMaterial, token, "nick", "小雨", "sex", "2", "birthday", "2000-03-01");
        TestServer.store().userById(10002).addProperty("onlinestatus", 2);
        // beside the signed-in user, so both are on the first page whoever else other tests registered
        for (com.google.gson.JsonObject u : new com.google.gson.JsonObject[]{TestServer.store().userById(10001),
                TestServer.store().userByLoginname("13900000031"), TestServer.store().userById(10002)}) {
            // Giving all three users identical coordinates keeps them together at the top of the
            // distance-sorted nearby list.
            u.addProperty("lat", "30.0");
            u.addProperty("lon", "120.0");
        }

        main.findViewById(R.id.ll_tab3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_fujin).performClick();
        View list = nearbyPage().getView().findViewById(R.id.recy_hotView);
        TestServer.waitFor(() -> texts(list).contains("小雨") && texts(list).contains("阿杰"));
        // At least one row must start with 离线; the list is passed as the failure message so that a
        // miss shows what was rendered.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.startsWith("离线")));

        main.findViewById(R.id.rv_xingbie).performClick();
        PopupWindow sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing tv_nan in the sex popup should remove the sex-2 user 小雨 and keep 阿杰.
        sexes.getContentView().findViewById(R.id.tv_nan).performClick();
        TestServer.waitFor(() -> !texts(list).contains("小雨"));
        assertTrue(texts(list).contains("阿杰"));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the refresh header closes before the next pull
        main.findViewById(R.id.rv_zaixian).performClick();
        // With the online filter on, 阿杰 is expected to leave the list.
        TestServer.waitFor(() -> !texts(list).contains("阿杰"));
    }

    /** One tap on 不限 in the city sheet picks the first city: the label and the list both follow it. */
    @Test
    public void oneTapOnNoLimitThenConfirmFiltersByTheCityItShows() {
        TestServer.store().userById(10002).addProperty("cityid", 110100);
        TestServer.store().userById(10001).addProperty("cityid", 110100);
        String token = TestServer.register("13900000032", "123456");
        TestServer.post(BaseNetWorkAllApi.APP_completeMaterial, token, "nick", "小沪", "sex", "2", "birthday", "2000-03-01");
        for (String phone : new String[]{"13800000001", "13800000002", "13900000032"}) {
            TestServer.store().userByLoginname(phone).addProperty("lat", "30.0");
            TestServer.store().userByLoginname(phone).addProperty("lon", "120.0");
        }
        // The new user 小沪 is given a different city id, 310100, from the two seeded users, who
        // share 110100; a filter on the first city should therefore hide only 小沪.
        TestServer.store().userByLoginname("13900000032").addProperty("cityid", 310100);

        main.findViewById(R.id.ll_tab3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_fujin).performClick();
        View list = nearbyPage().getView().findViewById(R.id.recy_hotView);
        TestServer.waitFor(() -> texts(list).contains("小沪"));
        TestServer.settleEarlierRequests(); // the city list

        main.findViewById(R.id.rv_diqu).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping 不限 once and then confirming is expected to select the first city. The label then
        // reads 北京市, 小沪 drops out and 阿杰 stays.
        sheet.findViewById(R.id.tv_buxiancity).performClick();
        sheet.findViewById(R.id.tv_city_queding).performClick();
        TestServer.waitFor(() -> !texts(list).contains("小沪"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_diqu)).getText().toString());
        assertTrue(texts(list).contains("阿杰"));
    }

    /**
     * Finds the nearby page by searching MainActivity's fragments for MessageThreeFragment and
     * then that tab's child fragments for MessageFuJinFragment. It throws AssertionError if the
     * page is not attached.
     */
    private Fragment nearbyPage() {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageThreeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof MessageFuJinFragment) return page;
                }
            }
        }
        throw new AssertionError("no nearby page");
    }

    /** The texts shown under root, after letting the main looper run 100 ms (refresh animations). */
    private static List<String> texts(View root) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // An exact measure and layout at 1080 by 4000 pixels makes list views create their rows
        // before the tree is read; without this step, a list that has not been laid out would
        // report no row texts.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children, so a GONE
        // counter or a hidden row adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews are taken as leaves and their text is recorded, while other ViewGroups are
        // searched child by child in layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
