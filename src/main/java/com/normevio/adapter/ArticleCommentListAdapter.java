/*
 * Footer wrapper for comment lists whose wrapped adapter's context must be an
 * ArticleCommentActivity, which loadData calls to fetch comments over HTTP. Results return through
 * loadItems, appended by default or, once after setFlag(FLAG_LOAD_DATA_FOR_REPLACE), replacing the
 * whole list. createMoreView builds a footer with loading, error and show-all panes and caches
 * them in a ViewHolder tag. The three on... callbacks leave exactly one pane visible. The retry
 * button re-enters the loading state only when the activity reports a network connection.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.ArticleCommentActivity;
import com.normevio.R;
import com.normevio.data.ArticleCommentListEntry;
import com.normevio.data.ArticleCommentListItem;
import com.normevio.data.IListItem;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArticleCommentListAdapter extends MoreListAdapterWrapper{

	public static final long MORE_ITEM_ID = -1;
	
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	
	/**
	 * Replace mode applies to one loadItems call and is then reset to append.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	private WeakReference<ArticleCommentActivity> mActivity;
	
	public ArticleCommentListAdapter(BaseNormevioListAdapter pWrapped,
			int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		
		// The cast fails at construction if the wrapped adapter's context is another kind of
		// activity.
		this.mActivity = new WeakReference<ArticleCommentActivity>((ArticleCommentActivity) pWrapped.getContext());
		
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
			// Back to append so the next page is added after the replaced items.
			mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
		}
	}



	@Override
	public long getItemId(int position) {
		long id;
		// The last position counted by the parent gets MORE_ITEM_ID; every other position reads
		// the id of the comment entry inside its ArticleCommentListItem.
		if (position == super.getCount() - 1)
		{
			id = MORE_ITEM_ID;
		}
		else
		{
			ArticleCommentListItem item =  (ArticleCommentListItem) getItem(position);

			ArticleCommentListEntry.CommentEntry comments = (ArticleCommentListEntry.CommentEntry) item.getComments();
			// The comment id goes through Long.valueOf before being returned as the row id.
			id = Long.valueOf(comments.getId());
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
					// Unlike the other list adapters, this retry keeps whatever load flag is set,
					// so a pending replace still applies.
					if(mActivity.get().isNetConnected())
					{
						showFootMoreView(VIEW_FLAG_LOADING);
					}else
					{
						// No network: only a dialog is shown and the footer is not changed.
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
		
		// Loading pane shown and error pane hidden; the show-all pane is left untouched.
		holder.mLoadingView.setVisibility(View.VISIBLE);
		holder.mErrorView.setVisibility(View.GONE);
		
	};
	
	 public void setFlag(int flag){
		 mLoadFlag = flag;
	 }

	@Override
	public void loadData() {
		// Logs each page request before handing it to the activity.
		Logger.d("ArticleCommentListAdapter::loadData()");
		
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
