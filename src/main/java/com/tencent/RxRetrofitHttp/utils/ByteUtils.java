/*
 * Turns byte arrays into text, always decoding as UTF-8 whatever the platform's default charset.
 */
package com.tencent.RxRetrofitHttp.utils;

import java.nio.charset.StandardCharsets;

public class ByteUtils {
    /** UTF-8 text of the bytes; null stays null. */
    public static String newStringFromBytes(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
