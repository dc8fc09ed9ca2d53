/*
 * Shows a pageable list of comments in a RecyclerView, each row inflated from item_comment through
 * data binding and driven by a fresh CommentItemViewModel on every bind. refreshDatas replaces the
 * adapter's own entry list, while appendDatas and insertData add to it, and each is followed by
 * the matching notify call so the view stays in step with the list. Every holder that gets bound
 * is recorded in viewHolders, which getmCommentViewHolder hands out so callers can reach the bound
 * holders. Each holder keeps a praised flag that decides whether setZanAnimation plays the like
 * animation or resets it.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.Entry;
import com.normevio.bean.GetCommentByPageBean;
import com.normevio.databinding.CommentAdapterBinding;
import com.normevio.viewmodel.CommentItemViewModel;
import com.normevio.viewmodel.CommentItemViewModelContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private List<Entry> entries;
    /**
     * Holders are added on their first bind and never removed, so this grows to every holder the
     * RecyclerView has bound.
     */
    private List<CommentViewHolder> viewHolders = new ArrayList<>();
    private String articleId;
    private String articleType;
    private Context context;

    public CommentAdapter(String articleId, String articleType, Context context) {
        this.articleId = articleId;
        this.articleType = articleType;
        entries = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null list leaves the current rows untouched, but an empty list clears every row.
     */
    public void refreshDatas(List<Entry> newDatas) {
        if (newDatas == null)
            return;
        entries.clear();
        entries.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void appendDatas(List<Entry> newDatas) {
        if (newDatas == null || newDatas.isEmpty())
            return;
        entries.addAll(newDatas);
        // The start index is computed after addAll: with 5 old entries and 3 new ones the size is
        // 8, so the range starts at 8 - 3 = 5 and covers 3 rows.
        notifyItemRangeInserted(entries.size() - newDatas.size(), newDatas.size());
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_comment, parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(binding, articleId, articleType, context);
        return commentViewHolder;
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // contains is a linear scan, so a holder rebound to other positions is still recorded only
        // once.
        if (!viewHolders.contains(holder))
            viewHolders.add(holder);
        holder.bingData(entries.get(position), position);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder implements CommentItemViewModelContract {

        private CommentAdapterBinding binding;
        private String articleId;
        private String articleType;
        private CommentItemViewModel viewModel = null;
        private Context context;

        public CommentViewHolder(@NonNull CommentAdapterBinding viewBinding
                , String articleId, String articleType, Context context) {
            super(viewBinding.llItemComment);
            this.binding = viewBinding;
            this.articleId = articleId;
            this.articleType = articleType;
            this.context = context;
        }

        public void bingData(Entry entry, int index) {
            // A new view model is built on every bind, so state from the previous row is not
            // carried over.
            viewModel = new CommentItemViewModel(entry, context, articleId, articleType, this);
            binding.setCommentItemViewModel(viewModel);
            // The cast expects each entry to be a GetCommentByPageBean.DataBean; any other Entry
            // type throws ClassCastException. A null entry passes the cast and returns here, after
            // the view model has already been bound with it.
            GetCommentByPageBean.DataBean data = (GetCommentByPageBean.DataBean) entry;
            if (data == null)
                return;
            // The row counts as praised when praise_member has at least one member; progress 1.0
            // shows the finished like frame and 0.0 the first frame.
            if (data.getPraise_member() != null && data.getPraise_member().size() >= 1) {
                binding.ivZan.setProgress(1.0f);
                praised = true;
            } else {
                binding.ivZan.setProgress(0.0f);
                praised = false;
            }
        }

        /**
         * Only the view model from the latest bind is reset, and the holder's context reference is
         * dropped.
         */
        public void clear() {
            context = null;
            if (viewModel != null) {
                viewModel.onReset();
            }
        }

        /**
         * Mirrors the like icon: set by bingData from the praise members, then flipped by each
         * setZanAnimation call.
         */
        private boolean praised;

        @Override
        public void setZanAnimation() {
            if (!praised) {
                binding.ivZan.playAnimation();
                praised = true;
            } else {
                binding.ivZan.setProgress(0.0f);
                praised = false;
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes to it affect the adapter.
     */
    public List<CommentViewHolder> getmCommentViewHolder() {
        return viewHolders;
    }

    public void insertData(int i, Entry entry) {
        // Inserts at any index from 0 up to and including the size; other indexes are
        // ignored.
        if (i < 0 || i > getItemCount())
            return;
        // Null entries are rejected so bingData is never handed one through this path.
        if (entry == null)
            return;
        entries.add(i, entry);
        // Inserting at an index equal to the size appends the entry as the last row.
        notifyItemInserted(i);
    }
}
