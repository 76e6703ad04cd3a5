/*
 * Carries a code and a display message to CallBack.onError; the display message is also the
 * exception message.
 */
package com.tencent.RxRetrofitHttp.exception;

/**
 * A request that ended without a usable answer: no connection, an HTTP error status or a body that
 * could not be read. The code is the HTTP status for an HTTP error, otherwise one of the
 * negative codes below (the server's own codes, such as 1001, come in the body, not here).
 */
public class ApiException extends Exception {
    //网络连接失败（连不上、超时、连接中断）
    public static final int NETWORK_ERROR = -1;
    //返回数据无法解析
    public static final int PARSE_ERROR = -2;
    //其他错误
    public static final int UNKNOWN = -3;

    private final int code;
    private final String displayMessage;

    /**
     * cause is null for an HTTP status error, an empty body and a folder that cannot be created,
     * since no exception triggered those.
     */
    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
