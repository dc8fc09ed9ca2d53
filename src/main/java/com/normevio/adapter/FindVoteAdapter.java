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
import com.normevio.databinding.FindVoteBinding;
import com.normevio.viewmodel.FindVoteItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a RecyclerView with FindBean.VoteListBean entries, each shown through an item_find_vote
 * data binding. Holders are made in onCreateViewHolder with the adapter's context and current
 * click listener. On each bind a holder builds a FindVoteItemViewModel for its entry and reports
 * row-root clicks with the item and position. The adapter holds whatever list refreshData last
 * received. Because holders copy the listener when they are created, setmOnItemClickLinstener has
 * to run before rows exist.
 */
public class FindVoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty at first, so nothing is shown until refreshData is called.
     */
    private List<FindBean.VoteListBean> items = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    private Context context;

    public FindVoteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FindVoteViewHolder) holder).bindData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindVoteBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_find_vote, parent, false);
        return new FindVoteViewHolder(dataBinding, context, itemClickListener);
    }

    class FindVoteViewHolder extends RecyclerView.ViewHolder {
        private FindVoteBinding binding;
        private Context context;
        private OnRecyclerViewItemClickListener clickListener;

        public FindVoteViewHolder(FindVoteBinding binding, Context context, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.clickListener = clickListener;
        }

        /**
         * Replaces the view model on every bind and runs executePendingBindings, so a recycled row
         * is filled with the new vote before it is drawn.
         */
        public void bindData(final FindBean.VoteListBean itemData, final int position) {
            FindVoteItemViewModel itemViewModel = new FindVoteItemViewModel(itemData, context);
            binding.setViewModel(itemViewModel);
            binding.executePendingBindings();
            binding.llItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and item are the ones captured at bind time.
                    clickListener.onItemClick(position, itemData, v);
                }
            });
        }
    }

    /**
     * Adopts the caller's list object without copying it and redraws all rows.
     */
    public void refreshData(List<FindBean.VoteListBean> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
