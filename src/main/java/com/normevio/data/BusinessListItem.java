/*
 * Renders one article row in a business article list. createItemView inflates the row and caches
 * its views in a ViewHolder tag, and fillItemView fills those views from the entry. Only a
 * BusinessListBean.BusinessArticleEntry is drawn; for any other entry the reused view keeps what
 * it showed before.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;

public class BusinessListItem implements IListItem {
	private static final long serialVersionUID = 1L;

	private Entry mEntry = null;

	private Context mContext;

	public Context getContext() {
		return mContext;
	}

	public void setContext(Context pContext) {
		mContext = pContext;
	}

	public Entry getEntry() {
		return mEntry;
	}

	public void setEntry(Entry pEntry) {
		mEntry = pEntry;
	}

	@Override
	public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
		View layout = pLayoutInflater.inflate(R.layout.businesslist_item, pViewGroup, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.businesslist_img_img = (ImageView) layout.findViewById(R.id.businesslist_img_img);
		viewHolder.businesslist_title = (TextView) layout.findViewById(R.id.businesslist_title);
		viewHolder.businesslist_commentcount = (TextView) layout.findViewById(R.id.businesslist_commentcount);
		viewHolder.businesslist_time = (TextView) layout.findViewById(R.id.businesslist_time);
		layout.setTag(viewHolder);
		return layout;
	}

	@Override
	public void fillItemView(Context context, final View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		ViewHolder viewHolder = (ViewHolder) pItemView.getTag();
		// isInstance is false for null, so a null entry also leaves the view unchanged.
		if(BusinessListBean.BusinessArticleEntry.class.isInstance(mEntry)){
			BusinessListBean.BusinessArticleEntry entry = (BusinessListBean.BusinessArticleEntry) mEntry;
			// Read state is looked up by channel id and article id; read titles are grey and
			// unread ones near black, set on each bind so recycled views are corrected.
			boolean isReaded = FileUtils.isReaded(context,String.valueOf(entry.getChannelId()),String.valueOf(entry.getId()));//判断该文章是否已经阅读
			if(isReaded){
				int num=Color.parseColor("#808080");//设置成 浅色
				viewHolder.businesslist_title.setTextColor(num);
			}else{
				int num=Color.parseColor("#1a1a1a");//设置成 黑色
				viewHolder.businesslist_title.setTextColor(num);
			}
			viewHolder.businesslist_title.setText(entry.getTitle());
			
			// A zero count hides the label; otherwise it shows the count with a suffix, e.g. 5
			// gives "5评".
			if(entry.getComment_count()==0){
				viewHolder.businesslist_commentcount.setVisibility(View.GONE);
			}else {
				viewHolder.businesslist_commentcount.setVisibility(View.VISIBLE);
				viewHolder.businesslist_commentcount.setText(entry.getComment_count()+"评");
			}
			// The publish time is formatted relative to the current time, so the text is
			// recomputed each time the row is bound.
			long currentTime = System.currentTimeMillis();
			long pubTime = entry.getPubtime();		
			String timeRemaind = DateUtils.getCustomDateType(pubTime, currentTime);
			viewHolder.businesslist_time.setText(timeRemaind);
			viewHolder.businesslist_img_img.setTag(entry.getIcon());
			// Without an image loader the default icon is shown; with one, the same drawable is
			// passed for both fallback images.
			if (pImageLoader != null) {
				pImageLoader.loadImage(entry.getIcon(), viewHolder.businesslist_img_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
			} else {
				viewHolder.businesslist_img_img.setImageResource(R.drawable.news_ebrun);
			}
		}
	}

	class ViewHolder {
		ImageView businesslist_img_img;
		TextView businesslist_title;
		TextView businesslist_commentcount;
		TextView businesslist_time;
	}
}
