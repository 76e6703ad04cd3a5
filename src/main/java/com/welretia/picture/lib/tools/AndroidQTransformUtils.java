package com.welretia.picture.lib.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.welretia.picture.lib.config.PictureSelectionConfig;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;

public class AndroidQTransformUtils {

    /**
     * copy the content at path into a local file, reusing an existing copy
     *
     * @param context context used to resolve the content
     * @param path    source file path
     * @return the local file path, or null if copying failed
     */
    public static String copyPathToAndroidQ(Context context, String path, int chooseMode,
                                                       int mimeType, String displayName, String customFolder) {
        // A non-empty path from the cache engine is returned as is, and no copy is made.
        if (PictureSelectionConfig.cacheResourcesEngine != null) {
            String custom = PictureSelectionConfig.cacheResourcesEngine.onCachePath(context, path);
            if (!TextUtils.isEmpty(custom)) {
                return custom;
            }
        }
        BufferedSource inBuffer = null;
        try {
            Uri uri = Uri.parse(path);
            // The name depends only on path, chooseMode and mimeType, so the same source always
            // maps to the same target file.
            String newFileName = StringUtils.getEncryptionValue(path, chooseMode, mimeType);
            String filePath = PictureFileUtils.createFilePath(context, newFileName, displayName, customFolder);
            File file = new File(filePath);
            // An existing target counts as a previous copy and is returned without reading the
            // source again.
            if(file.exists()){
                return filePath;
            }else {
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                // If the resolver returns null, this throws and the method returns null through
                // the catch.
                inBuffer = Okio.buffer(Okio.source(Objects.requireNonNull(inputStream)));
                if (PictureFileUtils.bufferCopy(inBuffer, file)) {
                    return filePath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inBuffer != null && inBuffer.isOpen()) {
                PictureFileUtils.close(inBuffer);
            }
        }
        // Reached when any step throws or bufferCopy reports false.
        return null;
    }



    /**
     * copy path And To DCIM EmptyFile
     *
     * @param context context used to open the target
     * @param input   source file path
     * @param output  target file path
     */
    public static boolean copyPathToDCIM(Context context, File input, Uri output) {
        // Stays false if opening the output stream throws.
        boolean isCopyMode = false;
        try {
            OutputStream os = context.getContentResolver().openOutputStream(output);
            isCopyMode = PictureFileUtils.bufferCopy(input,os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCopyMode;
    }
}
