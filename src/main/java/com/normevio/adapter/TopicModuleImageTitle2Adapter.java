/*
 * Supplies list rows from topic articles, each row showing an icon, a title and an optional corner
 * badge. getView inflates topic_module_item_imagetitle2 only when no recycled row is offered and
 * caches its child views in a ViewHolder tag. It then binds the article at that position. Icons go
 * through the shared ImageLoader when one is given; otherwise a fixed placeholder drawable is
 * shown. The article's tag value picks the badge color and text, and any value other than 1 or 2
 * hides the badge.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.data.TopicBean;
import com.normevio.view.HeadlineItemConer;

import java.util.ArrayList;

/**
 * 专题界面的小图标题数据
 */
public class TopicModuleImageTitle2Adapter extends BaseAdapter {
	private ArrayList<TopicBean.ImageTitleModule2.Article> mArrayList = null;
	private Context mContext;
	private BaseNormevioListAdapter.ImageLoader mImageLoader;
	private LayoutInflater mLayoutInflater;

	/**
	 * The no-argument constructor leaves mArrayList null, so getCount and getView depend on the
	 * other constructor having been used.
	 */
	public TopicModuleImageTitle2Adapter() {
	}

	public TopicModuleImageTitle2Adapter(Context pContext,
			ArrayList<TopicBean.ImageTitleModule2.Article> pArrayList, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		mArrayList = pArrayList;
		mContext = pContext;
		mImageLoader = pImageLoader;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so the same article gets a different id if the list shifts.
		return position;
	}

	/**
	 * Caches the child view lookups for one inflated row, so a recycled row skips findViewById.
	 */
	class ViewHolder {
		ImageView icon = null;
		TextView news_title = null;
		FrameLayout news_fra = null;
		HeadlineItemConer news_coner = null;
		TextView news_txt = null;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view; otherwise the stored holder
		// is reused and only the data is bound again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.topic_module_item_imagetitle2, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.news_img);
			holder.news_title = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.news_coner = (HeadlineItemConer) convertView
					.findViewById(R.id.news_ad_img);
			holder.news_fra = (FrameLayout) convertView
					.findViewById(R.id.news_ad_fra);
			holder.news_txt = (TextView) convertView
					.findViewById(R.id.news_ad_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TopicBean.ImageTitleModule2.Article article = mArrayList.get(position);
		// The same placeholder drawable is passed for both the loading and the failure image.
		if (mImageLoader != null) {
			mImageLoader.loadImage(article.getIcon(), holder.icon,
					R.drawable.news_ebrun, R.drawable.news_ebrun);
		} else {
			holder.icon.setImageResource(R.drawable.news_ebrun);
		}
		holder.news_title.setText(article.getTitle());
		int tag = article.getTag();
		// Every branch sets the badge frame's visibility, so a recycled row that showed a badge
		// hides it again for an article whose tag is neither 1 nor 2.
		switch (tag) {
		case 2:
			holder.news_fra.setVisibility(View.VISIBLE);
			holder.news_coner.setColor("#ef7d36");
			holder.news_txt.setText("专题");
			break;
		case 1:
			holder.news_fra.setVisibility(View.VISIBLE);
			holder.news_coner.setColor("#6ec789");
			holder.news_txt.setText("图说");
			break;

		default:// 标示不显示
			holder.news_fra.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

}
