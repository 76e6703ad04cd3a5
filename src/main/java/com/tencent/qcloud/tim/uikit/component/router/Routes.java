/*
 * Lists the navigation targets, each pairing a title with the ARouter path RouteDistributor reads
 * directly; all four constants use the two-argument constructor, so type stays 0.
 */
package com.tencent.qcloud.tim.uikit.component.router;

public enum Routes {

    MAIN("main", "/app/main"),
    LOGIN("login", "/app/login"),
    SCHEME("scheme", "/app/scheme"),
    CHAT("chat", "/app/chat"),
    ;

    String title;
    String path;
    int type;

    Routes(String title, String path) {
        this(title, path, 0);
    }

    Routes(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

}
