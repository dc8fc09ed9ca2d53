/*
 * Shows a drawable through three matrices: mBaseMatrix fits it into the view, mSuppMatrix holds
 * the user's zoom and pan, and mDrawMatrix, their product, is what gets drawn. Pinch and double
 * tap go through zoomBy, and drags translate mSuppMatrix. Each change ends in applyMatrix, which
 * pulls the picture back into place before drawing. A new drawable or a new size drops any zoom
 * through resetMatrix. Touches are handled here only while a drawable is set.
 */
package com.normevio.common.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed: pinch between 1x and MAX_SCALE, double tap switches
 * between 1x and DOUBLE_TAP_SCALE, and a zoomed picture can be dragged. At 1x the picture fits
 * the view, centred. A single tap is a click.
 */
public class PhotoView extends ImageView {

    public static final float MAX_SCALE = 3f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fits the drawable into the padded view area; it is set only in resetMatrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Zoom and pan applied after the fit; only uniform scales and translations go in, so its x
     * scale is the zoom.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private GestureDetector.OnDoubleTapListener mDoubleTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Matrix mode makes setImageMatrix decide where the picture is drawn.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector gives the change since the last event, for example 1.05, so zoomBy
                // multiplies it into the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging works only when zoomed; the distances are the old position minus the
                // new one, hence the negation that moves the picture with the finger.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    onMove();
                }
                return true;
            }
        });
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mDoubleTapListener != null && mDoubleTapListener.onSingleTapConfirmed(e)) {
                    return true;
                }
                onSingleTap();
                // performClick passes the tap on to any click listener and to accessibility.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapListener != null && mDoubleTapListener.onDoubleTap(e)) {
                    return true;
                }
                // A zoomed picture goes back to 1x, otherwise it goes to 2x: at 1x the factor is
                // 2, and at 2.4x it is 1/2.4, about 0.42.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return mDoubleTapListener != null && mDoubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    /**
     * Double tap handling that runs before the view's own; returning true skips the view's own.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mDoubleTapListener = listener;
    }

    /**
     * Called when a zoomed picture is dragged.
     */
    protected void onMove() {
    }

    /**
     * Called on a single tap, before the click.
     */
    protected void onSingleTap() {
    }

    /**
     * The zoom relative to the fitted picture (1 = fitted).
     */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the result: at 2.5x a factor of 1.5 would give 3.75, so the target is 3 and the
        // scale applied around the focus point is 3/2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so pinch, drag and taps are recognised from the same
        // stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, parents are told not to intercept, so a drag pans the picture instead
            // of scrolling them; at 1x they may take the gesture.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The base constructor may set a drawable before the fields exist; layout resets it later.
        if (mSuppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of size or position resets the matrices, and the reset drops any
        // zoom.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no view size or no intrinsic size, the base matrix stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps a zoomed picture from leaving gaps at the edges it covers, then draws it.
     */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat puts mSuppMatrix after the fit, so zoom and pan work in view coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            int width = getWidth();
            int height = getHeight();
            // A side that fits is centred: with width 1000 and a picture 800 wide at left 50, dx =
            // 100 - 50 = 50. A larger side moves only when an edge has come away from the view's
            // border, for example left at 30 gives dx = -30.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The same shift goes into mSuppMatrix, so the next gesture starts from the corrected
            // place.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(mDrawMatrix);
    }
}
