package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.fragment.search.SearchRoomFragment;
import com.torteren.smallwoldproject.fragment.search.SearchUserFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search users and rooms: results, paging, a new query from page 1, the empty-query message. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserInfoActivityTest {

    private static View page(SearchUserInfoActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void searchesPagesAndStartsANewQueryFromPageOne() {
        for (int i = 1; i <= 21; i++) HomeScreens.person(String.format("139140000%02d", i), String.format("寻人甲%02d", i));
        HomeScreens.signIn("13914000001", false);
        SearchUserInfoActivity a = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        View users = page(a, SearchUserFragment.class);
        RecyclerView userList = users.findViewById(R.id.recy_SearchView);

        a.findViewById(R.id.tv_sousuo).performClick();
        HomeScreens.settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_sousuo)).setText("寻人甲");
        a.findViewById(R.id.tv_sousuo).performClick();
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 20);
        HomeScreens.settle();
        ((SmartRefreshLayout) users.findViewById(R.id.smartrefreshlayout_atten)).autoLoadMore();
        HomeScreens.settle();
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 21);

        HomeScreens.settle();
        ((EditText) a.findViewById(R.id.et_sousuo)).setText("小世界");
        a.findViewById(R.id.tv_sousuo).performClick();
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 1);
        HomeScreens.row(userList, "小世界").findViewById(R.id.ll_onclick).performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10001", profile.getStringExtra("userid"));

        a.findViewById(R.id.ll_room).performClick();
        RecyclerView roomList = page(a, SearchRoomFragment.class).findViewById(R.id.recy_SearchView);
        TestServer.waitFor(() -> HomeScreens.row(roomList, "小世界的语音房") != null);
        HomeScreens.row(roomList, "小世界的语音房").findViewById(R.id.ll_onclick).performClick();
        Intent room = shadowOf(a).getNextStartedActivity();
        assertNotNull(room);
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("userRoomId"));
    }
}
