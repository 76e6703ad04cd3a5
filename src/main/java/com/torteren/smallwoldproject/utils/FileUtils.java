/*
 * File-name and existence checks used for cached files.
 */
package com.torteren.smallwoldproject.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具（礼物特效文件缓存）
 */
public class FileUtils {

    /** 文件是否存在 */
    public static boolean fileIsExists(String strFile) {
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        try {
            // Any exception from the file check, such as a SecurityException, is reported as "not
            // found".
            return new File(strFile).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 从下载地址取文件名，例如 "http://host/gift/abc.svga?v=2" 得到 "abc.svga"
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int hash = name.indexOf('#');
        if (hash >= 0) {
            name = name.substring(0, hash);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return name;
    }
}
