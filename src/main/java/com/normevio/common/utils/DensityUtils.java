package com.normevio.common.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display metrics (no Context needed).
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
