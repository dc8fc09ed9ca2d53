/*
 * Shows a RecyclerView list of related-article entries, with each row bound through
 * ArticleAboutReadItemViewModel, an optional click listener, and a tag strip shown only for
 * ad-marked entries. The click listener has to be set before rows are created, because
 * onCreateViewHolder hands the current listener to each new holder and later changes do not reach
 * existing holders. Data changes go through the append, insert and refresh methods, each followed
 * by its RecyclerView notice.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.Entry;
import com.normevio.bean.RelationArticleBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.databinding.ArticleAboutReadAdapterBinding;
import com.normevio.viewmodel.ArticleAboutReadItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ArticleAboutReadAdapter extends RecyclerView.Adapter<ArticleAboutReadAdapter.ArticleAboutReadAdapterViewHolder> {

    private List<Entry> entries = new ArrayList<>();

    /**
     * Read only in onCreateViewHolder; when it is null, rows get no click handler.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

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
        return entries.size();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleAboutReadAdapterViewHolder holder, int position) {
        holder.bindData(entries.get(position), position);
    }


    @NonNull
    @Override
    public ArticleAboutReadAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticleAboutReadAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_article_about_read, parent, false);
        return new ArticleAboutReadAdapterViewHolder(binding, itemClickListener);
    }

    public void insertData(int position, Entry entry) {
        // Accepted positions run from 0 to size-1; adding at the end goes through appendData
        // instead.
        if (position >= 0 && position < getItemCount() && entry != null) {
            entries.add(position, entry);
            notifyItemInserted(position);
        }
    }

    public void refreshDatas(List<Entry> data) {
        // A null list leaves the rows as they are, while an empty list clears them.
        if (data != null) {
            entries.clear();
            entries.addAll(data);
            notifyDataSetChanged();
        }
    }


    public static class ArticleAboutReadAdapterViewHolder extends RecyclerView.ViewHolder {

        private ArticleAboutReadAdapterBinding binding;

        private OnRecyclerViewItemClickListener itemClickListener;

        public ArticleAboutReadAdapterViewHolder(@NonNull ArticleAboutReadAdapterBinding itemView, OnRecyclerViewItemClickListener itemClickListener) {
            super(itemView.llArticleAbputReadItem);
            binding = itemView;
            this.itemClickListener = itemClickListener;
        }

        public void bindData(Entry entry, int position) {
            ArticleAboutReadItemViewModel viewModel;
            // The first bind of a holder creates its view model; later binds of the recycled
            // holder reuse it and only swap the entry.
            if (binding.getArticleAboutReadItemViewModel() == null) {
                viewModel = new ArticleAboutReadItemViewModel(entry, itemView.getContext());
                binding.setArticleAboutReadItemViewModel(viewModel);
            } else {
                binding.getArticleAboutReadItemViewModel().setEntry(entry);
            }

            // Tags are reset on every bind, so a recycled row never keeps the previous entry's
            // strip.
            bindTags(entry);

            // The listener holds the position and entry of this bind, and each bind sets a new
            // listener over the old one.
            if (itemClickListener != null) {
                binding.llArticleAbputReadItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(position, entry, view);
                    }
                });
            }
        }

        /**
         * 加载标签
         */
        private void bindTags(Entry entry) {

            List<String> tagList = null;
            // Only RelationArticleListBean entries carry tags; any other Entry type leaves tagList
            // null, and the strip is hidden.
            if (entry instanceof RelationArticleBean.RelationArticleListBean) {
                RelationArticleBean.RelationArticleListBean relationArticleListBean = (RelationArticleBean.RelationArticleListBean) entry;
                tagList = relationArticleListBean.getMark();
            }

            if (tagList != null && !tagList.isEmpty()) {

                // The strip appears only if the mark list contains the ad label "广告"; then every
                // tag in the list is drawn with the ad background and grey text. Lists without
                // that label hide the strip.
                if (tagList.contains("广告")) {

                    binding.tgArticleTag.setVisibility(View.VISIBLE);

                    // A new TagAdapter is built on each bind from this entry's list, so the strip
                    // shows the current entry's tags.
                    binding.tgArticleTag.setAdapter(new TagAdapter<String>(tagList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_article_bg,
                                    binding.tgArticleTag, false);
                            tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_article_ad_bg));
                            tv.setTextColor(NormevioApplication.getInstance().getResources().getColor(R.color.color_595959));
                            tv.setText(s);
                            return tv;
                        }
                    });
                } else {
                    binding.tgArticleTag.setVisibility(View.GONE);
                }

            } else {
                //否则移除上次加载的
                binding.tgArticleTag.setVisibility(View.GONE);
            }
        }
    }
}
