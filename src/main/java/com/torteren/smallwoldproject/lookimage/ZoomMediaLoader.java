/*
 * Process-wide holder for the preview's image loader; init can replace it at any time, and
 * getLoader falls back to a TestImageLoader.
 */
package com.torteren.smallwoldproject.lookimage;

/**
 * 大图预览用的图片加载器，Application 启动时 init 一次。
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** 没有 init 时用 Glide 实现 */
    public IZoomMediaLoader getLoader() {
        // The fallback is stored, so later calls return the same instance until init sets another.
        if (loader == null) {
            loader = new TestImageLoader();
        }
        return loader;
    }
}
