/*
 * Binds articles with a title, a publication time and three icons to list rows. The constructor
 * derives one icon size from the screen width and keeps a single LayoutParams object, which
 * createViewHolder applies to all three image views of every row it builds. createItemView stores
 * that holder as the view's tag, and fillItemView reads it back to set the texts and load each
 * icon through the owning BaseActivity's inflateImage.
 */
package com.normevio.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.TopicBean;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.tools.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopicModuleArticleTT3IAdapter extends
		TopicModuleListAdapter<TopicBean.ArticleModuleTT3I.Article> {
	private WeakReference<BaseActivity> mActivity;
	/**
	 * Shared by every icon view this adapter creates; it is built once, so the size follows the
	 * screen width at construction time.
	 */
	private LinearLayout.LayoutParams mIconLayoutParams;

	public TopicModuleArticleTT3IAdapter(Context context, List<TopicBean.ArticleModuleTT3I.Article> list) {
		super(context, list);
		// Needs a BaseActivity as context, and the same activity is used right below to read the
		// screen width.
		mActivity = new WeakReference<BaseActivity>((BaseActivity) context);

		// Three icons share the screen width minus 30, and integer division drops the remainder:
		// for a 1080-wide screen, (1080 - 30) / 3 = 350.
		int iconWith = (DeviceUtils.getScreenWidth(mActivity.get()) - 30) / 3;
		// Height keeps a 195:130 (3:2) ratio to the width, rounded down: 350 * 130 / 195 = 233.
		int iconHeight = (iconWith * 130) / 195;
		mIconLayoutParams = new LinearLayout.LayoutParams(iconWith, iconHeight);
	}

	public long getItemId(int position) {
		return mList.get(position).getId();
	}

	public View createItemView(ViewGroup parent) {
		Logger.d("createItemView::article-tt3i");
		View view = mInflater.inflate(R.layout.topic_module_list_item_articlett3i,
				parent, false);
		ViewHolder viewHolder = createViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	public void fillItemView(View view, int position) {
		TopicBean.ArticleModuleTT3I.Article article = getItem(position);
		if (article != null) {
			Logger.d("fillItemView::article-tt3i  id=" + article.getId() + ", title="
					+ article.getTitle());
			// The tag is the holder set in createItemView, and a view from anywhere else would
			// fail this cast.
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			viewHolder.titleTextView.setText(article.getTitle());
			viewHolder.timeTextView.setText(article.getPubtime());
			// Each of the three icons is loaded on its own. An empty URL clears only that slot.
			if (!TextUtils.isEmpty(article.getIcon1())) {
				Logger.d("article-tti id=" + article.getId() + "icon1=" + article.getIcon1());
				mActivity.get().inflateImage(article.getIcon1(), viewHolder.icon1View);
			} else {
				viewHolder.icon1View.setImageDrawable(null);
			}
			if (!TextUtils.isEmpty(article.getIcon2())) {
				Logger.d("article-tti id=" + article.getId() + "icon2=" + article.getIcon2());
				mActivity.get().inflateImage(article.getIcon2(), viewHolder.icon2View);
			} else {
				viewHolder.icon2View.setImageDrawable(null);
			}
			
			if (!TextUtils.isEmpty(article.getIcon3())) {
				Logger.d("article-tti id=" + article.getId() + "icon3=" + article.getIcon3());
				mActivity.get().inflateImage(article.getIcon3(), viewHolder.icon3View);
			} else {
				viewHolder.icon3View.setImageDrawable(null);
			}
		}
	}

	private ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.titleTextView = (TextView) view.findViewById(R.id.title);
		viewHolder.timeTextView = (TextView) view.findViewById(R.id.pubtime);
		viewHolder.icon1View = (ImageView) view.findViewById(R.id.icon1);
		viewHolder.icon2View = (ImageView) view.findViewById(R.id.icon2);
		viewHolder.icon3View = (ImageView) view.findViewById(R.id.icon3);
		// These fixed sizes replace whatever layout params the row layout gave the three icons.
		viewHolder.icon1View.setLayoutParams(mIconLayoutParams);
		viewHolder.icon2View.setLayoutParams(mIconLayoutParams);
		viewHolder.icon3View.setLayoutParams(mIconLayoutParams);
		return viewHolder;
	}

	private class ViewHolder {
		TextView titleTextView;
		TextView timeTextView;
		ImageView icon1View;
		ImageView icon2View;
		ImageView icon3View;
	}
}
