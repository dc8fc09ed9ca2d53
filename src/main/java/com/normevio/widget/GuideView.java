/*
 * Draws a full-screen shade with a transparent hole over one target view and places a custom view
 * next to it. show() attaches the guide to the activity's decor view and defers placeCustomView to
 * a post. placeCustomView measures the hole in this view's coordinates, sets the custom view's
 * margins from it and redraws, and onDraw then paints the shade and clears the hole. The Builder
 * writes the fields directly and returns that same instance.
 */
package com.normevio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A guide laid over the whole screen: a shade of bgColor with a hole (circle, ellipse or
 * rectangle) around the target view, and a custom view placed beside the hole in the given
 * direction, shifted by the offset. Made by its Builder; show() adds it to the activity's
 * window, hide() removes it.
 */
public class GuideView extends RelativeLayout {

    private View mTargetView;
    private View mCustomGuideView;
    private Direction mDirection = Direction.BOTTOM;
    private MyShape mShape = MyShape.CIRCULAR;
    private int mOffsetX;
    private int mOffsetY;
    /**
     * This is ARGB with a high alpha, which gives a mostly opaque black shade.
     */
    private int mBgColor = 0xcc000000;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The hole in this view's own coordinates, written by computeHole and read by onDraw.
     */
    private final RectF mHole = new RectF();
    private boolean mShowing;

    public GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // The shade is drawn into this view's own software layer, so the CLEAR paint erases only
        // the shade and what lies beneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Taking clicks keeps touches on the shade from reaching the views below.
        setClickable(true);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Where the hole goes: around the target's place in the window.
     */
    private void computeHole() {
        int[] location = new int[2];
        mTargetView.getLocationInWindow(location);
        int[] own = new int[2];
        getLocationInWindow(own);
        // The offsets are taken between the two window positions. A target at (100, 400) that is
        // 200 x 80, with the guide at (0, 0), gives the hole (100, 400, 300, 480).
        float left = location[0] - own[0];
        float top = location[1] - own[1];
        mHole.set(left, top, left + mTargetView.getWidth(), top + mTargetView.getHeight());
    }

    public void show() {
        // A second show while already showing, or a context that is not an Activity, does nothing.
        if (mShowing || !(getContext() instanceof Activity)) {
            return;
        }
        FrameLayout decor = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        // This is posted so that layout has run and the sizes and positions read by computeHole
        // and the margin maths are known.
        post(new Runnable() {
            @Override
            public void run() {
                placeCustomView();
            }
        });
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // This removes the custom view too, so a later show adds it again.
        removeAllViews();
        mShowing = false;
    }

    private void placeCustomView() {
        if (mTargetView == null) {
            return;
        }
        computeHole();
        if (mCustomGuideView == null) {
            invalidate();
            return;
        }
        // A view can have only one parent, and addView would throw if the view were still attached
        // elsewhere.
        if (mCustomGuideView.getParent() != null) {
            ((ViewGroup) mCustomGuideView.getParent()).removeView(mCustomGuideView);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (mDirection) {
            case TOP:
                lp.addRule(ALIGN_PARENT_BOTTOM);
                // The custom view's bottom edge ends offsetY above the hole; a height of 1920 and
                // a hole top of 400 give a bottomMargin of 1520 + offsetY.
                lp.bottomMargin = (int) (getHeight() - mHole.top) + mOffsetY;
                lp.leftMargin = mOffsetX;
                break;
            case LEFT:
                lp.addRule(ALIGN_PARENT_RIGHT);
                // This mirrors TOP sideways: the right edge ends offsetX left of the hole, and the
                // top lines up with the hole's top.
                lp.rightMargin = (int) (getWidth() - mHole.left) + mOffsetX;
                lp.topMargin = (int) mHole.top + mOffsetY;
                break;
            case RIGHT:
                lp.leftMargin = (int) mHole.right + mOffsetX;
                lp.topMargin = (int) mHole.top + mOffsetY;
                break;
            case BOTTOM:
            default:
                lp.topMargin = (int) mHole.bottom + mOffsetY;
                lp.leftMargin = mOffsetX;
                break;
        }
        addView(mCustomGuideView, lp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mBgColor);
        if (mTargetView != null && mShowing) {
            switch (mShape) {
                case ELLIPSE:
                    canvas.drawOval(mHole, mHolePaint);
                    break;
                case RECTANGULAR:
                    canvas.drawRect(mHole, mHolePaint);
                    break;
                case CIRCULAR:
                default:
                    // The radius is half the longer side, so a 200 x 80 hole gets a radius of 100
                    // around its centre and the circle spans the target's full width.
                    float radius = Math.max(mHole.width(), mHole.height()) / 2;
                    canvas.drawCircle(mHole.centerX(), mHole.centerY(), radius, mHolePaint);
                    break;
            }
        }
    }

    /**
     * Where the custom view goes relative to the target.
     */
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * The shape of the hole around the target.
     */
    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public static class Builder {

        private final GuideView mGuideView;

        private Builder(Context context) {
            mGuideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            mGuideView.mTargetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            mGuideView.mCustomGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            mGuideView.mDirection = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            mGuideView.mShape = shape;
            return this;
        }

        public Builder setOffset(int x, int y) {
            mGuideView.mOffsetX = x;
            mGuideView.mOffsetY = y;
            return this;
        }

        public Builder setBgColor(int color) {
            mGuideView.mBgColor = color;
            return this;
        }

        public GuideView build() {
            return mGuideView;
        }
    }
}
