/*
 * Checks that a category's room list loads from TestServer and that tapping a room opens the
 * audience video room. The test signs in, hosts the fragment for tag "2" in an ordinary app
 * screen, and waits for the named room to appear. It then taps the first row and polls for the
 * started intent, checking the target activity and the room extras. The IM and TRTC singletons are
 * reset after each run, so no state leaks into later tests.
 */
package com.torteren.smallwoldproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;
import com.torteren.smallwoldproject.activity.mine.AccountSafetyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The room list of a category (room tag 2, "听歌") shows 阿杰's video room from the replacement;
 * tapping it asks the replacement for the room's kind and opens the video room as audience.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomLiveFragmentTest {

    @After
    public void tearDown() {
        // Both SDK singletons are static, so without this reset a later test would inherit this
        // test's login and room state.
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void listsTheCategorysRoomsAndOpensAVideoRoom() {
        VideoRoomTesting.signIn("13800000001", "110001");
        // Any of the app's screens hosts it (BaseActivity points the HTTP client at the replacement).
        FragmentActivity host = Robolectric.setupActivity(AccountSafetyActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VideoRoomLiveFragment.getFragment("2")).commitNow();
        View list = host.findViewById(R.id.recy_videolive_view);
        // Rows arrive asynchronously from the server, so the test polls until the room's title
        // shows.
        TestServer.waitFor(() -> VideoRoomTesting.shows(list, "阿杰的视频房"));

        // findViewById returns the first matching row, which here is 阿杰's room, the one the list
        // shows.
        host.findViewById(R.id.rl_videoItem).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        TestServer.waitFor(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            // The start happens only after a further server round trip, so polling continues until
            // an intent with a component is seen; intents without a component are skipped.
            if (next != null && next.getComponent() != null) started[0] = next;
            return started[0] != null;
        });
        Intent room = started[0];
        assertEquals(VideoLiveRoomAudienceActivity.class.getName(), room.getComponent().getClassName());
        // The extras carry the room id and the code the room opens with; the audience screen
        // depends on both.
        assertEquals("2", room.getStringExtra("userRoomId"));
        assertEquals("110002", room.getStringExtra("tengxunCode"));
    }
}
