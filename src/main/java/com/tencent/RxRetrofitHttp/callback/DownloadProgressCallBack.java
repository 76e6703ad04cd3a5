/*
 * Adds the download hooks update and onComplete, which DownloadRequest reports through.
 * DownloadRequest never calls onSuccess, so it is left empty here.
 */
package com.tencent.RxRetrofitHttp.callback;

/**
 * Callback of EasyHttp.downLoad: onStart, update as bytes arrive, then onComplete with the path
 * of the saved file, or onError.
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    @Override
    public void onSuccess(T t) {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}
