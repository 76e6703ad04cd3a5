/*
 * Downloads one file on a worker thread and reports to a DownloadProgressCallBack on the main
 * thread. execute calls onStart, resolves the save file and fetches it through EasyHttp.call with
 * its retries. save then streams the body to disk while report posts progress. Success posts
 * onComplete and onCompleted; any failure deletes the partial file and posts onError with an
 * ApiException. Every report goes through postToMain, so reports reach the callback in the order
 * they were made.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET of a file (a full address, or a path under baseUrl) saved as savePath/saveName, reporting
 * progress on the main thread (each time the whole percent grows, and at the end).
 */
public class DownloadRequest {
    private final String url;
    /**
     * A null savePath means the download folder under the app cache directory. A null or empty
     * saveName means the last path segment of the url.
     */
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        // onStart is run or queued before the worker starts, so it always comes before any
        // progress report.
        http.runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        http.runInBackground(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    String name = saveName;
                    if (name == null || name.isEmpty()) {
                        // The query and fragment are cut off before the last segment is taken:
                        // "files/app.apk?v=2" gives "app.apk".
                        String path = url.split("[?#]")[0];
                        name = path.substring(path.lastIndexOf('/') + 1);
                    }
                    // The default folder needs EasyHttp.init to have run; otherwise getContext is
                    // null and the failure ends as an UNKNOWN error.
                    File dir = savePath != null ? new File(savePath)
                            : new File(EasyHttp.getContext().getCacheDir(), "download");
                    // An existing folder is accepted, and mkdirs also creates any missing parents.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new ApiException(null, ApiException.UNKNOWN, "无法创建目录 " + dir);
                    }
                    file = new File(dir, name);
                    // Retries and the status check happen inside call; a non-2xx status arrives
                    // here as an ApiException carrying that code.
                    Response response = http.call(new Request.Builder().url(http.toUrl(url)).get().build());
                    try {
                        save(http, response, file, callBack);
                    } finally {
                        // Closed even when saving fails, which releases the connection.
                        response.close();
                    }
                    final String path = file.getAbsolutePath();
                    // Queued after every progress post from save, so onComplete always follows the
                    // last update.
                    http.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onComplete(path);
                            callBack.onCompleted();
                        }
                    });
                } catch (Exception e) {
                    // file is null only when the failure came before it was chosen. delete removes
                    // a partial or empty file and does nothing when none was written.
                    if (file != null) file.delete();
                    // IOExceptions, from the network or from writing the file, map to
                    // NETWORK_ERROR, and anything else maps to UNKNOWN. An ApiException keeps its
                    // own code.
                    final ApiException error = e instanceof ApiException ? (ApiException) e
                            : e instanceof IOException ? new ApiException(e, ApiException.NETWORK_ERROR, "下载失败")
                            : new ApiException(e, ApiException.UNKNOWN, "下载失败");
                    http.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(error);
                        }
                    });
                }
            }
        });
    }

    private static void save(EasyHttp http, Response response, File file, final DownloadProgressCallBack<?> callBack) throws IOException {
        // -1 when the server sends no length.
        final long total = response.body().contentLength();
        long read = 0;
        long lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // One update is sent per whole-percent change: a 50000-byte file read in 8192-byte
                // chunks reports 16, 32, 49 and so on. With an unknown length percent stays -1,
                // equal to its start value, so the loop sends no update.
                long percent = total > 0 ? read * 100 / total : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    report(http, callBack, read, total, false);
                }
            }
        }
        // Runs after both streams are closed, so the file is complete when done is reported. An
        // unknown total is replaced by the bytes read, and an empty body gets no update at all.
        if (read > 0) {
            report(http, callBack, read, total > 0 ? total : read, true);
        }
    }

    /**
     * The values are captured as finals for the posted task, so later reads do not change a report
     * already queued.
     */
    private static void report(EasyHttp http, final DownloadProgressCallBack<?> callBack, final long read, final long total, final boolean done) {
        http.postToMain(new Runnable() {
            @Override
            public void run() {
                callBack.update(read, total, done);
            }
        });
    }
}
