/*
 * Plain list adapter whose loadItems replaces all items with the given collection. It also stores
 * the Context in the inherited mContext.
 */
package com.normevio.adapter;

import android.content.Context;

import java.util.Collection;

public class ChannelListAdapter extends BaseNormevioListAdapter{
	public ChannelListAdapter(Context pContext, BaseNormevioListAdapter.ImageLoader pImageLoader){
		super(pContext, pImageLoader);
		mContext = pContext;
	}
	
	public void loadItems(Collection pItems){
		replaceAllItems(pItems);
	}
}
