/*
 * Lists comment entries in a RecyclerView, binding each row through ArticleDetailCommentItemModel
 * and optionally reporting row clicks. The holder is an inner (non-static) class so its click
 * handler can read the adapter's list at click time. The Context given to the constructor is not
 * kept.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.Entry;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.ArticleDetailCommentItemBinding;
import com.normevio.viewmodel.ArticleDetailCommentItemModel;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentAdapter extends RecyclerView.Adapter<ArticleCommentAdapter.CommentViewHolder> {

    private List<Entry> entries = new ArrayList<>();

    private OnRecyclerViewItemClickListener itemClickListener;

    public ArticleCommentAdapter(Context context) {

    }

    public void appendData(Entry data) {
        if (data != null) {
            int position = entries.size();
            entries.add(data);
            notifyItemInserted(position);
        }
    }

    public void appendDatas(List<Entry> data) {
        if (data != null && !data.isEmpty()) {
            entries.addAll(data);
            notifyItemRangeInserted(entries.size() - data.size(), data.size());
        }
    }


    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    /**
     * The listener is read when a row is bound, so one set after rows exist takes effect at their
     * next bind.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bindData(entries.get(position), position);
    }


    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticleDetailCommentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.activity_articledetail_comment_item, parent, false);
        return new CommentViewHolder(binding);
    }

    public void insertData(int position, Entry entry) {
        // Only occupied positions 0 to size-1 are accepted; appending at the end goes through
        // appendData.
        if (position >= 0 && position < getItemCount() && entry != null) {
            entries.add(position, entry);
            notifyItemInserted(position);
        }
    }

    public void refreshDatas(List<Entry> data) {
        // A null list leaves the rows unchanged, while an empty list clears them.
        if (data != null) {
            entries.clear();
            entries.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private ArticleDetailCommentItemBinding binding;

        public CommentViewHolder(@NonNull ArticleDetailCommentItemBinding itemView) {
            super(itemView.llComment);
            binding = itemView;
        }

        public void bindData(Entry entry, int position) {

            // The row's model is created on the first bind and only given the new entry on later
            // binds.
            if (binding.getArticleDetailCommentItemModel() == null) {
                ArticleDetailCommentItemModel model = new ArticleDetailCommentItemModel(entry, itemView.getContext());
                binding.setArticleDetailCommentItemModel(model);
            } else {
                binding.getArticleDetailCommentItemModel().setEntry(entry);
            }

            if (itemClickListener != null) {
                binding.llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list and the index are both read at click time, so the entry
                        // passed is the one the clicked row currently shows.
                        int currentPosition = getAdapterPosition();
                        // NO_POSITION is returned while the row is being removed or the adapter is
                        // mid-update; the click is dropped then instead of indexing the list with
                        // -1.
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        itemClickListener.onItemClick(currentPosition, entries.get(currentPosition), view);
                    }
                });
            }

        }


    }
}
