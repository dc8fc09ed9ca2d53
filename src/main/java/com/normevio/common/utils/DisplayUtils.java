/*
 * Converts between dp and px by the display density over 160, rounding to the nearest integer.
 */
package com.normevio.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.normevio.common.Common;

/**
 * 返回手机的显示相关信息
 */
public class DisplayUtils {

    /**
     * dp转px
     */
    public static int dip2px(@NonNull Context context, float dpVal) {
        context = context != null ? context.getApplicationContext() : Common.getApplication();
        // e.g. densityDpi 480 gives scale 3, so 10dp becomes 30px.
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(@NonNull Context context, float pxVal) {
        context = context.getApplicationContext();
        return (int) (pxVal * 160.0f / context.getResources().getDisplayMetrics().densityDpi + 0.5f);

    }

}
