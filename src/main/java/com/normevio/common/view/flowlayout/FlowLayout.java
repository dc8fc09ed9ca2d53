/*
 * Measures by packing children into rows the same way onLayout places them, summing row widths and
 * heights to size itself when not given an exact size. onLayout regroups the visible children by
 * the real width, keeps the rows in mAllViews for getLineCount, and sets each child inside its
 * margins; GONE children take no space.
 */
package com.normevio.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows: a child that does not fit in what is left of the
 * row's width starts the next row. Each row is as high as its highest child; child margins count.
 */
public class FlowLayout extends ViewGroup {

    /**
     * The children of each row, filled by the latest layout.
     */
    protected List<List<View>> mAllViews = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // The width rows may fill, without padding.
        int available = sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width spec with nothing marked used, not
            // against what is left of its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the row already holds something, so a child wider than the
            // space still gets a row of its own; with an UNSPECIFIED width nothing wraps. With 300
            // available and children 120, 120 and 100 wide, the third makes 340 > 300 and opens a
            // second row.
            if (lineWidth > 0 && modeWidth != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > available) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is counted here.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // An EXACTLY size is used as given; otherwise the widest row and the summed row heights,
        // plus padding.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every layout from the sizes measured before, so mAllViews matches
        // the latest placement.
        mAllViews.clear();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<Integer> lineHeights = new ArrayList<>();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, but against the laid-out width.
            if (!lineViews.isEmpty() && lineWidth + childWidth > available) {
                mAllViews.add(lineViews);
                lineHeights.add(lineHeight);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        if (!lineViews.isEmpty()) {
            mAllViews.add(lineViews);
            lineHeights.add(lineHeight);
        }

        int top = getPaddingTop();
        for (int line = 0; line < mAllViews.size(); line++) {
            int left = getPaddingLeft();
            for (View child : mAllViews.get(line)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                // The child sits inside its margins, and the next one starts after its right
                // margin.
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row advances by its tallest child with margins, so shorter children in a row
            // stay at its top.
            top += lineHeights.get(line);
        }
    }

    /**
     * The number of rows of the latest layout.
     */
    public int getLineCount() {
        return mAllViews.size();
    }

    /**
     * These overrides give every child MarginLayoutParams, from XML attributes, defaults or
     * conversion, so the casts in onMeasure and onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
