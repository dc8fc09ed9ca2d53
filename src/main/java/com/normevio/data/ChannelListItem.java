/*
 * Renders one channel as a list row showing its name beside a fixed icon. createItemView inflates
 * the row and keeps its child views in a ViewHolder stored as the row's tag. fillItemView reads
 * that tag back and fills it from the current channel, so each row must come from createItemView
 * and setmChannel must be called before filling.
 */
package com.normevio.data;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;

public class ChannelListItem implements IListItem {

	private Context mContext;
	public Context getmContext() {
		return mContext;
	}

	/**
	 * Setting the context also refreshes the cached content resolver from it, so the two always
	 * come from the same context; a null context throws here.
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
		mContentResolver = mContext.getContentResolver();
	}

	public ChannelListEntry.ChannelEntry getmChannel() {
		return mChannel;
	}

	public void setmChannel(ChannelListEntry.ChannelEntry mChannel) {
		this.mChannel = mChannel;
	}

	private static final long serialVersionUID = 1L;

	private ChannelListEntry.ChannelEntry mChannel = null;
	
	private Handler mBackHandler = new Handler();
	
	private ContentResolver mContentResolver;
	
	class ViewHolder{
		int  channelId;
		TextView channelName;
		ImageView pubImg;
	}
	@Override
	public View createItemView(LayoutInflater pLayoutInflater,
			ViewGroup pViewGroup) {
		View pItemView = pLayoutInflater.inflate(R.layout.submanager_item, pViewGroup, false);
		
		ViewHolder holder = new ViewHolder();
		holder.channelName = (TextView) pItemView.findViewById(R.id.pubmanager_item_left);
		holder.pubImg  = (ImageView) pItemView.findViewById(R.id.pubmanager_item_img);
		pItemView.setTag(holder);
		
		return pItemView;
	}

	@Override
	public void fillItemView(Context context, final View pItemView,
			BaseNormevioListAdapter.ImageLoader pImageLoader) {
		
		ViewHolder holder = (ViewHolder) pItemView.getTag();
		holder.channelName.setText(mChannel.getName());
		// The holder records which channel id the recycled row currently shows.
		holder.channelId= mChannel.getId();
		holder.pubImg.setImageResource(R.drawable.pub_manager_item2);
	}

}
