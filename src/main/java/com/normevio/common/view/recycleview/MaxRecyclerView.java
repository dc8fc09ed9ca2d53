/*
 * A RecyclerView whose measured height can be capped by calling setRecyclerViewHeight.
 */
package com.normevio.common.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxRecyclerView extends RecyclerView {
    /**
     * A value of -1 means no cap, and any value of 0 or more is applied as a cap.
     */
    private int maxHeight = -1;

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRecyclerViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getRecyclerViewHeight() {
        return this.maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced with AT_MOST maxHeight. With a cap of 600, shorter
        // content measures to its own height, and taller content stops at 600.
        if (maxHeight > -1)
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
