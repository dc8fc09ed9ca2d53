package com.normevio.common.view.recycleview;

import android.support.v7.widget.RecyclerView;

/**
 * Header helpers for a RecyclerView whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewUtils {

    /**
     * Removes the first header; does nothing for any other adapter or when there is no header.
     */
    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (wrapper.getHeaderView() != null) {
                wrapper.removeHeaderView(wrapper.getHeaderView());
            }
        }
    }
}
