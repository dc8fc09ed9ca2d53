/*
 * Renders one article from the user's subscriptions with its title, its publish time relative to
 * now, an icon and the name of the business or column it came from. That name is looked up by the
 * article's sid in the two maps the caller supplies. Tapping the name opens the business detail
 * for category 1, or the column list for category 2, which also finishes the current activity. The
 * entry, the context and the maps must be set before fillItemView, and for category 2 taps the
 * context must be a BaseListActivity.
 */
package com.normevio.data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BaseListActivity;
import com.normevio.activity.CorpDetailActivity;
import com.normevio.ColumnListActivity;
import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class SubscribedArticleItem implements IListItem {

	private static final long serialVersionUID = 1L;
	class ViewHolder {
		TextView channelName;
		ImageView icon;
		TextView title;
		TextView time;
	}

	private SubscribedArticleBean.SubscribedArticleEntry subscribedArticleEntry;
	/**
	 * Keyed by sid; the empty defaults make every lookup return null, which leaves the name blank.
	 */
	private Map<Integer, String> mBusinessIdMap = new HashMap<Integer, String>();
	private Map<Integer, String> mColumnIdMap = new HashMap<Integer, String>();
	private Context mContext;

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.sublist_item, parent, false);
		ViewHolder vh = new ViewHolder();
		vh.channelName = (TextView) view.findViewById(R.id.sublist_channelName);
		vh.icon = (ImageView) view.findViewById(R.id.sublist_img);
		vh.title = (TextView) view.findViewById(R.id.sublist_title);
		vh.time = (TextView) view.findViewById(R.id.sublist_time);
		view.setTag(vh);
		return view;
	}

	@Override
	public void fillItemView(Context context, View view,
			BaseNormevioListAdapter.ImageLoader imageLoader) {
		ViewHolder vh = (ViewHolder) view.getTag();
		vh.title.setText(subscribedArticleEntry.getTitle());

		String time = "";
		// Computed against the current time on every fill, so the text updates only when the row
		// is refilled.
		time = DateUtils.getCustomDateType(
				subscribedArticleEntry.getPubtime(),
				System.currentTimeMillis());
		vh.time.setText(time);

		String name = "";
		int type = subscribedArticleEntry.getCategory();
		// Cleared first because a reused view may still carry a listener from another article;
		// categories other than 1 and 2 leave the name with no listener.
		vh.channelName.setOnClickListener(null);
		if (type == 1) {
			
			name = mBusinessIdMap.get(subscribedArticleEntry.getSid());
			vh.channelName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							CorpDetailActivity.class);
					intent.putExtra("source", "订阅-已订阅-文章列表");
					intent.putExtra("id", subscribedArticleEntry.getSid());
					mContext.startActivity(intent);
				}
			});
		} else if (type == 2) {
			
			name = mColumnIdMap.get(subscribedArticleEntry.getSid());
			vh.channelName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							ColumnListActivity.class);
					intent.putExtra("source", "订阅-已订阅-文章列表");
					intent.putExtra("id", subscribedArticleEntry.getSid());
					// from is fixed at 1, and the current activity is finished after the column
					// list starts.
					intent.putExtra("from", 1);
					mContext.startActivity(intent);
					((BaseListActivity) mContext).finish();
				}
			});
		}

		// Visibility changes only when the map has a name for this sid; otherwise the text is cleared.
		if (name != null) {
			vh.channelName.setText(name);
			vh.channelName.setVisibility(View.VISIBLE);
		} else {
			vh.channelName.setText("");
		}

		// A null loader gives the default logo; otherwise that logo is passed for both drawable
		// arguments.
		if (imageLoader == null) {
			vh.icon.setImageResource(R.drawable.ic_corplogo);
		} else {
			imageLoader.loadImage(subscribedArticleEntry.getIcon(), vh.icon,
					R.drawable.ic_corplogo, R.drawable.ic_corplogo);
		}
	}

	public SubscribedArticleBean.SubscribedArticleEntry getSubscribedArticleEntry() {
		return subscribedArticleEntry;
	}

	public void setSubscribedArticleEntry(
			SubscribedArticleBean.SubscribedArticleEntry subscribedArticleEntry) {
		this.subscribedArticleEntry = subscribedArticleEntry;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setmBusinessIdMap(Map<Integer, String> mBusinessIdMap) {
		this.mBusinessIdMap = mBusinessIdMap;
	}

	public void setmColumnIdMap(Map<Integer, String> mColumnIdMap) {
		this.mColumnIdMap = mColumnIdMap;
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}

}
