/*
 * Gathers device, app and network facts for the agent's requests. collect reads build, package,
 * display, telephony and location data into public static fields that other classes read directly.
 * Each read that can fail is wrapped separately, so one failure does not stop the rest. The other
 * methods query connectivity, addresses, identifiers and manifest meta-data on each call, without
 * caching.
 */
package com.brarizo.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and network facts reported in the session and user-info requests. collect fills the
 * static fields once; values the app has no permission to read stay null (or 0 for the position).
 */
public final class DeviceInfo
{
	/**
	 * These fields are shared, public and unsynchronized. collect never clears them, so a value
	 * read earlier survives a later read that fails.
	 */
	public static String imei;
	public static String imsi;
	public static double gpsLat;
	public static double gpsLng;
	public static String model;
	public static String osVersion;
	public static String brand;
	public static String resolution;
	public static String operator;
	public static String phoneNumber;
	public static String appVersion;
	public static String packageName;

	private DeviceInfo()
	{
	}

	/**
	 * Build and package values come first because they need no permission. The later reads may
	 * throw or return nothing, and are guarded one by one.
	 */
	public static void collect(Context context)
	{
		model = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
		brand = Build.BRAND;
		packageName = context.getPackageName();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width, then height, in pixels of the current orientation: a 1080 by 1920 portrait screen
		// gives "1080*1920".
		resolution = metrics.widthPixels + "*" + metrics.heightPixels;
		try
		{
			appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}
		catch (Exception e)
		{
		}
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony != null)
		{
			// Read outside the inner try, so the operator name is still set when the identity
			// reads below are refused.
			operator = telephony.getNetworkOperatorName();
			try
			{
				imei = telephony.getDeviceId();
				imsi = telephony.getSubscriberId();
				phoneNumber = telephony.getLine1Number();
			}
			catch (SecurityException e)
			{
				// READ_PHONE_STATE not granted
			}
		}
		try
		{
			LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Only the network provider's last known fix is used. No new fix is requested, so the
			// position can be stale, and it stays unset when there is none.
			Location location = locations == null ? null : locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null)
			{
				gpsLat = location.getLatitude();
				gpsLng = location.getLongitude();
			}
		}
		catch (Exception e)
		{
			// no location permission or provider
		}
	}

	private static NetworkInfo activeNetwork(Context context)
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Shared by both checks below. A missing service and having no active network both yield
		// null.
		return connectivity == null ? null : connectivity.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = activeNetwork(context);
		// A network that exists but is still connecting counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * "wifi", "mobile" or "none". EventThread compares the result with the literal "wifi" by
	 * reference, so the constants returned here are the literals themselves.
	 */
	public static String getNetworkType(Context context)
	{
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected())
		{
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			return "wifi";
		}
		return "mobile";
	}

	/**
	 * The device's first non-loopback IPv4 address, or null.
	 */
	public static String getNetIp(Context context)
	{
		try
		{
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				for (InetAddress address : Collections.list(nif.getInetAddresses()))
				{
					if (!address.isLoopbackAddress() && address.getAddress().length == 4)
					{
						return address.getHostAddress();
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return null;
	}

	public static String getMacAddress(Context context)
	{
		try
		{
			// Taken from the application context rather than the caller's context. Any exception
			// returns null instead of propagating.
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static String getAndroidId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * A value of the application's manifest meta-data, or null.
	 */
	public static String getMetaData(Context context, String key)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// String.valueOf turns non-string meta-data into text, so an integer value of 123
			// comes back as "123". A missing key or an unreadable package gives null.
			if (info.metaData != null && info.metaData.get(key) != null)
			{
				return String.valueOf(info.metaData.get(key));
			}
		}
		catch (Exception e)
		{
		}
		return null;
	}
}
