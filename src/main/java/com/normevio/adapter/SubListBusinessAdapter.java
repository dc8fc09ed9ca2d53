/*
 * Wraps a list adapter and adds a footer "more" row for a business sub-list, keeping at most ten
 * entries per load. loadItems adds entries to mDataList and gives the whole list to the wrapped
 * adapter. getItemId maps the last position to MORE_ITEM_ID and every other row to its business
 * entry id. createMoreView builds a ViewHolder over the footer's loading, error and show-all views
 * and stores it as the footer's tag. fillMoreView and the three load-state callbacks read that tag
 * back. The retry button asks the activity, held by weak reference, whether the network is
 * connected.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.SubListActivity;
import com.normevio.data.BusinessBean;
import com.normevio.data.IListItem;
import com.normevio.data.SubListBusinessItem;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubListBusinessAdapter  extends MoreListAdapterWrapper{
	
	private WeakReference<SubListActivity> mActivity;
	public SubListBusinessAdapter(BaseNormevioListAdapter pWrapped,
			int pMoreResource) {
		super(pWrapped, pMoreResource,pWrapped.getContext());
		// The wrapped adapter's context is cast to SubListActivity, so this adapter can only wrap
		// an adapter created with that activity; the weak reference does not keep the activity
		// from being collected.
		mActivity = new WeakReference<SubListActivity>((SubListActivity) pWrapped.getContext());
	}


	/**
	 * Items build up here across loadItems calls; nothing shown clears the list, so a second call
	 * adds after the earlier entries.
	 */
	private List<IListItem> mDataList = new ArrayList<IListItem>();
	public static final long MORE_ITEM_ID = -1L;
	@Override
	public void loadItems(List<IListItem> list){
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter) getWrappedAdapter();
		// at most the first 10 items
		for(int i = 0;i<10 && i<list.size();i++){
			// Copies at most ten items per call: a list of 25 adds indices 0 to 9, and an empty
			// list adds nothing.
			mDataList.add(list.get(i));
		}
		// The wrapped adapter receives the whole built-up list, not just the items from this call.
		normevioAdapter.replaceAllItems(mDataList);
	}
	

	@Override
	public long getItemId(int pPosition) {
		// The last position is the footer: with 10 data rows super.getCount() is 11 and position
		// 10 returns MORE_ITEM_ID; only the other positions reach the SubListBusinessItem cast
		// below.
		if (pPosition == super.getCount() - 1) { // more view
			return MORE_ITEM_ID;
		}
		SubListBusinessItem item = (SubListBusinessItem) getItem(pPosition);
		BusinessBean.BusinessEntry subscribedArticle = item.getmBusinessEntry();
		return subscribedArticle.getId();
	}
	
	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		View more = super.createMoreView(pViewGroup);
		if (more != null) {
			// The holder is stored as the footer's tag so later state callbacks reach the three
			// child views without looking them up again.
			ViewHolder vh = new ViewHolder();
			vh.mLoadingView = more.findViewById(R.id.loading_more);
			// The loading, error and show-all views all get the same background color.
			vh.mLoadingView.setBackgroundColor(Color.parseColor("#fafafa"));
			vh.mErrorView = more.findViewById(R.id.error_footer);
			vh.mErrorView.setBackgroundColor(Color.parseColor("#fafafa"));	
			vh.mShowAllView = more.findViewById(R.id.show_all_footer);
			vh.mShowAllView.setBackgroundColor(Color.parseColor("#fafafa"));
			View but=more.findViewById(R.id.retry_button);
			// set retry data listener
			but.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// When connected, the footer switches to its loading view; otherwise a dialog
					// reports that the network is unavailable and the footer is left as it is.
					if(mActivity.get().isNetConnected()){
						setFlag(FLAG_LOAD_DATA_FOR_REPLACE);
						showFootMoreView(VIEW_FLAG_LOADING);
					}else{
						showDialog(R.drawable.ico_kl,mContext.getString(R.string.unavailable_network), 1);
					}
					
				}
			});
			more.setTag(vh);
		}
		return more;
	}
	
	
	
	@Override
	protected void fillMoreView(View pMoreView) {
		// Depends on createMoreView having stored the ViewHolder as the tag; loading and error are
		// hidden, and show-all keeps whatever visibility it already has.
		ViewHolder vh = (ViewHolder) pMoreView.getTag();
		vh.mLoadingView.setVisibility(View.GONE);
		vh.mErrorView.setVisibility(View.GONE);
	}

	public Context getContext() {
		return mContext;
	}
	public void setFlag(int i){
		
	}
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	@Override
	public void loadData() {
		Logger.d("BusinessAdapter::loadData()");
	}
	
	@Override
	public void onFailToLoadData() {
		// getMoreView can return null before the footer exists, so each state callback checks it
		// first; in this adapter all three footer views end up hidden in every state.
		View moreView = getMoreView();
		if (moreView != null) {
			ViewHolder vh = (ViewHolder) moreView.getTag();
			vh.mLoadingView.setVisibility(View.GONE);
			vh.mErrorView.setVisibility(View.GONE);
			vh.mShowAllView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingToLoadData() {
		View moreView = getMoreView();
		if (moreView != null) {
			ViewHolder vh = (ViewHolder) moreView.getTag();
			vh.mLoadingView.setVisibility(View.GONE);
			vh.mErrorView.setVisibility(View.GONE);
			vh.mShowAllView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onShowAllData() {
		View moreView = getMoreView();
		if (moreView != null) {
			ViewHolder vh = (ViewHolder) moreView.getTag();
			vh.mLoadingView.setVisibility(View.GONE);
			vh.mErrorView.setVisibility(View.GONE);
			vh.mShowAllView.setVisibility(View.GONE);
		}
	}

}
