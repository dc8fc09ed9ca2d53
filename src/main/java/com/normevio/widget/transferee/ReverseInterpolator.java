package com.normevio.widget.transferee;

import android.view.animation.Interpolator;

/**
 * Plays an animation backwards: time t maps to 1 - t.
 */
public class ReverseInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return Math.abs(input - 1f);
    }
}
