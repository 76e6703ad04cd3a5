/*
 * Callback the app supplies, through the static config field, to load an image address into an
 * ImageView.
 */
package com.welretia.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 相册列表里的图片加载
 */
public interface ImageEngine {

    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
