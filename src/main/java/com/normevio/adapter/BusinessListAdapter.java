/*
 * Puts a footer row after the rows of a wrapped BaseNormevioListAdapter and sends page requests to
 * the BusinessListActivity that is that adapter's Context. loadData prepares the activity's string
 * flags and calls loadHttpData. The results come back through loadItems, which appends them, or
 * replaces the list once after setFlag(FLAG_LOAD_DATA_FOR_REPLACE). createMoreView tags the footer
 * with a ViewHolder; fillMoreView and the state callbacks use that holder to choose which footer
 * panel is visible.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.BusinessListActivity;
import com.normevio.R;
import com.normevio.data.BusinessListBean;
import com.normevio.data.BusinessListItem;
import com.normevio.data.IListItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps a BaseNormevioListAdapter with a footer row and drives paged loading for
 * BusinessListActivity. The footer shows one of three states: loading, error or show-all.
 */
public class BusinessListAdapter extends MoreListAdapterWrapper{
	/**
	 * Held weakly so the adapter does not keep the activity alive. Every use calls get() directly,
	 * so these methods assume the activity still exists.
	 */
	private WeakReference<BusinessListActivity> mActivity;
	/**
	 * 上拉加载
	 */
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	/**
	 * 下拉刷新
	 */
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	/**
	 * Returned by getItemId for the footer position, which has no entry of its own.
	 */
	public static final long MORE_ITEM_ID = -1;
	/**
	 * Chooses what the next loadItems does. It starts as append and goes back to append after a
	 * single replace.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	
	/**
	 * The wrapped adapter's Context must be a BusinessListActivity, or this cast throws
	 * ClassCastException during construction.
	 */
	public BusinessListAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		mActivity = new WeakReference<BusinessListActivity>((BusinessListActivity)pWrapped.getContext());
	}
	
	
	

    /**
     * 下载数据完成回调
     * 
     */
	
	@Override
	public void loadItems(List<IListItem> items) {
		// A flag value other than the two constants adds nothing. Replace resets the flag, so a
		// refresh replaces the list only once. Example: setFlag(1), then loadItems(page1) replaces
		// the list and loadItems(page2) appends.
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter)this.getWrappedAdapter();
		if(mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND) {
			normevioAdapter.appendItems(items);
		} else if(mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE) {
			normevioAdapter.replaceAllItems(items);
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}

	

	
	
	@Override
	public long getItemId(int position) {
		long id = MORE_ITEM_ID;
		// The last position counts as the footer. If super.getCount() is 11, position 10 yields
		// MORE_ITEM_ID and positions 0–9 yield article ids, so each of those rows must be a
		// BusinessListItem holding a BusinessArticleEntry.
		if(position == super.getCount() - 1) {
			id = MORE_ITEM_ID;
		} else {
			BusinessListItem item = (BusinessListItem)getItem(position);
			BusinessListBean.BusinessArticleEntry entry = (BusinessListBean.BusinessArticleEntry)item.getEntry();
			id = entry.getId();
		}
		return id;
	}

	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		// The superclass may return null; then no holder or listener is attached and the null is
		// passed on.
		View moreView = super.createMoreView(pViewGroup);
		
		if (null == moreView) {
			return moreView;
		}

		// Stored later as the view's tag, so fillMoreView and the state callbacks reach the panels
		// without searching again.
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mLoadingView = moreView.findViewById(R.id.loading_more);
		viewHolder.mLoadingView.setBackgroundColor(Color.parseColor("#f6f6f6"));
		viewHolder.mErrorView = moreView.findViewById(R.id.error_footer);
		viewHolder.mErrorView.setBackgroundColor(Color.parseColor("#f6f6f6"));
		viewHolder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
		viewHolder.mShowAllView.setBackgroundColor(Color.parseColor("#f6f6f6"));
		
		//点击错误提示
		View retryButton = moreView.findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a connection, retry forces append mode, replaces a "0" flag with the temp
				// flag and switches the footer to loading. Without one, it only shows the
				// unavailable-network dialog.
				if (mActivity.get().isNetConnected()) {
					mLoadFlag = BusinessListAdapter.FLAG_LOAD_DATA_FOR_APPEND;
					if (mActivity.get().getFlag().equals("0")) {
						mActivity.get().setFlag(mActivity.get().getTempFlag());
					}
					showFootMoreView(VIEW_FLAG_LOADING);
				} else {
					showDialog(R.drawable.ico_kl, mContext.getString(R.string.unavailable_network), 1);
				}
			}
		});

		moreView.setTag(viewHolder);
		
		return moreView;
	}

	@Override
	protected void fillMoreView(View pMoreView) {
		// Relies on the tag set in createMoreView. It shows loading and hides the error panel, and
		// leaves the show-all panel as it was.
		ViewHolder viewHolder = (ViewHolder) pMoreView.getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
	}


	@Override
	public void loadData() {//加载下一页数据
		
		// A "0" flag is replaced only when the temp flag is not "0". Example: flag "0" and temp
		// "3" make the flag "3" before loadHttpData, while temp "0" leaves the flag unchanged.
		if (!mActivity.get().getTempFlag().equals("0")) {
			if (mActivity.get().getFlag().equals("0")) {
				mActivity.get().setFlag(mActivity.get().getTempFlag());
			}
		}
		
		mActivity.get().loadHttpData();
	}
	
	
	public Context getContext(){
		return mContext;
	}
	
	/**
	 * Callers pass FLAG_LOAD_DATA_FOR_REPLACE before a refresh so the next loadItems replaces the
	 * list.
	 */
	public void setFlag(int pLoadFlag) {
		mLoadFlag = pLoadFlag;
	}
	
	@Override
	public void onFailToLoadData() {
		// These three callbacks assume the footer view exists, because getMoreView() is used
		// without a null check. Each one shows exactly one of the three panels.
		ViewHolder holder = (ViewHolder)this.getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.VISIBLE);
		holder.mShowAllView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingToLoadData() {
		ViewHolder holder = (ViewHolder)this.getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.VISIBLE);
		holder.mErrorView.setVisibility(View.GONE);
		holder.mShowAllView.setVisibility(View.GONE);
	}
	
	@Override
	public void onShowAllData() {
		ViewHolder holder = (ViewHolder)this.getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.GONE);
		holder.mShowAllView.setVisibility(View.VISIBLE);
	}
	
}
