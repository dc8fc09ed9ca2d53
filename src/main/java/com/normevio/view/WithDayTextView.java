/*
 * Draws a thin horizontal rule across the view's vertical middle, split at the horizontal centre
 * into two colours, then lets TextView paint the text on top. Both colours start equal and can be
 * overridden by the leftColor and rightColor XML attributes. Each setter redraws the view.
 */
package com.normevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.normevio.R;

/**
 * The separator of a day label: a line through the middle of the view, its left half in
 * leftColor and its right half in rightColor, under the view's text.
 */
public class WithDayTextView extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLeftColor = 0xffa6a6a6;
    private int mRightColor = 0xffa6a6a6;

    public WithDayTextView(Context context) {
        this(context, null);
    }

    public WithDayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithDayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WithDayTextView, defStyle, 0);
            mLeftColor = a.getColor(R.styleable.WithDayTextView_leftColor, mLeftColor);
            mRightColor = a.getColor(R.styleable.WithDayTextView_rightColor, mRightColor);
            a.recycle();
        }
        // The stroke width equals the display density, so the line is one density-independent
        // pixel thick on every screen.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setLeftColor(int leftColor) {
        mLeftColor = leftColor;
        invalidate();
    }

    public void setRightColor(int rightColor) {
        mRightColor = rightColor;
        invalidate();
    }

    public int getLeftColor() {
        return mLeftColor;
    }

    public int getRightColor() {
        return mRightColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 40 view, y is 20 and middle is 100, so the left colour spans x 0 to 100 and
        // the right colour spans 100 to 200.
        float y = getHeight() / 2f;
        float middle = getWidth() / 2f;
        mPaint.setColor(mLeftColor);
        canvas.drawLine(0, y, middle, y, mPaint);
        mPaint.setColor(mRightColor);
        canvas.drawLine(middle, y, getWidth(), y, mPaint);
        // This runs after the lines so that the text is painted over them.
        super.onDraw(canvas);
    }
}
