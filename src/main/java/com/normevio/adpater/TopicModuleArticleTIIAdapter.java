/*
 * Binds articles with a title, an intro and one icon to list rows. createItemView inflates the row
 * layout and stores a ViewHolder of its three child views as the view's tag, and fillItemView
 * casts that tag back, so it expects a view built by createItemView. Icon URLs are handed to the
 * owning BaseActivity's inflateImage, reached through a weak reference set in the constructor.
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

public class TopicModuleArticleTIIAdapter extends
		TopicModuleListAdapter<TopicBean.ArticleModuleTII.Article> {
	private WeakReference<BaseActivity> mActivity;

	public TopicModuleArticleTIIAdapter(Context context, List<TopicBean.ArticleModuleTII.Article> list) {
		super(context, list);
		// The context must be a BaseActivity, otherwise this cast throws ClassCastException.
		mActivity = new WeakReference<BaseActivity>((BaseActivity) context);
	}

	public long getItemId(int position) {
		// Row ids come from the article's own id rather than from its position.
		return mList.get(position).getId();
	}

	public View createItemView(ViewGroup parent) {
		Logger.d("createItemView::article-tii");
		View view = mInflater.inflate(
				R.layout.topic_module_list_item_articletii, parent, false);
		ViewHolder viewHolder = createViewHolder(view);
		// Keeping the holder in the tag lets fillItemView skip the findViewById lookups on each
		// bind.
		view.setTag(viewHolder);
		return view;
	}

	public void fillItemView(View view, int position) {
		TopicBean.ArticleModuleTII.Article article = getItem(position);
		// A null item changes nothing, so the row keeps whatever an earlier bind put in it.
		if (article != null) {
			Logger.d("fillItemView::article-tii id=" + article.getId() + ", title="
					+ article.getTitle());
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			viewHolder.titleTextView.setText(article.getTitle());
			viewHolder.introTextView.setText(article.getIntro());
			// With a null or empty icon URL no load is requested and the image view is cleared.
			if (!TextUtils.isEmpty(article.getIcon())) {
				mActivity.get().inflateImage(article.getIcon(),
						viewHolder.iconView);
			} else {
				viewHolder.iconView.setImageDrawable(null);
			}
		}
	}

	private ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.titleTextView = (TextView) view
				.findViewById(R.id.news_list_item_text_title);
		viewHolder.introTextView = (TextView) view
				.findViewById(R.id.news_list_item_text_content);
		viewHolder.iconView = (ImageView) view
				.findViewById(R.id.news_list_itemt_img);
		return viewHolder;
	}

	private class ViewHolder {
		TextView titleTextView;
		TextView introTextView;
		ImageView iconView;
	}
}
