/*
 * Bean carrying one preview image's URL or path, which the preview pager reads.
 */
package com.torteren.smallwoldproject.lookimage.bean;

/**
 * 大图预览的一张图片
 */
public class ImageViewInfo {
    private String url;

    public ImageViewInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
