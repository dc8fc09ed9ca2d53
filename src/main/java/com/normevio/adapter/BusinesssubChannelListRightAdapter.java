/*
 * Adds a footer row to a wrapped list and pages through a Paging object that getmBussiness
 * resolves on each call. loadData restores a "0" flag from the temp flag, resets the times counter
 * to 1, then asks that Paging object for the next page. loadItems appends the results, or replaces
 * the list once. The state callbacks switch the footer's ViewHolder panels, and they do nothing
 * while no footer view exists.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.BaseActivityForList;
import com.normevio.R;
import com.normevio.SubActivity;
import com.normevio.data.BusinessBean;
import com.normevio.data.BusinessItem;
import com.normevio.data.IListItem;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Footer-aware adapter for the business list inside SubActivity or BusinessSubActivity. Flags and
 * requests live on the object returned by getmBussiness().
 */
public class BusinesssubChannelListRightAdapter extends MoreListAdapterWrapper{
	/**
	 * Typed as BaseActivityForList so that either host fits. The wrapped adapter's Context must be
	 * one, or the constructor's cast throws.
	 */
	private WeakReference<BaseActivityForList> mActivity;
	/** The paging of the list: SubActivity's business fragment, or BusinessSubActivity itself. */
	public interface Paging {
		String getFlag();
		void setFlag(String flag);
		String getTempFlag();
		/**
		 * loadData calls this with 1 when it restores a "0" flag.
		 */
		void setmTimes(int times);
		void loadHttpData();
	}
	/**
	 * 上拉加载
	 */
	public static final int FLAG_LOAD_DATA_FOR_APPEND = 0;
	/**
	 * 下拉刷新
	 */
	public static final int FLAG_LOAD_DATA_FOR_REPLACE = 1;
	public static final long MORE_ITEM_ID = -1;
	/**
	 * Chooses append or replace for the next loadItems. After a replace it falls back to append.
	 */
	private int mLoadFlag = FLAG_LOAD_DATA_FOR_APPEND;
	
	public BusinesssubChannelListRightAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource, pWrapped.getContext());
		mActivity = new WeakReference<BaseActivityForList>((BaseActivityForList)pWrapped.getContext());
	}

	private Paging getmBussiness() {
		// Resolved fresh each time rather than cached, so it follows whatever
		// SubActivity.getmBussiness returns at that moment. A host that is not a SubActivity must
		// implement Paging, or this cast throws.
		return mActivity.get() instanceof SubActivity ? ((SubActivity) mActivity.get()).getmBussiness() : (Paging) mActivity.get();
	}


    /**
     * 下载数据完成回调
     * 
     */
	
	@Override
	public void loadItems(List<IListItem> items) {
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter)this.getWrappedAdapter();
		
		// An unknown flag value adds nothing. A replace resets the flag, so only the first page
		// after setFlag(1) replaces the list and later pages append.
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
		// The last position is the footer. If super.getCount() is 6, position 5 returns
		// MORE_ITEM_ID, and positions 0–4 must be BusinessItem rows whose business entry supplies
		// the id.
		if(position == super.getCount() - 1) {
			id = MORE_ITEM_ID;
		}
		else {
			BusinessItem item = (BusinessItem)getItem(position);
			BusinessBean.BusinessEntry entry = item.getmBusinessEntry();
			id = entry.getId();
		}
	
		return id;
	}



	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		// A null footer from the superclass is returned unchanged, with no holder or retry
		// listener.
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
				// Retry needs a connection. It then forces append mode, restores a "0" flag from
				// the temp flag and shows the loading panel. Otherwise it only shows the
				// unavailable-network dialog.
				if (mActivity.get().isNetConnected()) {
					mLoadFlag = BusinesssubChannelListRightAdapter.FLAG_LOAD_DATA_FOR_APPEND;
					if (getmBussiness().getFlag().equals("0")) {
						getmBussiness().setFlag(getmBussiness().getTempFlag());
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
		// Reuses the holder tagged in createMoreView. It shows loading and hides the error panel,
		// and leaves show-all untouched.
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
		Logger.d("BusinessAdapter::loadData()");
		// Example: flag "0" and temp "2" give setmTimes(1) and flag "2", then loadHttpData. A temp
		// of "0", or a non-"0" flag, goes straight to loadHttpData.
		if (!getmBussiness().getTempFlag().equals("0")) {
			if (getmBussiness().getFlag().equals("0")) {
				getmBussiness().setmTimes(1);
				getmBussiness().setFlag(getmBussiness().getTempFlag());
			}
		}
		
		getmBussiness().loadHttpData();
		
	}
	
	
	@Override
	public void onFailToLoadData() {
		View moreView = getMoreView();
		// The null check lets this callback arrive before the footer is built without throwing; it
		// then has no effect. The same holds for the next two callbacks.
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
