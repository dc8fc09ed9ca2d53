package com.normevio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Reads the phone's system release and the kind of network it is on.
 */
public class GetPhoneState {

	/**
	 * The Android release, e.g. "4.4.2"; sent in the osversion request header.
	 */
	public static String getSysRelease() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * "WIFI" on Wi-Fi, "3G/GPRS" on a mobile network, "" with no active network.
	 */
	public static String getAccessNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "3G/GPRS";
	}
}
