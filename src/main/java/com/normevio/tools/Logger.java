package com.normevio.tools;

import android.util.Log;

/**
 * The Class Logger.
 */
public class Logger {
    
    /** The Constant TAG. */
    @SuppressWarnings("unused")
    private static final String TAG = "normevio";
    
    /** The Constant DEBUG. */
    final public static boolean DEBUG = false;
    
    /**
     * Instantiates a new logger.
     */
    private Logger() {
    }

    /**
     * E.
     *
     * @param message the message
     */
    public static void e(String message) {
        // e and w log whatever the value of DEBUG, under the same tag.
        Log.e(TAG, message);
    }

    /**
     * E.
     *
     * @param message the message
     * @param e the e
     */
    public static void e(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    /**
     * W.
     *
     * @param message the message
     */
    public static void w(String message) {
        Log.w(TAG, message);
    }

    /**
     * W.
     *
     * @param message the message
     * @param e the e
     */
    public static void w(String message, Exception e) {
        Log.w(TAG, message, e);
    }

    /**
     * D.
     *
     * @param message the message
     */
    public static void d(String message) {
        // DEBUG is a compile-time false, so d() logs nothing, though callers still build the
        // message string.
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    /**
     * D.
     *
     * @param message the message
     * @param e the e
     */
    public static void d(String message, Exception e) {
        if (DEBUG) {
            Log.d(TAG, message, e);
        }
    }
}
