/*
 * Entry point that holds an Activity and gives it to a new PictureSelectionModel on each
 * openGallery call. The private constructor makes create the only way in.
 */
package com.welretia.picture.lib;

import android.app.Activity;

/**
 * 选图入口：PictureSelector.create(activity).openGallery(type)...forResult(requestCode)
 */
public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        this.mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode 0 全部，1 图片，2 视频
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(mActivity, chooseMode);
    }
}
