/*
 * Shows hot articles (SearchInitBean.HotArticleListBean) as item_search_init_zixun rows. The
 * adapter starts empty, and refreshData swaps in a new list reference and then redraws every row.
 * Each bind creates a SearchItemZiXunViewModel for the article and applies it immediately. A click
 * on viewRoot hands the article and its position to the listener that the holder captured when it
 * was created.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.SearchInitBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SearchItemZiXunBinding;
import com.normevio.viewmodel.SearchItemZiXunViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchInitZixunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list starts empty, so getItemCount returns 0 before the first refreshData.
     */
    private List<SearchInitBean.HotArticleListBean> articles = new ArrayList<>();

    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;

    public SearchInitZixunAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return articles.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds InitZixunViewHolder.
        InitZixunViewHolder zixunViewHolder = (InitZixunViewHolder) holder;
        SearchInitBean.HotArticleListBean bean = articles.get(position);
        zixunViewHolder.bindData(bean,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchItemZiXunBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_init_zixun,parent,false);
        return new InitZixunViewHolder(binding,context,itemClickListener);
    }

    class InitZixunViewHolder extends RecyclerView.ViewHolder {

        private SearchItemZiXunBinding binding;
        private Context context;
        private OnRecyclerViewItemClickListener itemClickListener;


        public InitZixunViewHolder(SearchItemZiXunBinding binding,Context context,OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.itemClickListener = itemClickListener;
        }


        public void bindData(final SearchInitBean.HotArticleListBean article, final int position){


            // A new view model is made on every bind, so recycled holders carry no state from
            // their previous article.
            SearchItemZiXunViewModel vm = new SearchItemZiXunViewModel(context,article);
            binding.setViewModel(vm);
            binding.executePendingBindings();

            // 资讯item 点击
            binding.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position, article, view);
                }
            });
        }
    }

    /**
     * The list must not be null, since getItemCount reads its size without a check, and the
     * reference is kept rather than copied.
     */
    public void refreshData(List<SearchInitBean.HotArticleListBean> articles){
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * Holders that already exist keep the listener they copied, and only new holders get this one.
     */
    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener clickLinstener){
        itemClickListener = clickLinstener;
    }

}
