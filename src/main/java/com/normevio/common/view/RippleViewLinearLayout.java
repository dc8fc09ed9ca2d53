/*
 * Draws a translucent circle that grows from where a tap was released until it reaches the
 * farthest corner, over 250 ms, then clears it and calls the listener; the super class's own click
 * handling still runs on the same touch, and taps during an animation start nothing.
 */
package com.normevio.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that draws a ripple from the touch point when it is tapped and tells its
 * OnRippleCompleteListener once the ripple is over, so that the click acts after the effect.
 */
public class RippleViewLinearLayout extends LinearLayout {

    private static final int DURATION = 250;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX;
    private float mY;
    private float mRadius;
    private boolean mAnimating;
    private OnRippleCompleteListener mListener;

    public RippleViewLinearLayout(Context context) {
        this(context, null);
    }

    public RippleViewLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleViewLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Clickable so the base onTouchEvent accepts ACTION_DOWN; otherwise the layout would not
        // receive the later ACTION_UP that starts the ripple.
        setClickable(true);
        mPaint.setColor(0x22000000);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts only on a release inside the bounds while enabled and idle, so a finger lifted
        // outside the view or a second tap mid-animation draws nothing.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mAnimating && isEnabled()
                && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
            startRipple(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        mX = x;
        mY = y;
        mAnimating = true;
        // The end radius reaches the farthest corner so the circle covers the whole view: for a
        // 200×100 view tapped at (50, 20) it is hypot(150, 80) = 170.
        float max = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        ValueAnimator animator = ValueAnimator.ofFloat(0, max);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Clears the circle before calling the listener, so whatever the listener does
                // starts after the effect is gone.
                mAnimating = false;
                mRadius = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onComplete(RippleViewLinearLayout.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAnimating) {
            // Drawn after the children so the circle lies on top of them.
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleViewLinearLayout rippleView);
    }
}
