/*
 * Checks the search screen for users and rooms against TestServer. The test seeds 21 people whose
 * nicks share a prefix and first checks that an empty query only shows a toast. A query for the
 * prefix fills one page of 20, a load-more adds the 21st, and a new query replaces the list
 * instead of appending. A tap on a user row opens that person's profile, and the room tab opens
 * the live voice room as an audience. page() finds a tab's view by fragment type, and tap() sends
 * a real touch pair through the list.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.fragment.search.SearchRoomFragment;
import com.torteren.smallwoldproject.fragment.search.SearchUserFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Search users and rooms: results, paging, a new query from page 1, the empty-query message. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserInfoActivityTest {

    @After
    public void tearDown() {
        // Clears the shared IM state, including the group attributes set in the test.
        V2TIMManager.resetForTest();
    }

    /**
     * Returns the root view of the first attached fragment of the given type, and fails with an
     * AssertionError when none is attached, so a missing tab is reported by name.
     */
    private static View page(SearchUserInfoActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    private static void tap(ViewGroup list, View label) {
        Rect r = new Rect();
        // Starts from the label's own bounds, so the touch lands in its centre once the rect is
        // moved into list coordinates.
        label.getDrawingRect(r);
        // Moves the rect into the list's coordinate space; Android throws IllegalArgumentException
        // if the label is not a descendant of the list.
        list.offsetDescendantRectToMyCoords(label, r);
        // The DOWN event at time 0 and the UP event at 10 ms make a short tap, which the list
        // routes to the child under that point.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Runs the main looper so click handlers posted by the tap run before the test reads the
        // started activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchesPagesAndStartsANewQueryFromPageOne() {
        // Makes 21 accounts: for i = 7 the phone is "13914000007" and the nick is the shared
        // prefix plus "07".
        for (int i = 1; i <= 21; i++) HomeScreens.person(String.format("139140000%02d", i), String.format("寻人甲%02d", i));
        HomeScreens.signIn("13914000001", false);
        // 小世界's voice room 1 is open (live): its IM group, her IM id, holds the room info.
        V2TIMManager.joinGroupAs("110001", "110001");
        // The one-entry map is copied into a HashMap so the call receives a mutable map holding
        // the room info under the protocol key.
        V2TIMManager.getGroupManager().setGroupAttributes("110001", new java.util.HashMap<>(java.util.Collections.singletonMap(IMProtocol.KEY_ROOM_INFO, "{}")), null);
        SearchUserInfoActivity a = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        View users = page(a, SearchUserFragment.class);
        RecyclerView userList = users.findViewById(R.id.recy_SearchView);

        // A search with the field still empty must give only the "enter search content" toast.
        a.findViewById(R.id.tv_sousuo).performClick();
        HomeScreens.settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_sousuo)).setText("寻人甲");
        a.findViewById(R.id.tv_sousuo).performClick();
        // 20 of the 21 matches arrive on the first page.
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 20);
        HomeScreens.settle();
        ((SmartRefreshLayout) users.findViewById(R.id.smartrefreshlayout_atten)).autoLoadMore();
        HomeScreens.settle();
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 21);

        HomeScreens.settle();
        ((EditText) a.findViewById(R.id.et_sousuo)).setText("小世界");
        a.findViewById(R.id.tv_sousuo).performClick();
        // A new query shows a single match, so the list was rebuilt from page 1 and not added to
        // the 21 already shown.
        TestServer.waitFor(() -> userList.getAdapter().getItemCount() == 1);
        // A finger on the name label, sent through the list as a real tap, reaches the row's handler.
        tap(userList, SignedIn.withText(HomeScreens.row(userList, "小世界"), "小世界"));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for user id 10001, the account matched by the second query.
        assertEquals("10001", profile.getStringExtra("userid"));

        // Switches to the room tab; its results are read from the room fragment's own list.
        a.findViewById(R.id.ll_room).performClick();
        RecyclerView roomList = page(a, SearchRoomFragment.class).findViewById(R.id.recy_SearchView);
        TestServer.waitFor(() -> HomeScreens.row(roomList, "小世界的语音房") != null);
        HomeScreens.row(roomList, "小世界的语音房").findViewById(R.id.ll_onclick).performClick();
        Intent room = shadowOf(a).getNextStartedActivity();
        assertNotNull(room);
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), room.getComponent().getClassName());
        // The room opens as an audience screen for room id "1", the room whose IM group was given
        // room info above.
        assertEquals("1", room.getStringExtra("userRoomId"));
    }
}
