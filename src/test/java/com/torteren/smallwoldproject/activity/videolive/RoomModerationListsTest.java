/*
 * Runs the four room moderation lists for room 1 against TestServer. The test signs in as 110001
 * and puts a newly registered guest into that IM group. For each list, rowButton finds the guest's
 * row and presses its action. Admin rights are given and taken through the screens, while the ban
 * and blacklist rows are written straight into the store with link; every step is confirmed by
 * polling the matching table with inRoom.
 */
package com.torteren.smallwoldproject.activity.videolive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.VideoRoomTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner of room 1 makes a member an admin from the member list and removes the admin from
 * the admin list; the chat-ban list and the room blacklist show their users and undo them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomModerationListsTest {

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void adminsBansAndBlacklistAreShownAndUndone() {
        JsonObject guest = TestServer.store().userByToken(TestServer.register("13900000541", "123456"));
        guest.addProperty("nick", "成员小孙");
        VideoRoomTesting.signIn("13800000001", "110001");
        // The guest is joined to group 110001 as itself, which is how it becomes a member the
        // member list can show.
        V2TIMManager.joinGroupAs(guest.get("tengxuncode").getAsString(), "110001");

        // Member list (as the room's admin setting opens it): make the member an admin.
        Activity members = open(RoomAdminAllListActivity.class, new Intent().putExtra("identity", "setAdmin").putExtra("userRoomId", "1"));
        TextView set = rowButton(members, R.id.recyview_message, "成员小孙", R.id.tv_setAdmin);
        assertTrue(set.getText().toString().contains("设置管理员"));
        set.performClick();
        // The change arrives asynchronously, so the store is polled until the guest's row appears
        // in roomAdmins.
        TestServer.waitFor(() -> inRoom("roomAdmins", guest));

        Activity admins = open(RoomAdministratorListActivity.class, new Intent().putExtra("userRoomId", "1"));
        rowButton(admins, R.id.recyview_admin, "成员小孙", R.id.tv_yichu).performClick();
        TestServer.waitFor(() -> !inRoom("roomAdmins", guest));

        // A chat ban and a room blacklist entry, undone from their lists.
        link("roomBans", guest);
        link("roomBlacklist", guest);
        Activity banned = open(BannedManagementActivity.class, new Intent().putExtra("userRoomId", "1"));
        rowButton(banned, R.id.recyview_blackList, "成员小孙", R.id.tv_jiejin).performClick();
        TestServer.waitFor(() -> !inRoom("roomBans", guest));
        Activity blacklist = open(RoomBlackListLHActivity.class, new Intent().putExtra("userRoomId", "1"));
        rowButton(blacklist, R.id.recyview_blackList, "成员小孙", R.id.tv_yichu).performClick();
        TestServer.waitFor(() -> !inRoom("roomBlacklist", guest));
        // Removing the blacklist entry must not bring back the chat ban that was undone before it.
        assertFalse(inRoom("roomBans", guest));
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the row showing name in the list and answers its button. */
    private static TextView rowButton(Activity a, int listId, String name, int buttonId) {
        RecyclerView list = a.findViewById(listId);
        TestServer.waitFor(() -> VideoRoomTesting.shows(list, name));
        View row = SignedIn.withText(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        // After the climb, row is the RecyclerView's direct child, so the lookup returns this
        // user's button and not the same button in another row.
        return row.findViewById(buttonId);
    }

    private static void link(String table, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("roomid", 1);
        // Only roomid and userid are written, the two fields inRoom compares.
        row.addProperty("userid", user.get("id").getAsInt());
        TestServer.store().table(table).add(row);
    }

    private static boolean inRoom(String table, JsonObject user) {
        for (JsonObject row : TestServer.store().table(table)) {
            // Ids are read with getAsInt, so a userid stored as a string of digits matches too.
            if (row.get("roomid").getAsInt() == 1 && row.get("userid").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }
}
