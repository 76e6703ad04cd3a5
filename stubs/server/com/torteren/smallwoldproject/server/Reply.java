package com.torteren.smallwoldproject.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * An answer in the app's shape: {"code":..,"msg":..,"data":..}, plus extra top-level keys
 * (count, page, ...) where a bean reads them.
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final JsonObject json = new JsonObject();

    private Reply(int code, String msg, Object data) {
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", GSON.toJsonTree(data));
    }

    /** code 0 with the message and data (a JsonElement, a String, a Map/List or any Gson-able object; null allowed). */
    public static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    /** A refusal with the app's code (1 for a plain refusal, 1001 re-login, 1002 balance too low, ...). */
    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** Adds a top-level key next to code/msg/data. */
    public Reply with(String key, Object value) {
        json.add(key, GSON.toJsonTree(value));
        return this;
    }

    String toJson() {
        return GSON.toJson(json);
    }

    /** Thrown by a handler (or by {@link Request#user()}) to answer with this reply at once. */
    public static final class Failure extends RuntimeException {
        final Reply reply;

        public Failure(int code, String msg) {
            super(msg);
            this.reply = fail(code, msg);
        }
    }
}
