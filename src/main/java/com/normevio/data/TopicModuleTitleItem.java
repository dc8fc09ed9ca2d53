/*
 * Renders one article of a title-only topic module as a list row. createItemView inflates the
 * layout and stores a ViewHolder holding its title view as the tag. fillItemView takes a view made
 * by createItemView and writes into it the title of the article set through setArticle.
 */
package com.normevio.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;

public class TopicModuleTitleItem implements IListItem {
	
	/**
	 * Must be set before fillItemView runs, because fillItemView reads its title with no null
	 * check.
	 */
	private com.normevio.data.TopicBean.TitleModule.Article mArticle = null;
	
	private static final long serialVersionUID = 1L;
	
	public com.normevio.data.TopicBean.TitleModule.Article getArticle() {
		return mArticle;
	}

	public void setArticle(com.normevio.data.TopicBean.TitleModule.Article article) {
		this.mArticle = article;
	}

	@Override
	public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
		View itemView = pLayoutInflater.inflate(R.layout.topic_module_item_title, pViewGroup, false);
        
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nes_title = (TextView) itemView.findViewById(R.id.news_title);
        // The tag lets fillItemView reach the title view of a recycled row without another
        // findViewById.
        itemView.setTag(viewHolder);
        
        return itemView;
	}

	@Override
	public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		final ViewHolder viewHolder = (ViewHolder) pItemView.getTag();

		viewHolder.nes_title.setText(mArticle.getTitle());
	}
	
	class ViewHolder {
		TextView nes_title;
	}
}
