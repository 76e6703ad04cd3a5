/*
 * Signs in for the day from the task centre and then claims the finished sign-in task, as a new
 * user with no coins. The test checks the screen text and also the user's coin field in the server
 * store. Each action adds 10 coins, so the total goes from 0 to 10 and then to 20.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.mine.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Task centre: sign in for today's coins, then claim the finished sign-in task; the coins add up on the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    @Test
    public void signInThenClaimTheTask() {
        TestServer.start();
        SignedIn me = SignedIn.register("任务", 1, 0).logIn();
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().visible().get();
        TextView signIn = tasks.findViewById(R.id.tv_qiandao);
        // Waits until both the task list, with its sign-in task at 0/1, and the sign-in button
        // have loaded, so the tap is made on a ready screen.
        SignedIn.await(() -> Taps.find(tasks.getWindow().getDecorView(), "每日签到（0/1）") != null && "签到".equals(signIn.getText().toString()));

        Taps.click(signIn);
        SignedIn.await(() -> "今日已签到".equals(signIn.getText().toString()));
        assertEquals("已连续签到1天", ((TextView) tasks.findViewById(R.id.tv_lianxu)).getText().toString());
        // Signing in gives 10 coins, taking the account from 0 to 10.
        assertEquals(10, me.row().get("jinbi").getAsInt());

        // The task shows 1/1 only after the sign-in, and only then does its claim button appear.
        SignedIn.await(() -> Taps.find(tasks.getWindow().getDecorView(), "每日签到（1/1）") != null);
        Taps.tap(tasks.getWindow().getDecorView(), "领取");
        SignedIn.await(() -> Taps.find(tasks.getWindow().getDecorView(), "已领取") != null);
        // Claiming adds another 10: 10 + 10 = 20.
        assertEquals(20, me.row().get("jinbi").getAsInt());
    }
}
