/*
 * A vertical or horizontal staggered grid that takes a GridLayoutManager.SpanSizeLookup. Before
 * each measure, it marks every item whose looked-up span size is above 1 as full-span, so that
 * item stretches across all columns. The lookup must be set before the first measure, because
 * onMeasure calls it without a null check.
 */
package com.normevio.common.view.recycleview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private final String className = getClass().getSimpleName();
    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Each measure walks every adapter item and fetches a view from the recycler for each wide
        // item.
        for (int i = 0; i < getItemCount(); i++) {
            // Items spanning more than one column are laid out across the full width
            if (spanSizeLookup.getSpanSize(i) > 1) {
                // Any exception while fetching or casting is printed, and that item keeps its
                // current span setting.
                try {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        params.setFullSpan(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Full-span flags are set before the superclass measures, so they take effect in this
        // pass.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
