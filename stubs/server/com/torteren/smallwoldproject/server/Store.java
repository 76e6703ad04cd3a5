package com.torteren.smallwoldproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's in-memory data. Every array of objects in seed.json becomes a table of rows (JSON
 * objects the handlers read and change); other seed values are config. Strings in the seed that
 * start with "files/" become addresses on this server. Users are the table "users"; their
 * passwords (seed key "password") are kept apart, as hashes, and never answered.
 * Handlers run under this object's lock; tests may call its methods from their own thread.
 */
public final class Store {
    private final String baseUrl;
    private final File seedFiles;
    private final File uploads;
    private final JsonObject config = new JsonObject();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<Integer, String> passwordHashes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> pendingSms = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final List<String[]> smsSent = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int uploadCount;

    Store(JsonObject seed, File seedFiles, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.seedFiles = seedFiles;
        this.uploads = Files.createTempDirectory("smallworld-uploads").toFile();
        this.uploads.deleteOnExit();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement value = absolute(e.getValue().deepCopy());
            if (value.isJsonArray() && value.getAsJsonArray().size() > 0 && value.getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : value.getAsJsonArray()) rows.add(row.getAsJsonObject());
            } else {
                config.add(e.getKey(), value);
            }
        }
        JsonObject defaults = config.getAsJsonObject("userDefaults");
        for (JsonObject user : table("users")) {
            for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                if (!user.has(d.getKey())) user.add(d.getKey(), d.getValue().deepCopy());
            }
            if (user.has("password")) {
                passwordHashes.put(user.get("id").getAsInt(), hash(user.remove("password").getAsString()));
            }
        }
    }

    // ---- generic tables and config ----

    /** The rows of a table (created empty when the seed has none); change the list to change the data. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field has this value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row;
        }
        return null;
    }

    /** One more than the largest "id" of the table (1 for an empty one). */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** A copy of a seed value that is not a table (a catalogue object, a text, a number), or null. */
    public synchronized JsonElement config(String key) {
        JsonElement v = config.get(key);
        return v == null ? null : v.deepCopy();
    }

    /** This server's address of a relative path, e.g. url("files/a.png"). */
    public String url(String relative) {
        return baseUrl + relative;
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts ----

    public synchronized JsonObject userById(int id) {
        return find("users", "id", String.valueOf(id));
    }

    public synchronized JsonObject userByLoginname(String loginname) {
        return loginname == null ? null : find("users", "loginname", loginname);
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** A new account from the seed's "userDefaults": profile not yet completed (iswanshan 2). */
    public synchronized JsonObject addUser(String loginname, String password) {
        JsonObject user = config.getAsJsonObject("userDefaults").deepCopy();
        int id = nextId("users");
        user.addProperty("id", id);
        user.addProperty("loginname", loginname);
        user.addProperty("tengxuncode", 100000 + id);
        user.addProperty("createtime", now());
        user.addProperty("invitationcode", randomCode(6));
        table("users").add(user);
        passwordHashes.put(id, hash(password));
        return user;
    }

    public synchronized boolean checkPassword(JsonObject user, String password) {
        return password != null && hash(password).equals(passwordHashes.get(user.get("id").getAsInt()));
    }

    /** Sets the password and ends every session of the user. */
    public synchronized void setPassword(JsonObject user, String password) {
        int id = user.get("id").getAsInt();
        passwordHashes.put(id, hash(password));
        tokens.values().removeIf(v -> v == id);
    }

    /** A new token for the user; the user's earlier token stops working (one session per account). */
    public synchronized String login(JsonObject user) {
        int id = user.get("id").getAsInt();
        tokens.values().removeIf(v -> v == id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        return token;
    }

    /** A six-digit number not yet used as the field's value in the table. */
    public synchronized int uniqueNumber(String table, String field) {
        int n;
        do {
            n = 100000 + random.nextInt(900000);
        } while (find(table, field, String.valueOf(n)) != null);
        return n;
    }

    // ---- picture codes and SMS ----

    /** A new four-digit picture code for the phone (replacing its earlier one); answers the picture's address. */
    public synchronized String newImageCode(String phone) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(phone, code);
        return saveUpload("vercode.png", Captcha.png(code, random)).url;
    }

    /** The digits the phone's current picture code shows (what the user would read), or null. */
    public synchronized String imageCode(String phone) {
        return imageCodes.get(phone);
    }

    /** "Sends" a six-digit code to the phone; it is valid for one use, until the next code. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingSms.put(phone, code);
        smsSent.add(new String[]{phone, code});
        return code;
    }

    /** The last code sent to the phone (what the user would read on it), or null. */
    public synchronized String lastSms(String phone) {
        for (int i = smsSent.size() - 1; i >= 0; i--) {
            if (smsSent.get(i)[0].equals(phone)) return smsSent.get(i)[1];
        }
        return null;
    }

    /** True when the code is the phone's pending one; it is then used up. */
    public synchronized boolean useSms(String phone, String code) {
        if (code == null || !code.equals(pendingSms.get(phone))) return false;
        pendingSms.remove(phone);
        return true;
    }

    // ---- files ----

    /** Saves an uploaded file; it is served at the returned Upload's url. */
    public synchronized Request.Upload saveUpload(String fileName, byte[] data) throws IOException {
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        File file = new File(uploads, (++uploadCount) + "_" + safe);
        Files.write(file.toPath(), data);
        file.deleteOnExit();
        return new Request.Upload(fileName, file, url("files/up/" + file.getName()));
    }

    /** The file served at /files/{path}: "up/..." are uploads, the rest the seed's files; null if none. */
    File servedFile(String path) {
        if (path.contains("..")) return null;
        File file = path.startsWith("up/") ? new File(uploads, path.substring(3)) : new File(seedFiles, path);
        return file.isFile() ? file : null;
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(url(e.getAsString()));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue()));
        }
        return e;
    }

    private String randomCode(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
        return sb.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
