/*
 * Shows FindActivityBean.DataBean entries in a RecyclerView through item_huodong data bindings.
 * refreshDatas replaces all rows, while appendDatas adds entries to the end with a range-insert
 * notification. On its first bind each holder makes a HuoDongItemViewModel and afterwards reuses
 * it through convert. Clicks on the llFindItem view go to the listener the holder got at creation,
 * with the bound entry and position.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindActivityBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.HuoDongItemBinding;
import com.normevio.viewmodel.HuoDongItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class HuoDongAdapter extends RecyclerView.Adapter<HuoDongAdapter.MyViewHolder> {


    /**
     * Owned by the adapter; incoming lists are copied in, not kept.
     */
    private List<FindActivityBean.DataBean> items;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;
    private String searchContent;

    public HuoDongAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public HuoDongAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HuoDongItemBinding rvItemRankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_huodong, parent, false);
        return new MyViewHolder(rvItemRankBinding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(HuoDongAdapter.MyViewHolder holder, int position) {
        holder.binData(items.get(position), position, searchContent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null is ignored, and an empty list removes every row.
     */
    public void refreshDatas(List<FindActivityBean.DataBean> entry) {
        if (entry != null) {
            items.clear();
            items.addAll(entry);
            notifyDataSetChanged();
        }
    }

    /**
     * Only non-empty input is added. The start index is the old size: 4 existing entries plus 6
     * new ones report an insert of 6 rows from index 4.
     */
    public void appendDatas(List<FindActivityBean.DataBean> entry) {
        if (entry != null && !entry.isEmpty()) {
            items.addAll(entry);
            notifyItemRangeInserted(items.size() - entry.size(), entry.size());
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private HuoDongItemViewModel viewModel;
        private HuoDongItemBinding binding;
        private OnRecyclerViewItemClickListener clickListener;

        public MyViewHolder(HuoDongItemBinding binding, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }


        /**
         * A holder's view model is created once, on its first bind; later binds call convert on
         * it, so the binding keeps the same object.
         */
        public void binData(final FindActivityBean.DataBean rankBean, final int position, String searchContent) {
            if (binding.getViewModel() == null) {
                viewModel = new HuoDongItemViewModel(rankBean, itemView.getContext());
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            } else {
                viewModel = binding.getViewModel();
                viewModel.convert(rankBean);
            }
            binding.llFindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position and entry from the bind that set this handler.
                    clickListener.onItemClick(position, rankBean, v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Saved and passed to each later bind; rows already shown keep the old value until they are
     * bound again.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
