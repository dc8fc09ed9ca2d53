/*
 * Binds one article comment to a list row. createItemView inflates the row and tags it with a
 * ViewHolder, and fillItemView fills that holder from the entry set through setComments. The
 * avatar goes through the loader's circular image path only when both a loader and a non-empty
 * avatar URL exist; otherwise the default icon is shown. The time is rendered relative to the
 * current clock, and the text colour depends on the gag value.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.view.CircleImageView;

public class ArticleCommentListItem implements IListItem {

    private static final long serialVersionUID = 1L;

    private ArticleCommentListEntry.CommentEntry comments = null;

    /**
     * The CommentEntry is returned through the Entry type, so callers must cast to reach
     * comment-specific fields.
     */
    public Entry getComments() {
        return comments;
    }

    public void setComments(ArticleCommentListEntry.CommentEntry comments) {
        this.comments = comments;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        View convertView = pLayoutInflater.inflate(R.layout.commentlist_item, pViewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.user_comment_img = (CircleImageView) convertView
                .findViewById(R.id.user_comment_img);
        holder.user_comment_rel = (RelativeLayout) convertView.findViewById(R.id.user_comment_rel);
        holder.user_comment_name = (TextView) convertView.findViewById(R.id.user_comment_name);
        holder.user_comment_time = (TextView) convertView.findViewById(R.id.user_comment_time);
        holder.user_comment_content = (TextView) convertView
                .findViewById(R.id.user_comment_content);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        // Depends on the tag set in createItemView.
        ViewHolder holder = (ViewHolder) pItemView.getTag();
        holder.user_comment_img.setTag(comments.getAvatar());
        if (pImageLoader != null) {
            // A null or empty avatar skips the loader so the default icon is set directly.
            if (comments.getAvatar() != null && !comments.getAvatar().equals("")) {
                pImageLoader.loadCircleImageView(comments.getAvatar(), holder.user_comment_img,
                        R.drawable.more_default_icon, R.drawable.more_default_icon);
            } else {
                holder.user_comment_img.setImageResource(R.drawable.more_default_icon);
            }
        } else {
            holder.user_comment_img.setImageResource(R.drawable.more_default_icon);
        }
        holder.user_comment_name.setText(comments.getUsername());

        // Formats the comment time by comparing it with the current system time in milliseconds.
        String pubtime = DateUtils.getCustomDateType(comments.getTime(),
                System.currentTimeMillis());
        holder.user_comment_time.setText(pubtime);
        // Gag "2" greys the text and "1" darkens it; any other value leaves whatever colour the
        // reused view last had.
        if (comments.getGag().equals("2")) {
            holder.user_comment_content.setTextColor(Color.parseColor("#d7d7d7"));
        } else if (comments.getGag().equals("1")) {
            holder.user_comment_content.setTextColor(Color.parseColor("#1a1a1a"));
        }
        holder.user_comment_content.setText(comments.getContent());
    }

    /**
     * Holds the child views found once in createItemView for reuse by fillItemView.
     */
    class ViewHolder {
        RelativeLayout user_comment_rel;
        CircleImageView user_comment_img;
        TextView user_comment_name;
        TextView user_comment_time;
        TextView user_comment_content;
    }

}
