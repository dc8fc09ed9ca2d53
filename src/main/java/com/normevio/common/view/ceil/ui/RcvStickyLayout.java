/*
 * After each scroll of the attached RecyclerView, finds the nearest section label at or above the
 * first visible row and binds it into one holder made by the list's own adapter; it hides while
 * header views are at the top or no label precedes the first row.
 */
package com.normevio.common.view.ceil.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.normevio.common.view.ceil.RcvSectionAdapter;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.holder.RcvHolder;

/**
 * Laid over a sectioned list, it keeps the label of the section being read pinned at the top.
 */
public class RcvStickyLayout extends FrameLayout {

    private RcvHolder mHolder;

    public RcvStickyLayout(Context context) {
        super(context);
    }

    public RcvStickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RcvStickyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // Hidden until the first scroll, since update runs only from onScrolled.
        setVisibility(GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
    }

    @SuppressWarnings("unchecked")
    void update(RecyclerView recyclerView) {
        // Only a RcvSectionAdapter with a LinearLayoutManager is handled; otherwise the view stays
        // as it was.
        if (!(recyclerView.getAdapter() instanceof RcvSectionAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        RcvSectionAdapter adapter = (RcvSectionAdapter) recyclerView.getAdapter();
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        RcvSectionWrapper section = null;
        int sectionPosition = -1;
        // Walks back from the first visible row but not into the headers: with 1 header, the first
        // visible at 5 and a label at 3, it stops at 3.
        for (int p = first; p >= adapter.getHeadCount() && p >= 0; p--) {
            RcvSectionWrapper wrapper = adapter.getWrapper(p);
            if (wrapper != null && wrapper.isSection()) {
                section = wrapper;
                sectionPosition = p;
                break;
            }
        }
        if (section == null || first < adapter.getHeadCount()) {
            setVisibility(GONE);
            return;
        }
        if (mHolder == null) {
            // Made once with this layout as parent and later only rebound, so the label uses the
            // adapter's own section layout and binding.
            mHolder = adapter.onCreateViewHolder(this, RcvSectionAdapter.VIEW_TYPE_SECTION);
            addView(mHolder.itemView);
        }
        adapter.onBindSectionView(mHolder, section.getSection(), sectionPosition);
        setVisibility(VISIBLE);
    }
}
