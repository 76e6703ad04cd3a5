/*
 * Converts cached data to and from streams; writer tells whether the write succeeded.
 */
package com.tencent.RxRetrofitHttp.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * How cached answers are written to and read from disk.
 */
public interface IDiskConverter {

    <T> T load(InputStream source, Type type);

    boolean writer(OutputStream sink, Object data);
}
