/*
 * List adapter for CollectItem rows. It replaces its contents through one of two base-class
 * methods and can set one check state on every row at once for batch deletion.
 */
package com.normevio.adapter;

import android.content.Context;

import com.normevio.data.CollectItem;
import com.normevio.data.IListItem;

import java.util.Collection;
import java.util.List;

public class CollectAdapter extends BaseNormevioListAdapter{
	private BaseNormevioListAdapter.ImageLoader mImageLoader;
	private Context mContext;
	public CollectAdapter(Context pContext, BaseNormevioListAdapter.ImageLoader pImageLoader){
		super(pContext, pImageLoader);
		mContext = pContext;
		mImageLoader = pImageLoader;
	}
	
	public void loadItems(Collection pItems){
		replaceAllItems(pItems);
	}
	public void loadItems2(Collection pItems) {
		replaceAllItems2(pItems);
	}
	
	/**
	 * method of Holding Batch Deletion
	 * @param mList
	 * @param isCheckedAll
	 */
	
	public void setCheck(List<IListItem> mList, boolean isCheckedAll){
		// Loops over every position below getCount(), so each item must be a CollectItem. A single
		// notifyDataSetChanged after the loop refreshes all rows.
		CollectItem item;
		for(int sumNum = 0; sumNum < getCount(); sumNum++){
			item = (CollectItem) getItem(sumNum);
			item.getCollectEntry().isCheck = isCheckedAll;
		}
		notifyDataSetChanged();
	}
}
