package com.normevio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * check is enable network.
	 *
	 * @param context
	 *            activity context.
	 * @return boolean return true if network is enable, return false if network
	 *         is disable.
	 */
	public static boolean isAvailiableNetwork(Context context) {
		boolean flag = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when there is no active network, which gives false; reading it needs the
		// ACCESS_NETWORK_STATE permission.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			flag = networkInfo.isAvailable();
		}
		return flag;
	}
}
