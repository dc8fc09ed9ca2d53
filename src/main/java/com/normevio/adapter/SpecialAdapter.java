/*
 * Lists special items from FindSpecialBean as data-bound rows and reports taps on each row's item
 * layout. The adapter holds the list and a search string. refreshDatas replaces the list,
 * appendDatas adds to its end, and the search string is passed into every bind. Each holder keeps
 * one SpecialItemViewModel and refills it with convert when rebound. The click listener is copied
 * into each holder when the holder is created.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindSpecialBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SpecialItemBinding;
import com.normevio.viewmodel.SpecialItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.MyViewHolder> {
    private List<FindSpecialBean.SpecialListBean> specials;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Set through setSearchContent. Nothing in the setter triggers a rebind, so only rows bound
     * after the call receive the new value.
     */
    private String searchContent;

    public SpecialAdapter(Context context) {
        this.context = context;
        this.specials = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpecialItemBinding mSpecialItemBinding = (SpecialItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_special, parent, false);
        // Holders created before setOnItemClickListener runs keep the earlier listener value.
        return new MyViewHolder(mSpecialItemBinding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(specials.get(position), position,searchContent);
    }

    @Override
    public int getItemCount() {
        return specials.size();
    }

    public void refreshDatas(List<FindSpecialBean.SpecialListBean> datas) {
        if (datas != null) {
            specials.clear();
            specials.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<FindSpecialBean.SpecialListBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            specials.addAll(datas);
            // With 10 specials and 5 appended, the size becomes 15, so the inserted range starts
            // at 10 and covers 5 rows.
            notifyItemRangeInserted(specials.size() - datas.size(), datas.size());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSearchContent(String searchContent){
        this.searchContent=searchContent;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private SpecialItemBinding binding;
        private SpecialItemViewModel viewModel;
        private OnRecyclerViewItemClickListener itemClickListener;
        public MyViewHolder(SpecialItemBinding itemView, OnRecyclerViewItemClickListener itemClickListener) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.itemClickListener = itemClickListener;
        }

        public void binData(final FindSpecialBean.SpecialListBean bean, final int position, String searchContent) {
            // On the first bind, the view model is created, stored on the binding, and flushed
            // right away. A recycled holder reuses that same object and refills it through
            // convert.
            if (binding.getViewModel() == null) {
                viewModel = new SpecialItemViewModel(bean, itemView.getContext());
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            } else {
                // The field is reloaded from the binding so it always points at the model the
                // layout is actually showing.
                viewModel = binding.getViewModel();
                viewModel.convert(bean);
            }
                // The handler goes on the llFindItem layout, not on the root view. It is replaced
                // on every bind, so it carries the current bean and the position from bind time.
                binding.llFindItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position, bean, v);
                    }
                });
        }
    }
}
