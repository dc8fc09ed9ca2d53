/*
 * Renders a mixed news feed whose list holds two kinds of entries, News and Topic, in the shared
 * newslistitem row. getView fills a cached ViewHolder, then branches on the runtime type of each
 * entry. News rows hide the type label, topic rows show it with the topic string, and both show
 * the image container only when the icon is non-empty. setListBean swaps the bean without
 * notifying, so callers call notifyDataSetChanged after it.
 */
package com.normevio.adpater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.NewsBeanList;

public class NewsAdapter extends BaseAdapter {

	private BaseActivity baseActivity = null;
	private NewsBeanList newsBeanList;

	public NewsAdapter(BaseActivity baseActivity, NewsBeanList newsBeanList) {
		this.baseActivity = baseActivity;
		this.newsBeanList = newsBeanList;
	}

	public void setListBean(NewsBeanList newsBeanList) {
		this.newsBeanList = newsBeanList;
	}

	@Override
	public int getCount() {
		// The size comes through getNewsList on each call, so the bean must be non-null while the
		// list is shown.
		return newsBeanList.getNewsList().size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = (RelativeLayout) baseActivity.getLayoutInflater()
					.inflate(R.layout.newslistitem, null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.news_list_itemt_img);
			viewHolder.news_title = (TextView) convertView
					.findViewById(R.id.news_list_item_text_title);
			viewHolder.news_content = (TextView) convertView
					.findViewById(R.id.news_list_item_text_content);
			// Only this adapter looks up news_type, the label that marks topic rows.
			viewHolder.news_type = (TextView) convertView
					.findViewById(R.id.news_type);
			viewHolder.imgRelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.img_relative);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The element is read as Object because the list mixes entry types, and the instanceof
		// checks below pick the branch.
		Object bean = newsBeanList.getNewsList().get(position);
		if (bean instanceof NewsBeanList.News) {
			NewsBeanList.News newsBean = (NewsBeanList.News) bean;
			// trim strips surrounding whitespace from the title, so the title must be non-null
			// here; the same holds for topics below.
			viewHolder.news_title.setText(newsBean.getTitle().trim());
			viewHolder.news_content.setText(newsBean.getDescription());

			// 普通新闻，隐藏类型
			viewHolder.news_type.setVisibility(View.GONE);
			// 列表图片
			if (!TextUtils.isEmpty(newsBean.getIcon())) {
				// TextUtils.isEmpty treats null and "" alike, so either one leads to the GONE
				// branch.
				baseActivity
						.inflateImage(newsBean.getIcon(), viewHolder.icon);
				viewHolder.imgRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imgRelativeLayout.setVisibility(View.GONE);
			}
		} else if (bean instanceof NewsBeanList.Topic) {
			// 新闻专题
			NewsBeanList.Topic topicBean = (NewsBeanList.Topic) bean;
			viewHolder.news_title.setText(topicBean.getTitle().trim());
			viewHolder.news_content.setText(topicBean.getDescription());

			// 新闻专题类型显示
			viewHolder.news_type.setText(baseActivity
					.getString(R.string.topic));
			// Setting VISIBLE is required because a recycled row last used for a plain news item
			// has the label set to GONE.
			viewHolder.news_type.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(topicBean.getIcon())) {
				// 显示图片
				baseActivity.inflateImage(topicBean.getIcon(),
						viewHolder.icon);
				viewHolder.imgRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imgRelativeLayout.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	class ViewHolder {
		ImageView icon = null;
		TextView news_title = null;
		TextView news_content = null;
		TextView news_type = null;
		RelativeLayout imgRelativeLayout = null;
	}
}
