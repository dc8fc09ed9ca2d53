/*
 * Adds a footer row to a wrapped list, but its loadItems always replaces the whole list. Page
 * requests go to getmColumn().loadHttpData() on the SubActivity that is the wrapped adapter's
 * Context. Retry and loadData touch no string flags: retry only checks the connection and shows
 * loading. The footer's ViewHolder panels are switched by the state callbacks, which skip work
 * while no footer exists.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.SubActivity;
import com.normevio.data.ColumnBean;
import com.normevio.data.ColumnItem;
import com.normevio.data.IListItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class ColumnListAdapter extends MoreListAdapterWrapper{
	/**
	 * Held weakly so the adapter does not keep the activity alive. loadData and retry call get()
	 * directly and assume the activity is alive.
	 */
	private WeakReference<SubActivity> mActivity;
	/**
	 * 上拉加载
	 */
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	/**
	 * 下拉刷新
	 */
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	public static final long MORE_ITEM_ID = -1;
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	
	/**
	 * The wrapped adapter's Context must be a SubActivity, or the cast throws during construction.
	 */
	public ColumnListAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		mActivity = new WeakReference<SubActivity>((SubActivity)pWrapped.getContext());
	}

    /**
     * 下载数据完成回调
     * 
     */
	
	@Override
	public void loadItems(List<IListItem> items) {
		// Every result replaces the list regardless of mLoadFlag. The flag is reset to append each
		// time.
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter)this.getWrappedAdapter();
		normevioAdapter.replaceAllItems(items);
		mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	}

	
	
	@Override
	public long getItemId(int position) {
		long id = MORE_ITEM_ID;
		// The last position is the footer. If super.getCount() is 4, position 3 returns
		// MORE_ITEM_ID, and positions 0–2 must be ColumnItem rows whose column entry supplies the
		// id.
		if(position == super.getCount() - 1) {
			id = MORE_ITEM_ID;
		}
		else {
			ColumnItem item = (ColumnItem)getItem(position);
			ColumnBean.ColumnEntry entry = item.getmColumnEntry();
			id = entry.getId();
		}
	
		return id;
	}



	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		// A null footer from the superclass is returned with no holder or listener attached.
		View moreView = super.createMoreView(pViewGroup);
		
		if (null == moreView) {
			return moreView;
		}

		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mLoadingView = moreView.findViewById(R.id.loading_more);
		viewHolder.mLoadingView.setBackgroundColor(Color.parseColor("#fafafa"));
		viewHolder.mErrorView = moreView.findViewById(R.id.error_footer);
		viewHolder.mErrorView.setBackgroundColor(Color.parseColor("#fafafa"));
		viewHolder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
		viewHolder.mShowAllView.setBackgroundColor(Color.parseColor("#fafafa"));

		
		//点击错误提示
		View retryButton = moreView.findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a connection, retry sets append mode and shows the loading panel. Otherwise
				// it shows the unavailable-network dialog.
				if (mActivity.get().isNetConnected()) {
					mLoadFlag = ColumnListAdapter.FLAG_LOAD_DATA_FOR_APPEND;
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
		// Uses the holder tagged in createMoreView. It shows loading and hides the error panel,
		// and leaves show-all unchanged.
		ViewHolder viewHolder = (ViewHolder) pMoreView.getTag();
		viewHolder.mLoadingView.setVisibility(View.VISIBLE);
		viewHolder.mErrorView.setVisibility(View.GONE);
		
	}
	
	
	
	public Context getContext(){
		return mContext;
	}
	
	
	public void setFlag(int pLoadFlag) {
		mLoadFlag = pLoadFlag;
	}


	@Override
	public void loadData() {//加载下一页数据
		// Delegates straight to the SubActivity's column object, with no flag handling before the
		// request.
		mActivity.get().getmColumn().loadHttpData();
	}
	
	
	@Override
	public void onFailToLoadData() {
		View moreView = getMoreView();
		// Does nothing until the footer view exists. The same holds for the next two callbacks,
		// and each one makes exactly one panel visible.
		if(moreView != null) {
			ViewHolder holder = (ViewHolder)moreView.getTag();
			holder.mLoadingView.setVisibility(View.GONE);
			holder.mErrorView.setVisibility(View.VISIBLE);
			holder.mShowAllView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingToLoadData() {
		View moreView = getMoreView();
		if(moreView != null) {
			ViewHolder holder = (ViewHolder)moreView.getTag();
			holder.mLoadingView.setVisibility(View.VISIBLE);
			holder.mErrorView.setVisibility(View.GONE);
			holder.mShowAllView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onShowAllData() {
		View moreView = getMoreView();
		if(moreView != null) {
			ViewHolder holder = (ViewHolder)moreView.getTag();
			holder.mLoadingView.setVisibility(View.GONE);
			holder.mErrorView.setVisibility(View.GONE);
			holder.mShowAllView.setVisibility(View.VISIBLE);
		}
	}
	
}
