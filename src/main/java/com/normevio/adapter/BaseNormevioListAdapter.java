/*
 * List adapter whose rows are IListItem objects that inflate and bind their own views. getView
 * only chooses between a recycled and a newly created view, then passes the shared LayoutInflater,
 * context and ImageLoader to the item. The nested ImageLoader interface lets callers supply image
 * loading to items and to other adapters.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normevio.data.IListItem;

public class BaseNormevioListAdapter extends BaseListAdapter<IListItem>{

	private LayoutInflater mLayoutInflater;
	private ImageLoader mImageLoader;
	
	public BaseNormevioListAdapter(Context pContext, ImageLoader pImageLoader)
	{
		super(pContext);
		
		mLayoutInflater = LayoutInflater.from(pContext);
		mImageLoader = pImageLoader;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View newView;
		IListItem listItem = getItem(position);
		// Null entries render as a hidden row without calling into an item.
		if(listItem == null)
		{
			newView = getUnshowView(convertView);
		}
		else
		{
			if(convertView == null)
			{
				newView = listItem.createItemView(mLayoutInflater, parent);
			}
			else
			{
				// A recycled view is bound as is, so it must come from an item that can fill the
				// same layout.
				newView = convertView;
			}
			listItem.fillItemView(mContext, newView, mImageLoader);
		}

		return newView;
	}
	
	public Context getContext() {
		
		return this.mContext;
	}
	
	/**
	 * Each call takes an image URL, a target view and drawable ids for the loading and error
	 * states; loadZoomImage also gets a FrameLayout.
	 */
	public static interface ImageLoader
    {
    	void loadImage(final String url, final ImageView imageView, final int loadingImg, final int errorImg);
    	void loadCircleImageView(final String url, final ImageView imageView, final int loadingImg, final int errorImg);
    	void loadZoomImage(final String url, final ImageView imageView, final int loadingImg, final int errorImg, FrameLayout fl);
    }
}
