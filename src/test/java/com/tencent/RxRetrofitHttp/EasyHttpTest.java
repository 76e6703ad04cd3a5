/*
 * Runs the EasyHttp client against the in-process TestServer, covering login success and failure,
 * an unreachable port, a multipart upload with progress, and a download with progress. Each test
 * starts from the same base URL with retries turned off. Results come back through callbacks that
 * fill the shared body or error fields, and post blocks until one of them is set, so the
 * assertions run only after the request has finished.
 */
package com.tencent.RxRetrofitHttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.torteren.smallwoldproject.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

// BaseAppLication (the manifest's Application) does not compile yet, hence the plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EasyHttpTest {
    /**
     * The callbacks may fire on another thread, so AtomicReference makes the values they store
     * visible to the test thread. At most one of body and error is expected to be set.
     */
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<ApiException> error = new AtomicReference<>();

    @Before
    public void pointAtServer() {
        EasyHttp.init(RuntimeEnvironment.getApplication());
        // With zero retries a failure is reported at once. closedPortEndsInOnError raises the
        // count on purpose to exercise the retry path.
        EasyHttp.getInstance().setBaseUrl(TestServer.baseUrl()).setRetryCount(0);
    }

    private void post(String path, HttpParams params) {
        EasyHttp.post(path).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                error.set(e);
            }

            @Override
            public void onSuccess(String s) {
                body.set(s);
            }
        });
        // Blocks until either callback has fired. Without this wait, reply() would read a null
        // body.
        TestServer.waitFor(() -> body.get() != null || error.get() != null);
    }

    private JsonObject reply() {
        // Asserting that no error occurred before parsing turns a transport failure into a
        // readable assertion message instead of a parse exception.
        assertEquals(null, error.get());
        return JsonParser.parseString(body.get()).getAsJsonObject();
    }

    @Test
    public void loginAnswersCodeZeroAndAToken() {
        TestServer.register("13900000001", "secret1");
        HttpParams p = new HttpParams("loginname", "13900000001");
        p.put("password", "secret1");
        p.put("type", "1");
        post(BaseNetWorkAllApi.APP_login, p);
        JsonObject reply = reply();
        assertEquals(0, reply.get("code").getAsInt());
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        // The token in the reply must map back, in the server's own store, to the login name just
        // registered, which proves the server issued it for this user.
        assertEquals("13900000001", TestServer.store().userByToken(token).get("loginname").getAsString());
        // A freshly registered user reports iswanshan 2 here, while the completeMaterial reply
        // below reports 1.
        assertEquals(2, reply.getAsJsonObject("data").getAsJsonObject("user").get("iswanshan").getAsInt());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        HttpParams p = new HttpParams("loginname", "13800000001");
        p.put("password", "wrong-password");
        post(BaseNetWorkAllApi.APP_login, p);
        assertEquals(1, reply().get("code").getAsInt());
        // The message text is the server's reply, passed through unchanged, and reply() parses the
        // body again on each call.
        assertEquals("密码错误", reply().get("msg").getAsString());
    }

    @Test
    public void closedPortEndsInOnError() throws Exception {
        int port;
        // Binding to port 0 gets a free port, and closing the socket right away leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // One retry with a 10 ms delay still ends in a NETWORK_ERROR without slowing the test.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/").setRetryCount(1).setRetryDelay(10);
        post(BaseNetWorkAllApi.APP_login, new HttpParams("loginname", "13800000001"));
        assertEquals(null, body.get());
        assertEquals(ApiException.NETWORK_ERROR, error.get().getCode());
    }

    @Test
    public void multipartUploadArrivesWhole() throws Exception {
        String token = TestServer.register("13900000002", "secret2");
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        // completeMaterial needs the token that register returned, so it is added as a common
        // header for every request sent through the singleton.
        EasyHttp.getInstance().addCommonHeaders(headers);
        byte[] bytes = new byte[300_000];
        // The fixed seed makes the 300,000 random bytes the same on every run, and the size is
        // large enough to produce many progress steps.
        new Random(7).nextBytes(bytes);
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), bytes);
        AtomicReference<Boolean> uploadDone = new AtomicReference<>(false);
        HttpParams p = new HttpParams("nick", "小明");
        p.put("sex", "1");
        p.put("birthday", "2000-03-25");
        p.put("image", avatar, "avatar.png", new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                // This is set only on the final callback, and only if both the bytes written and
                // the content length equal the whole file.
                if (done) uploadDone.set(bytesWritten == bytes.length && contentLength == bytes.length);
            }
        });
        post(BaseNetWorkAllApi.APP_completeMaterial, p);
        JsonObject user = reply().getAsJsonObject("data");
        assertEquals(0, reply().get("code").getAsInt());
        assertEquals("小明", user.get("nick").getAsString());
        assertEquals(1, user.get("iswanshan").getAsInt());
        assertEquals("白羊座", user.get("xingzuo").getAsString());
        assertTrue("upload progress reached the end", uploadDone.get());
        String pic = user.get("pic").getAsString();
        // The returned picture URL must point into the server's upload area, and fetching it must
        // return the exact bytes sent.
        assertTrue(pic, pic.startsWith(TestServer.baseUrl() + "files/up/"));
        try (InputStream in = new URL(pic).openStream()) {
            assertArrayEquals("served back whole", bytes, in.readAllBytes());
        }
    }

    @Test
    public void downloadReportsProgressAndWritesTheFile() throws Exception {
        byte[] bytes = new byte[200_000];
        new Random(3).nextBytes(bytes);
        // The file is stored directly in the server's store, so this test depends only on the
        // download path.
        String url = TestServer.store().saveUpload("gift.svga", bytes).url;
        File dir = Files.createTempDirectory("gifts").toFile();
        AtomicReference<String> path = new AtomicReference<>();
        // Slot 0 counts progress callbacks and slot 1 holds the percentage at completion. An array
        // is used because the anonymous callback cannot assign a local variable.
        long[] updates = new long[2];
        EasyHttp.downLoad(url).savePath(dir.getPath() + "/").saveName("gift.svga").execute(new DownloadProgressCallBack<String>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                updates[0]++;
                // For example, 200000 * 100 / 200000 = 100, and a short read would give a lower
                // number and fail the assertion below.
                if (done) updates[1] = bytesRead * 100 / contentLength;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(String p) {
                path.set(p);
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        TestServer.waitFor(() -> path.get() != null || error.get() != null);
        assertEquals(null, error.get());
        assertEquals(new File(dir, "gift.svga").getAbsolutePath(), path.get());
        assertTrue("several progress updates", updates[0] > 2);
        assertEquals(100, updates[1]);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path.get()).toPath()));
    }
}
