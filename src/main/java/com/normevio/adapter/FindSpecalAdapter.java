/*
 * Binds a list of items of any type T to item_find_specal rows in a RecyclerView. Each row gets a
 * new FindSpecalItemViewModel built from its item, and a click on the row root goes to the shared
 * OnRecyclerViewItemClickListener. refreshData supplies the list and setmOnItemClickLinstener the
 * listener. Each holder keeps the listener it was given when onCreateViewHolder ran, so set the
 * listener before the list is shown.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.FindSpecailBinding;
import com.normevio.viewmodel.FindSpecalItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindSpecalAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until refreshData runs, so the list first shows no rows.
     */
    private List<T> items = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    private Context context;

    public FindSpecalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FindSpecalViewHolder) holder).bindData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindSpecailBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_find_specal, parent, false);
        return new FindSpecalViewHolder<T>(dataBinding, context, itemClickListener);
    }

    /**
     * Declares its own type parameter T, separate from the adapter's, and passes items to the view
     * model untyped.
     */
    class FindSpecalViewHolder<T> extends RecyclerView.ViewHolder {
        private FindSpecailBinding binding;
        private Context context;
        private OnRecyclerViewItemClickListener clickListener;

        public FindSpecalViewHolder(FindSpecailBinding binding, Context context, OnRecyclerViewItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.clickListener = clickListener;
        }

        /**
         * A new view model is made on each bind, and executePendingBindings applies it before the
         * row is drawn.
         */
        public void bindData(final T itemData, final int position) {
            FindSpecalItemViewModel itemViewModel = new FindSpecalItemViewModel(itemData, context);
            binding.setViewModel(itemViewModel);
            binding.executePendingBindings();
            binding.llItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position, itemData, v);
                }
            });
        }
    }

    /**
     * Stores the given list by reference and redraws all rows.
     */
    public void refreshData(List<T> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
