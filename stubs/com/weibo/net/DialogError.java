package com.weibo.net;

/**
 * Stand-in for the Sina Weibo v1 SDK's DialogError (no registry serves that SDK): a page that
 * failed to load during authorization, with the WebView error code and the failing URL.
 */
public class DialogError extends Throwable {
    private final int errorCode;
    private final String failingUrl;

    public DialogError(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFailingUrl() {
        return failingUrl;
    }
}
