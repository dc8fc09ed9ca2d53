/*
 * Gives header and footer positions of the wrapped adapter the full span size passed in, and every
 * other position a span of 1. With a span size of 3, a header takes a whole row and items fill one
 * cell each.
 */
package com.normevio.common.view.recycleview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? spanSize : 1;
    }
}
