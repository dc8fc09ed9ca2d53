package com.normevio.common.utils;

import android.os.SystemClock;

/**
 * Drops repeated clicks: filter() is true for a click that comes within 500 ms of the last one
 * let through.
 */
public class ClickFiter {

    private static final long INTERVAL = 500;
    private static long sLastClickTime;

    public static synchronized boolean filter() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
