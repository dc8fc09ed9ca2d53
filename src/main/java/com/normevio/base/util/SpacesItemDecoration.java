/*
 * Sets per-item offsets for a grid of spanCount columns, splitting spacing so the gap between any
 * two adjacent columns equals spacing. With includeEdge the outer sides also get spacing,
 * edgeSpacing sits above the first row and below every item; without it outer sides are flush and
 * edgeSpacing goes only above later rows.
 */
package com.normevio.base.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Describe：recyclerView瀑布流效果
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;//图片之间的间距
    private int edgeSpacing;//recyclerView到边缘的边距
    private boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing=topSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column is taken as the adapter position modulo spanCount.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Multiplying before dividing limits integer rounding; e.g. spanCount 3 and spacing 30
            // give left/right of 30/10, 20/20 and 10/30, so each inner gap is 10+20=30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = edgeSpacing;
            }
            //底部间距
            outRect.bottom = edgeSpacing;
        } else {
            // With the same 3 columns and spacing 30 this gives 0/20, 10/10 and 20/0, so inner
            // gaps are 30 and the outer edges touch the parent.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = edgeSpacing; // item top
            }
        }
    }
}
