/*
 * Checks that the manifest's launcher entry resolves to MainActivity under the app's own
 * Application class. It then starts that activity as a guest with TestServer running and checks
 * the five bottom tabs with their labels. Tapping one tab must attach further fragments.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.base.BaseAppLication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The launcher activity of the manifest starts, as a guest, with the backend replacement running. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLaunchTest {

    @Test
    public void launcherShowsTheFiveTabs() {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The Application instance comes from the manifest, so this checks it is the app's own
        // class.
        assertTrue(app instanceof BaseAppLication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent limited to this package shows which activity the manifest
        // marks as the entry point.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Runs the tasks setup posted to the main looper so the tab bar is fully built before it
        // is read.
        ShadowLooper.idleMainLooper();
        int[] tabs = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_cancel, R.id.tv_tab_three, R.id.tv_tab_four};
        // Index i of labels is the expected text of the tab at index i of tabs.
        String[] labels = {"首页", "动态", "房间", "消息", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = activity.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            assertEquals(labels[i], tab.getText().toString());
        }
        activity.findViewById(R.id.ll_tab4).performClick();
        ShadowLooper.idleMainLooper();
        // More than one fragment means the tap added a fragment beside the one shown at start.
        assertTrue(activity.getSupportFragmentManager().getFragments().size() > 1);
    }
}
