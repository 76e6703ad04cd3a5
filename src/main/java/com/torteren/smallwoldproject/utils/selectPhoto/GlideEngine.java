/*
 * Image loader for the picture selector. One lazily created GlideEngine instance is shared, and
 * each URL is loaded into the given view through Glide with no extra options.
 */
package com.torteren.smallwoldproject.utils.selectPhoto;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.welretia.picture.lib.engine.ImageEngine;

/**
 * 选图（PictureSelector）用的 Glide 图片加载
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The lock is only taken while the instance is still null, and the second check stops two
        // threads from both creating one.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide is tied to the given context's lifecycle, so requests stop when that context is
        // destroyed.
        Glide.with(context).load(url).into(imageView);
    }
}
