/*
 * Names a custom URI scheme's scheme, host and path segments; four path names match the Routes
 * titles, and PATH_CALL has no Routes counterpart.
 */
package com.tencent.qcloud.tim.uikit.component.router;

public class SchemeMap {

    public static final String SCHEME_URI = "hmf";

    public static final String HOST_URI = "com.torteren.smallwoldproject";

    public static final String PATH_MAIN = "main";
    public static final String PATH_LOGIN = "login";
    public static final String PATH_SCHEME = "scheme";
    public static final String PATH_CHAT = "chat";
    public static final String PATH_CALL = "call";

    /**
     * One literal equal to SCHEME_URI + "://" + HOST_URI + "/", so editing either constant leaves
     * this prefix unchanged.
     */
    public final static String DEFAULT_SCHEME_PREFIX = "hmf://com.torteren.smallwoldproject/";

}
