/*
 * Load-more footer adapter for the recruitment list; it pages through a RecruitmentListActivity
 * with the same append or one-shot replace flow as the other footer adapters. It gives the footer
 * row a fixed item id and sets the same background colour on all three footer panels. Before each
 * load, and on retry, it copies the activity's temp flag into its flag when the flag is "0".
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.RecruitmentListActivity;
import com.normevio.data.IListItem;
import com.normevio.data.RecruitmentListBean;
import com.normevio.data.RecruitmentListItem;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecruitmentListAdapter extends MoreListAdapterWrapper {

	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	/**
	 * Item id returned for the footer row.
	 */
	public static final long MORE_ITEM_ID = -1l;

	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	private WeakReference<RecruitmentListActivity> mActivity;

	public RecruitmentListAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		// The context must be a RecruitmentListActivity for this cast. It is held weakly, so the
		// adapter does not keep the activity alive.
		mActivity = new WeakReference<RecruitmentListActivity>((RecruitmentListActivity) pWrapped.getContext());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadItems(List<IListItem> list) {
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter) getWrappedAdapter();
		if (mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND) {
			normevioAdapter.appendItems(list);
		} else if (mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE) {
			normevioAdapter.replaceAllItems(list);
			// After one replace, later pages append again.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}

	@Override
	public long getItemId(int position) {
		long itemId;
		// super.getCount() includes the footer while appending. With 8 jobs the count is 9, so
		// position 8 returns MORE_ITEM_ID. Other positions take their id from the JobEntry, so
		// every real item must be a RecruitmentListItem.
		if (position == (super.getCount() - 1)) {
			itemId = MORE_ITEM_ID;
		} else {
			RecruitmentListBean.JobEntry articleEntry = (RecruitmentListBean.JobEntry) ((RecruitmentListItem) getItem(position))
					.getEntry();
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
			viewHolder.mLoadingView.setBackgroundColor(Color.parseColor("#f6f6f6"));

			viewHolder.mErrorView = moreView.findViewById(R.id.error_footer);
			viewHolder.mErrorView.setBackgroundColor(Color.parseColor("#f6f6f6"));

			viewHolder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
			viewHolder.mShowAllView.setBackgroundColor(Color.parseColor("#f6f6f6"));

			// With a connection, retry selects append mode and restores the activity's flag from
			// its temp flag when the flag is "0". It then switches to loading, whose refresh lets
			// getView call loadData. Without a connection it shows a one-second notice.
			moreView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mActivity.get().isNetConnected()) {
						setFlag(FLAG_LOAD_DATA_FOR_APPEND);
						if (mActivity.get().getFlag().equals("0")) {
							mActivity.get().setFlag(mActivity.get().getTempFlag());
						}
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
		ViewHolder viewHolder = (ViewHolder) pMoreView.getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
	}

	public Context getContext() {
		return mContext;
	}

	public void setFlag(int loadFlag) {
		this.mLoadFlag = loadFlag;
	}

	@Override
	public void loadData() {
		Logger.d("ArticleListAdapter::loadData()");
		
		// Only when the temp flag is not "0" and the current flag is "0" does this set times to 1
		// and copy the temp flag into the flag, before the HTTP load starts.
		if (!mActivity.get().getTempFlag().equals("0") && mActivity.get().getFlag().equals("0")) {
			mActivity.get().setmTimes(1);
			mActivity.get().setFlag(mActivity.get().getTempFlag());
		}
		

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
