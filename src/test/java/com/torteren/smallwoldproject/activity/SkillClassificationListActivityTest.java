/*
 * Opens skill category 1 as a newly registered user and waits for its two companions. It taps the
 * price sort twice and checks the price on the first row after each refresh: 20 first, then 30
 * first. It then opens that row's skill details, checks the price and name, and checks the order
 * screen's intent. Every wait also requires the refresh to be idle, so a half-finished reload is
 * never read.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** A skill category's companions sorted by price, a skill's details and the way to order it. */
@RunWith(RobolectricTestRunner.class)
public class SkillClassificationListActivityTest {
    @Test
    public void priceSortThenDetailsThenOrder() {
        // The server must be running before the user is registered, because register() goes
        // through it.
        TestServer.start();
        SignedIn.register("看客", 1, 0).logIn();
        Intent intent = new Intent().putExtra("fenleiid", "1").putExtra("fenleiname", "王者荣耀");
        SkillClassificationListActivity list = Robolectric.buildActivity(SkillClassificationListActivity.class, intent).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recyview_dynamicList);
        SignedIn.await(() -> rows.getAdapter().getItemCount() == 2);

        RefreshLayout refresh = list.findViewById(R.id.smartrefreshlayout);
        // The sort is tapped only after the first load's refresh has finished.
        SignedIn.await(() -> refresh.getState() == RefreshState.None);
        SignedIn.click(list.findViewById(R.id.rv_jiage));
        // The first tap puts the 20 price at the top of the list.
        SignedIn.await(() -> refresh.getState() == RefreshState.None && firstPrice(rows).equals("20 世界币"));
        SignedIn.click(list.findViewById(R.id.rv_jiage));
        // The second tap reverses the order, so with two rows the 30 price moves to the top.
        SignedIn.await(() -> refresh.getState() == RefreshState.None && firstPrice(rows).equals("30 世界币"));

        // After the second sort the first row is the 30 skill, whose details carry skill id "3".
        SignedIn.click(rows.getChildAt(0).findViewById(R.id.ll_one));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("3", details.getStringExtra("jinengid"));
        SkillDetailsActivity d = Robolectric.buildActivity(SkillDetailsActivity.class, details).setup().get();
        // The details screen writes the price with no space before the currency, unlike the list's
        // "30 世界币".
        SignedIn.await(() -> ((TextView) d.findViewById(R.id.tv_money)).getText().toString().equals("30世界币"));
        assertEquals("小世界", ((TextView) d.findViewById(R.id.tv_youxi)).getText().toString());
        SignedIn.click(d.findViewById(R.id.btn_xiadan));
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("jinengid"));
        // The order goes to the skill's owner, user 10001, the same account whose name the details
        // showed.
        assertEquals("10001", order.getStringExtra("userid"));
    }

    private static String firstPrice(RecyclerView rows) {
        // Returns "" while the list has no child rows, so the wait keeps polling during a reload
        // instead of throwing.
        return rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString();
    }
}
