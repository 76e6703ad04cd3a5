/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners by
 * a radius given in dp. The equals, hashCode and updateDiskCacheKey methods all depend only on ID
 * and radius, so Glide can reuse cached results for equal radii and keep different radii apart.
 */
package com.torteren.smallwoldproject.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪填满控件，再切圆角。
 */
public class FilletTransformation extends BitmapTransformation {
    private static final String ID = "com.torteren.smallwoldproject.utils.FilletTransformation";
    /**
     * Written into the disk cache key, so any change here invalidates earlier cached results.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param radius 圆角半径（dp）
     */
    public FilletTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Uses the system density: 10 dp at density 3.0 gives 30 + 0.5 = 30.5, truncated to 30 px.
        int radiusPx = (int) (radius * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // Math.max keeps the radius positive, so a 0 dp radius still passes 1 px.
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(1, radiusPx));
    }

    @Override
    public boolean equals(Object o) {
        // Must stay consistent with hashCode and updateDiskCacheKey, otherwise the memory and disk
        // cache keys disagree.
        return o instanceof FilletTransformation && ((FilletTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, so radius 10 adds 00 00 00 0A after the ID
        // bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
