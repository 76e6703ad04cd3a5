/*
 * Callback the app implements to map a content address to a local file it has already cached.
 */
package com.welretia.picture.lib.engine;

import android.content.Context;

/**
 * 缓存资源：把 content:// 地址换成已缓存的本地路径，没有缓存时返回空
 */
public interface CacheResourcesEngine {

    String onCachePath(Context context, String url);
}
