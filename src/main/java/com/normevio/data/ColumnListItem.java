/*
 * Builds and binds a list row for an article in a column, showing the title, comment count,
 * relative publish time and thumbnail. createItemView inflates the row and caches its widgets in a
 * ViewHolder tag. fillItemView reads that tag and fills the widgets from the entry, but only when
 * the entry is a ColumnListBean.ColumnListEntry.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;

/**
 * ColumnListBean中的Entry实例的ViewHolder
 */
public class ColumnListItem implements IListItem {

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
        View view = pLayoutInflater.inflate(R.layout.businesslist_item, pViewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.businesslist_img_img = (ImageView) view.findViewById(R.id.businesslist_img_img);
        viewHolder.businesslist_title = (TextView) view.findViewById(R.id.businesslist_title);
        viewHolder.businesslist_commentcount = (TextView) view.findViewById(R.id.businesslist_commentcount);
        viewHolder.businesslist_time = (TextView) view.findViewById(R.id.businesslist_time);
        view.setTag(viewHolder);

        return view;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {

        ViewHolder viewHolder = (ViewHolder) pItemView.getTag();
        // Any other entry type, or null, returns before touching the views, so a recycled row
        // keeps the previous item's content.
        if (!(mEntry instanceof ColumnListBean.ColumnListEntry))
            return;

        final ColumnListBean.ColumnListEntry mColumnListEntry = (ColumnListBean.ColumnListEntry) mEntry;
        // 设置是否点击过
        boolean isRead = FileUtils.isReaded(context, String.valueOf(mColumnListEntry.getChannelId()),
                String.valueOf(mColumnListEntry.getId()));
        // 改变点击后的颜色
        if (isRead) {
            // Both colours are set on every bind because rows are reused, so an unread item never
            // keeps a grey title from a read one.
            viewHolder.businesslist_title.setTextColor(Color.parseColor("#808080"));
        } else {
            viewHolder.businesslist_title.setTextColor(Color.parseColor("#1a1a1a"));
        }

        viewHolder.businesslist_title.setText(mColumnListEntry.getTitle());
        // 评论数
        if (mColumnListEntry.getComment_count() == 0) {
            // A zero count hides the view; otherwise a count of 12 shows as "12评".
            viewHolder.businesslist_commentcount.setVisibility(View.GONE);
        } else {
            viewHolder.businesslist_commentcount.setVisibility(View.VISIBLE);
            viewHolder.businesslist_commentcount.setText(mColumnListEntry
                    .getComment_count() + "评");
        }
        // 时间
        String pubtime = DateUtils.getCustomDateType(mColumnListEntry.getPubtime(),
                System.currentTimeMillis());
        // The time is formatted by DateUtils relative to the current clock, so it is recomputed on
        // each bind.
        viewHolder.businesslist_time.setText(pubtime);
        // Tags the image view with the icon URL before loading it into that view.
        viewHolder.businesslist_img_img.setTag(mColumnListEntry.getIcon());
        if (pImageLoader != null) {
            pImageLoader.loadImage(mColumnListEntry.getIcon(), viewHolder.businesslist_img_img,
                    R.drawable.news_ebrun, R.drawable.news_ebrun);
        } else {
            // Without a loader, the placeholder drawable is shown instead of the icon.
            viewHolder.businesslist_img_img.setImageResource(R.drawable.news_ebrun);
        }

    }

    /**
     * Widget references that createItemView caches on each row view.
     */
    class ViewHolder {

        TextView businesslist_title; // 标题

        ImageView businesslist_img_img; // 大的图片

        TextView businesslist_time; // 时间

        TextView businesslist_commentcount; // 评论数
    }

}
