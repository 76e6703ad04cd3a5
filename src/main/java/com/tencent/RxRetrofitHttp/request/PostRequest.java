/*
 * Builds and runs one POST on a worker thread and parses the answer into the type the callback
 * names. execute calls onStart; then, on the worker, build merges EasyHttp's common headers and
 * params with this request's own. body turns the params into a form or multipart body,
 * EasyHttp.call sends it with retries, and read turns the response into the result. The result or
 * an ApiException is posted to the main thread. All setters must be called before execute, because
 * build reads the fields later on the worker.
 */
package com.tencent.RxRetrofitHttp.request;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.body.ProgressRequestBody;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.lang.reflect.Type;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST to baseUrl + path: the common headers and params of EasyHttp, then this request's own.
 * The body is a form, or multipart when a file was put. accessToken(true) makes sure the request
 * carries the token the app keeps (the "token" BaseActivity hands to EasyHttp from the logged-in
 * user) in its "token" header; timeStamp(true) adds the param "timeStamp" (milliseconds).
 */
public class PostRequest {
    private final String url;
    /**
     * The request's own values, laid over copies of the common ones at build time so they win on
     * equal keys.
     */
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private boolean accessToken;
    private boolean timeStamp;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return this;
    }

    public PostRequest accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public PostRequest timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public <T> void execute(final CallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        http.runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        http.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // build, call and read all run here on the worker, and any of them may throw,
                    // including toUrl when baseUrl is unset.
                    final T result = read(http.call(build(http)), callBack.getType());
                    // onCompleted runs right after onSuccess, in the same posted task.
                    http.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                            callBack.onCompleted();
                        }
                    });
                } catch (Exception e) {
                    // Failures that are not already an ApiException, such as an unset baseUrl or a
                    // malformed address, become UNKNOWN.
                    final ApiException error = e instanceof ApiException ? (ApiException) e
                            : new ApiException(e, ApiException.UNKNOWN, "请求失败");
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

    private Request build(EasyHttp http) {
        // Common values are copied first and the request's own are put over them, so for a key in
        // both, the request's value is sent.
        HttpHeaders allHeaders = http.getCommonHeaders();
        allHeaders.put(headers);
        HttpParams allParams = http.getCommonParams();
        allParams.put(params);
        // The token is taken from the merged params under "token" and also sent as the "token"
        // header, unless a header of that name is already set. With no such param, the null value
        // is dropped and no header is added.
        if (accessToken && !allHeaders.headersMap.containsKey("token")) {
            allHeaders.put("token", allParams.urlParamsMap.get("token"));
        }
        // Added after the merge, so it replaces any timeStamp value from the common or the
        // request's own params.
        if (timeStamp) {
            allParams.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        Request.Builder builder = new Request.Builder().url(http.toUrl(url));
        for (String name : allHeaders.headersMap.keySet()) {
            // header replaces rather than appends, so each name carries one value.
            builder.header(name, allHeaders.headersMap.get(name));
        }
        return builder.post(body(allParams)).build();
    }

    private static RequestBody body(HttpParams p) {
        // Text-only params give a url-encoded form body, and an empty set gives an empty form.
        if (p.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : p.urlParamsMap.keySet()) {
                form.add(key, p.urlParamsMap.get(key));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : p.urlParamsMap.keySet()) {
            multipart.addFormDataPart(key, p.urlParamsMap.get(key));
        }
        for (String key : p.fileParamsMap.keySet()) {
            for (HttpParams.FileWrapper f : p.fileParamsMap.get(key)) {
                // The part type is guessed from the part's file name, so a.png gives image/png; an
                // unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(f.fileName);
                RequestBody fileBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f.file);
                // Progress is counted only for files that were put with a callback.
                if (f.responseCallBack != null) {
                    fileBody = new ProgressRequestBody(fileBody, f.responseCallBack);
                }
                multipart.addFormDataPart(key, f.fileName, fileBody);
            }
        }
        return multipart.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Response response, Type type) throws ApiException {
        String body;
        try {
            // The whole body is read as a string and the response is always closed; a read failure
            // counts as a network error.
            body = response.body() == null ? "" : response.body().string();
        } catch (Exception e) {
            throw new ApiException(e, ApiException.NETWORK_ERROR, "网络连接失败,请检查网络");
        } finally {
            response.close();
        }
        // An empty body is a parse error even when the callback asked for String.
        if (body.isEmpty()) {
            throw new ApiException(null, ApiException.PARSE_ERROR, "数据解析错误");
        }
        // For String the raw body is returned without parsing.
        if (type == String.class) {
            return (T) body;
        }
        try {
            T result = new Gson().fromJson(body, type);
            // Gson returns null for a body such as "null", and that becomes a parse error too.
            if (result == null) throw new IllegalStateException("null");
            return result;
        } catch (Exception e) {
            throw new ApiException(e, ApiException.PARSE_ERROR, "数据解析错误");
        }
    }
}
