/*
 * Lists conference orders as data-bound item_order_conference rows, filled by appendDatas for
 * later pages and refreshDatas for a full replace. Each holder passed to onBindViewHolder is
 * recorded once in viewHolders and exposed by getMyViewHolder, so a caller can call clear on every
 * holder and reset its view model. The click listener is copied into holders when they are
 * created, so it has to be set before rows are first built.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.OrderConferenceItemDataBinding;
import com.normevio.viewmodel.OrderConferenceItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderConferenceAdapter extends RecyclerView.Adapter<OrderConferenceAdapter.MyViewHolder> {
    private List<ConferenceOrderDetailBean> conferenceOrders;
    private Context context;
    /**
     * Only onBindViewHolder adds to this list, never twice for one holder, and nothing here
     * removes entries.
     */
    private List<MyViewHolder> viewHolders = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    public OrderConferenceAdapter(Context context) {
        this.context = context;
        this.conferenceOrders = new ArrayList<>();
    }

    public void appendDatas(List<ConferenceOrderDetailBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            conferenceOrders.addAll(datas);
            // The range starts at the pre-append size: with 8 orders plus 2, it reports 2 items
            // inserted at position 8.
            notifyItemRangeInserted(conferenceOrders.size() - datas.size(), datas.size());
        }
    }

    @Override
    public int getItemCount() {
        return conferenceOrders.size();
    }

    public List<MyViewHolder> getMyViewHolder() {
        return viewHolders;
    }

    public void refreshDatas(List<ConferenceOrderDetailBean> datas) {
        // A null list leaves the current rows as they are, while an empty list clears them all.
        if (datas != null) {
            conferenceOrders.clear();
            conferenceOrders.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled holder is already in the list and is not added again; contains scans the
        // whole list.
        if (!viewHolders.contains(holder)){
            viewHolders.add(holder);
        }
        holder.binData(conferenceOrders.get(position), position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrderConferenceItemDataBinding itemDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.item_order_conference, parent, false);
        // The holder keeps this listener for its whole life, so a later setOnItemClickListener
        // reaches only holders created after it.
        return new MyViewHolder(itemDataBinding, itemClickListener);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private OrderConferenceItemViewModel viewModel;
        private OrderConferenceItemDataBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public MyViewHolder(OrderConferenceItemDataBinding binding, OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void binData(final ConferenceOrderDetailBean bean, final int position) {
            // The view model is created once per binding. Every later bind reuses it and loads the
            // new bean through lift.
            if (binding.getViewModel() == null) {
                viewModel = new OrderConferenceItemViewModel(itemView.getContext(), bean);
                binding.setViewModel(viewModel);
            } else {
                viewModel = binding.getViewModel();
                viewModel.lift(bean);
            }
            binding.llOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position and bean from this bind; without a listener a tap is ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, bean, view);
                    }
                }
            });

        }

        /**
         * Resets the view model but keeps the reference. The binding still holds it too, so the
         * next bind calls lift on the same instance.
         */
        public void clear() {
            if (viewModel != null) {
                viewModel.onReset();
            }
        }
    }
}
