/*
 * Draws a solid divider line after each RecyclerView item, below items in vertical lists and to
 * the right of items in horizontal lists. The constructors fix the orientation, a pixel thickness
 * converted from dp, and a paint color. getItemOffsets reserves that thickness for every item, and
 * onDraw fills the reserved strip before the items are drawn. An optional threshold skips the last
 * visible item's line when fewer children are shown.
 */
package com.normevio.base.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.normevio.base.R;
import com.normevio.common.Common;

/**
 * 兼容项目中各种recyclerview 封装 纯色分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * Holds the divider thickness in pixels once a constructor has run; the value passed in is in
     * dp.
     */
    private int dividerSize = 1;

    /**
     * Zero disables skipping. For a value N > 0, the last visible child gets no line when fewer
     * than N children are attached.
     */
    private int lastItemSkipCount = 0;

    private int dividerColor;

    private Paint dividerPaint;


    /**
     * Default divider: thin, using the color_eeeeee resource. A null context falls back to the
     * application; otherwise the application context is taken so no Activity is held.
     */
    public DividerItemDecoration(Context context, int orientation) {
        if (context == null)
            context = Common.getApplication();
        else
            context = context.getApplicationContext();
        this.orientation = orientation;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("请传入正确的参数");
        // Turns the default thickness into pixels using the display metrics.
        dividerSize = (int) TypedValue.applyDimension(dividerSize, 1,
                context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(R.color.color_eeeeee));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Lets the caller choose the thickness in dp and the color resource. It has the same context
     * fallback and orientation check as the default constructor.
     */
    public DividerItemDecoration(Context context, int orientation,int dividerSize, int dividerColorId) {
        if (context == null)
            context = Common.getApplication();
        else
            context = context.getApplicationContext();
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("请传入正确的参数");
        // The (int) cast truncates. For example, 2dp at density 1.5 gives 3px, and 1dp at density
        // 1.5 gives 1px.
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize,
                context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(dividerColorId));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     *
     * @param dividerColorId：分割线颜色资源id
     * @param lastItemSkipCount：子项数量小于该值时最后一项不画分割线
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColorId, int lastItemSkipCount) {
        if (context == null)
            context = Common.getApplication();
        else
            context = context.getApplicationContext();
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.lastItemSkipCount=lastItemSkipCount;
        // Throws for any orientation other than VERTICAL or HORIZONTAL, after the fields have
        // already been assigned.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("请传入正确的参数");
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(dividerColorId));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a vertical strip at each child's right edge, past its right margin, spanning the
     * parent's height inside top and bottom padding.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // With a threshold of 5 and 3 attached children, only 2 lines are drawn, skipping the last
        // child. With 5 or more children, all are drawn. The count covers only attached (visible)
        // children, not the adapter size.
        final int childCount = lastItemSkipCount > 0 && parent.getChildCount() < lastItemSkipCount ? parent.getChildCount() - 1 : parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved after every item, the last included, even when drawVertical skips its
        // line.
        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, dividerSize);
        else
            outRect.set(0, 0, dividerSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the strip shows only in the offset area
        // reserved above.
        if (orientation == LinearLayoutManager.VERTICAL)
            drawVertical(c, parent);
        else
            drawHorizontal(c, parent);
    }
}
