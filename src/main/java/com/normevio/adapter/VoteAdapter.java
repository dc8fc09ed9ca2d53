/*
 * Shows vote entries (FindVoteBean.VoteListBean) in a RecyclerView with data-bound rows. Callers
 * fill it with refreshDatas, which replaces everything, or appendDatas, which adds a page at the
 * end. Each holder creates its row view model once and then feeds it new beans. A tap on the row's
 * llFindItem view is reported to the click listener with the position and bean. The listener is
 * copied into each holder when the holder is created, so it must be set before the first rows are
 * laid out.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindVoteBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.VoteItemBinding;
import com.normevio.viewmodel.VoteItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.MyViewHolder> {

    private Context context;
    private List<FindVoteBean.VoteListBean> voteList;
    private OnRecyclerViewItemClickListener itemClickListener;


    public VoteAdapter(Context context) {
        this.context = context;

        voteList = new ArrayList<>();
    }

    /**
     * Only the new range is notified, so existing rows are not redrawn. With 10 items and 5
     * appended, the size becomes 15 and notifyItemRangeInserted(10, 5) is sent. Null or empty
     * input changes nothing.
     */
    public void appendDatas(List<FindVoteBean.VoteListBean> list) {
        if (list != null && !list.isEmpty()) {
            voteList.addAll(list);
            notifyItemRangeInserted(voteList.size() - list.size(), list.size());
        }
    }

    @Override
    public int getItemCount() {
        return voteList.size();
    }


    /**
     * Null leaves the current data untouched. An empty list clears it, and the full redraw covers
     * both shrinking and growing.
     */
    public void refreshDatas(List<FindVoteBean.VoteListBean> list) {
        if (list != null) {
            voteList.clear();
            voteList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.binData(voteList.get(position), position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        VoteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vote, parent, false);

        return new MyViewHolder(binding, itemClickListener);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private VoteItemBinding binding;
        private OnRecyclerViewItemClickListener clickListener;
        private VoteItemViewModel viewModel;

        public MyViewHolder(VoteItemBinding binding, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }

        public void binData(final FindVoteBean.VoteListBean bean, final int position) {

            // The first bind builds the view model with the item's context. A recycled holder
            // calls convert on its existing view model with the new bean.
            if (binding.getViewModel() == null) {
                viewModel = new VoteItemViewModel(bean, itemView.getContext());
                binding.setViewModel(viewModel);
            } else {
                viewModel = binding.getViewModel();
                viewModel.convert(bean);
            }

            // clickListener is used without a null check, so setOnItemClickListener must have been
            // called before this holder was created. The captured position is the one from this
            // bind.
            binding.llFindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position, bean, v);
                }
            });

        }
    }
}
