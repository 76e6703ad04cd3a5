/*
 * Runs one ApiServer per Robolectric application and points the app at it through the baseUrlIP
 * system property. It also offers test-thread helpers to register, log in and POST forms. start
 * underlies every other helper, so baseUrl, store, register and post always first make sure the
 * server belongs to the current test's application. When it doesn't, start stops the old server
 * and starts a fresh one. It then clears, by reflection, state earlier tests left in the HTTP
 * client pool, ButterKnife, the click guard, the task scheduler and the event bus. waitFor lets
 * the app's HTTP callbacks run on the main looper.
 */
package com.torteren.smallwoldproject;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.smallwoldproject.server.ApiServer;
import com.torteren.smallwoldproject.server.Store;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Shared test helper: the backend replacement started once (on a free port of 127.0.0.1) with
 * the baseUrlIP setting pointed at it, accounts registered and logged in through its endpoints,
 * and a wait that lets the main looper deliver the app's HTTP callbacks.
 */
public final class TestServer {
    /**
     * Null until the first start. It is replaced whenever the application instance changes.
     */
    private static ApiServer server;
    /**
     * Typed as Object and compared by identity. It stays null in plain JUnit.
     */
    private static Object application;

    private TestServer() {
    }

    /**
     * Starts the server, a fresh one (seed data only) for each Robolectric test, which brings its
     * own Application; every call points System property baseUrlIP at it.
     */
    public static synchronized ApiServer start() {
        boolean robolectric = android.os.Looper.getMainLooper() != null; // not in a plain JUnit test
        Object app = robolectric ? org.robolectric.RuntimeEnvironment.getApplication() : null;
        try {
            // Robolectric gives each test a new Application, so a different instance means a new
            // test and calls for a fresh server. In plain JUnit app stays null, so the first
            // server is kept.
            if (server == null || app != application) {
                // The old server is stopped first. Requests still in flight against it then end
                // instead of reaching the new store.
                if (server != null) server.stop();
                server = new ApiServer(0).start();
                application = app;
                // The resets touch the main looper and app classes, so they run only under
                // Robolectric. Earlier requests are settled before clicks are re-enabled and old
                // screens dropped.
                if (robolectric) {
                    settleEarlierRequests();
                    enableClicks();
                    forgetEarlierScreens();
                }
            }
        } catch (IOException e) {
            // Wrapped unchecked so tests don't have to declare IOException.
            throw new IllegalStateException(e);
        }
        // Set on every call, including when the server is reused.
        System.setProperty("baseUrlIP", server.baseUrl());
        return server;
    }

    public static String baseUrl() {
        return start().baseUrl();
    }

    public static Store store() {
        return start().store();
    }

    /** Registers the phone (picture code, SMS code, register) and answers the token of the new, logged-in account. */
    public static String register(String phone, String password) {
        // The order is picture code, then SMS code with the picture code read from the store, then
        // register with the last SMS code sent. check throws on any nonzero reply code.
        check(post(BaseNetWorkAllApi.APP_vercode, null, "phone", phone));
        check(post(BaseNetWorkAllApi.APP_GetCode, null, "phone", phone, "imgcode", store().imageCode(phone)));
        String code = store().lastSms(phone);
        JsonObject reply = check(post(BaseNetWorkAllApi.APP_Register, null, "loginname", phone, "code", code, "password", password));
        // The token is read from data.token in the register reply.
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** Logs in (APP_login) and answers the token. */
    public static String login(String phone, String password) {
        JsonObject reply = check(post(BaseNetWorkAllApi.APP_login, null, "loginname", phone, "password", password, "type", "1"));
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** A form POST to an endpoint path from the test thread (token may be null); answers the JSON reply. */
    public static JsonObject post(String path, String token, String... keysAndValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("token", token);
            StringBuilder form = new StringBuilder();
            // Reads arguments as key/value pairs. A trailing key without a value is dropped. With
            // five arguments, pairs (0,1) and (2,3) are sent and argument 4 is ignored.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Status 400 and above reads the error stream, so error replies are still parsed. The
            // body must be a JSON object, or getAsJsonObject throws.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until done is true (at most about 30 s), so HTTP callbacks get delivered. */
    public static void waitFor(BooleanSupplier done) {
        // The condition is checked before each round, so an already-true condition returns without
        // idling. 3000 rounds of idling plus a 10 ms sleep take about 30 s before the
        // AssertionError.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 3000) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- messages area: an app session ----

    /** Logs the account in (APP_login) and stores it in greenDAO as LoginActivity does, so the screens send its token; answers the token. */
    public static String signIn(String phone, String password) {
        // Logs in, then looks up the user in the store by token. deleteAll leaves this account as
        // the only stored row, so the screens read its token.
        String token = login(phone, password);
        JsonObject user = store().userByToken(token);
        com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao dao = com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster
                .newDevSession(org.robolectric.RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        dao.deleteAll();
        com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean row = new com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean();
        row.setStates(1);
        row.setToken(token);
        // The fields are copied from the store's user row. A missing field makes get return null
        // and the copy throw.
        row.setUserId(user.get("id").getAsInt());
        row.setTengxuncode(user.get("tengxuncode").getAsInt());
        row.setNick(user.get("nick").getAsString());
        row.setPic(user.get("pic").getAsString());
        row.setIswanshan(user.get("iswanshan").getAsInt());
        dao.insertOrReplace(row);
        return token;
    }

    /**
     * ButterKnife takes a click only after the main looper ran the task its previous click queued;
     * a test that ended right after a click leaves clicks off for the next test: turn them on.
     */
    public static void enableClicks() {
        try {
            // Sets the static enabled field of DebouncingOnClickListener to true through
            // reflection.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // ActivityUiUtil's fast-click guard keeps an earlier test's click time; the clock restarts with each test.
            java.lang.reflect.Field lastClick = com.torteren.smallwoldproject.utils.ActivityUiUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests of an earlier test's screens can still be in flight: their answers (a guest's 1001,
     * which logs out) would run in this test after it signed in. Let them end (the earlier server
     * is stopped) and run now. A test whose last tap's answer is not awaited calls it at its end too,
     * so that the answer does not run while the next test's application is being set up.
     */
    public static void settleEarlierRequests() {
        try {
            // Reads the HTTP client's static singleton. If it is null, no request was ever made,
            // so there is nothing to settle.
            java.lang.reflect.Field singleton = com.tencent.RxRetrofitHttp.EasyHttp.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Object http = singleton.get(null);
            if (http == null) return;
            java.lang.reflect.Field pool = http.getClass().getDeclaredField("executor");
            pool.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) pool.get(http);
            // Waits up to 1000 rounds of 10 ms, about 10 s, for the pool's active threads to
            // finish. It does not fail when time runs out. It then idles the main looper so their
            // callbacks run now.
            for (int i = 0; executor.getActiveCount() > 0 && i < 1000; i++) Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests are never destroyed: they leave the app's serial task queue (gift
     * banners, entry notices) waiting on a stopped clock and stay subscribed to the event bus. Each
     * test starts with an empty queue and a fresh bus.
     */
    private static void forgetEarlierScreens() {
        try {
            // Clears the task scheduler's static instance and EventBus's default instance.
            // EventBus.getDefault builds a new default bus when that field is null.
            java.lang.reflect.Field instance = com.torteren.smallwoldproject.messagequeue.TaskScheduler.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Code 0 is success. Any other code fails with the whole reply in the message, and a reply
     * without a code field throws on the null.
     */
    private static JsonObject check(JsonObject reply) {
        if (reply.get("code").getAsInt() != 0) throw new AssertionError("server said: " + reply);
        return reply;
    }
}
