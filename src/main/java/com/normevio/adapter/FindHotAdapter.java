/*
 * Child adapter for the hot articles row: it shows at most the first three articles from
 * refreshData and binds each to a fresh view model. Taps on an item's root view are passed to the
 * listener with the item's index and bean.
 */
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
import com.normevio.databinding.FindHotItemBinding;
import com.normevio.viewmodel.FindHotItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FindBean.HotArticleListBean> hotArticles = new ArrayList<>();
    private Context context;

    /**
     * Each holder copies this value when it is created, so set it before the list is laid out;
     * holders that already exist keep the earlier listener.
     */
    private OnRecyclerViewItemClickListener listener;

    public FindHotAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: 5 articles give 3 rows, and 2 give 2.
        if (hotArticles.size() > 3) {
            return 3;
        }
        return hotArticles.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotItemHolder) holder).bind(hotArticles.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindHotItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_find_hot, parent, false);
        return new HotItemHolder(binding, context,listener);
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then redraws every row.
     */
    public void refreshData(List<FindBean.HotArticleListBean> articles) {
        hotArticles = articles;
        notifyDataSetChanged();
    }


    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    class HotItemHolder extends RecyclerView.ViewHolder {

        private FindHotItemBinding binding;

        private Context context;

        private OnRecyclerViewItemClickListener listener;

        public HotItemHolder(FindHotItemBinding binding, Context context,OnRecyclerViewItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }

        /**
         * A new view model is built on each bind. executePendingBindings applies it at once, so a
         * recycled row doesn't briefly show its previous article. The click listener is also
         * replaced each time so it captures this row's position and bean.
         */
        public void bind(FindBean.HotArticleListBean listBean, int position) {
            FindHotItemViewModel viewModel = new FindHotItemViewModel(listBean, context,position);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            binding.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position,listBean,view);
                }
            });

        }
    }

}
