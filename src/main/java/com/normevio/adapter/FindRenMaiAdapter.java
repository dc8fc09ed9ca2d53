/*
 * Shows a list of FindBean.GroupListBean entries in a RecyclerView, one data-bound
 * item_find_ren_mai row per entry. onCreateViewHolder inflates the binding and hands each new
 * holder the adapter's context and its click listener at that moment. onBindViewHolder has that
 * holder build a fresh FindRenMaiItemViewModel and wire the row's click. refreshData and
 * setmOnItemClickLinstener set the list and listener the rows share. The listener has to be set
 * before rows are created, because each holder keeps the listener it was built with.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.FindRenMaiBinding;
import com.normevio.viewmodel.FindRenMaiItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindRenMaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until refreshData supplies a list.
     */
    private List<FindBean.GroupListBean> items = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    private Context context;

    public FindRenMaiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FindRenMaiViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FindRenMaiViewHolder) holder).binData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindRenMaiBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_find_ren_mai, parent, false);
        return new FindRenMaiViewHolder(dataBinding, context, itemClickListener);
    }

    class FindRenMaiViewHolder extends RecyclerView.ViewHolder {
        private FindRenMaiBinding binding;
        private Context context;
        private OnRecyclerViewItemClickListener clickListener;

        public FindRenMaiViewHolder(FindRenMaiBinding binding, Context context, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.clickListener = clickListener;
        }

        /**
         * Builds a new view model on every bind instead of reusing one. executePendingBindings
         * then pushes its values to the views at once, so a recycled row is filled before it is
         * drawn.
         */
        public void binData(final FindBean.GroupListBean itemDatas, final int position) {
            FindRenMaiItemViewModel itemViewModel = new FindRenMaiItemViewModel(itemDatas, context);
            binding.setViewModel(itemViewModel);
            binding.executePendingBindings();
            binding.llItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes on the position and item captured when this row was bound.
                    clickListener.onItemClick(position, itemDatas, v);
                }
            });
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. Later changes the caller
     * makes to that list appear on the next bind.
     */
    public void refreshData(List<FindBean.GroupListBean> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
