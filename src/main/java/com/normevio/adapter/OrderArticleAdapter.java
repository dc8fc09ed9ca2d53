/*
 * Lists article orders as data-bound item_order_article rows; appendDatas adds pages and
 * refreshDatas replaces the whole list. Each holder passed to onBindViewHolder is recorded once in
 * viewHolders, which getMyViewHolder returns so a caller can call clear on each one and reset its
 * view model. Holders receive the click listener when they are created, so it has to be set before
 * the first layout.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.ArticleOrderBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.OrderArticleItemDataBinding;
import com.normevio.viewmodel.OrderArticleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderArticleAdapter extends RecyclerView.Adapter<OrderArticleAdapter.MyViewHolder> {
    private List<ArticleOrderBean.DataBean> orders;
    private Context context;
    /**
     * Holds each distinct holder that has been bound. Nothing in this class ever removes one, so
     * the list grows with the number of holders the RecyclerView creates.
     */
    private List<MyViewHolder> viewHolders = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    public OrderArticleAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    public void appendDatas(List<ArticleOrderBean.DataBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            orders.addAll(datas);
            // The inserted range starts at the old size: with 4 orders and 3 new ones, positions 4
            // to 6 are reported.
            notifyItemRangeInserted(orders.size() - datas.size(), datas.size());
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public List<MyViewHolder> getMyViewHolder() {
        return viewHolders;
    }

    public void refreshDatas(List<ArticleOrderBean.DataBean> datas) {
        // A null list is ignored, while an empty list clears every row.
        if (datas != null) {
            orders.clear();
            orders.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // contains is a linear scan, and it keeps each recycled holder from being recorded twice.
        if (!viewHolders.contains(holder)){
            viewHolders.add(holder);
        }
        holder.binData(orders.get(position), position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrderArticleItemDataBinding itemDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.item_order_article, parent, false);
        // The listener current at creation is stored in the holder, so it has to be set before
        // holders are created.
        return new MyViewHolder(itemDataBinding, itemClickListener);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private OrderArticleItemViewModel viewModel;
        private OrderArticleItemDataBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public MyViewHolder(OrderArticleItemDataBinding binding, OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void binData(final ArticleOrderBean.DataBean bean, final int position) {
            // The first bind creates a view model and sets it on the binding. Later binds reuse it
            // and pass the new bean through lift.
            if (binding.getViewModel() == null) {
                viewModel = new OrderArticleItemViewModel(itemView.getContext(), bean);
                binding.setViewModel(viewModel);
            } else {
                viewModel = binding.getViewModel();
                viewModel.lift(bean);
            }
             // Each bind replaces the handler, so a tap reports the position and bean from the
             // latest bind.
             binding.cltRoot.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     itemClickListener.onItemClick(position,bean,view);
                 }
             });

        }

        /**
         * Resets the view model and drops this holder's reference to it. The binding keeps it, so
         * the next binData takes the reuse branch and calls lift on that same instance.
         */
        public void clear() {
            if (viewModel != null) {
                viewModel.onReset();
                viewModel = null;
            }
        }
    }
}
