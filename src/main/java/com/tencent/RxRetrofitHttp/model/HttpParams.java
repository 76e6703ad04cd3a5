/*
 * Collects request parameters for PostRequest, which sends text values as a form and switches to
 * multipart when any file is present. Text values live in urlParamsMap and files in fileParamsMap,
 * as a list per key, both in insertion order. put(HttpParams) merges another set into this one,
 * which is how EasyHttp's common params and a request's own are combined.
 */
package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request parameters: text values (a form body) and files (then the body is multipart). Putting a
 * text key again replaces its value; putting a file under a key already holding files adds one more.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        // Null keys or values are ignored, so a value cannot be removed by putting null.
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, File file, ProgressResponseCallBack responseCallBack) {
        // file must be non-null here, because its name is read before the null check below.
        put(key, file, file.getName(), responseCallBack);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack responseCallBack) {
        // A null key or file is skipped without an error.
        if (key == null || file == null) {
            return;
        }
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        // Appends rather than replaces: putting a file under img twice sends two parts named img.
        files.add(new FileWrapper(file, fileName, responseCallBack));
    }

    public void put(HttpParams params) {
        if (params != null) {
            // Text values from params win over the same keys here. Files are appended: img holding
            // a, merged with img holding b, gives img holding a and b, so merging the same params
            // twice sends each file twice.
            urlParamsMap.putAll(params.urlParamsMap);
            for (String key : params.fileParamsMap.keySet()) {
                for (FileWrapper f : params.fileParamsMap.get(key)) {
                    // Goes through the four-argument put, so each key gets its own list here and
                    // no list is shared with params.
                    put(key, f.file, f.fileName, f.responseCallBack);
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Text values come first, then files by their part file name: a=1 plus a file x.png under
        // img gives a=1&img=x.png.
        for (String key : urlParamsMap.keySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(key).append("=").append(urlParamsMap.get(key));
        }
        for (String key : fileParamsMap.keySet()) {
            for (FileWrapper f : fileParamsMap.get(key)) {
                if (sb.length() > 0) sb.append("&");
                sb.append(key).append("=").append(f.fileName);
            }
        }
        return sb.toString();
    }

    /** One file of a multipart body. */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final ProgressResponseCallBack responseCallBack;

        public FileWrapper(File file, String fileName, ProgressResponseCallBack responseCallBack) {
            this.file = file;
            this.fileName = fileName;
            this.responseCallBack = responseCallBack;
        }
    }
}
