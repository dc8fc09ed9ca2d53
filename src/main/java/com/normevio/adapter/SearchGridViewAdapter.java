/*
 * Shows cached search entries (SearchToDB) as item_search_grideview rows, each bound to a
 * SearchCacheViewModel that holds only the entry's name. refreshDatas replaces the adapter's list,
 * and there is no append. Holders reuse their view model across binds and only reset its text, and
 * a click passes the name string rather than the SearchToDB object to the listener. The listener
 * is captured when a holder is created, so it should be set before the first layout.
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
import com.normevio.databinding.SearchGridViewAdapterBinding;
import com.normevio.viewmodel.SearchCacheViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchGridViewAdapter extends RecyclerView.Adapter<SearchGridViewAdapter.SearchGridViewViewHolder>{


    private List<SearchToDB> datas;
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SearchGridViewAdapter() {
       this.datas = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Null input leaves the list unchanged, while an empty list clears it.
     */
    public void refreshDatas(List<SearchToDB> datas) {
       if(null != datas){
           this.datas.clear();
           this.datas.addAll(datas);
           notifyDataSetChanged();
       }
    }


    @Override
    public void onBindViewHolder(SearchGridViewViewHolder holder, final int position) {
        holder.binData(datas.get(position),position);
    }

    @Override
    public SearchGridViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchGridViewAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_grideview, parent, false);
        return new SearchGridViewViewHolder(binding,itemClickListener);
    }

    public static class SearchGridViewViewHolder extends RecyclerView.ViewHolder{
        SearchGridViewAdapterBinding binding;
        OnRecyclerViewItemClickListener itemClickListener;

        public SearchGridViewViewHolder(@NonNull SearchGridViewAdapterBinding binding,OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

       boolean selected;

        public void binData(final SearchToDB item,final int position) {
            SearchCacheViewModel viewModel=null;
            // The first bind creates the view model, and a recycled holder keeps it and only
            // receives the new name through setCacheText.
            if(null == binding.getSearchCacheViewModel()){
                viewModel = new SearchCacheViewModel(itemView.getContext(),item.getName());
                binding.setSearchCacheViewModel(viewModel);
            }else {
                binding.getSearchCacheViewModel().setCacheText(item.getName());
            }
            // A holder created while no listener was set never gets a click handler.
            if(null != itemClickListener){
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item's name is reported as the clicked data, together with the
                        // position captured at this bind.
                        SearchGridViewViewHolder.this.itemClickListener.onItemClick(position,item.getName(),view);
                    }
                });
            }

        }
    }
}
