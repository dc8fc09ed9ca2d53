/*
 * Binding-based adapter: each new row is inflated through data binding from the subclass's layout
 * id, the subclass wraps it in a holder, and binding a position passes that item from the shared
 * list to the holder's onBind.
 */
package com.normevio.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.base.data.po.Entry;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BindingAdapter<T extends Entry, H extends BaseViewHolder,
        B extends ViewDataBinding>
        extends BaseAdapter<T, H> {

    // Overwritten for every new row, so getBinding returns only the most recently inflated row's
    // binding.
    private B binding;

    public abstract int getConvertViewId();

    public abstract H createViewHolder(B binding, OnItemClickListener listener);

    public BindingAdapter(Context context) {
        super(context);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getConvertViewId(), parent, false);
        // Each holder keeps the listener that was set when it was created.
        return createViewHolder(binding, getOnItemClickListener());
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.onBind(mListData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
