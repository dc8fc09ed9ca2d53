/*
 * Holds topic title rows for the base list adapter; loadItems hands the whole collection to
 * replaceAllItems, which replaces the earlier rows.
 */
package com.normevio.adapter;

import android.content.Context;

import java.util.Collection;

/**
 * 专题界面的title数据
 */
public class TopicModuleTitleAdapter extends BaseNormevioListAdapter {

	private Context mContext;
	private ImageLoader mImageLoader;

	public TopicModuleTitleAdapter(Context pContext, ImageLoader pImageLoader) {
		super(pContext, pImageLoader);
		mContext = mContext;
		mImageLoader = mImageLoader;
	}

	public void loadItems(Collection pCollection) {
		replaceAllItems(pCollection);
	}
}
