/*
 * Grid adapter that shows each business entry as a name and a rounded logo, reusing inflated cells
 * through the view-holder pattern. Logos go through the optional ImageLoader, falling back to a
 * fixed company-logo drawable. Unread entries get a "new" badge in the top-left corner.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.data.BusinessBean;
import com.normevio.view.RoundAngleImageView;

import java.util.List;

public class BusinessGridviewAdapter extends BaseAdapter {
	private List<BusinessBean.BusinessEntry> mList;
	private Context mContext;
	/**
	 * May be null; getView then shows the placeholder logo without loading anything.
	 */
	private BaseNormevioListAdapter.ImageLoader pImageLoader;
	
	/**
	 * Leaves the list and context unset, while getCount and getView read both.
	 */
	public BusinessGridviewAdapter(){};
	public BusinessGridviewAdapter(List<BusinessBean.BusinessEntry> mList,Context mContext,BaseNormevioListAdapter.ImageLoader imageLoader){
		this.mList = mList;
		this.mContext = mContext;
		this.pImageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;  
        // A cell is inflated and its children looked up only once; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {  
            viewHolder = new ViewHolder();  
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.business_gridview_item,null);   
            viewHolder.channelName = (TextView)convertView.findViewById(R.id.business_gridview_item_tv);  
            viewHolder.channelImg = (RoundAngleImageView)convertView.findViewById(R.id.business_gridview_item_img);
            convertView.setTag(viewHolder);  
        } else {  
            viewHolder = (ViewHolder) convertView.getTag();  
        } 
		BusinessBean.BusinessEntry business = mList.get(position);
		
		viewHolder.channelName.setText(business.getName());
		// The logo URL is stored on the image view before any load starts, whether or not a loader
		// is present.
		viewHolder.channelImg.setTag(business.getLogo());
		if(pImageLoader != null)
        {
			// The same drawable serves as both the loading image and the error image.
			pImageLoader.loadImage(business.getLogo(), viewHolder.channelImg, R.drawable.ic_corplogo, R.drawable.ic_corplogo);
        }else
        {
        	viewHolder.channelImg.setImageResource(R.drawable.ic_corplogo);
        }
		// Both branches are needed because cells are recycled: without clearing, a read entry
		// could keep the badge left by an earlier unread one.
		if(!business.isRead())
			viewHolder.channelImg.setTopLeftCornerCoverIcon(R.drawable.ic_cover_new);
		else
			viewHolder.channelImg.setTopLeftCornerCoverIcon(null);
		
		return convertView;
	}
	
	class ViewHolder {   
        TextView channelName;
        RoundAngleImageView channelImg;
    } 

}
