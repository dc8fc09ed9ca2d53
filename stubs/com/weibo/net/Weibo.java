package com.weibo.net;

/**
 * Stand-in for the Sina Weibo v1 SDK's Weibo (no registry serves that SDK): the one instance that
 * holds the OAuth redirect URL which the authorize page sends the browser to.
 */
public class Weibo {
    private static Weibo sInstance;

    private final String redirectUrl = "https://api.weibo.com/oauth2/default.html";

    private Weibo() {
    }

    public static synchronized Weibo getInstance() {
        if (sInstance == null) {
            sInstance = new Weibo();
        }
        return sInstance;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
