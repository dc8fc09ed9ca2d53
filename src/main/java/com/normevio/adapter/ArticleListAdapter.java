/*
 * Footer wrapper for article lists. The activity is used only for the network check, and page
 * fetches go to a fragment. loadData does nothing until a fragment is set, while the retry handler
 * reads the fragment directly. Before a fetch, a zero aid on the fragment is restored from its
 * temp aid. Results arrive in loadItems, appended by default or, once after
 * setFlag(FLAG_LOAD_DATA_FOR_REPLACE), replacing the list. The on... callbacks switch the footer
 * between its loading, error and show-all panes.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.BaseActivityForList;
import com.normevio.R;
import com.normevio.data.ArticleListBean;
import com.normevio.data.ArticleListItem;
import com.normevio.data.IListItem;
import com.normevio.fragment.HeaderlineFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Footer-row wrapper for article lists. The context is a list screen (BaseActivityForList), but loading
 * goes through the fragment set with setmFragment.
 */
public class ArticleListAdapter extends MoreListAdapterWrapper{

	public static final long MORE_ITEM_ID = -1;
	
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	
	/**
	 * Current mode for loadItems; a replace is consumed by one load.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	private WeakReference<BaseActivityForList> mActivity;
	/**
	 * Null until setmFragment is called; loadData checks for that.
	 */
	private HeaderlineFragment mFragment;
	
	public ArticleListAdapter(BaseNormevioListAdapter pWrapped,
			int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		
		this.mActivity = new WeakReference<BaseActivityForList>((BaseActivityForList) pWrapped.getContext());
		
	}
	


	@Override
	public void loadItems(List<IListItem> list) {
		BaseNormevioListAdapter adapter = (BaseNormevioListAdapter)getWrappedAdapter();
		
		if(mLoadFlag == FLAG_LOAD_DATA_FOR_APPEND)
		{
			adapter.appendItems(list);
		}
		else if(mLoadFlag == FLAG_LOAD_DATA_FOR_REPLACE)
		{
			adapter.replaceAllItems(list);
			// Reverts to append so later pages extend the list.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}



	@Override
	public long getItemId(int position) {
		long id;
		// The last position counted by the parent maps to -1; others return the id of the
		// ArticleEntry inside the ArticleListItem.
		if (position == super.getCount() - 1)
		{
			id = MORE_ITEM_ID;
		}
		else
		{
			ArticleListItem item =  (ArticleListItem) getItem(position);
			ArticleListBean.ArticleEntry commentList = (ArticleListBean.ArticleEntry) item.getEntry();
			id = commentList.getId();
		}
		
		return id;
	}
	
    @Override
    protected View createMoreView(ViewGroup pViewGroup) {
    	View moreView = super.createMoreView(pViewGroup);
    	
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
						setFlag(FLAG_LOAD_DATA_FOR_APPEND);
						// An aid of 0 is replaced by the fragment's temp aid before retrying, even
						// when that temp value is also 0.
						if(mFragment.getAid() == 0){
							mFragment.setAid(mFragment.getTempAid());
						}
						showFootMoreView(VIEW_FLAG_LOADING);
					}else
					{
						showDialog(R.drawable.ico_kl, mContext.getString(R.string.unavailable_network), 1);
					}
				}
			});
	        moreView.setTag(holder);
    	}
        
        return moreView;
    }
    public Context getContext() {
    	return mContext;
    }
    @Override
    protected void fillMoreView(View pMoreView) {
		ViewHolder holder = (ViewHolder) pMoreView.getTag();
		
		// Unlike the other footers, fill hides both the loading and error panes; show-all is left
		// unchanged.
		holder.mLoadingView.setVisibility(View.GONE);
		holder.mErrorView.setVisibility(View.GONE);
		
	};
	
	 public void setFlag(int flag){
		 mLoadFlag = flag;
	 }

	@Override
	public void loadData() {
		if(mFragment != null){
			// Restores aid only when it is 0 and a nonzero temp aid exists, then calls
			// setmTimes(1); e.g. aid 0 with temp 42 becomes aid 42 with times 1.
			if(mFragment.getAid() == 0 && mFragment.getTempAid() != 0){
				mFragment.setAid(mFragment.getTempAid());
				mFragment.setmTimes(1);
			}
			// The fetch runs whether or not the aid was restored.
			mFragment.loadHttpData();
		}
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
	
	public void setmFragment(HeaderlineFragment fragment){
		this.mFragment = fragment;
	}

}
