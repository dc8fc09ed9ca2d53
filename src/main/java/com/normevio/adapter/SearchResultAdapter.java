/*
 * Shows search results as rows built in code, each with a title and a time, colouring every
 * case-insensitive occurrence of the keyword in the title. Data arrives either as a replacement
 * page through refreshDatas or as more rows through appendDatas. searchContent stores the keyword
 * and redraws all rows. A tap on a row passes its position and bean to the listener if one is set.
 */
package com.normevio.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.bean.SearchBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of the newer SearchActivity: one row per article with its title, the searched
 * word highlighted, and its time. (The older SearchActivity's list wrapper is SearchAdapter.)
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#ff9500");

    /**
     * Final and owned by the adapter: incoming lists are copied into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<SearchBean.ColumnListBean> mDatas = new ArrayList<>();
    private String mKeyword;
    private OnRecyclerViewItemClickListener<SearchBean.ColumnListBean> mListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Clears before copying, so a null list leaves the results empty rather than keeping old rows.
     */
    public void refreshDatas(List<SearchBean.ColumnListBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void appendDatas(List<SearchBean.ColumnListBean> datas) {
        if (datas != null) {
            // Taken before adding so the notified range starts at the first new row. Example: 20
            // rows plus 10 new ones notifies positions 20 to 29. A null list changes nothing.
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    /**
     * The searched word, highlighted wherever it appears in a title.
     */
    public void searchContent(String keyword) {
        mKeyword = keyword;
        // Every visible title may change colour, so all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * The title with every occurrence of the keyword (ignoring case) coloured.
     */
    public static CharSequence highlight(String text, String keyword) {
        // Returns the text as given, including null, when there is nothing to search or colour.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        // Searches lowercase copies so matching ignores case, while the spans are placed on the
        // original text. Example: "Java and java" with keyword "JAVA" colours 0 to 4 and 9 to 13.
        int index = lowerText.indexOf(lowerKeyword);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resumes after the end of the match, so overlapping matches are not coloured twice;
            // "aaa" with "aa" gives one span at 0.
            index = lowerText.indexOf(lowerKeyword, index + keyword.length());
        }
        return spannable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels, e.g. 24 px at density 2.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#1c1c1c"));
        item.addView(title);
        TextView time = new TextView(parent.getContext());
        time.setTextSize(12);
        time.setTextColor(Color.parseColor("#a6a6a6"));
        item.addView(time);
        return new ViewHolder(item, title, time);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SearchBean.ColumnListBean bean = mDatas.get(position);
        holder.title.setText(highlight(bean.getTitle(), mKeyword));
        holder.time.setText(bean.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position and bean are those captured at this bind.
                    mListener.onItemClick(position, bean, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Keeps the two text views built in onCreateViewHolder so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        ViewHolder(View itemView, TextView title, TextView time) {
            super(itemView);
            this.title = title;
            this.time = time;
        }
    }
}
