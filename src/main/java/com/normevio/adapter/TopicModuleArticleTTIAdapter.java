/*
 * Binds article items to list rows with a title, a publish time and one image. createItemView
 * inflates the row and tags it with a ViewHolder of its three views. fillItemView reads that tag,
 * sets both texts, and either starts the image load through the weakly held activity or clears the
 * image. The publish time is shown as given, with no parsing.
 */
package com.normevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.data.TopicBean;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 标题+发布时间+小图片
 */
public class TopicModuleArticleTTIAdapter extends TopicModuleListAdapter<TopicBean.ArticleModuleTTI.Article>{
    /**
     * Held weakly so the adapter does not keep the activity alive; the constructor's context must
     * be a BaseActivity for the cast below to succeed.
     */
    private WeakReference<BaseActivity> mActivity;

    public TopicModuleArticleTTIAdapter(Context context, List<TopicBean.ArticleModuleTTI.Article> list) {
        super(context, list);
        mActivity = new WeakReference<BaseActivity>((BaseActivity) context);
    }
    
    @Override
    public long getItemId(int position) {
        // Item id is the article's id rather than its position.
        return mList.get(position).getId();
    }

    @Override
    public View createItemView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.topic_module_list_item_articletti, parent, false);
        ViewHolder viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillItemView(View view, int position) {
        TopicBean.ArticleModuleTTI.Article article = getItem(position);
        if(article != null) {
            Logger.d("fillItemView::article-tti  id=" + article.getId() + ", title=" + article.getTitle());
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.titleTextView.setText(article.getTitle());
            viewHolder.timeTextView.setText(article.getPubtime());
            if(!TextUtils.isEmpty(article.getIcon())) {
                Logger.d("article-tti iconurl=" + article.getIcon());
                mActivity.get().inflateImage2(article.getIcon(), viewHolder.iconView);
            } else {
                // Cleared so a reused row does not keep the previous item's image.
                viewHolder.iconView.setImageDrawable(null);
            }
        }
        
    }
    
    private ViewHolder createViewHolder(final View view) {
        final ViewHolder viewHolder = new ViewHolder();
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
