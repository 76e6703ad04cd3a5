/*
 * Holds one picker's options as public mutable fields with defaults of up to 9 items, 4 grid
 * columns and multiple selection, filled by PictureSelectionModel's setters. The two engine fields
 * are static, so every config in the process shares them.
 */
package com.welretia.picture.lib.config;

import com.welretia.picture.lib.engine.CacheResourcesEngine;
import com.welretia.picture.lib.engine.ImageEngine;

/**
 * 一次选图的配置，由 PictureSelectionModel 填写。
 */
public final class PictureSelectionConfig {
    /** 图片加载引擎 */
    public static ImageEngine imageEngine;
    /** 资源缓存引擎，AndroidQTransformUtils 复制文件前先问它 */
    public static CacheResourcesEngine cacheResourcesEngine;

    /** 0 全部，1 图片，2 视频 */
    public int chooseMode;
    public int themeStyleId;
    /**
     * This must stay above zero or forResult launches nothing, and a value of 1 also turns off
     * multiple selection.
     */
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    /** 1 单选，2 多选 */
    public int selectionMode = 2;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean isCamera = true;
    public boolean isGif;
    public boolean zoomAnim = true;
    public boolean enableCrop;
    public boolean isCompress;
    public int overrideWidth;
    public int overrideHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean hideBottomControls;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean openClickSound;
}
