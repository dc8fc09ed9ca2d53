/*
 * Maps adapter positions onto three zones: header views, then either the rows of mDataList or,
 * when there are no rows and an empty view is set, that one view, then the load-more footer.
 * Binding the footer while idle or after a good page calls requestLoadMore, which marks it loading
 * before asking the listener; the caller answers with notifyLoadMoreSuccess or notifyLoadMoreFail,
 * and a tap on a failed footer retries.
 */
package com.normevio.common.view.ceil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.common.view.ceil.base.RcvBaseLoadMoreView;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.holder.RcvHolder;
import com.normevio.common.view.ceil.listener.RcvLoadMoreListener;
import com.normevio.common.view.ceil.ui.RcvDefLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of section labels (S) and data rows (D), after optional header views. With load-more
 * enabled a footer follows the rows; when it comes into view the listener is asked for the next
 * page, and notifyLoadMore* report how that went. Positions given to the bind methods are
 * adapter positions (headers included).
 */
public abstract class RcvSectionAdapter<S, D> extends RecyclerView.Adapter<RcvHolder> {

    public static final int VIEW_TYPE_SECTION = 1;
    public static final int VIEW_TYPE_DATA = 2;
    private static final int VIEW_TYPE_EMPTY = -2;
    private static final int VIEW_TYPE_LOAD_MORE = -3;
    /**
     * Each header gets its own view type, this base plus its index, so onCreateViewHolder can map
     * the type back to the view: header 2 has type -998, and -998 - (-1000) = 2.
     */
    private static final int VIEW_TYPE_HEADER = -1000;

    protected Context mContext;
    /**
     * Holds its own copy of the rows given to the constructor; getDatas returns this live list.
     */
    protected List<RcvSectionWrapper<S, D>> mDataList = new ArrayList<>();
    private List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private boolean mLoadMoreEnabled;
    private RcvLoadMoreListener mLoadMoreListener;
    private RcvDefLoadMoreView mLoadMoreView;

    public RcvSectionAdapter(Context context, List<RcvSectionWrapper<S, D>> datas) {
        mContext = context;
        if (datas != null) {
            mDataList.addAll(datas);
        }
    }

    public abstract int getSectionLayoutId();

    public abstract int getDataLayoutId();

    public abstract void onBindSectionView(RcvHolder holder, S section, int position);

    public abstract void onBindDataView(RcvHolder holder, D data, int position);

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeadCount() {
        return mHeaderViews.size();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void enableLoadMore(boolean enabled, RcvLoadMoreListener listener) {
        mLoadMoreEnabled = enabled;
        mLoadMoreListener = listener;
        // The footer is created once and kept across later calls; disabling only hides it. Its
        // click retries just from the fail state, so taps while loading or at the end do nothing.
        if (enabled && mLoadMoreView == null) {
            mLoadMoreView = new RcvDefLoadMoreView(mContext);
            mLoadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreView.getStatus() == RcvBaseLoadMoreView.STATUS_FAIL) {
                        requestLoadMore();
                    }
                }
            });
        }
        notifyDataSetChanged();
    }

    public RcvDefLoadMoreView getRcvDefLoadMoreView() {
        return mLoadMoreView;
    }

    public List<RcvSectionWrapper<S, D>> getDatas() {
        return mDataList;
    }

    public void refreshDatas(List<RcvSectionWrapper<S, D>> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        if (mLoadMoreView != null) {
            // Back to the initial state so the footer, once bound again, asks for the next page
            // after a reload.
            mLoadMoreView.handleLoadInit();
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<RcvSectionWrapper<S, D>> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the loaded page; without more pages the footer shows the end.
     */
    public void notifyLoadMoreSuccess(List<RcvSectionWrapper<S, D>> datas, boolean hasMoreData) {
        addDatas(datas);
        if (mLoadMoreView != null) {
            if (hasMoreData) {
                mLoadMoreView.handleLoadSuccess();
            } else {
                mLoadMoreView.handleNoMoreData();
            }
        }
    }

    public void notifyLoadMoreFail() {
        if (mLoadMoreView != null) {
            mLoadMoreView.handleLoadFail();
        }
    }

    public void notifyLoadMoreHasNoMoreData() {
        if (mLoadMoreView != null) {
            mLoadMoreView.handleNoMoreData();
        }
    }

    private void requestLoadMore() {
        if (mLoadMoreListener != null && mLoadMoreView != null) {
            // Switching to loading before the listener runs keeps further binds of the footer from
            // asking again while the page is on its way.
            mLoadMoreView.handleLoading();
            mLoadMoreListener.onLoadMoreRequest();
        }
    }

    private boolean showEmpty() {
        return mDataList.isEmpty() && mEmptyView != null;
    }

    private boolean showLoadMore() {
        // No footer while the list has no rows, so an empty list never triggers a load.
        return mLoadMoreEnabled && mLoadMoreView != null && !mDataList.isEmpty();
    }

    /**
     * Whether the row at this adapter position is the first one under a section label.
     */
    public boolean isInSectionLabelPos(int position) {
        // Looks at the row one above: with 2 headers, position 5 gives index 2, which is true when
        // list index 2, at position 4, is a label.
        int index = position - getHeadCount() - 1;
        return index >= 0 && index < mDataList.size() && mDataList.get(index).isSection();
    }

    /**
     * The wrapper at an adapter position, or null for a header or footer.
     */
    public RcvSectionWrapper<S, D> getWrapper(int position) {
        int index = position - getHeadCount();
        return index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 10 rows and load-more on this is 2 + 10 + 1 = 13; with no rows and an
        // empty view it is 2 + 1, as the footer is hidden then.
        int count = getHeadCount() + (showEmpty() ? 1 : mDataList.size());
        return showLoadMore() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order: headers, then the empty view, which takes every non-header
        // position, then the footer just past the last row.
        if (position < getHeadCount()) {
            return VIEW_TYPE_HEADER + position;
        }
        if (showEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        int index = position - getHeadCount();
        if (index >= mDataList.size()) {
            return VIEW_TYPE_LOAD_MORE;
        }
        return mDataList.get(index).isSection() ? VIEW_TYPE_SECTION : VIEW_TYPE_DATA;
    }

    @Override
    public RcvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            return new RcvHolder(LayoutInflater.from(mContext).inflate(getSectionLayoutId(), parent, false));
        } else if (viewType == VIEW_TYPE_DATA) {
            return new RcvHolder(LayoutInflater.from(mContext).inflate(getDataLayoutId(), parent, false));
        } else if (viewType == VIEW_TYPE_EMPTY) {
            // The empty view and footer are used as they are, not inflated, so the same view
            // object backs each such holder.
            return new RcvHolder(mEmptyView);
        } else if (viewType == VIEW_TYPE_LOAD_MORE) {
            return new RcvHolder(mLoadMoreView);
        }
        return new RcvHolder(mHeaderViews.get(viewType - VIEW_TYPE_HEADER));
    }

    @Override
    public void onBindViewHolder(RcvHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SECTION) {
            onBindSectionView(holder, getWrapper(position).getSection(), position);
        } else if (viewType == VIEW_TYPE_DATA) {
            onBindDataView(holder, getWrapper(position).getData(), position);
        } else if (viewType == VIEW_TYPE_LOAD_MORE) {
            // Binding the footer means it is coming into view; only the initial and success states
            // request a page, while loading, fail and no-more-data leave it as it is.
            int status = mLoadMoreView.getStatus();
            if (status == RcvBaseLoadMoreView.STATUS_INIT || status == RcvBaseLoadMoreView.STATUS_SUCCESS) {
                requestLoadMore();
            }
        }
    }
}
