/*
 * Moves progress reports from the sending thread to the main thread by posting each one.
 */
package com.tencent.RxRetrofitHttp.body;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress handed on to the main thread as onUIResponseProgress.
 */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    /**
     * Uses the main looper, so the callback can be created on any thread; each report is posted in
     * order with its values captured.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
