/*
 * A list adapter whose loadItems replaces all current items with the given collection rather than
 * appending to them.
 */
package com.normevio.adapter;

import android.content.Context;

import java.util.Collection;

public class SubHomeListAdapter extends BaseNormevioListAdapter {

	private Context mContext;
	private ImageLoader mImageLoader;

	public SubHomeListAdapter(Context pContext, ImageLoader pImageLoader) {
		super(pContext, pImageLoader);
		mContext = pContext;
		mImageLoader = pImageLoader;
	}

	public void loadItems(Collection mCollection) {
		replaceAllItems(mCollection);	
	}

}
