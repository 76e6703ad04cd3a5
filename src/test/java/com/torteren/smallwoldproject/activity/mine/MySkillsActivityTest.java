/*
 * Publishes a skill through three screens: MySkillsActivity opens AddSkillsActivity, which opens
 * ChoosingSkillsActivity for the category. Each started Intent is read with getNextStartedActivity
 * and used to build the next screen. Each result is handed back with receiveResult, so the steps
 * follow the app's own chain of screens. Both the stored skills row and the refreshed list are
 * checked.
 */
package com.torteren.smallwoldproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Publishing a skill: my skills → publish → choose the category → price and note → listed. */
@RunWith(RobolectricTestRunner.class)
public class MySkillsActivityTest {
    @Test
    public void publishedSkillIsListed() {
        TestServer.start();
        SignedIn me = SignedIn.register("画师", 2, 0).logIn();
        MySkillsActivity skills = Robolectric.buildActivity(MySkillsActivity.class).setup().visible().get();
        SignedIn.click(skills.findViewById(R.id.tilt_right_tv));
        Intent addIntent = shadowOf(skills).getNextStartedActivity();
        AddSkillsActivity add = Robolectric.buildActivity(AddSkillsActivity.class, addIntent).setup().visible().get();

        SignedIn.click(add.findViewById(R.id.rv_jineng));
        Intent chooseIntent = shadowOf(add).getNextStartedActivity();
        ChoosingSkillsActivity choose = Robolectric.buildActivity(ChoosingSkillsActivity.class, chooseIntent).setup().visible().get();
        SignedIn.await(() -> SignedIn.withText(choose.getWindow().getDecorView(), "画画") != null);
        // withText returns the view holding the text. Climbing its parents up to the ll_item row
        // makes the click land on the row view rather than the label.
        View item = SignedIn.withText(choose.getWindow().getDecorView(), "画画");
        while (item.getId() != R.id.ll_item) item = (View) item.getParent();
        SignedIn.click(item);
        // Choosing a row must set result code 1 with a result Intent. Both are passed back to
        // AddSkillsActivity under the same request Intent.
        assertEquals(1, shadowOf(choose).getResultCode());
        shadowOf(add).receiveResult(chooseIntent, 1, shadowOf(choose).getResultIntent());

        ((EditText) add.findViewById(R.id.et_money)).setText("50");
        ((EditText) add.findViewById(R.id.et_beizhu)).setText("速写人像");
        SignedIn.click(add.findViewById(R.id.tv_queding));
        SignedIn.await(add::isFinishing);
        List<JsonObject> rows = TestServer.store().table("skills");
        JsonObject skill = rows.get(rows.size() - 1);
        assertEquals(me.id, skill.get("userId").getAsInt());
        // The 画画 row chosen above must be stored as typeId 4, with the entered price 50 and this
        // user's id.
        assertEquals(4, skill.get("typeId").getAsInt());
        assertEquals(50, skill.get("money").getAsInt());

        shadowOf(skills).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        // Once the add screen's result reaches the list, the new price 50 must appear as 50世界币.
        SignedIn.await(() -> SignedIn.withText(skills.getWindow().getDecorView(), "50世界币") != null);
    }
}
