package com.torteren.smallwoldproject.server;

/**
 * Answers one endpoint path. Registered in {@link Endpoints}. Runs while holding the store's lock,
 * so a handler may read and change the store freely.
 */
public interface Handler {
    Reply handle(Request req) throws Exception;
}
