/*
 * Holds the process-wide HTTP settings and runs blocking OkHttp calls for PostRequest and
 * DownloadRequest. Callers configure the singleton from getInstance. Each request copies the
 * common headers and params when it is built, resolves its path with toUrl, and runs call on a
 * worker thread from runInBackground. getOkHttpClient builds the client lazily from the timeouts
 * and the trust manager, and the setters of those values clear it so the next call rebuilds it.
 * Results go back to the main thread through runOnMain or postToMain. init must run before
 * anything reads getContext, such as a download with no save path.
 */
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.cache.converter.IDiskConverter;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client, on OkHttp: POST requests to baseUrl + path carrying the common headers
 * and params, downloads, retries, results on the main thread. BaseActivity configures it.
 */
public final class EasyHttp {
    /**
     * Set only by init and null until then.
     */
    private static Application sContext;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile EasyHttp singleton;

    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread created
     * the singleton.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool gives one thread per concurrent request and reuses idle ones; daemon threads
     * do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EasyHttp");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Shared by all requests and guarded by its own monitor, not by the EasyHttp lock.
     */
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    /**
     * The timeouts are in milliseconds, 60 s by default, and changing any of them clears
     * okHttpClient.
     */
    private long readTimeOut = 60 * 1000;
    private long writeTimeOut = 60 * 1000;
    private long connectTimeout = 60 * 1000;
    /**
     * call makes up to retryCount + 1 attempts; both delays are in milliseconds.
     */
    private int retryCount = 3;
    private int retryDelay = 500;
    private int retryIncreaseDelay = 0;
    private String baseUrl;
    // The app's requests use no cache mode, so these are kept as set and not applied.
    private IDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    private X509TrustManager trustManager;
    /**
     * The client is built lazily and cached here; null means getOkHttpClient builds a new one from
     * the current settings.
     */
    private OkHttpClient okHttpClient;

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The unsynchronized check keeps the common path free of locking, and the second check inside
     * the lock stops two threads from each creating an instance.
     */
    public static EasyHttp getInstance() {
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        // Only a real change drops the built client, so setting the same value keeps its
        // connections. The method is synchronized with getOkHttpClient, so a build never mixes old
        // and new values.
        if (this.readTimeOut != readTimeOut) okHttpClient = null;
        this.readTimeOut = readTimeOut;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeOut) {
        if (this.writeTimeOut != writeTimeOut) okHttpClient = null;
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        if (this.connectTimeout != connectTimeout) okHttpClient = null;
        this.connectTimeout = connectTimeout;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    /** Trust these certificates for https; with none, the platform's trusted certificates. */
    public synchronized EasyHttp setCertificates(InputStream... certificates) {
        // Stays null for a null or empty array, which makes getOkHttpClient use the platform
        // defaults.
        X509TrustManager manager = null;
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                // A fresh in-memory key store holds only the given certificates, under the aliases
                // ca0, ca1 and so on, so the platform's authorities are not trusted alongside
                // them.
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                for (int i = 0; i < certificates.length; i++) {
                    keyStore.setCertificateEntry("ca" + i, factory.generateCertificate(certificates[i]));
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                manager = (X509TrustManager) tmf.getTrustManagers()[0];
            } catch (Exception e) {
                // Any failure to read a certificate or set up the store surfaces as
                // IllegalArgumentException and leaves the previous trust manager and client in
                // place.
                throw new IllegalArgumentException("bad certificate", e);
            }
        }
        // Compared by identity: every non-empty call makes a new manager and so forces a rebuild,
        // while clearing twice in a row keeps the client.
        if (manager != trustManager) okHttpClient = null;
        trustManager = manager;
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        // put copies the entries over, so a later value replaces an earlier common value with the
        // same key.
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        synchronized (commonParams) {
            commonParams.put(params);
        }
        return this;
    }

    /** A copy of the common headers, taken when a request is built. */
    public HttpHeaders getCommonHeaders() {
        // Copied under the lock, so a request merges its own values into the copy without touching
        // or racing the shared set.
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.put(commonHeaders);
        }
        return copy;
    }

    /** A copy of the common params, taken when a request is built. */
    public HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        synchronized (commonParams) {
            copy.put(commonParams);
        }
        return copy;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Built at most once per settings change, so every request shares this client and its
            // connection pool.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (trustManager != null) {
                try {
                    // The TLS context trusts only trustManager. The same manager also goes to the
                    // builder alongside the factory, and a setup failure surfaces as
                    // IllegalStateException.
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, null);
                    builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /** baseUrl + path; a full http(s) address is taken as it is. */
    public String toUrl(String path) {
        // A full address is checked first, so it works even when baseUrl was never set; path must
        // be non-null.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (baseUrl == null) {
            throw new IllegalStateException("baseUrl 未设置");
        }
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            return baseUrl + "/" + path;
        }
        return baseUrl + path;
    }

    /**
     * Runs the request, trying again after a failed connection up to retryCount times (waiting
     * retryDelay, then retryIncreaseDelay more each time). Answers only a 2xx response.
     */
    public Response call(Request request) throws ApiException {
        IOException last = null;
        // Attempt 0 is the first try, so retryCount 3 gives four tries, and a negative count gives
        // none and goes straight to the final throw with no cause.
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            if (attempt > 0) {
                try {
                    // The wait grows linearly: retryDelay 500 and retryIncreaseDelay 200 give 500,
                    // 700 and 900 ms before tries 1 to 3. The long cast keeps the product from
                    // overflowing int.
                    Thread.sleep(retryDelay + (long) (attempt - 1) * retryIncreaseDelay);
                } catch (InterruptedException e) {
                    // An interrupt restores the flag and stops retrying, ending in the network
                    // error with the last failure as its cause.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            Response response;
            try {
                response = getOkHttpClient().newCall(request).execute();
            } catch (IOException e) {
                // Only connection-level IOExceptions are retried.
                last = e;
                continue;
            }
            // An HTTP error status is not retried: the response is closed here and its code
            // becomes the exception code.
            if (!response.isSuccessful()) {
                int code = response.code();
                response.close();
                throw new ApiException(null, code, "服务器异常(" + code + ")");
            }
            // The caller owns this 2xx response and must close it.
            return response;
        }
        // Reached when every try failed to connect or the wait was interrupted; last is the most
        // recent IOException, or null.
        throw new ApiException(last, ApiException.NETWORK_ERROR, "网络连接失败,请检查网络");
    }

    /** Runs now when already on the main thread, else posts to it. */
    public void runOnMain(Runnable runnable) {
        // Runs synchronously on the main thread, so onStart has already run by the time execute
        // returns there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always queues, even on the main thread, so events keep the order they were posted in.
     */
    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
