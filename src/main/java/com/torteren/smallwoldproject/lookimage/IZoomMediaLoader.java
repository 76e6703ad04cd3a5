package com.torteren.smallwoldproject.lookimage;

import android.content.Context;
import android.widget.ImageView;

/**
 * 大图预览的图片加载器
 */
public interface IZoomMediaLoader {

    /** 把 path（网络地址或本地路径）显示到 imageView */
    void displayImage(Context context, String path, ImageView imageView);
}
