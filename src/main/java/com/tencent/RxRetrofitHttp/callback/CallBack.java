/*
 * Declares the hooks that PostRequest and DownloadRequest call on the main thread, and finds the
 * type the result is parsed into.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Result of one request, always called on the main thread: onStart, then onSuccess and
 * onCompleted, or onError.
 */
public abstract class CallBack<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The T the subclass names (String unless it names another type; the body is then Gson-read). */
    public Type getType() {
        // Only the direct superclass is read: new SimpleCallBack<User>(){} gives User. A class
        // that extends a generic one left as T, or an anonymous subclass of a class that names the
        // type, gives String.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof TypeVariable)) {
                return arg;
            }
        }
        return String.class;
    }
}
