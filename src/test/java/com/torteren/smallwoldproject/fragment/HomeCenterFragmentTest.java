/*
 * Opens the rooms centre tab for a signed-in viewer and follows each of its tap targets to the
 * screen it starts. A group message is planted in the public hall before MainActivity starts, so
 * the tab has a line to show. next() is the shared step after every tap: it settles pending work,
 * waits until a started intent is queued and then takes it, so each assertion sees the intent from
 * the tap just made. The checks run in a fixed order: categories and rooms, banners 0 to 3, the
 * notice marquee, the hall, then the shortcuts.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.BannerUrlTiaoZhuanActivity;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.RankingListActivity;
import com.torteren.smallwoldproject.activity.SearchUserInfoActivity;
import com.torteren.smallwoldproject.activity.SystemAnnouncementActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.activity.videolive.CreationRoomActivity;
import com.torteren.smallwoldproject.activity.videolive.EventDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rooms centre tab: banners and their targets, room categories with their rooms, notices, public chat and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeCenterFragmentTest {
    /**
     * Set by the test before next() is called, since next() reads the started intents from this
     * screen.
     */
    private MainActivity main;

    private Intent next() {
        HomeScreens.settle();
        // Peeking leaves the intent queued and the call below removes it, so later taps find only
        // their own intents.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannersCategoriesRoomsNoticesPublicChatAndShortcuts() {
        HomeScreens.person("13912000000", "房间看客");
        HomeScreens.signIn("13912000000", true);
        V2TIMManager.receiveGroupTextMessage("public_chat_hall", "110001", "大家好，欢迎来到公聊大厅"); // 小世界 writes in the hall (im.glqun)
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_center).performClick();
        // The centre fragment is added after the tab click, so it is looked up only once the
        // fragment manager holds it.
        TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeCenterFragment));
        androidx.fragment.app.Fragment center = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeCenterFragment).findFirst().get();
        View root = center.getView();
        // Three category names and one video room must show before anything is tapped.
        TestServer.waitFor(() -> HomeScreens.texts(root).containsAll(Arrays.asList("交友", "听歌", "游戏", "阿杰的视频房")));
        assertFalse(HomeScreens.texts(root).contains("小世界的语音房")); // the rooms centre asks for video rooms (type 2)
        TestServer.waitFor(() -> HomeScreens.texts(root).contains("大家好，欢迎来到公聊大厅"));
        // Empties the started-intent queue so the first next() returns the room's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the shell started on its own
        }

        // a room of the 听歌 category opens by its kind (video, someone else's: audience)
        TestServer.waitFor(() -> !SharedPreferencesUtils.getString(main, "logincode", "").isEmpty());
        // Finds, among the category pages, the one whose room list has a row titled 阿杰的视频房.
        View page = center.getChildFragmentManager().getFragments().stream().map(f -> f.getView())
                .filter(v -> HomeScreens.row(v.findViewById(R.id.recy_videolive_view), "阿杰的视频房") != null).findFirst().get();
        // A gone state layout means the page shows its list rather than a placeholder view.
        assertEquals(View.GONE, page.findViewById(R.id.state_layout).getVisibility());
        RecyclerView rooms = page.findViewById(R.id.recy_videolive_view);
        HomeScreens.row(rooms, "阿杰的视频房").findViewById(R.id.rl_videoItem).performClick();
        Intent room = next();
        assertEquals(VideoLiveRoomAudienceActivity.class.getName(), room.getComponent().getClassName());
        // Both extras are strings: the room id "2" and the IM code "110002" of the room's owner.
        assertEquals("2", room.getStringExtra("userRoomId"));
        assertEquals("110002", room.getStringExtra("tengxunCode"));

        // banners: web page, room, profile (urladdress = user id), event
        ViewPager banners = (ViewPager) ((ViewGroup) root.findViewById(R.id.xBanner)).getChildAt(0);
        ((View) banners.getAdapter().instantiateItem(banners, 0)).performClick();
        // The click above built slide 0 with instantiateItem, which creates a slide's view by
        // index without scrolling the banner; slides 1 to 3 are reached the same way.
        Intent web = next();
        assertEquals(BannerUrlTiaoZhuanActivity.class.getName(), web.getComponent().getClassName());
        // The web banner's url is built on the test server's base url.
        assertEquals(TestServer.baseUrl() + "files/app-update.html", web.getStringExtra("url"));
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), next().getComponent().getClassName());
        ((View) banners.getAdapter().instantiateItem(banners, 2)).performClick();
        Intent profile = next();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // For the profile banner, the user id travels as the string "10002".
        assertEquals("10002", profile.getStringExtra("userid"));
        ((View) banners.getAdapter().instantiateItem(banners, 3)).performClick();
        Intent event = next();
        assertEquals(EventDetailsActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("1", event.getStringExtra("id"));

        // notices marquee, public chat hall, ranking, search, start a live room
        TextView first = (TextView) ((ViewGroup) root.findViewById(R.id.marqueeView)).getChildAt(0);
        first.performClick();
        Intent notice = next();
        assertEquals(SystemAnnouncementActivity.class.getName(), notice.getComponent().getClassName());
        // The notice screen gets the tapped item's own text as its title, which ties the opened
        // notice to the first marquee child.
        assertEquals(first.getText().toString(), notice.getStringExtra("title"));
        // The hall tap is made only once the PublicChatcode preference has been filled.
        TestServer.waitFor(() -> !SharedPreferencesUtils.getString(main, "PublicChatcode", "").isEmpty());
        root.findViewById(R.id.tv_enter_chat).performClick();
        // The hall opens a chat screen whose ChatInfo extra names the hall and is flagged as
        // public.
        ChatInfo hall = (ChatInfo) next().getSerializableExtra("chatInfo");
        assertEquals("公聊大厅", hall.getChatName());
        assertTrue(hall.isPublicChat());
        root.findViewById(R.id.iv_bangdan).performClick();
        assertEquals(RankingListActivity.class.getName(), next().getComponent().getClassName());
        root.findViewById(R.id.et_search).performClick();
        assertEquals(SearchUserInfoActivity.class.getName(), next().getComponent().getClassName());
        root.findViewById(R.id.iv_kaishiLive).performClick();
        assertEquals(CreationRoomActivity.class.getName(), next().getComponent().getClassName());
    }
}
