/*
 * Adds a load-more footer to a wrapped list adapter for a MessageActivity, and drives paging
 * through that activity. When the base wrapper asks for more, loadData starts the activity's HTTP
 * load. The results come back through loadItems, which appends them, or replaces the wrapped items
 * once after setFlag(FLAG_LOAD_DATA_FOR_REPLACE). The footer's loading, error and show-all panels
 * are kept in a ViewHolder tag, so the onLoading, onFail and onShowAll hooks can choose which one
 * is visible.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.MessageActivity;
import com.normevio.R;
import com.normevio.data.IListItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessageAdapter extends MoreListAdapterWrapper {

	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;

	/**
	 * Sets how the next loadItems result is applied. Replace mode is one-shot and falls back to
	 * append after one use.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	private WeakReference<MessageActivity> mActivity;

	public MessageAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		// The wrapped adapter's context must be a MessageActivity or this cast throws. It is held
		// weakly, so the adapter does not keep the activity alive.
		mActivity = new WeakReference<MessageActivity>((MessageActivity) pWrapped.getContext());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadItems(List<IListItem> list) {
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter) getWrappedAdapter();
		if (mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND) {
			normevioAdapter.appendItems(list);
		} else if (mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE) {
			normevioAdapter.replaceAllItems(list);
			// Resetting here makes a later page, such as the next scroll-triggered load, append
			// instead of replacing the list again.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}

	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		View moreView = super.createMoreView(pViewGroup);
		if (moreView != null) {

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mLoadingView = moreView.findViewById(R.id.loading_more);
			viewHolder.mErrorView = moreView.findViewById(R.id.error_footer);
			viewHolder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
			// Retry only re-arms loading. VIEW_FLAG_LOADING clears the error flag and refreshes
			// the list, and the wrapper's getView then calls loadData when it draws the footer.
			// Without a connection it shows a one-second notice instead.
			moreView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mActivity.get().isNetConnected()) {
						setFlag(FLAG_LOAD_DATA_FOR_APPEND);
						showFootMoreView(VIEW_FLAG_LOADING);
					}else {
						showDialog(R.drawable.ico_kl, mContext.getString(R.string.unavailable_network),1);
					}
				}
			});
			moreView.setTag(viewHolder);
		}
		return moreView;
	}

	
	public Context getContext() {
		return mContext;
	}

	public void setFlag(int LoadFlag) {
		this.mLoadFlag = LoadFlag;
	}

	@Override
	public void loadData() {
		mActivity.get().loadHttpData();		
	}

	@Override
	public void onFailToLoadData() {
		ViewHolder viewHolder = (ViewHolder) getMoreView().getTag();
		viewHolder.mLoadingView.setVisibility(View.GONE);
		viewHolder.mErrorView.setVisibility(View.VISIBLE);
		viewHolder.mShowAllView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingToLoadData() {
		ViewHolder viewHolder = (ViewHolder) getMoreView().getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
		viewHolder.mShowAllView.setVisibility(View.GONE);
	}

	@Override
	public void onShowAllData() {
		if (getMoreView() != null) {
			ViewHolder viewHolder = (ViewHolder) getMoreView().getTag();
			viewHolder.mLoadingView.setVisibility(View.GONE);
			viewHolder.mErrorView.setVisibility(View.GONE);
			viewHolder.mShowAllView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the footer's first look right after it is created: the loading panel is shown and the
	 * error panel hidden.
	 */
	@Override
	protected void fillMoreView(View pMoreView) {
		ViewHolder viewHolder = (ViewHolder) pMoreView.getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
	}
}
