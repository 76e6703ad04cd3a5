package com.tencent.RxRetrofitHttp.callback;

/**
 * The callback of most requests: onSuccess with the body, onError with an ApiException.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
