package com.normevio.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.normevio.util.NetworkUtils;

/**
 * Network state for the newer generation: connected or not (the older generation's
 * NetworkUtils.isAvailiableNetwork), and the type's name, "wifi" for Wi-Fi.
 */
public class AppNetworkMgr {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isAvailiableNetwork(context);
    }

    /**
     * "wifi", "mobile", another type's lower-case name, or "disconnect" without a network.
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return "disconnect";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return String.valueOf(info.getTypeName()).toLowerCase();
    }
}
