package com.weibo.net;

/**
 * Stand-in for the Sina Weibo v1 SDK's WeiboException (no registry serves that SDK): an OAuth
 * error with its numeric error code.
 */
public class WeiboException extends Exception {
    private final int statusCode;

    public WeiboException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
