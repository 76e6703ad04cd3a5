/*
 * Serializable holder for one selected file's path, so it can be put into an Intent or Bundle
 * extra.
 */
package com.welretia.picture.lib.entity;

import java.io.Serializable;

/**
 * 选中的一个媒体文件
 */
public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
