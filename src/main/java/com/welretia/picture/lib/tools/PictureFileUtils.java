/*
 * File helpers for the picker. createFilePath builds a destination under the app's own pictures
 * directory. The two bufferCopy overloads stream bytes with Okio between a file and a source or an
 * output stream, and close releases what they opened. Both copies report failure by returning
 * false instead of throwing.
 */
package com.welretia.picture.lib.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 选图用到的文件工具
 */
public class PictureFileUtils {

    /**
     * 应用私有目录下的目标文件路径：[customFolder/]newFileName + displayName 的扩展名。
     *
     * @param newFileName  不含扩展名的文件名
     * @param displayName  源文件名（取它的扩展名，没有时用 .jpg）
     * @param customFolder 子目录，可为空
     */
    public static String createFilePath(Context context, String newFileName, String displayName, String customFolder) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so a pictures
        // folder under internal files storage is used instead.
        if (root == null) {
            root = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File folder = TextUtils.isEmpty(customFolder) ? root : new File(root, customFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String suffix = ".jpg";
        // The extension is kept only when a dot follows at least one character. "clip.mp4" gives
        // ".mp4" and "a.b.gif" gives ".gif", while "photo" and ".hidden" fall back to ".jpg".
        if (!TextUtils.isEmpty(displayName) && displayName.lastIndexOf('.') > 0) {
            suffix = displayName.substring(displayName.lastIndexOf('.'));
        }
        return new File(folder, newFileName + suffix).getAbsolutePath();
    }

    /** 把 source 全部写入 file */
    public static boolean bufferCopy(BufferedSource source, File file) {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(source);
            sink.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The caller's source is closed on every path, success or failure, so the caller must
            // not use it after this call.
            close(source);
            close(sink);
        }
    }

    /** 把 file 全部写入 outputStream */
    public static boolean bufferCopy(File file, OutputStream outputStream) {
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            source = Okio.buffer(Okio.source(file));
            sink = Okio.buffer(Okio.sink(outputStream));
            sink.writeAll(source);
            sink.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(source);
            // Closing the sink also closes the given outputStream, so this method takes ownership
            // of it.
            close(sink);
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
