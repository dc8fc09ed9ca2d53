package com.normevio.util;

import android.util.Log;

/**
 * 
 * LogCat 工具
 * 
 */
public class Logger {

	/**
	 * While false, d() logs nothing; e() and w() always log under the tag "normevio".
	 */
	private static final boolean DEBUG = false;

	private static final String TAG = "normevio";

	private Logger() {
	}

	public static void d(String txt) {
		if (DEBUG)
			Log.d(TAG, txt);
	}

	public static void d(String txt, Exception ex) {
		if (DEBUG)
			Log.d(TAG, txt, ex);
	}

	public static void e(String txt) {
		Log.e(TAG, txt);
	}

	public static void e(String txt, Exception ex) {
		Log.e(TAG, txt, ex);
	}
	
	public static void w(String txt)
	{
		Log.w(TAG, txt);
	}

	public static void w(String txt, Exception ex) {
		Log.w(TAG, txt, ex);
	}
}
