/*
 * Callbacks a scroll listener raises for scroll direction, for reaching the list end to load more,
 * and for the visible position range.
 */
package com.normevio.common.view.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 对外的滑动监听接口
 */

public interface OnListLoadNextPageListener {
    void onScrolledUp(RecyclerView recyclerView);

    void onScrolledDown(RecyclerView recyclerView);

    void onLoadNextPage(View view);

    /**
     * positions holds the first and last visible adapter positions.
     */
    void showPosition(int[] positions);
}
