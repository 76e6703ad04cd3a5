/*
 * Click helpers for Robolectric screen tests. click re-arms ButterKnife's debounce, rebinds
 * utilcode to the current Application, performs the click and drains the main looper, so the
 * click's posted work has run when it returns. find looks up a TextView by contained text,
 * depth-first. tap climbs from that text to the view that listens.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

/**
 * Clicks for the mine-tab tests. ButterKnife's click listener ignores a click until a message it
 * posts has run, and that message is lost when a test ends, so each click first lets clicks
 * through again, as the next frame of a device would. Toasts go through utilcode's Application,
 * which it keeps from the first test; it is pointed at this test's one.
 */
public final class Taps {
    private Taps() {
    }

    public static void click(View v) {
        try {
            // The field is static, so it is set with a null target; if the class or field can't be
            // reached, the test fails with IllegalStateException.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.blankj.utilcode.util.Utils.init((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication());
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The first TextView under root whose text contains the given text (laid out, shown or not), or null. */
    public static android.widget.TextView find(View root, String text) {
        // The root is tested before its children, and the match is by contains, so "-30" also
        // finds a longer label that holds it.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row showing the text: its nearest parent that listens, else what listens in its list row. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The climb stops at a listener or at a direct child of a RecyclerView. If that row
        // doesn't listen itself, its first listening descendant in child order is clicked instead.
        click(v.hasOnClickListeners() ? v : listening(v));
    }

    private static View listening(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = listening(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
