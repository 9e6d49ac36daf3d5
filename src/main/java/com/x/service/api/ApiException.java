package com.x.service.api;

/**
 * A failed status from the server, carrying the server's message.
 */
public class ApiException extends RuntimeException {
    private final String msg;

    public ApiException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
