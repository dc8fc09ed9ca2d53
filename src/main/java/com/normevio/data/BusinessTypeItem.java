/*
 * Renders one business category entry in a list. createItemView inflates the row and caches its
 * views in a ViewHolder tag. fillItemView shows the entry's name and uses its isOnclick flag to
 * choose the selected look or the normal look.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;

public class BusinessTypeItem implements IListItem{


	private static final long serialVersionUID = 1L;

	private Context mContext;
	
	private BusinessTypeEntry.ChannelEntry mChannelEntry=null;

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context pContext) {
		mContext = pContext;
	}

	public BusinessTypeEntry.ChannelEntry getmChannelEntry() {
		return mChannelEntry;
	}

	public void setmChannelEntry(BusinessTypeEntry.ChannelEntry pChannelEntry) {
		mChannelEntry = pChannelEntry;
	}

	

	@Override
	public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
		// Inflated with attachToRoot false so the adapter attaches it; the holder stored as the
		// tag is read back by fillItemView.
		View layout = pLayoutInflater.inflate(R.layout.businesssub_channelleft_item, pViewGroup, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.businessTypeTv = (TextView) layout.findViewById(R.id.businesssub_channelleft_item_rel_tv);
		viewHolder.businessTypeView=layout.findViewById(R.id.businesssub_channelleft_item_rel_view);
	    viewHolder.businessTypeRel=(RelativeLayout)layout.findViewById(R.id.businesssub_channelleft_item_rel);
		layout.setTag(viewHolder);
		return layout;
	}

	@Override
	public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		ViewHolder viewHolder = (ViewHolder) pItemView.getTag();
		viewHolder.businessTypeTv.setText(mChannelEntry.getName());
		viewHolder.channelId=mChannelEntry.getId();
		//判断当前的类型是不是在点击的状态，是则设置点击状态，不是设置未点击的状态
		if(mChannelEntry.isOnclick()){
			viewHolder.businessTypeView.setVisibility(View.VISIBLE);
		    viewHolder.businessTypeTv.setTextColor(Color.parseColor("#0f4784"));
		    viewHolder.businessTypeRel.setBackgroundResource(R.drawable.businesssub_channelleft_item_selector);
		}else {
			viewHolder.businessTypeView.setVisibility(View.GONE);
			viewHolder.businessTypeTv.setTextColor(Color.parseColor("#333333"));
		    viewHolder.businessTypeRel.setBackgroundResource(R.drawable.businesssub_channelleft_item_normall);
		}
	    
	}
	
	
	
	/**
	 * Caches the row's views so fillItemView avoids repeated lookups; channelId records the
	 * category last bound.
	 */
	class ViewHolder {
		  RelativeLayout businessTypeRel;//整个的一个项点击框
		  TextView businessTypeTv;//显示的类型名
		  View businessTypeView;//左侧蓝条
		  int channelId;
	}


}
