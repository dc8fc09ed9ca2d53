/*
 * Backs a RecyclerView list of Entry rows: callers fill or replace the list through the append,
 * insert and refresh methods, each of which sends the matching RecyclerView change notice. Each
 * bind sets a fresh AccountLogoutItemViewModel on the row's data binding.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.po.Entry;
import com.normevio.databinding.AccountLogoutAdapterBinding;
import com.normevio.viewmodel.AccountLogoutItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 注销账号
 */
public class AccountLogoutAdapter extends RecyclerView.Adapter<AccountLogoutAdapter.AccountLogoutAdapterViewHolder> {



    private List<Entry> entries = new ArrayList<>();

    public void appendData(Entry data) {
        if (data != null) {
            // The index is taken before adding, so it is the new item's position; with 3 items it
            // is 3.
            int position = entries.size();
            entries.add(data);
            notifyItemInserted(position);
        }
    }

    public void appendDatas(List<Entry> data) {
        if (data != null && !data.isEmpty()) {
            entries.addAll(data);
            // Start index of the appended block: with 3 old and 2 new items the size becomes 5, so
            // positions 3 and 4 are announced.
            notifyItemRangeInserted(entries.size() - data.size(), data.size());
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AccountLogoutAdapterViewHolder holder, int position) {
        holder.bindData(entries.get(position),position);
    }

    @NonNull
    @Override
    public AccountLogoutAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountLogoutAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_account_logout, parent, false);
        return new AccountLogoutAdapterViewHolder(binding);
    }

    public void insertData(int position, Entry entry) {
        // Only occupied positions 0 to size-1 are accepted; a position equal to getItemCount() is
        // rejected, so adding at the end has to go through appendData.
        if (position >= 0 && position < getItemCount() && entry != null) {
            entries.add(position, entry);
            notifyItemInserted(position);
        }
    }

    public void refreshDatas(List<Entry> data) {
        // A null list leaves the current rows untouched, while an empty list clears them; the
        // given items are added into the adapter's own list.
        if (data != null ) {
            entries.clear();
            entries.addAll(data);
            notifyDataSetChanged();
        }
    }


    public static class AccountLogoutAdapterViewHolder extends RecyclerView.ViewHolder {

        private AccountLogoutAdapterBinding binding;

        public AccountLogoutAdapterViewHolder(@NonNull AccountLogoutAdapterBinding itemView) {
            super(itemView.clItem);
            binding = itemView;
        }

        public void bindData(Entry entry,int position) {
            // A new view model is made on every bind; executePendingBindings applies it at once so
            // a recycled row does not show its previous entry for a frame.
            AccountLogoutItemViewModel viewModel = new AccountLogoutItemViewModel(entry);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

    }
}
