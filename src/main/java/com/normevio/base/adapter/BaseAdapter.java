/*
 * Holds the item list and optional click listener shared by RecyclerView adapters built on it.
 * refreshDatas swaps in a whole new list and redraws every row. appendDatas adds to the end and
 * announces only the inserted range. Subclasses route row taps through onItemClick.
 */
package com.normevio.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<H> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    /**
     * Public so subclasses can read rows by position; editing it directly skips the change
     * notifications below.
     */
    public List<T> mListData = new ArrayList<>();
    private Context context;
    private OnItemClickListener<T> onItemClickListener;

    public void appendDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        mListData.addAll(datas);
        // New rows start where the old list ended: with 5 items and 3 appended, size is 8 and the
        // range starts at 5 with count 3.
        notifyItemRangeInserted(mListData.size() - datas.size(), datas.size());
    }

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    protected void onItemClick(View view, T data, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, data, position);
        }
    }

    public void refreshDatas(List<T> datas) {
        // Null keeps the current rows, while an empty list clears them.
        if (datas == null) {
            return;
        }
        mListData.clear();
        mListData.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
