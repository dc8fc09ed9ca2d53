/*
 * Renders one article of an image-title-description topic module as a list row. createItemView
 * inflates the row layout and keeps its child views in a ViewHolder stored as the view's tag.
 * fillItemView must receive a view made by createItemView; it reads that tag and binds the article
 * given to setArticle. An article tag of 1 or 2 shows a colored corner badge with a text label,
 * and any other tag hides the badge frame.
 */
package com.normevio.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.view.HeadlineItemConer;

public class TopicModuleImageTitleDesItem implements IListItem {
	
	/**
	 * Must be set before fillItemView runs, because fillItemView reads its icon, title,
	 * description and tag with no null check.
	 */
	private TopicBean.ImageTitleDesModule.Article mArticle = null;
	
	private static final long serialVersionUID = 1L;
	
	public TopicBean.ImageTitleDesModule.Article getArticle() {
		return mArticle;
	}

	public void setArticle(TopicBean.ImageTitleDesModule.Article article) {
		this.mArticle = article;
	}

	@Override
	public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
		// attachToRoot is false, so the parent only supplies layout params and the list attaches
		// the row itself.
		View itemView = pLayoutInflater.inflate(R.layout.topic_module_item_imagetitledes, pViewGroup, false);
        
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.news_icon_img = (ImageView) itemView.findViewById(R.id.news_img_img);
        viewHolder.nes_title = (TextView) itemView.findViewById(R.id.news_title);
        viewHolder.news_description = (TextView)itemView.findViewById(R.id.news_des);
        viewHolder.news_coner = (HeadlineItemConer)itemView.findViewById(R.id.news_ad_img);
        viewHolder.news_coner = (HeadlineItemConer)itemView.findViewById(R.id.news_ad_img);
        viewHolder.news_fra = (FrameLayout)itemView.findViewById(R.id.news_ad_fra);
        viewHolder.news_txt = (TextView)itemView.findViewById(R.id.news_ad_text);
        // The tag carries the holder, so fillItemView can rebind a recycled row without looking up
        // its views again.
        itemView.setTag(viewHolder);
        
        return itemView;
	}

	@Override
	public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		final ViewHolder viewHolder = (ViewHolder) pItemView.getTag();

		// With no loader the placeholder drawable is shown in place of the icon; with a loader,
		// the same drawable serves as both the loading and the failure image.
		if (pImageLoader != null) {//有图片加载器
			pImageLoader.loadImage(mArticle.getIcon(), viewHolder.news_icon_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
		} else {
			viewHolder.news_icon_img.setImageResource(R.drawable.news_ebrun);
		}
		viewHolder.nes_title.setText(mArticle.getTitle());
		viewHolder.news_description.setText(mArticle.getDescription());
		// A recycled row keeps the badge visibility of its last article, so every branch sets it:
		// tag 1 and tag 2 each show the frame with their own color and label, and any other value
		// such as 0 sets it to GONE.
		switch (mArticle.getTag()) {
		case 1:
			viewHolder.news_fra.setVisibility(View.VISIBLE);
			viewHolder.news_coner.setColor("#6ec789");
			viewHolder.news_txt.setText("图说");
			break;
		case 2:
			viewHolder.news_fra.setVisibility(View.VISIBLE);
			viewHolder.news_coner.setColor("#ef7d36");
			viewHolder.news_txt.setText("专题");
			break;
		default:
			viewHolder.news_fra.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Non-static inner holder for the row's child views, filled once for each inflated row.
	 */
	class ViewHolder {
		ImageView news_icon_img;
		TextView nes_title;
		TextView news_description;
		FrameLayout news_fra = null;
		HeadlineItemConer news_coner = null;
		TextView news_txt = null;
	}
}
