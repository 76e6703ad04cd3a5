/*
 * Receives upload progress: the bytes written so far, the total, and whether all bytes are out.
 */
package com.tencent.RxRetrofitHttp.body;

/**
 * Told how much of a file has been sent, on the thread that sends it.
 */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
