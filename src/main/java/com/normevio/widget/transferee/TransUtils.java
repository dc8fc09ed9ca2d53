/*
 * Static wrappers that the transition code uses to read a view's window position and to set its
 * position and alpha.
 */
package com.normevio.widget.transferee;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Position and alpha helpers for the picture transition.
 */
public class TransUtils {

    /**
     * The view's position in its window, {x, y}.
     */
    public static float[] getXY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The integer pixel position is widened to floats.
        return new float[]{location[0], location[1]};
    }

    public static void setX(View view, int x) {
        view.setX(x);
    }

    public static void setY(View view, int y) {
        view.setY(y);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static Animation alphaAnim(int duration, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        // The end alpha stays applied after the animation finishes; the duration is in
        // milliseconds.
        animation.setFillAfter(true);
        return animation;
    }
}
