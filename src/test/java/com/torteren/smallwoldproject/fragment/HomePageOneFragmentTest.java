/*
 * Seeds a viewer and twenty-two other people around one point, signs the viewer in and works
 * through the home tab of MainActivity in one long test. The nearby list is checked for paging
 * first. Then the location listener is fed by hand with a failed result and a successful one.
 * Next, the filter popup narrows the list to one target, whose follow, avatar and chat buttons are
 * tapped. Last, a marquee notice is opened. Each later step relies on the filtered list and the
 * store rows that the earlier steps left.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.SystemAnnouncementActivity;
import com.torteren.smallwoldproject.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The home tab: nearby people (paging, filters, follow, profile, chat), location upload and the notice marquee. */
@RunWith(RobolectricTestRunner.class)
public class HomePageOneFragmentTest {

    @Test
    public void nearbyPeoplePageFilterFollowAndNotices() {
        Store store = TestServer.store();
        HomeScreens.person("13911000000", "首页看客", "lat", "30.25", "lon", "120.16");
        // Neighbour i, for i = 1 to 21, sits i × 0.001 degrees north of the viewer and is 160 tall
        // and born in 1990; 近邻21, at 30.271, is the farthest.
        for (int i = 1; i <= 21; i++) {
            HomeScreens.person(String.format("139110000%02d", i), "近邻" + i, "lat", String.valueOf(30.25 + i * 0.001),
                    "lon", "120.16", "birthday", "1990-01-01", "shengao", "160");
        }
        // The target, at 30.2505, is nearer than 近邻1 at 30.251; at age 24 and 175cm it is the one
        // person who fits the age and height filter used below.
        JsonObject target = HomeScreens.person("13911000099", "心仪对象", "lat", "30.2505", "lon", "120.16",
                "birthday", LocalDate.now().minusYears(24).toString(), "shengao", "175cm");
        HomeScreens.signIn("13911000000", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recy_hotView);
        // The first page holds 20 of the 22 others; the test expects the nearest ones, so the
        // target is in and 近邻21 is not.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertNotNull(HomeScreens.row(list, "心仪对象"));
        assertNull(HomeScreens.row(list, "近邻21"));
        HomeScreens.settle();
        ((SmartRefreshLayout) main.findViewById(R.id.smartrefreshlayout)).autoLoadMore();
        HomeScreens.settle();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertNotNull(HomeScreens.row(list, "近邻21"));

        // the fix is lost here: the address shows the code's fallback; a fix that does come is uploaded
        HomePageOneFragment home = (HomePageOneFragment) main.getSupportFragmentManager().getFragments().get(0);
        // the AMap client gets no fix on a JVM, and when it answers depends on its own threads: stop it and answer for it
        try {
            // locationClient is private, so it is read by reflection; a missing field fails the
            // test as an AssertionError.
            java.lang.reflect.Field client = HomePageOneFragment.class.getDeclaredField("locationClient");
            client.setAccessible(true);
            ((com.amap.api.location.AMapLocationClient) client.get(home)).stopLocation();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AMapLocation lost = new AMapLocation("lbs");
        lost.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        // The listener is called directly on the test thread, so its effects can be checked
        // without waiting on the client.
        home.locationListener.onLocationChanged(lost);
        assertEquals("未知", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(30.26);
        fix.setLongitude(120.17);
        fix.setCity("杭州市");
        home.locationListener.onLocationChanged(fix);
        // The successful result's city is uploaded; the test waits until the store shows city id
        // 330100 for the viewer, holding the store's lock while reading.
        TestServer.waitFor(() -> {
            synchronized (store) {
                return "330100".equals(String.valueOf(store.userByLoginname("13911000000").get("cityid")));
            }
        });
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());

        // filter: age 23-26 and height 171-180
        HomeScreens.settle();
        main.findViewById(R.id.iv_sousuo).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeScreens.texts(popup.getContentView());
        RecyclerView ages = popup.getContentView().findViewById(R.id.rv_age);
        RecyclerView heights = popup.getContentView().findViewById(R.id.rv_height);
        HomeScreens.row(ages, "23-26岁").findViewById(R.id.tv_shengao).performClick();
        HomeScreens.row(heights, "171-180cm").findViewById(R.id.tv_shengao).performClick();
        popup.getContentView().findViewById(R.id.bt_queding).performClick();
        // 近邻1, born in 1990 and 160 tall, drops out once the filter applies, which shows that the
        // filtered list has loaded.
        TestServer.waitFor(() -> HomeScreens.row(list, "近邻1") == null);
        View row = HomeScreens.row(list, "心仪对象");
        assertNotNull(row);

        // The follow tap must reach the server as a follows row pointing at the target's id.
        row.findViewById(R.id.iv_guanzhu).performClick();
        TestServer.waitFor(() -> {
            synchronized (store) {
                return store.find("follows", "touserid", target.get("id").getAsString()) != null;
            }
        });
        row.findViewById(R.id.circle_image).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(target.get("id").getAsString(), profile.getStringExtra("userid"));
        HomeScreens.row(list, "心仪对象").findViewById(R.id.rv_liaotian).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the target's IM code as the conversation id.
        assertEquals(target.get("tengxuncode").getAsString(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // the marquee opens the notice that was tapped
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        // The second marquee item is tapped, so the check covers more than the first notice.
        TextView second = (TextView) marquee.getChildAt(1);
        second.performClick();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemAnnouncementActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(second.getText().toString(), notice.getStringExtra("title"));
        // The message extra must match the stored notice that has the same title.
        synchronized (store) {
            assertEquals(store.find("notices", "title", notice.getStringExtra("title")).get("message").getAsString(),
                    notice.getStringExtra("message"));
        }
    }
}
