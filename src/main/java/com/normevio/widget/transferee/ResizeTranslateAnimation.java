/*
 * Animates a view's size through its layout params and its position through setX and setY,
 * interpolating each one linearly between its start and end values on every frame.
 */
package com.normevio.widget.transferee;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view from its current position to (targetX, targetY) while resizing it from
 * fromWidth x fromHeight to toWidth x toHeight.
 */
public class ResizeTranslateAnimation extends Animation {

    private final View mView;
    private final int mFromWidth;
    private final int mFromHeight;
    private final int mToWidth;
    private final int mToHeight;
    private final float mFromX;
    private final float mFromY;
    private final float mToX;
    private final float mToY;

    public ResizeTranslateAnimation(View view, int fromWidth, int fromHeight, int toWidth, int toHeight, float targetX, float targetY) {
        mView = view;
        mFromWidth = fromWidth;
        mFromHeight = fromHeight;
        mToWidth = toWidth;
        mToHeight = toHeight;
        // The start position is read here, so a view moved between construction and start jumps
        // back to this point on the first frame.
        mFromX = view.getX();
        mFromY = view.getY();
        mToX = targetX;
        mToY = targetY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, going from 100 to 300 wide at interpolated time 0.5 gives a width of 200.
        mView.getLayoutParams().width = (int) (mFromWidth + (mToWidth - mFromWidth) * interpolatedTime);
        mView.getLayoutParams().height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
        mView.setX(mFromX + (mToX - mFromX) * interpolatedTime);
        mView.setY(mFromY + (mToY - mFromY) * interpolatedTime);
        // The layout param changes take effect only after a new layout.
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
