/*
 * Wraps a list adapter of EventListItem2 rows and adds a footer row showing loading, error or
 * show-all states for paged loading. Each loaded page is appended, or after
 * setFlag(FLAG_LOAD_DATA_FOR_REPLACE) replaces all rows once, and clearItems empties the wrapped
 * adapter. Fetching goes to the hosting EventListNewActivity's loadHttpData. The footer's retry
 * button first copies that activity's temp flag into its flag when the flag is "0".
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normevio.EventListNewActivity;
import com.normevio.R;
import com.normevio.data.EventListBean2;
import com.normevio.data.EventListItem2;
import com.normevio.data.IListItem;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class EventListAdapter2 extends MoreListAdapterWrapper{
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;

	public static final long MORE_ITEM_ID = -1;

	/**
	 * Filled from the wrapped adapter's context, which must be an EventListNewActivity or the
	 * constructor's cast throws.
	 */
	private WeakReference<EventListNewActivity> mActivity;
	
	private int mLoadFlag = 0;  //0：LOAD MORE加载方式     1:下拉刷新加载方式 
	 
	public EventListAdapter2(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		mActivity = new WeakReference<EventListNewActivity>((EventListNewActivity) pWrapped.getContext());
	}
	
	@Override
	public void loadItems(List<IListItem> pEntries) {
		BaseNormevioListAdapter adapter = (BaseNormevioListAdapter) getWrappedAdapter();

		if(mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND) {
			adapter.appendItems(pEntries);
		}
		else if(mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE){
			adapter.replaceAllItems(pEntries);	
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}

	public void clearItems(){
		BaseNormevioListAdapter adapter = (BaseNormevioListAdapter) getWrappedAdapter();
		adapter.clearItems();	
	}
	
	
	@Override
	public long getItemId(int position) {
		long id = 0;
		// The footer sits at the last position and returns -1. For example, with super.getCount()
		// of 4, positions 0 to 2 return the long-widened id of their EventListBean2.ArticleEntry.
		if(position == super.getCount() - 1) {
			id = MORE_ITEM_ID;
		}
		else {
			EventListBean2.ArticleEntry entry = (EventListBean2.ArticleEntry) ((EventListItem2) getItem(position)).getEntry();
			id = (long) entry.getId();
		}
		return id;
	}
	
	
	//自定义FootView
	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		View v = super.createMoreView(pViewGroup);
		
		if(v != null) {
			ViewHolder holder = new ViewHolder();
			
			holder.mLoadingView = v.findViewById(R.id.loading_more);
			holder.mLoadingView.setBackgroundColor(Color.parseColor("#f6f6f6"));
			holder.mErrorView = v.findViewById(R.id.error_footer);
			holder.mErrorView.setBackgroundColor(Color.parseColor("#f6f6f6"));
			holder.mShowAllView = v.findViewById(R.id.show_all_footer);
			holder.mShowAllView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            v.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// Retry needs the activity to report a connection; otherwise only the
	            	// network-unavailable dialog appears and no load is requested.
	            	if(mActivity.get().isNetConnected()){
	                    setFlag(FLAG_LOAD_DATA_FOR_APPEND);
	                    if (mActivity.get().getFlag().equals("0")) {
	                    	mActivity.get().setFlag(mActivity.get().getTempFlag());
	                    }
	                    showFootMoreView(VIEW_FLAG_LOADING);
	                }else{
	                	showDialog(R.drawable.ico_kl , mContext.getString(R.string.unavailable_network), Toast.LENGTH_LONG);
	                }
		        }
			});
			
			v.setTag(holder);
		}
		
		return v;
	}
	
	@Override
	protected void fillMoreView(View pMoreView) {
		// Hides both the loading and error children, so a freshly filled footer shows neither;
		// show-all keeps its prior visibility.
		ViewHolder holder = (ViewHolder) pMoreView.getTag();
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.GONE);
	}

	public Context getContext() {
		return mContext;
	}
	
	public void setFlag(int mLoadFlag){
		this.mLoadFlag = mLoadFlag;
	}

	@Override
	public void loadData() {
		Logger.d("ArticleListAdapter::loadData()");
		mActivity.get().loadHttpData();
	}

	@Override
	public void onFailToLoadData() {
		// Each state callback reads the holder tagged in createMoreView and makes exactly one of
		// the three footer children visible.
		ViewHolder holder = (ViewHolder) getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.VISIBLE);
		holder.mShowAllView.setVisibility(View.GONE);
	}
	
	@Override 
	public void onLoadingToLoadData() {
		ViewHolder holder = (ViewHolder) getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.VISIBLE);
		holder.mErrorView.setVisibility(View.GONE);
		holder.mShowAllView.setVisibility(View.GONE);
	}

	@Override
	public void onShowAllData() {
		ViewHolder holder = (ViewHolder) getMoreView().getTag();
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.GONE);
		holder.mShowAllView.setVisibility(View.VISIBLE);
	}
}
