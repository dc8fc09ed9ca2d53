/*
 * Rescales an activity's display metrics so that the screen width always spans 360
 * density-independent units while the user's font-scale ratio is kept. The first call records the
 * application's original density and scaled density, and registers a callback that refreshes the
 * scaled density whenever the font scale changes. Each call then writes the derived values into
 * the activity's metrics and returns them.
 */
package com.normevio.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class UiAdaptationUtils {

    private static float baseDensity;
    private static float baseScaledDensity;


    public static int dp2px(float dp, DisplayMetrics displayMetrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
    public static DisplayMetrics setCustomDensity(@NonNull Activity activity, final Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // A baseDensity of zero marks the first call, so the baseline is captured and the callback
        // registered only once.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // the design width is 360dp
        final float targetDensity = (displayMetrics.widthPixels / 360f);
        // Keeps text scaling relative: a 1080px-wide screen gives density 3.0, and with a base
        // density of 2.75 and a scaled density of 3.3 (font scale 1.2) the scaled density becomes
        // 3.6.
        final float targetScaleDensity = targetDensity * (baseScaledDensity / baseDensity);
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        // 160 dpi corresponds to density 1.0, so density 3.0 gives a densityDpi of 480.
        activityDisplayMetrics.densityDpi = (int) (160 * targetDensity);

        return activityDisplayMetrics;
    }
}
