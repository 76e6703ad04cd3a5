/*
 * Checks the profile-visitor counter and list. A visit is recorded on the server with the
 * visitor's token before the owner logs in, so it already exists when the "我的" tab loads. The tab
 * fragment is hosted in a `SettingActivity` and polled until its counter reads "1". Tapping the
 * row must start `MyDynamicListActivity`, which is then built from that same intent and polled
 * until it shows the visitor's nickname.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;
import com.torteren.smallwoldproject.activity.mine.SettingActivity;
import com.torteren.smallwoldproject.activity.mine.Taps;
import com.torteren.smallwoldproject.fragment.MineFourFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的访客: someone who opened my profile is counted on the "我的" tab and listed on the visitors screen. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicListActivityTest {

    @Test
    public void profileVisitorIsCountedAndListed() {
        TestServer.start();
        SignedIn me = SignedIn.register("主人", 2, 0);
        SignedIn visitor = SignedIn.register("来访的人", 1, 0);
        // The visit is made with the visitor's token and names the owner's id, so it counts for
        // the owner.
        TestServer.post(BaseNetWorkAllApi.APP_lookTinfo, visitor.token, "userid", "" + me.id);
        // Logs in only after the visit, so the tab's first load already includes it.
        me.logIn();
        // Hosted, as in MainActivity, by a BaseActivity (see MineFourFragmentTest).
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineFourFragment tab = new MineFourFragment();
        // `commitNow` runs the transaction at once, so `getView()` on the next line returns the
        // inflated view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        // The count loads asynchronously. Exactly one visit must show as "1".
        SignedIn.await(() -> "1".equals(((TextView) view.findViewById(R.id.tv_dongtai)).getText().toString()));

        Taps.click(view.findViewById(R.id.rl_dongtaiMine));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MyDynamicListActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent that was actually started, so any extras the tab put on it reach
        // the list screen.
        MyDynamicListActivity list = Robolectric.buildActivity(MyDynamicListActivity.class, started).setup().get();
        SignedIn.await(() -> SignedIn.withText(list.getWindow().getDecorView(), "来访的人") != null);
    }
}
