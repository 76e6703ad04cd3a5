/*
 * Stores the application context statically when the process starts. Keeps lists of activities
 * grouped by tag, so one call can finish every screen registered under a tag. An activity is
 * registered at most once per tag. destoryActivity removes the whole group before finishing its
 * activities.
 */
package com.tencent.qcloud.tim.uikit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Application base of the app (BaseAppLication extends it). Holds the application context for
 * code without one, the room "minimised" flags, and a tag -> Activity registry so a room screen
 * left running behind the floating window can be closed by its tag ("VoiceAudienceRoom",
 * "VoiceMasterRoom", "VideoAudienceRoom", "VideoMasterRoom", "VideoOnline").
 */
public class TXAppLication extends Application {
    /**
     * Set in onCreate; null if read before the Application is created.
     */
    private static Context sAppContext;
    /** True while a voice/video room runs minimised (floating window shown). */
    public static boolean isOnline;
    /** True while a 1v1 video call or its matching screen is open. */
    public static boolean isOnlineVideo;
    /**
     * Each list holds the activities registered under one tag; LinkedHashMap keeps tags in the
     * order they were first added.
     */
    private static final Map<String, List<Activity>> destoryMap = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /** Registers {@code activity} under {@code tag} for a later destoryActivity(tag). */
    public static void addDestoryActivity(Activity activity, String tag) {
        // A null activity or tag is ignored rather than stored.
        if (activity == null || tag == null) {
            return;
        }
        List<Activity> list = destoryMap.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            destoryMap.put(tag, list);
        }
        // Duplicates are skipped, so a later destoryActivity finishes each activity once.
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    /** Finishes every activity registered under {@code tag} and forgets them. */
    public static void destoryActivity(String tag) {
        // Removed before finishing, so a later call with the same tag finds nothing until
        // activities register again.
        List<Activity> list = destoryMap.remove(tag);
        if (list == null) {
            return;
        }
        for (Activity activity : list) {
            // Activities that are already finishing are left alone.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
