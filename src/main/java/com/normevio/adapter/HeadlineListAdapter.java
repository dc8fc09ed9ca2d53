/*
 * Wraps a list adapter of headline rows, which may hold article or topic entries, and adds a
 * footer row showing loading, error or show-all states for paged loading. Loaded pages go through
 * loadItems, which appends them, or replaces all rows once after
 * setFlag(FLAG_LOAD_DATA_FOR_REPLACE). setmFragment must be called before loadData or a retry
 * click, since mFragment starts null. Both read the fragment's fkid and temp fkid before asking it
 * to load.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normevio.BaseActivityForList;
import com.normevio.R;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.data.HeadlineListItem;
import com.normevio.data.IListItem;
import com.normevio.fragment.HeaderlineFirstFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Adds a footer "more" row for a list screen (BaseActivityForList). The network check goes through the
 * activity, but flags and loading go through the fragment.
 */
public class HeadlineListAdapter extends MoreListAdapterWrapper{
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;

	public static final long MORE_ITEM_ID = -1;
	
	private HeaderlineFirstFragment mFragment = null;
    /**
     * The wrapped adapter's context must be a BaseActivityForList; here it is read only for the
     * network check on retry.
     */
    private WeakReference<BaseActivityForList> mActivity;

	private int mLoadFlag = 0;  //0：LOAD MORE加载方式     1:下拉刷新加载方式 
	 
	public HeadlineListAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		mActivity = new WeakReference<BaseActivityForList>((BaseActivityForList) pWrapped.getContext());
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

	@Override
	public long getItemId(int position) {
		long id = 0;
		// The last position, the footer, returns -1. Every other row must be a HeadlineListItem,
		// or the cast throws.
		if(position == super.getCount() - 1) {
			id = MORE_ITEM_ID;
		}
		else {
			// Rows whose entry is neither an ArticleEntry nor a TopicEntry keep id 0. For example,
			// position 3 holding a TopicEntry with id 7 returns 7.
			if(((HeadlineListItem) getItem(position)).getEntry() instanceof Entry){
				Entry entry = (Entry) ((HeadlineListItem) getItem(position)).getEntry();
				if(entry instanceof HeadlineListBean.ArticleEntry){
			        HeadlineListBean.ArticleEntry articleEntry = (HeadlineListBean.ArticleEntry) entry;
					id = (long) articleEntry.getId();
				}else if(entry instanceof HeadlineListBean.TopicEntry){
					HeadlineListBean.TopicEntry topicEntry = (HeadlineListBean.TopicEntry) entry;
					id = (long) topicEntry.getId();
				}
			}
			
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
			holder.mErrorView = v.findViewById(R.id.error_footer);
			holder.mShowAllView = v.findViewById(R.id.show_all_footer);
            v.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// Online, retry forces append mode and, when fkid is "0", restores it from the
	            	// fragment's temp fkid, then requests the loading footer. Offline, only the
	            	// network-unavailable dialog shows.
	            	if(mActivity.get().isNetConnected()){
	                    setFlag(FLAG_LOAD_DATA_FOR_APPEND);
	                    if (mFragment.getFkid().equals("0")) {
	                    	mFragment.setFkid(mFragment.getTempFkid());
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
		ViewHolder holder = (ViewHolder) pMoreView.getTag();
		// Shows loading and hides error; show-all keeps its previous visibility.
		holder.mLoadingView.setVisibility(View.VISIBLE);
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
		// Restores only when a non-"0" temp fkid exists. For example, fkid "0" and temp "15"
		// become fkid "15" with times reset to 1, and then loadHttpData runs on the fragment.
		if (mFragment.getFkid().equals("0") && !mFragment.getTempFkid().equals("0")) {
			mFragment.setFkid(mFragment.getTempFkid());
			mFragment.setmTimes(1);
		}
		mFragment.loadHttpData();
				
	}

	@Override
	public void onFailToLoadData() {
		// Each state callback makes exactly one footer child visible, via the holder that
		// createMoreView tagged on the footer.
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

	public void setmFragment(HeaderlineFirstFragment mFragment) {
		this.mFragment = mFragment;
	}
}
