package com.normevio.common.view.recycleview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevio.common.view.recycleview.utils.LoadingFooter;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;

/**
 * The paging of a LoadRecyclerView: when the list is scrolled to its last item it shows the
 * loading footer and asks its listener for the next page, unless a page is already loading or
 * the end was reached (setLoad(true)). pageSize is the size of a full page: a shorter list has
 * no further page and gets no footer.
 */
public class LoadMoreView {

    private Activity mActivity;
    private LoadRecyclerView mRecyclerView;
    private int mPageSize;
    private boolean mIsEnd;
    private OnLoadRecyclerListener mListener;

    public LoadMoreView(Activity activity, LoadRecyclerView recyclerView, int pageSize) {
        mActivity = activity;
        mRecyclerView = recyclerView;
        mPageSize = pageSize;
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                loadNextPage(view);
            }
        });
    }

    /**
     * Asks for the next page unless one is loading or the end was reached.
     */
    void loadNextPage(View view) {
        if (mIsEnd || RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            RecyclerView.Adapter inner = ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter();
            if (inner == null || inner.getItemCount() < mPageSize) {
                return;
            }
        }
        LoadState(LoadingFooter.State.Loading);
        if (mListener != null) {
            mListener.LoadNextPage(view);
        }
    }

    public void LoadState(LoadingFooter.State state) {
        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecyclerView, mPageSize, state, null);
    }

    /**
     * The end state with its own text.
     */
    public void LoadState(LoadingFooter.State state, String text) {
        LoadState(state);
        if (state == LoadingFooter.State.TheEnd) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            View footer = adapter instanceof HeaderAndFooterRecyclerViewAdapter
                    ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView() : null;
            if (footer instanceof LoadingFooter) {
                ((LoadingFooter) footer).setTheEnd(text);
            }
        }
    }

    /**
     * The error state; a click on the footer calls listener.
     */
    public void LoadStateError(LoadingFooter.State state, View.OnClickListener listener) {
        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecyclerView, mPageSize, state, listener);
    }

    /**
     * true once the last page is in: no further page is asked for.
     */
    public void setLoad(boolean isEnd) {
        mIsEnd = isEnd;
    }

    public void addHeader(View header) {
        ((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter()).addHeaderView(header);
    }

    public void onDismiss() {
        RecyclerViewStateUtils.setFooterViewDismiss(mRecyclerView);
    }

    public void setOnLoadRecyclerListener(OnLoadRecyclerListener listener) {
        mListener = listener;
    }

    public interface OnLoadRecyclerListener {
        void LoadNextPage(View view);
    }
}
