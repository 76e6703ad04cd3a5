/*
 * Default loader that puts a URL or path into an ImageView with Glide, fitted to centre, and shows
 * an error image if loading fails.
 */
package com.torteren.smallwoldproject.lookimage;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.smallwoldproject.R;

/**
 * 用 Glide 加载预览大图
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Skips activities that are finishing or destroyed, which Glide.with rejects; other
        // Context types go straight through.
        if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().fitCenter().error(R.mipmap.image_error))
                .into(imageView);
    }
}
