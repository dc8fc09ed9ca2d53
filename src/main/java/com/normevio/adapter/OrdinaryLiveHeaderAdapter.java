/*
 * Holds the live recommendations shown as data-bound item_header_ordinary_live rows. appendData
 * and appendDatas add items at the end, insertData adds one inside the list and refreshDatas
 * replaces the whole list, and each one reports its exact change to the RecyclerView. Each holder
 * keeps one OrdinaryLiveHeaderItemViewModel per binding and calls onInit and then setEntry on
 * every bind.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.GetLiveBean;
import com.normevio.databinding.OrdinaryLiveHeaderItemBinding;
import com.normevio.viewmodel.OrdinaryLiveHeaderItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrdinaryLiveHeaderAdapter extends RecyclerView.Adapter<OrdinaryLiveHeaderAdapter.OrdinaryLiveHeaderAdapterViewHolder> {
    private List<GetLiveBean.LiveRecommendBean> items = new ArrayList<>();

    public void appendData(GetLiveBean.LiveRecommendBean item) {
        if (item != null) {
            // The new item's index is the old size, recorded before the add: with 2 items, the new
            // one is at position 2.
            int position = items.size();
            items.add(item);
            notifyItemInserted(position);
        }
    }

    public void appendDatas(List<GetLiveBean.LiveRecommendBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            items.addAll(datas);
            // With 5 items plus 3, the reported range is 3 items at position 5.
            notifyItemRangeInserted(items.size() - datas.size(), datas.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void insertData(int position, GetLiveBean.LiveRecommendBean item) {
        // Only positions from 0 to count minus 1 are accepted, so this cannot add at the end and
        // does nothing on an empty list. With 3 items, position 3 is rejected, and appendData
        // covers that case.
        if (position < 0 || position >= getItemCount() || item == null) {
            return;
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void refreshDatas(List<GetLiveBean.LiveRecommendBean> datas) {
        // A null list is ignored, while an empty list clears all rows.
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(OrdinaryLiveHeaderAdapterViewHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public OrdinaryLiveHeaderAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrdinaryLiveHeaderItemBinding itemDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.item_header_ordinary_live, parent, false);
        return new OrdinaryLiveHeaderAdapterViewHolder(itemDataBinding);
    }

    public static class OrdinaryLiveHeaderAdapterViewHolder extends RecyclerView.ViewHolder {
        private OrdinaryLiveHeaderItemBinding binding;

        public OrdinaryLiveHeaderAdapterViewHolder(@NonNull OrdinaryLiveHeaderItemBinding binding) {
            // The holder's item view is ctlLive, not necessarily the root of the binding.
            super(binding.ctlLive);
            this.binding = binding;
        }

        public void bindData(GetLiveBean.LiveRecommendBean entry, final int position) {
            if (binding.getViewModel() == null) {
                // The view model receives both the entry and the binding.
                OrdinaryLiveHeaderItemViewModel viewModel = new OrdinaryLiveHeaderItemViewModel(entry, binding);
                // In both branches onInit runs before setEntry, so every bind runs initialisation
                // first and then loads the entry.
                viewModel.onInit();
                viewModel.setEntry(entry);
                binding.setViewModel(viewModel);
            } else {
                OrdinaryLiveHeaderItemViewModel viewModel = binding.getViewModel();
                viewModel.onInit();
                viewModel.setEntry(entry);
            }
        }
    }
}
