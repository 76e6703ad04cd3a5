/*
 * Seeds a viewer and a neighbour whose latitudes differ by 0.001 through `HomeScreens.person`,
 * signs in as the viewer, and opens the nearby screen. It polls the list until the neighbour's row
 * appears and reads the row's texts. Tapping the row's chat area must start `ChatActivity` for the
 * neighbour.
 */
package com.torteren.smallwoldproject.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.smallwoldproject.HomeScreens;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** The nearby-people screen lists the people near the user with their details and opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleActivityTest {

    @Test
    public void listsNearbyPeopleAndOpensChat() {
        HomeScreens.person("13915000000", "附近观察者", "lat", "22.54", "lon", "114.05");
        // A birthday exactly 25 years before today makes the shown age 25, whatever day the test
        // runs.
        JsonObject near = HomeScreens.person("13915000001", "隔壁小林", "lat", "22.541", "lon", "114.05",
                "birthday", LocalDate.now().minusYears(25).toString(), "zhiyename", "设计师", "sex", 2);
        HomeScreens.signIn("13915000000", false);
        NearbyPeopleActivity a = Robolectric.buildActivity(NearbyPeopleActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyview_nearby);
        TestServer.waitFor(() -> HomeScreens.row(list, "隔壁小林") != null);
        View row = HomeScreens.row(list, "隔壁小林");
        List<String> shown = HomeScreens.texts(row);
        // Both texts must match exactly, including their leading spaces and separator. The whole
        // list is the failure message.
        assertTrue(shown.toString(), shown.contains("  25岁") && shown.contains(" | 设计师"));

        row.findViewById(R.id.rl_chatLL).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the neighbour's tengxuncode from the seeded record.
        assertEquals(near.get("tengxuncode").getAsString(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }
}
