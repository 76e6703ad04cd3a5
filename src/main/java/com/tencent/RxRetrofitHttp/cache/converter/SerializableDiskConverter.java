/*
 * Stores cache entries with Java object serialization.
 */
package com.tencent.RxRetrofitHttp.cache.converter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Caches with Java serialization.
 */
public class SerializableDiskConverter implements IDiskConverter {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T load(InputStream source, Type type) {
        try {
            // The type argument is ignored, and any failure, including a class that cannot be
            // found, gives null rather than an exception.
            return (T) new ObjectInputStream(source).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        try {
            // The stream is flushed but not closed, so the caller still owns sink; any failure
            // returns false.
            ObjectOutputStream out = new ObjectOutputStream(sink);
            out.writeObject(data);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
