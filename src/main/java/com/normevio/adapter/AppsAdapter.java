/*
 * Adds a status footer row to a list whose rows come from a wrapped BaseNormevioListAdapter, and
 * pages through the hosting activity. loadData asks the activity to fetch over HTTP, and the
 * fetched items come back through loadItems. loadItems appends them or, once after
 * setFlag(FLAG_LOAD_DATA_FOR_REPLACE), replaces the whole list. The footer holds loading and error
 * panes and a show-all pane, and the on... callbacks switch which one is visible. The retry button
 * in the error pane returns to the loading state only when the network is up.
 */
package com.normevio.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.normevio.AppsActivity;
import com.normevio.R;
import com.normevio.data.AppsBean;
import com.normevio.data.AppsItem;
import com.normevio.data.IListItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps a BaseNormevioListAdapter and adds a footer row that shows loading, error or show-all state.
 * The wrapped adapter's context must be an AppsActivity.
 */
public class AppsAdapter extends MoreListAdapterWrapper{

	/**
	 * Row id reported for the footer position instead of an app entry id.
	 */
	public static final long MORE_ITEM_ID = -1;
	
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	
	/**
	 * Mode for the next loadItems call; replace mode lasts for one load only, after which it falls
	 * back to append.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	/**
	 * Held weakly so the adapter does not keep the activity alive; the retry listener and loadData
	 * dereference it with get().
	 */
	private WeakReference<AppsActivity> mActivity;
	
	public AppsAdapter(BaseNormevioListAdapter pWrapped,
			int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		
		this.mActivity = new WeakReference<AppsActivity>((AppsActivity) pWrapped.getContext());
		
	}
	


	@Override
	public void loadItems(List<IListItem> list) {
		BaseNormevioListAdapter adapter = (BaseNormevioListAdapter)getWrappedAdapter();
		
		// Any flag value other than the two constants makes the call a no-op.
		if(mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND)
		{
			// appendItems also empties the passed list after copying it.
			adapter.appendItems(list);
		}
		else if(mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE)
		{
			adapter.replaceAllItems(list);
			// Resetting here means a later page load appends to the replaced list instead of
			// replacing it again.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}



	@Override
	public long getItemId(int position) {
		long id;
		// The last position counted by the parent is treated as the footer; e.g. with a count of
		// 11, position 10 returns -1 and positions 0 to 9 return entry ids.
		if (position == super.getCount() - 1)
		{
			id = MORE_ITEM_ID;
		}
		else
		{
			AppsItem item = (AppsItem)getItem(position);
			AppsBean.AppEntry entry = item.getAppEntry();
			id = entry.getId();
		}
		
		return id;
	}
	
    @Override
    protected View createMoreView(ViewGroup pViewGroup) {
    	View moreView = super.createMoreView(pViewGroup);
    	
    	// The holder is attached only when the parent produced a view; the state callbacks read it
    	// back through getTag.
    	if(moreView != null)
    	{
    		ViewHolder holder = new ViewHolder();
	    	holder.mLoadingView = moreView.findViewById(R.id.loading_more);
	        holder.mErrorView = moreView.findViewById(R.id.error_footer);
	        holder.mShowAllView = moreView.findViewById(R.id.show_all_footer);
	        moreView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mActivity.get().isNetConnected())
					{
						// Forces append mode so a retry adds the next page rather than replacing
						// the list.
						setFlag(FLAG_LOAD_DATA_FOR_APPEND);
						showFootMoreView(VIEW_FLAG_LOADING);
					}else
					{
						// Offline: only a dialog with the network-unavailable message is shown,
						// and the footer is left as it is.
						showDialog(R.drawable.ico_kl, mContext.getString(R.string.unavailable_network), 1);
					}
				}
			});
	        moreView.setTag(holder);
    	}
        
        return moreView;
    }
    
    @Override
    protected void fillMoreView(View pMoreView) {
		ViewHolder holder = (ViewHolder) pMoreView.getTag();
		
		// Shows the loading pane and hides the error pane; the show-all pane keeps whatever
		// visibility it had.
		holder.mLoadingView.setVisibility(View.VISIBLE);
		holder.mErrorView.setVisibility(View.GONE);
		
	};
	
	 public void setFlag(int flag){
		 mLoadFlag = flag;
	 }

	@Override
	public void loadData() {
		mActivity.get().loadHttpData();
	}



	@Override
	public void onFailToLoadData() {
		ViewHolder vh = (ViewHolder)getMoreView().getTag();
		
		vh.mLoadingView.setVisibility(View.GONE);
		vh.mErrorView.setVisibility(View.VISIBLE);
		vh.mShowAllView.setVisibility(View.GONE);
	}



	@Override
	public void onLoadingToLoadData() {
		ViewHolder vh = (ViewHolder)getMoreView().getTag();
		
		vh.mLoadingView.setVisibility(View.VISIBLE);
		vh.mErrorView.setVisibility(View.GONE);
		vh.mShowAllView.setVisibility(View.GONE);
	}



	@Override
	public void onShowAllData() {
		ViewHolder vh = (ViewHolder)getMoreView().getTag();
		
		vh.mLoadingView.setVisibility(View.GONE);
		vh.mErrorView.setVisibility(View.GONE);
		vh.mShowAllView.setVisibility(View.VISIBLE);
	}
	
	

}
