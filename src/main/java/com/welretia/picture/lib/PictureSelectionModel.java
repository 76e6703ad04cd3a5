/*
 * Collects picker options through chained setters, each of which writes one field of this
 * builder's own PictureSelectionConfig and returns the same builder. forResult then turns those
 * options into a system content-picker Intent. Only code in this package can construct a builder,
 * which in practice means PictureSelector.openGallery. The setters can run in any order before
 * forResult, and forResult reads chooseMode, selectionMode and maxSelectNum. The image engine is
 * the one option kept in a static field, so every builder in the process shares it.
 */
package com.welretia.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.welretia.picture.lib.config.PictureSelectionConfig;
import com.welretia.picture.lib.engine.ImageEngine;

/**
 * 选图参数，forResult 时交给系统相册（ACTION_GET_CONTENT），
 * 结果在 onActivityResult 里：单选 getData()，多选 getClipData()。
 */
public class PictureSelectionModel {
    private final Activity mActivity;
    /**
     * Each builder gets a fresh config, so options set on one picker never reach another, apart
     * from the static engines.
     */
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.mActivity = activity;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        // This writes the static field rather than this builder's config, so the last engine set
        // applies to every picker in the process, including pickers built earlier.
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        config.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        config.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        config.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        config.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        config.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        config.openClickSound = openClickSound;
        return this;
    }

    /** 打开系统相册，结果回到 onActivityResult(requestCode) */
    public void forResult(int requestCode) {
        // Nothing is launched when the activity is missing or finishing, or when maxSelectNum is
        // zero or negative. For example, maxSelectNum(0) makes forResult a silent no-op, and
        // onActivityResult is never called.
        if (mActivity == null || mActivity.isFinishing() || config.maxSelectNum <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // chooseMode picks the MIME filter: 1 requests images, 2 requests videos, and any other
        // value, 0 included, requests everything but narrows it to images and videos through
        // EXTRA_MIME_TYPES.
        switch (config.chooseMode) {
            case 1:
                intent.setType("image/*");
                break;
            case 2:
                intent.setType("video/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }
        // Multiple selection is offered unless single mode (1) is set or at most one item is
        // allowed. With the defaults (mode 2, max 9) several items can be picked, while
        // maxSelectNum(1) forces a single pick. The count itself is not passed to the picker.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode != 1 && config.maxSelectNum > 1);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("PictureSelector", "没有可用的相册", e);
        }
    }
}
