/*
 * Image loading entry points for the app. Every method first drops the request when the context or
 * view is null or the Activity is finishing or destroyed. Drawee views are handed to Fresco, and
 * other ImageViews go through Glide with different placeholders and shapes. A blank URL, including
 * the text "null", becomes a null model, so Glide shows the fallback image or the view is cleared.
 */
package com.torteren.smallwoldproject.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;

/**
 * 图片加载：普通 ImageView 走 Glide；Fresco 的 SimpleDraweeView 用它自己的 setImageURI。
 */
public class HelperGlide {

    /** 头像（圆形，默认头像占位） */
    public static void loadHead(Context context, String url, ImageView imageView) {
        // Skipping the load here avoids the exception Glide throws for a destroyed Activity.
        if (!canLoad(context, imageView)) {
            return;
        }
        // Fresco views are not loaded through Glide; the default avatar is shown when the URL is
        // blank.
        if (imageView instanceof SimpleDraweeView) {
            loadDrawee((SimpleDraweeView) imageView, url, R.mipmap.heard);
            return;
        }
        // A null model makes Glide show the fallback drawable right away without trying a request,
        // and the same avatar is used while loading and on failure.
        Glide.with(context)
                .load(isEmpty(url) ? null : url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.heard)
                        .error(R.mipmap.heard)
                        .fallback(R.mipmap.heard))
                .into(imageView);
    }

    /** 普通图片（失败显示默认图） */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            loadDrawee((SimpleDraweeView) imageView, url, R.mipmap.image_error);
            return;
        }
        Glide.with(context)
                .load(isEmpty(url) ? null : url)
                .apply(new RequestOptions()
                        .error(R.mipmap.image_error)
                        .fallback(R.mipmap.image_error))
                .into(imageView);
    }

    /** 头像框、勋章等：没有地址或加载失败时什么都不显示 */
    public static void loadNoErrorImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            loadDrawee((SimpleDraweeView) imageView, url, 0);
            return;
        }
        if (isEmpty(url)) {
            // clear cancels any pending request, so a recycled view cannot later get an image from
            // an earlier URL; the drawable is then emptied.
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** 圆角图片，radius 单位 dp */
    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // Drawee views are not special-cased here; the radius in dp is converted with the
        // context's density and kept at 1 px or more.
        Glide.with(context)
                .load(isEmpty(url) ? null : url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dip2px(context, radius))))
                        .error(R.mipmap.image_error)
                        .fallback(R.mipmap.image_error))
                .into(imageView);
    }

    /** 圆角图片，失败不显示默认图，radius 单位 dp */
    public static void loadNoErrorRound(Context context, String url, ImageView imageView, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // Same blank-URL handling as loadNoErrorImage: cancel any earlier load and show nothing.
        if (isEmpty(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dip2px(context, radius)))))
                .into(imageView);
    }

    private static void loadDrawee(SimpleDraweeView view, String url, int defaultRes) {
        if (isEmpty(url)) {
            // A defaultRes of 0 means show nothing, so the view is cleared instead of set to a
            // resource.
            if (defaultRes != 0) {
                view.setActualImageResource(defaultRes);
            } else {
                view.setImageURI((Uri) null);
            }
            return;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        view.setImageURI(uri);
    }

    /** 服务器有时返回 "null" 字符串，调用方也常拼成 ""+null */
    private static boolean isEmpty(String url) {
        // "" + null gives "null", so " null " with spaces also counts as empty after trim.
        return TextUtils.isEmpty(url) || "null".equals(url.trim());
    }

    /** 页面已销毁时 Glide 会抛异常，这里直接跳过 */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // An Application or Service context always passes, since only an Activity can be finishing
        // or destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
