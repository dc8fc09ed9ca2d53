/*
 * Binds an article entry to a list row whose look depends on stored preferences and read history.
 * fillItemView acts only when the entry is an ArticleEntry and leaves any other entry's row
 * unchanged. A "read_mode_img" preference, which defaults to "true", shows or hides the thumbnail
 * block. FileUtils.isReaded, keyed by channel id and article id, greys the titles of articles
 * already read. The row also shows the relative publish time and the comment count. setContext
 * must precede binding because the preferences are read through the stored context.
 */
package com.normevio.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;

public class ArticleListItem implements IListItem {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only to open the "read_mode" preferences, so a missing value fails binding.
	 */
	private Context mContext;

	public Context getContext() {
		return mContext;
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}

	public Entry getEntry() {
		return mEntry;
	}

	public String getChannelId() {
		return mChannelId;
	}

	public void setChannelId(String channelId) {
		this.mChannelId = channelId;
	}

	private Entry mEntry = null;

	public void setEntry(Entry entry) {
		mEntry = entry;
	}

	/**
	 * Combined with the article id when asking FileUtils.isReaded whether this article was read.
	 */
	private String mChannelId;

	@Override
	public View createItemView(LayoutInflater pLayoutInflater,
			ViewGroup pViewGroup) {
		View convertView = pLayoutInflater.inflate(
				R.layout.articlelist_item, pViewGroup, false);
		ViewHolder holder = new ViewHolder();
		holder.channellist_img_rel = (RelativeLayout) convertView
				.findViewById(R.id.channellist_item_rel);

		// The icon is looked up inside the image block, so hiding that block also hides the icon.
		holder.icon = (ImageView) holder.channellist_img_rel
				.findViewById(R.id.channellist_item_img);
		holder.title = (TextView) convertView.findViewById(R.id.channellist_item_title);
		holder.pubtime = (TextView) convertView.findViewById(R.id.channellist_item_pubtime);
		holder.commentCount = (TextView) convertView
				.findViewById(R.id.channellist_item_commentnum);
		convertView.setTag(holder);
		return convertView;
	}

	@Override
	public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		ViewHolder holder = (ViewHolder) pItemView.getTag();

		// Rows for any other Entry subtype keep whatever content they already had.
		if (mEntry instanceof ArticleListBean.ArticleEntry) {
			ArticleListBean.ArticleEntry mArticleEntry = (ArticleListBean.ArticleEntry) mEntry;
			SharedPreferences preferences = mContext.getSharedPreferences(
					"read_mode", Context.MODE_PRIVATE);
			// Stored as a string, so any value other than "true" hides images.
			String mode = preferences.getString("read_mode_img", "true");
			if (mode.equals("true")) {
				holder.channellist_img_rel.setVisibility(View.VISIBLE);
				holder.icon.setTag(mArticleEntry.getIcon());
				if (pImageLoader != null) {
					pImageLoader.loadImage(mArticleEntry.getIcon(),
							holder.icon, R.drawable.news_ebrun,
							R.drawable.news_ebrun);
				} else {
					holder.icon.setImageResource(R.drawable.news_ebrun);
				}
			} else {
				// GONE also removes the block's space from the layout, and no image load is
				// started.
				holder.channellist_img_rel.setVisibility(View.GONE);
			}
			// The read check uses the context parameter, unlike the preference lookup above.
			boolean isRead = FileUtils.isReaded(context, mChannelId,
					String.valueOf(mArticleEntry.getId()));
			if (isRead) {
				holder.title.setTextColor(Color.parseColor("#808080"));
			} else {
				holder.title.setTextColor(Color.parseColor("#1a1a1a"));
			}
			holder.title.setText(mArticleEntry.getTitle());

			String pubtime = DateUtils.getCustomDateType(
					mArticleEntry.getPubtime(), System.currentTimeMillis());
			holder.pubtime.setText(pubtime);
			// A count of 0 hides the label; 12 would show "12评".
			if (mArticleEntry.getCommentCount() == 0) {
				holder.commentCount.setVisibility(View.GONE);
			} else {
				holder.commentCount.setVisibility(View.VISIBLE);
				holder.commentCount.setText(String.valueOf(mArticleEntry
						.getCommentCount()) + "评");
			}
		}
	}

	/**
	 * Caches the child views found in createItemView for later fills.
	 */
	class ViewHolder {
		RelativeLayout channellist_img_rel;
		ImageView icon;
		TextView title;
		TextView pubtime;
		TextView commentCount;

	}

}
