/*
 * Drives the invitation flow end to end against TestServer. The inviter's invitationcode is read
 * from its stored row, and the newly registered friend logs in and enters it; the stored
 * referrerId must then equal the inviter's id. The inviter then logs in, and a fresh
 * InviteFriendsActivity must show a count of 1 and the same code. The team screen it starts must
 * list the friend.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Invites: a newly registered user binds the inviter's code; the inviter's count and team show it. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {
    @Test
    public void boundCodeCountsInTheInvitersTeam() {
        TestServer.start();
        SignedIn inviter = SignedIn.register("邀请人", 1, 0);
        // The code is taken from the server row rather than the screen, so the later check of
        // tv_yaoqingma compares what is displayed with what was stored.
        String code = inviter.row().get("invitationcode").getAsString();
        SignedIn friend = SignedIn.register("新朋友", 2, 0).logIn();
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().visible().get();
        ((EditText) a.findViewById(R.id.et_yaoqingma)).setText(code);
        SignedIn.click(a.findViewById(R.id.tv_queding));
        // Waiting for the 绑定成功 toast makes sure the bind request has finished before referrerId is
        // read from the friend's row.
        SignedIn.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(inviter.id, friend.row().get("referrerId").getAsInt());

        // Switching the login to the inviter lets a new InviteFriendsActivity load the inviter's
        // own count and code; the friend's screen is not reused.
        inviter.logIn();
        InviteFriendsActivity mine = Robolectric.buildActivity(InviteFriendsActivity.class).setup().visible().get();
        SignedIn.await(() -> ((TextView) mine.findViewById(R.id.tv_PeoleNum)).getText().toString().equals("1"));
        assertEquals(code, ((TextView) mine.findViewById(R.id.tv_yaoqingma)).getText().toString());
        SignedIn.click(mine.findViewById(R.id.tv_myTuanDui));
        Intent team = shadowOf(mine).getNextStartedActivity();
        MyTeamActivity t = Robolectric.buildActivity(MyTeamActivity.class, team).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(t.getWindow().getDecorView(), "新朋友") != null);
        ImageView sex = t.findViewById(R.id.iv_sex);
        // The friend was registered with 2 as its second argument, and its row in the team list
        // must show girl_icon.
        assertEquals(R.drawable.girl_icon, shadowOf(sex.getDrawable()).getCreatedFromResId());
    }
}
