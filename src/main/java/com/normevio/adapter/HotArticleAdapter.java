/*
 * Lists FindHotArticleBean.HotArticleListBean articles in a RecyclerView using item_hot_article
 * data bindings. refreshDatas replaces the list and appendDatas adds a page to the end with a
 * range-insert notification, so existing rows are not rebound. Each holder creates a
 * HotArticleItemViewModel on its first bind and afterwards updates it through convert with the new
 * article and position. Click listener and search text are read when holders are created or bound,
 * so set them before rows appear.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindHotArticleBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.HotArticleItemBinding;
import com.normevio.viewmodel.HotArticleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotArticleAdapter extends RecyclerView.Adapter<HotArticleAdapter.MyViewHolder> {


    /**
     * The adapter's own list. Both refresh and append copy entries into it, so the caller's list
     * is never kept.
     */
    private List<FindHotArticleBean.HotArticleListBean> articles;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;
    private String searchContent;

    public HotArticleAdapter(Context context) {
        this.context = context;
        articles = new ArrayList<>();
    }

    @Override
    public HotArticleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotArticleItemBinding rvItemRankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hot_article, parent, false);
        return new MyViewHolder(rvItemRankBinding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(HotArticleAdapter.MyViewHolder holder, int position) {
        holder.binData(articles.get(position), position, searchContent);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Null is ignored and leaves the list unchanged. An empty list clears every row.
     */
    public void refreshDatas(List<FindHotArticleBean.HotArticleListBean> entry) {
        if (entry != null) {
            articles.clear();
            articles.addAll(entry);
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty input does nothing. Otherwise the inserted range starts at the old size: with
     * 10 articles and 5 new ones, the size becomes 15, and rows 10 to 14 are reported.
     */
    public void appendDatas(List<FindHotArticleBean.HotArticleListBean> entry) {
        if (entry != null && !entry.isEmpty()) {
            articles.addAll(entry);
            notifyItemRangeInserted(articles.size() - entry.size(), entry.size());
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private HotArticleItemViewModel viewModel;
        private HotArticleItemBinding binding;
        private OnRecyclerViewItemClickListener clickListener;

        public MyViewHolder(HotArticleItemBinding binding, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }


        /**
         * The first bind creates and attaches the view model and applies it at once. A recycled
         * holder keeps its view model, and convert swaps in the new article and position.
         */
        public void binData(final FindHotArticleBean.HotArticleListBean rankBean, final int position, String searchContent) {
            if (binding.getViewModel() == null) {
                viewModel = new HotArticleItemViewModel(rankBean, itemView.getContext(), position);
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            } else {
                viewModel = binding.getViewModel();
                viewModel.convert(rankBean, position);
            }
            binding.rvrlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and article captured when the row was last bound.
                    clickListener.onItemClick(position, rankBean, v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stored and handed to every following bind. Rows already on screen only see a new value when
     * they are bound again.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
