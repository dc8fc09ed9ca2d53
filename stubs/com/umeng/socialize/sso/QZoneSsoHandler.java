package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for Umeng share 4.x's QZoneSsoHandler (no registry serves Umeng share): the QQ zone
 * platform with the app's QQ id and key.
 */
public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }
}
