/*
 * Binds articles with a title and a publication time to list rows, showing the time either as a
 * colored day label followed by a time or as plain text. createItemView inflates the row and
 * stores a ViewHolder as its tag, and fillItemView reads it back, splits the pubtime at the first
 * '|' and picks the layout and colors from the day part. It loads no images.
 */
package com.normevio.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.TopicBean;
import com.normevio.tools.Logger;
import com.normevio.view.WithDayTextView;

import java.util.List;

public class TopicModuleArticleTTAdapter extends
		TopicModuleListAdapter<TopicBean.ArticleModuleTT.Article> {
	/**
	 * Day labels compared against the part of pubtime before '|'; only TODAY gets the orange
	 * highlight.
	 */
	private static final String TODAY = "今天";
	private static final String YESTERDAY = "昨天";
	private static final String BEFORE_YESTERDAY = "前天";

	public TopicModuleArticleTTAdapter(Context context, List<TopicBean.ArticleModuleTT.Article> list) {
		super(context, list);
		// Sets the inherited inflater and list fields directly from the arguments after the super
		// call.
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	public long getItemId(int position) {
		return mList.get(position).getId();
	}

	public View createItemView(ViewGroup parent) {
		Logger.d("createItemView::article-tt");
		View view = mInflater.inflate(R.layout.topic_module_list_item_articlett,
				parent, false);
		ViewHolder viewHolder = createViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	public void fillItemView(View view, int position) {
		TopicBean.ArticleModuleTT.Article article = getItem(position);
		// A null item leaves the row unchanged.
		if (article != null) {
			Logger.d("fillItemView::article-tt id=" + article.getId() + ", title" + article.getTitle());
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			String pubtimeStr = article.getPubtime();

			// The pubtime may hold a day label and a time, separated by '|'.
			int dayIndex = pubtimeStr.indexOf('|');
			if (dayIndex != -1) {
				viewHolder.pubtimeLayout.setVisibility(View.VISIBLE);
				// For a pubtime of TODAY + "|10:30", dayStr is TODAY and timeStr is "10:30".
				String dayStr = pubtimeStr.substring(0, pubtimeStr.indexOf('|'));
				String timeStr = pubtimeStr.substring(pubtimeStr.indexOf('|') + 1);
				TextView timeIntro = (TextView) viewHolder.pubtimeLayout.findViewById(R.id.pubtimeIntro);
				WithDayTextView timeSeperator = (WithDayTextView) viewHolder.pubtimeLayout.findViewById(R.id.time_seperator);
				
				// The separator's right side is always gray; only its left side and the label
				// background vary with the day.
				timeSeperator.setRightColor(0xffa6a6a6);
				// A day label other than these three constants is shown as given, in gray.
				if (TODAY.equals(dayStr)) {
					// In every branch the label background and the separator's left side get the
					// same color.
					timeIntro.setBackgroundColor(0xffF56218);
					timeSeperator.setLeftColor(0xffF56218);
					timeIntro.setText(TODAY);
				} else if (YESTERDAY.equals(dayStr)) {
					timeIntro.setBackgroundColor(0xffa6a6a6);
					timeSeperator.setLeftColor(0xffa6a6a6);
					timeIntro.setText(YESTERDAY);
				} else if (BEFORE_YESTERDAY.equals(dayStr)) {
					timeIntro.setBackgroundColor(0xffa6a6a6);
					timeSeperator.setLeftColor(0xffa6a6a6);
					timeIntro.setText(BEFORE_YESTERDAY);
				} else {
					timeIntro.setBackgroundColor(0xffa6a6a6);
					timeSeperator.setLeftColor(0xffa6a6a6);
					timeIntro.setText(dayStr);
				}
				TextView timeTextView = (TextView) viewHolder.pubtimeLayout.findViewById(R.id.subtime);
				timeTextView.setText(timeStr);
			} else {
				// Without a '|' the day layout is hidden and the whole pubtime string goes into
				// the plain text view.
				viewHolder.pubtimeLayout.setVisibility(View.GONE);
				viewHolder.pubtimeTextView.setText(pubtimeStr);
			}
			
			viewHolder.titleTextView.setText(article.getTitle());
		}
	}

	private ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.pubtimeLayout = (LinearLayout) view.findViewById(R.id.pubtime_layout);
		viewHolder.pubtimeTextView = (TextView) view.findViewById(R.id.pubtime);
		viewHolder.titleTextView = (TextView) view.findViewById(R.id.title);
		return viewHolder;
	}

	private class ViewHolder {
		LinearLayout pubtimeLayout;
		TextView pubtimeTextView;
		TextView titleTextView;
	}
}
