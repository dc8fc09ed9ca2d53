/*
 * Keeps a list that loadItems replaces whole through replaceAllItems, with no paging or footer
 * row.
 */
package com.normevio.adapter;

import android.content.Context;

import java.util.Collection;

public class BusinesssubChannelListLeftAdapter extends BaseNormevioListAdapter{
	private BaseNormevioListAdapter.ImageLoader mImageLoader;
	private Context mContext;
	public BusinesssubChannelListLeftAdapter(Context pContext, BaseNormevioListAdapter.ImageLoader pImageLoader){
		super(pContext, pImageLoader);
		mContext = mContext;
		mImageLoader = mImageLoader;
	}
	
	/**
	 * Each call drops the previous items instead of appending.
	 */
	public void loadItems(Collection pItems){
		replaceAllItems(pItems);
	}
}
