/*
 * Checks that visits recorded by the app appear on the footprints screen. A profile visit is made
 * by opening PersonalDetailsActivity for another user. A room visit is made by posting the room
 * detail request directly with the signed-in token. MineFootPrintActivity must then show the
 * visited profile in its UserFragment and, after ll_room is tapped, the room in its RoomFragment.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.fragment.homeTwo.RoomFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.UserFragment;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Footprints: the profiles and rooms the user visited, as the replacement recorded the visits. */
@RunWith(RobolectricTestRunner.class)
public class MineFootPrintActivityTest {

    /**
     * Returns the root view of the first attached fragment of the given type, so the assertions
     * read the text of one tab only. It throws AssertionError when no such fragment is attached,
     * which fails the test at once with the type named.
     */
    private static View page(MineFootPrintActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void listsVisitedProfilesAndRooms() {
        HomeScreens.person("13916000000", "足迹主人");
        HomeScreens.person("13916000001", "被访问者");
        String token = HomeScreens.signIn("13916000000", false);
        String id = TestServer.store().userByLoginname("13916000001").get("id").getAsString();
        Robolectric.buildActivity(PersonalDetailsActivity.class,
                new Intent().putExtra("isSelfOrOther", "other").putExtra("userid", id)).setup();
        // Opening the profile only starts the visit. Waiting for a footprints row whose targetid
        // is the visited id keeps the footprints screen from loading before the visit is stored.
        TestServer.waitFor(() -> TestServer.store().find("footprints", "targetid", id) != null);
        // the room detail every room screen loads on entry
        TestServer.post(BaseNetWorkAllApi.APP_getRoomDetail, token, "roomid", "1");

        MineFootPrintActivity a = Robolectric.buildActivity(MineFootPrintActivity.class).setup().get();
        TestServer.waitFor(() -> HomeScreens.texts(page(a, UserFragment.class)).contains("被访问者"));
        assertTrue(HomeScreens.texts(page(a, UserFragment.class)).stream().anyMatch(t -> t.startsWith("访问时间:")));
        a.findViewById(R.id.ll_room).performClick();
        // RoomFragment is read only after the tap on ll_room, and the test waits until the room
        // visited through roomid 1 appears by name.
        TestServer.waitFor(() -> HomeScreens.texts(page(a, RoomFragment.class)).contains("小世界的语音房"));
    }
}
