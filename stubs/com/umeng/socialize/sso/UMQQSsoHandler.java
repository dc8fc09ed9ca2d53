package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for Umeng share 4.x's UMQQSsoHandler (no registry serves Umeng share): the QQ platform
 * with the app's QQ id and key and the link a share points to.
 */
public class UMQQSsoHandler extends UMSsoHandler {
    private String targetUrl;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
