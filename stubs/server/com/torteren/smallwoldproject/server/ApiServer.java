package com.torteren.smallwoldproject.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend: a small HTTP server on 127.0.0.1 that answers the endpoint
 * paths of BaseNetWorkAllApi (one {@link Handler} per path, all registered in {@link Endpoints})
 * from an in-memory {@link Store} seeded by seed.json, and serves the seed's and the uploaded
 * files under /files/. Port 0 takes a free port.
 */
public final class ApiServer {
    static final String SEED_DIR = "stubs/server/com/torteren/smallwoldproject/server";

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        File seedDir = seedDir();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File(seedDir, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        store = new Store(seed, new File(seedDir, "files"), baseUrl());
        Endpoints.registerAll(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        }));
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the baseUrlIP setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of an endpoint path such as BaseNetWorkAllApi.APP_login ("app/login/login"). */
    public void on(String path, Handler handler) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (handlers.put(key, handler) != null) {
            throw new IllegalStateException("two handlers for " + key);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                System.err.println("[ApiServer] no handler for /" + path);
                send(exchange, 404, Reply.fail(404, "接口不存在: " + path).toJson());
                return;
            }
            Request request = new Request(exchange, path, store);
            Reply reply;
            try {
                synchronized (store) {
                    reply = handler.handle(request);
                }
            } catch (Reply.Failure f) {
                reply = f.reply;
            } catch (Exception e) {
                System.err.println("[ApiServer] /" + path + " failed");
                e.printStackTrace();
                send(exchange, 500, Reply.fail(500, "服务器异常").toJson());
                return;
            }
            send(exchange, 200, reply.toJson());
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = store.servedFile(path);
        if (file == null) {
            send(exchange, 404, Reply.fail(404, "文件不存在").toJson());
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The folder of seed.json: on the test class path when it is copied there, else in the source tree. */
    private static File seedDir() throws IOException {
        URL url = ApiServer.class.getResource("seed.json");
        if (url != null && "file".equals(url.getProtocol())) {
            return new File(url.getPath()).getParentFile();
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, SEED_DIR);
            if (new File(candidate, "seed.json").isFile()) return candidate;
        }
        throw new IOException("seed.json not found (" + SEED_DIR + ")");
    }
}
