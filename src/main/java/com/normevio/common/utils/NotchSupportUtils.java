package com.normevio.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Height of the top strip a screen leaves free under a transparent status bar: the status bar, or
 * the display cutout when that is taller.
 */
public class NotchSupportUtils {

    public static int getNotchHeight(Activity activity) {
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = activity.getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && cutout.getSafeInsetTop() > height) {
                height = cutout.getSafeInsetTop();
            }
        }
        return height;
    }
}
