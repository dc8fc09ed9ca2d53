/*
 * Load-more footer adapter for search results; it hands each page load to a SearchActivity and
 * applies the results to the wrapped adapter by appending or by a one-shot replace. It returns a
 * fixed id for the footer row and takes other ids from each SearchItem's article entry. The footer
 * switches between loading, error and show-all panels kept in a ViewHolder tag.
 */
package com.normevio.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.SearchActivity;
import com.normevio.data.IListItem;
import com.normevio.data.SearchEntry;
import com.normevio.data.SearchItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchAdapter extends MoreListAdapterWrapper {

	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	public static final long MORE_ITEM_ID = -1l;

	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	private WeakReference<SearchActivity> mActivity;

	public SearchAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		// The wrapped adapter's context must be a SearchActivity for this cast. It is held weakly.
		mActivity = new WeakReference<SearchActivity>((SearchActivity) pWrapped.getContext());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadItems(List<IListItem> list) {
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter) getWrappedAdapter();
		if (mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND) {
			normevioAdapter.appendItems(list);
		} else if (mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE) {
			normevioAdapter.replaceAllItems(list);
			// Goes back to append, so the next page extends the replaced results.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}

	@Override
	public long getItemId(int position) {
		long itemId;
		// With 20 results and the footer shown, getCount is 21, so position 20 is the footer and
		// returns MORE_ITEM_ID.
		if (position == (super.getCount() - 1)) {
			itemId = MORE_ITEM_ID;
		} else {
			SearchItem item = (SearchItem) getItem(position);
			SearchEntry.SearchArticleEntry articleEntry = item.getEntry();
			itemId = articleEntry.getId();
		}
		return itemId;
	}

	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		View moreView = super.createMoreView(pViewGroup);
		if (moreView != null) {

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mLoadingView = moreView.findViewById(R.id.loading_more);
			viewHolder.mErrorView = moreView.findViewById(R.id.error_footer);
			viewHolder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
			// On retry with a connection, append mode plus VIEW_FLAG_LOADING clears the error
			// state, so the refreshed footer triggers loadData. Without a connection a one-second
			// notice appears.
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


	@Override
	protected void fillMoreView(View pMoreView) {
		// Sets the footer's first state: loading shown and error hidden. The show-all panel keeps
		// the visibility it was inflated with.
		ViewHolder viewHolder = (ViewHolder) pMoreView.getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
	}

	public void setFlag(int loadFlag) {
		this.mLoadFlag = loadFlag;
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
		ViewHolder viewHolder = (ViewHolder) getMoreView().getTag();
		viewHolder.mLoadingView.setVisibility(View.GONE);
		viewHolder.mErrorView.setVisibility(View.GONE);
		viewHolder.mShowAllView.setVisibility(View.VISIBLE);
	}

}
