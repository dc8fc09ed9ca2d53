/*
 * Binds article items to list rows showing a title, an intro text and one image. createItemView
 * inflates the row layout and stores a ViewHolder of its three child views as the row's tag.
 * fillItemView must then receive such a tagged view, because it reads the holder back to set both
 * texts and to start the image load through the hosting activity. The activity comes from the
 * constructor's context and is kept through a weak reference.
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
 * 标题+引言+图片
 */
public class TopicModuleArticleTIIAdapter extends TopicModuleListAdapter< TopicBean.ArticleModuleTII.Article> {

    /**
     * Held weakly so this adapter does not keep the activity alive; fillItemView calls get() on it
     * for every image load.
     */
    private WeakReference<BaseActivity> mActivity;

    public TopicModuleArticleTIIAdapter(Context context, List<TopicBean.ArticleModuleTII.Article> list) {
        super(context, list);
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        mActivity = new WeakReference<BaseActivity>((BaseActivity) context);
    }
    @Override
    public long getItemId(int position) {
        // Reports the article's own id instead of the row position.
        return mList.get(position).getId();
    }

    @Override
    public View createItemView(ViewGroup parent) {
        Logger.d("createItemView::article-tii");
        View view = mInflater.inflate(R.layout.topic_module_list_item_articletii, parent, false);
        ViewHolder viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillItemView(View view, int position) {
        TopicBean.ArticleModuleTII.Article article = getItem(position);
        if(article != null) {
            Logger.d("fillItemView::article-tii id=" + article.getId() + ", title=" + article.getTitle());
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.titleTextView.setText(article.getTitle());
            viewHolder.introTextView.setText(article.getIntro());
            if(!TextUtils.isEmpty(article.getIcon())) {
                mActivity.get().inflateImage2(article.getIcon(), viewHolder.iconView);
            } else {
                // Clearing matters because rows are reused; without it a row whose item has no
                // icon would keep the picture of the item it showed before.
                viewHolder.iconView.setImageDrawable(null);
            }
        }
        
    }
    
    private ViewHolder createViewHolder(final View view) {
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleTextView = (TextView) view.findViewById(R.id.news_list_item_text_title);
        viewHolder.introTextView = (TextView) view.findViewById(R.id.news_list_item_text_content);
        viewHolder.iconView = (ImageView) view.findViewById(R.id.news_list_itemt_img);
        return viewHolder;
    }

    private class ViewHolder {

        TextView titleTextView;
        TextView introTextView;
        ImageView iconView;
    }
}
