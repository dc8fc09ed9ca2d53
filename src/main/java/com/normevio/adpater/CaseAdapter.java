/*
 * Feeds a list view from the newsList of a CaseListBean, showing each entry's title, description
 * and, when present, an icon. getView inflates newslistitem only for a new row, caches its child
 * views in a ViewHolder kept in the row's tag, and reads that holder back when a row is reused.
 * setListBean only swaps the bean reference, so the caller must call notifyDataSetChanged for the
 * list to show the new data.
 */
package com.normevio.adpater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.CaseListBean;

public class CaseAdapter extends BaseAdapter {

	private BaseActivity baseActivity = null;
	private CaseListBean newsBeanList;

	public CaseAdapter(BaseActivity baseActivity, CaseListBean newsBeanList) {
		this.baseActivity = baseActivity;
		this.newsBeanList = newsBeanList;
	}

	public void setListBean(CaseListBean newsBeanList) {
		this.newsBeanList = newsBeanList;
	}

	@Override
	public int getCount() {
		// Reads the size through the current bean on each call, so the bean and its newsList must
		// be non-null whenever the list view asks.
		return newsBeanList.newsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the News entry, so callers needing the entry must
		// read it from the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = (RelativeLayout) baseActivity.getLayoutInflater()
					.inflate(R.layout.newslistitem, null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.news_list_itemt_img);
			viewHolder.news_title = (TextView) convertView
					.findViewById(R.id.news_list_item_text_title);
			viewHolder.news_content = (TextView) convertView
					.findViewById(R.id.news_list_item_text_content);
			viewHolder.imgRelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.img_relative);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CaseListBean.News newsBean = newsBeanList.newsList.get(position);
		viewHolder.news_title.setText(newsBean.getTitle());
		viewHolder.news_content.setText(newsBean.getDescription());
		// A null or empty icon hides the whole image container. Otherwise the container is set
		// back to VISIBLE, because a recycled row may have hidden it for an earlier item.
		if (newsBean.getIcon() != null
				&& !"".equals(newsBean.getIcon())) {
			baseActivity
					.inflateImage(newsBean.getIcon(), viewHolder.icon);
			viewHolder.imgRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgRelativeLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView icon = null;
		TextView news_title = null;
		TextView news_content = null;
		RelativeLayout imgRelativeLayout = null;
	}
}
