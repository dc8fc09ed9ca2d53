/*
 * Presents one list of positions: headers first, then the inner adapter's items, then footers.
 * getItemViewType encodes header and footer positions as view types at the bottom of the int
 * range, and onCreateViewHolder decodes them back to the stored view. Every other type and every
 * inner position is passed to the inner adapter with the header count subtracted. mDataObserver
 * forwards the inner adapter's changes with the header count added. Adding or removing a header or
 * footer refreshes the whole list.
 */
package com.normevio.common.view.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps an adapter and shows header views before its items and footer views after them. The
 * wrapped adapter's change notifications are passed on shifted by the number of headers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type Integer.MIN_VALUE + i and footer j gets Integer.MIN_VALUE + 1000 + j;
     * inner types must stay at or above Integer.MIN_VALUE / 2, which keeps them apart from both.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1000;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFooterViews = new ArrayList<>();

    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner position 0 is list position getHeaderViewsCount(); with 2 headers, an insert
            // at 3 becomes an insert at 5.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a full refresh.
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer moves with the adapter, so the old adapter stops driving this wrapper.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (mInnerAdapter != null) {
            mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View header) {
        if (header == null) {
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * The first header, or null when there is none.
     */
    public View getHeaderView() {
        return getHeaderViewsCount() > 0 ? mHeaderViews.get(0) : null;
    }

    /**
     * The first footer, or null when there is none.
     */
    public View getFooterView() {
        return getFooterViewsCount() > 0 ? mFooterViews.get(0) : null;
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    public boolean isHeader(int position) {
        return getHeaderViewsCount() > 0 && position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        // With 8 items and 1 footer, lastPosition is 7 and only position 7 passes 7 > 6.
        int lastPosition = getItemCount() - 1;
        return getFooterViewsCount() > 0 && position > lastPosition - getFooterViewsCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headersCount = getHeaderViewsCount();
        // Header types sit below MIN_VALUE + headersCount, so viewType - TYPE_HEADER_VIEW is the
        // header index.
        if (viewType < TYPE_HEADER_VIEW + headersCount) {
            RecyclerView.ViewHolder holder = new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
            // The holder wraps the stored view itself, so it must not be recycled into another
            // position.
            holder.setIsRecyclable(false);
            return holder;
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < Integer.MIN_VALUE / 2) {
            RecyclerView.ViewHolder holder = new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW));
            holder.setIsRecyclable(false);
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headersCount = getHeaderViewsCount();
        // Inner positions go to the inner adapter shifted down; headers and footers need no
        // binding beyond spanning all columns of a staggered grid.
        if (position >= headersCount && position < headersCount + getInnerItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headersCount);
        } else {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = getInnerItemCount();
        int headersCount = getHeaderViewsCount();
        // With 2 headers, 5 items and 1 footer, positions 0 and 1 give MIN_VALUE and MIN_VALUE +
        // 1, positions 2 to 6 give the inner types of items 0 to 4, and position 7 gives MIN_VALUE
        // + 1000 + 7 - 2 - 5 = MIN_VALUE + 1000.
        if (position < headersCount) {
            return TYPE_HEADER_VIEW + position;
        } else if (position < headersCount + innerCount) {
            int innerType = mInnerAdapter.getItemViewType(position - headersCount);
            // Lower inner types would be read back as header or footer types, so they throw.
            if (innerType >= Integer.MIN_VALUE / 2) {
                return innerType;
            }
            throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must > Integer.MIN_VALUE / 2");
        } else {
            return TYPE_FOOTER_VIEW + position - headersCount - innerCount;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
