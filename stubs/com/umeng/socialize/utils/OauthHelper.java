package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share 4.x's OauthHelper (no registry serves Umeng share): whether the user
 * is signed in to a platform. The stand-in's sign-ins never succeed (no platform app is
 * installed), so no platform is ever authorised.
 */
public class OauthHelper {

    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return false;
    }
}
