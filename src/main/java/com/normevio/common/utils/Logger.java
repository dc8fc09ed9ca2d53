package com.normevio.common.utils;

import android.util.Log;

/**
 * Logcat helper of the newer generation: d/e/w with the default tag, or with a tag and a message;
 * a Throwable given as the second argument is logged with its stack trace under the first.
 */
public class Logger {

    private static final String TAG = "normevio";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.d(TAG, String.valueOf(tag), (Throwable) msg);
        } else {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(tag), (Throwable) msg);
        } else {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.w(TAG, String.valueOf(tag), (Throwable) msg);
        } else {
            Log.w(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
