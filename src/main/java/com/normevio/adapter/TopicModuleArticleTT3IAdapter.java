/*
 * Binds article items to list rows with a title, a publish time and three images laid side by
 * side. The constructor computes one LayoutParams sized from the screen width. createViewHolder
 * applies that same object to all three image views of each new row before the holder is stored as
 * the row tag. fillItemView reads the tag back, fills both texts, then loads or clears each image
 * on its own, so an item can show any subset of its three icons.
 */
package com.normevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.data.TopicBean;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 标题+发布时间+3张小图片
 */
public class TopicModuleArticleTT3IAdapter extends TopicModuleListAdapter<TopicBean.ArticleModuleTT3I.Article> {

    /**
     * Held weakly so the adapter does not keep the activity alive; it is also read in the
     * constructor to measure the screen.
     */
    private WeakReference<BaseActivity> mActivity;
    /**
     * 每张图片宽度为屏幕宽度减去30后的三分之一，宽高比195:130
     */
    private LinearLayout.LayoutParams mIconLayoutParams;
    

    public TopicModuleArticleTT3IAdapter(Context context, List<TopicBean.ArticleModuleTT3I.Article> list) {
        super(context, list);
        mActivity = new WeakReference<BaseActivity>((BaseActivity) context);
        // Integer math: on a 1080-pixel-wide screen this gives (1080 - 30) / 3 = 350, and the
        // lines below give a height of 350 * 130 / 195 = 233, with the remainder dropped.
        int pubtimeTextWidth = (DeviceUtils.getScreenWidth(mActivity.get()) - 30) / 3;
        int iconHeight = 0;
        iconHeight = pubtimeTextWidth * 130 / 195;
        mIconLayoutParams = new LinearLayout.LayoutParams(pubtimeTextWidth, iconHeight);
    }
    @Override 
    public long getItemId(int position) {
        // Uses the article's id, not its position, as the item id.
        return mList.get(position).getId();
    }

    @Override
    public View createItemView(ViewGroup parent) {
        Logger.d("createItemView::article-tt3i");
        View view = mInflater.inflate(R.layout.topic_module_list_item_articlett3i, parent, false);
        ViewHolder viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillItemView(View view, int position) {
        TopicBean.ArticleModuleTT3I.Article article = getItem(position);
        if(article != null) {
            Logger.d("fillItemView::article-tt3i  id=" + article.getId() + ", title=" + article.getTitle());
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.titleTextView.setText(article.getTitle());
            viewHolder.timeTextView.setText(article.getPubtime());
            
            if(!TextUtils.isEmpty(article.getIcon1())) {
                Logger.d("article-tti id=" + article.getId() + "icon1=" + article.getIcon1());
                mActivity.get().inflateImage2(article.getIcon1(), viewHolder.icon1View);
            } else {
                // Clearing matters because rows are reused; without it a row whose item lacks this
                // icon would keep the image of an earlier item. The same applies to the other two
                // slots below.
                viewHolder.icon1View.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(article.getIcon2())) {
                Logger.d("article-tti id=" + article.getId() + "icon2=" + article.getIcon2());
                mActivity.get().inflateImage2(article.getIcon2(), viewHolder.icon2View);
            } else {
                viewHolder.icon2View.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(article.getIcon3())) {
                Logger.d("article-tti id=" + article.getId() + "icon3=" + article.getIcon3());
                mActivity.get().inflateImage2(article.getIcon3(), viewHolder.icon3View);
            } else {
                viewHolder.icon3View.setImageDrawable(null);
            }
        }
    }
    
    private ViewHolder createViewHolder(final View view) {
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleTextView = (TextView) view.findViewById(R.id.title);
        viewHolder.timeTextView = (TextView) view.findViewById(R.id.pubtime);
        viewHolder.icon1View = (ImageView) view.findViewById(R.id.icon1);
        viewHolder.icon2View = (ImageView) view.findViewById(R.id.icon2);
        viewHolder.icon3View = (ImageView) view.findViewById(R.id.icon3);

        // One shared LayoutParams instance is set on every icon of every row, so all icons get the
        // same computed width and height.
        viewHolder.icon1View.setLayoutParams(mIconLayoutParams);
        viewHolder.icon2View.setLayoutParams(mIconLayoutParams);
        viewHolder.icon3View.setLayoutParams(mIconLayoutParams);
        return viewHolder;
    }

    private class ViewHolder {

        TextView titleTextView;
        ImageView icon1View;
        ImageView icon2View;
        ImageView icon3View;
        TextView timeTextView;
    }
}
