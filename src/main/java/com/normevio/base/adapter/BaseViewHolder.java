/*
 * Base row holder that keeps the row's data binding and the click listener given at construction,
 * using the binding's root as the item view; subclasses fill the row in onBind.
 */
package com.normevio.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.normevio.base.data.po.Entry;

public abstract class BaseViewHolder<T extends Entry, B extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    public B mBinding;
    protected BaseAdapter.OnItemClickListener<T> onItemClickListener;


    public abstract void onBind(T data, int position);

    public BaseViewHolder(B binding, BaseAdapter.OnItemClickListener<T> onItemClickListener) {
        super(binding.getRoot());
        this.mBinding = binding;
        this.onItemClickListener = onItemClickListener;
    }
}
