/*
 * Derives stable file names from a source address.
 */
package com.welretia.picture.lib.tools;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 由源地址和选择类型得到固定的文件名（同一来源总是同一个名字），例如 "IMG_1_1_3f2a..."。
     */
    public static String getEncryptionValue(String url, int chooseMode, int mimeType) {
        String value = url + "_" + chooseMode + "_" + mimeType;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask widens each signed byte to 0..255, so every byte yields exactly two hex
                // digits and the MD5 part is always 32 characters long. For example, the byte -1
                // becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return "IMG_" + chooseMode + "_" + mimeType + "_" + sb;
        } catch (Exception e) {
            // This fallback runs if MD5 or UTF-8 is unavailable. The name is still deterministic,
            // but it carries at most 8 hex digits and collides more easily.
            return "IMG_" + chooseMode + "_" + mimeType + "_" + Integer.toHexString(value.hashCode());
        }
    }
}
