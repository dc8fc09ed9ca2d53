/*
 * Shows saved search entries as data-bound rows and reports the name of the entry that was tapped.
 * refreshDatas swaps the whole list. Each holder keeps one SearchTagCacheViewModel for its whole
 * life and changes only its text when it is rebound. The click listener is copied into each holder
 * when the holder is created, so it has to be set before the list lays out.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SearchTagCacheAdapterBinding;
import com.normevio.viewmodel.SearchTagCacheViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchTagCacheAdapter extends RecyclerView.Adapter<SearchTagCacheAdapter.SearchGridViewViewHolder> {
    /**
     * Never null. refreshDatas with null keeps the current entries, and with an empty list it
     * clears them.
     */
    private List<SearchToDB> searchTags;
    private OnRecyclerViewItemClickListener itemClickListener;

    public SearchTagCacheAdapter() {
        searchTags = new ArrayList<>();
    }

    @Override
    public SearchGridViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchTagCacheAdapterBinding adapterBinding = (SearchTagCacheAdapterBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_search_tag_cache, parent, false);
        // The listener is read once here, and holders created earlier keep whatever value they
        // got.
        return new SearchGridViewViewHolder(adapterBinding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(SearchGridViewViewHolder holder, int position) {
        holder.binData(searchTags.get(position), position);
    }

    @Override
    public int getItemCount() {
        return searchTags.size();
    }


    public void refreshDatas(List<SearchToDB> datas) {
        if (datas != null) {
            searchTags.clear();
            searchTags.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Static, so it holds no reference to the adapter; everything it uses comes in through the
     * constructor.
     */
    public static class SearchGridViewViewHolder extends RecyclerView.ViewHolder {
        SearchTagCacheAdapterBinding binding;
        OnRecyclerViewItemClickListener itemClickListener;

        public SearchGridViewViewHolder(@NonNull SearchTagCacheAdapterBinding itemView, OnRecyclerViewItemClickListener itemClickListener) {
            super(itemView.getRoot());
            binding = itemView;
            this.itemClickListener = itemClickListener;
        }

        public void binData(final SearchToDB searchToDB, final int position) {
            // The first bind creates the view model. Later binds of a recycled holder reuse it and
            // change only the text, so no new object is built on each scroll.
            if (binding.getSearchCacheViewModel() == null) {
                SearchTagCacheViewModel viewModel = new SearchTagCacheViewModel(itemView.getContext(), searchToDB.getName());
                binding.setSearchCacheViewModel(viewModel);
            } else {
                binding.getSearchCacheViewModel().setCacheText(searchToDB.getName());
            }
            // Without a listener, the row gets no click handler at all.
            if (itemClickListener != null) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the entry's name rather than the SearchToDB object, along with
                        // the position from bind time.
                        itemClickListener.onItemClick(position, searchToDB.getName(), v);
                    }
                });
            }
        }
    }
}
