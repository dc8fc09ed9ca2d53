/*
 * Builds and binds a list row for an article, showing a thumbnail, title, relative publish time
 * and comment count. createItemView inflates the row and caches its widgets in a ViewHolder tag.
 * fillItemView fills them only when the entry is a DataListBean.ArticleEntry.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;

/**
 * DataListBean中的Entry实例的ViewHolder
 */
public class DataListItem implements IListItem {
    private static final long serialVersionUID = 1L;

    private Context mContext;

    /**
     * Set through setEntry; null fails the instanceof check in fillItemView, so nothing is bound.
     */
    private Entry mEntry = null;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context pContext) {
        mContext = pContext;
    }

    public Entry getEntry() {
        return mEntry;
    }

    public void setEntry(Entry pEntry) {
        mEntry = pEntry;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {

        View view = pLayoutInflater.inflate(R.layout.datalist_item, pViewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.channellist_img_rel = (RelativeLayout) view.findViewById(R.id.channellist_item_rel);
        // The icon is looked up inside the image container, so the layout must nest it there.
        viewHolder.icon = (ImageView) viewHolder.channellist_img_rel.findViewById(R.id.channellist_item_img);
        viewHolder.title = (TextView) view.findViewById(R.id.channellist_item_title);
        viewHolder.pubtime = (TextView) view.findViewById(R.id.channellist_item_pubtime);
        viewHolder.commentCount = (TextView) view.findViewById(R.id.channellist_item_commentnum);

        view.setTag(viewHolder);

        return view;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {

        ViewHolder viewHolder = (ViewHolder) pItemView.getTag();

        // Any other entry type, or null, leaves the recycled row with its previous content.
        if (!(mEntry instanceof DataListBean.ArticleEntry))
            return;

        final DataListBean.ArticleEntry mArticleEntry = (DataListBean.ArticleEntry) mEntry;

        // The image container is made visible on every bind, whatever state the reused view had.
        viewHolder.channellist_img_rel.setVisibility(View.VISIBLE);

        // Tags the image view with the icon URL before loading it; without a loader, the
        // placeholder drawable is shown.
        viewHolder.icon.setTag(mArticleEntry.getIcon());
        if (pImageLoader != null) {
            pImageLoader.loadImage(mArticleEntry.getIcon(), viewHolder.icon,
                    R.drawable.news_ebrun, R.drawable.news_ebrun);
        } else {
            viewHolder.icon.setImageResource(R.drawable.news_ebrun);
        }
        // 设置是否点击过
        boolean isRead = FileUtils.isReaded(context, String.valueOf(mArticleEntry.getChannelId()),
                String.valueOf(mArticleEntry.getId()));
        // 改变点击后的颜色
        if (isRead) {
            // Read items get a grey title and others near-black; both are set each time because
            // rows are reused.
            viewHolder.title.setTextColor(Color.parseColor("#808080"));
        } else {
            viewHolder.title.setTextColor(Color.parseColor("#1a1a1a"));
        }

        viewHolder.title.setText(mArticleEntry.getTitle());
        // 时间
        String pubtime = DateUtils.getCustomDateType(mArticleEntry.getPubtime(),
                System.currentTimeMillis());
        // The time is formatted relative to the current clock, so it is recomputed on each bind.
        viewHolder.pubtime.setText(pubtime);

        // 评论数
        if (mArticleEntry.getCommentCount() == 0) {
            // A zero count hides the view; a count of 5 shows as "5评".
            viewHolder.commentCount.setVisibility(View.GONE);
        } else {
            viewHolder.commentCount.setVisibility(View.VISIBLE);
            viewHolder.commentCount.setText(mArticleEntry.getCommentCount()
                    + "评");
        }
    }

    /**
     * Widget references that createItemView caches on each row view.
     */
    class ViewHolder {

        ImageView icon; // 图标
        TextView title; // 标题
        TextView pubtime; // 时间
        TextView commentCount; // 评论数
        RelativeLayout channellist_img_rel;
    }

}
