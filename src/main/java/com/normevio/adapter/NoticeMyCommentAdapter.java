/*
 * Keeps its own list of comment beans, which appendDatas grows page by page, refreshDatas replaces
 * and clearDatas empties; each change notifies the RecyclerView. Each row is a data-bound
 * item_notice_my_comment view. Its holder keeps one NoticeMyCommentItemViewModel per binding and
 * gives it the new entry on each rebind. The click listener is handed to holders when they are
 * created, so it has to be set before the list first lays out its rows.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.NoticeMyCommentBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.NoticeMyCommentItemBinding;
import com.normevio.viewmodel.NoticeMyCommentItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeMyCommentAdapter extends RecyclerView.Adapter<NoticeMyCommentAdapter.ReplyMeAdapterViewHolder> {
    private List<NoticeMyCommentBean.CommentsBean> comments = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    public void appendDatas(List<NoticeMyCommentBean.CommentsBean> datas) {
        // Null or empty input changes nothing. The inserted range starts at the old size: with 10
        // comments and 5 new ones, it reports 5 items inserted at position 10.
        if (datas != null && !datas.isEmpty()) {
            comments.addAll(datas);
            notifyItemRangeInserted(comments.size() - datas.size(), datas.size());
        }
    }

    public void clearDatas() {
        if (comments != null) {
            comments.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * A null list is ignored, while an empty list clears every row.
     */
    public void refreshDatas(List<NoticeMyCommentBean.CommentsBean> datas) {
        if (datas != null) {
            comments.clear();
            comments.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ReplyMeAdapterViewHolder holder, int position) {
        holder.bindData(comments.get(position), position);
    }

    @Override
    public ReplyMeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NoticeMyCommentItemBinding itemDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.item_notice_my_comment, parent, false);
        // The listener current at creation is stored in the holder, so a later
        // setOnItemClickListener affects only holders created after it.
        return new ReplyMeAdapterViewHolder(itemDataBinding, itemClickListener);
    }

    public static class ReplyMeAdapterViewHolder extends RecyclerView.ViewHolder {
        private NoticeMyCommentItemBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public ReplyMeAdapterViewHolder(@NonNull NoticeMyCommentItemBinding binding,OnRecyclerViewItemClickListener itemClickListener) {
            // The holder's item view is llReplyMeRoot, the view that also gets the click listener.
            super(binding.llReplyMeRoot);
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void bindData(final NoticeMyCommentBean.CommentsBean entry, final int position) {
            // The first bind of a binding creates the view model with the context and position.
            // Later binds reuse it through setEntry, so no view model is created for recycled
            // rows.
            if (binding.getReplyMeItemViewModel() == null) {
                NoticeMyCommentItemViewModel viewModel = new NoticeMyCommentItemViewModel(entry,itemView.getContext(),position);
                binding.setReplyMeItemViewModel(viewModel);
            } else {
                NoticeMyCommentItemViewModel viewModel = binding.getReplyMeItemViewModel();
                viewModel.setEntry(entry,position);
            }
            // With no listener, no click handler is attached. Otherwise each bind replaces the
            // handler, so it reports this bind's position and entry.
            if (itemClickListener != null){
                binding.llReplyMeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(position,entry,view);
                    }
                });
            }
        }
    }
}
