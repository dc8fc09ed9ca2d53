/*
 * Shows notices from the inherited mList as rows inflated from item_notice_expandable, each with
 * the sender's nickname and a relative time. The overridden hooks give ExpandableTextAdapter the
 * expandable TextView, the view that triggers it, the two labels, a two-line limit and a per-item
 * id. onBindViewHolder calls super first, so the base class binds each row before this class fills
 * in the title and time. Long-click handling reads onItemClickListener at bind time, so the
 * listener has to be set before rows are bound.
 */
package com.normevio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.GetNoticesBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeExpandableAdapter extends ExpandableTextAdapter<NoticeExpandableAdapter.NoticeExpandableHolder> {
    private OnRecyclerViewItemClickListener onItemClickListener;

    @Override
    protected String getCollapseText() {
        return "收起";
    }

    @Override
    protected int getExpandableTextViewId() {
        return R.id.tvContentNotice;
    }

    @Override
    protected String getExpandText() {
        return "展开";
    }

    @Override
    protected String getItemDataId(int position) {
        // The id is the row position as a string, so it follows the slot and not the notice: a
        // notice that moves to another position gets another id.
        return String.valueOf(position);
    }

    @Override
    protected int getMaxLineCount() {
        return 2;
    }

    @Override
    protected int getTriggerViewId() {
        return R.id.tvOpenNotice;
    }

    @Override
    public int getItemCount() {
        // A null mList counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(NoticeExpandableHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final int index = position;
        // A listener set after a row is bound reaches that row only when it is bound again.
        if (onItemClickListener != null) {
            holder.mRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // index is fixed when the row is bound, so a later change to mList without a
                    // rebind sends whatever item now sits at that index.
                    onItemClickListener.onItemClick(index,mList.get(index),view);
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }
        holder.mTitle.setText(mList.get(position).getData().getSender().getNickname());
        GetNoticesBean.NoticesBean noticesBean = mList.get(position);
        // The stamp is in seconds. It becomes a local date-time string, and DateUtils then turns
        // that string into a label relative to the current time.
        String time = formatData("yyyy-MM-dd HH:mm:ss", noticesBean.getData().getStamp());
        String timeTamp = DateUtils.getCustomDateType(time,System.currentTimeMillis());
        holder.mTimeComment.setText(timeTamp);
    }

    @Override
    public NoticeExpandableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_expandable, parent, false);
        return new NoticeExpandableHolder(contentView);
    }

    public static class NoticeExpandableHolder extends RecyclerView.ViewHolder {
        public TextView  mTitle;   //通知 标题
        public TextView mTimeComment;//通知时间
        public LinearLayout mRoot;
        public NoticeExpandableHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTimeComment = (TextView) itemView.findViewById(R.id.tvTimeComment);
            mRoot = (LinearLayout) itemView.findViewById(R.id.llNoticeRoot);
        }
    }

    /**
     * Returns "" for a zero stamp. Any other value is multiplied by 1000, because Date takes
     * milliseconds, and is formatted in the default time zone; for example, 60 becomes 60000 ms,
     * one minute after the epoch. A new SimpleDateFormat is created on every call.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        String result;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp)); //单位秒
        return result;
    }

}
