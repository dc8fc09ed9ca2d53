/*
 * Binds articles with a title, a publication time and one icon to list rows. createItemView
 * inflates the row layout and keeps a ViewHolder of the three child views in the view's tag, and
 * fillItemView reads that tag back, sets both texts and hands the icon URL to the owning
 * BaseActivity's inflateImage, reached through a weak reference taken in the constructor.
 */
package com.normevio.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.TopicBean;
import com.normevio.tools.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopicModuleArticleTTIAdapter extends
		TopicModuleListAdapter<TopicBean.ArticleModuleTTI.Article> {
	private WeakReference<BaseActivity> mActivity;

	public TopicModuleArticleTTIAdapter(Context context, List<TopicBean.ArticleModuleTTI.Article> list) {
		super(context, list);
		// The context must be a BaseActivity; any other Context makes this cast throw
		// ClassCastException.
		mActivity = new WeakReference<BaseActivity>((BaseActivity) context);
	}

	public long getItemId(int position) {
		// The item id is the article's id, not its list position.
		return mList.get(position).getId();
	}

	public View createItemView(ViewGroup parent) {
		View view = mInflater.inflate(R.layout.topic_module_list_item_articletti,
				parent, false);
		ViewHolder viewHolder = createViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	public void fillItemView(View view, int position) {
		TopicBean.ArticleModuleTTI.Article article = getItem(position);
		// A null item skips binding, so a recycled row keeps its earlier content.
		if (article != null) {
			Logger.d("fillItemView::article-tti  id=" + article.getId() + ", title="
					+ article.getTitle());
			// Only a view built by createItemView carries this holder in its tag.
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			viewHolder.titleTextView.setText(article.getTitle());
			viewHolder.timeTextView.setText(article.getPubtime());
			// A null or empty icon URL skips the image load, and the icon view is cleared.
			if (!TextUtils.isEmpty(article.getIcon())) {
				Logger.d("article-tti iconurl=" + article.getIcon());
				mActivity.get().inflateImage(article.getIcon(), viewHolder.iconView);
			} else {
				viewHolder.iconView.setImageDrawable(null);
			}
		}
	}

	private ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.titleTextView = (TextView) view.findViewById(R.id.title);
		viewHolder.timeTextView = (TextView) view.findViewById(R.id.pubtime);
		viewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
		return viewHolder;
	}

	private class ViewHolder {
		TextView titleTextView;
		TextView timeTextView;
		ImageView iconView;
	}
}
