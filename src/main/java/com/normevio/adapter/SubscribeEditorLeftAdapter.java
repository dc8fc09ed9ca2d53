/*
 * Shows a list of SubscribeEditorBean rows in a RecyclerView and marks as selected the row whose
 * index equals SubscribeEditorViewModel.mPosition. setList replaces the whole list and redraws it.
 * onCreateViewHolder inflates a data-bound row and gives it the listener held at that moment.
 * bindData then sets the bean's select flag, reuses or creates the row's view model, and wires the
 * click. The listener must be set before rows are created, because each holder keeps its own copy
 * of it.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.SubscribeEditorBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.ItemSubEditorBinding;
import com.normevio.viewmodel.ItemSubEditorViewModel;
import com.normevio.viewmodel.SubscribeEditorViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubscribeEditorLeftAdapter extends RecyclerView.Adapter<SubscribeEditorLeftAdapter.ViewHolder> {
    private List<SubscribeEditorBean> items = new ArrayList<>();
    /**
     * Static, so every instance shares it. Each bind overwrites it with the position just bound,
     * so it holds the last bound index rather than the selected one.
     */
    public static int mPosition;

    private OnRecyclerViewItemClickListener<SubscribeEditorBean> itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null and empty input both just clear the list. Otherwise the entries are copied into the
     * adapter's own list, so later changes to the caller's list are not seen until setList is
     * called again.
     */
    public void setList(List<SubscribeEditorBean> list) {
        if (list == null || list.isEmpty()) {
            items.clear();
        } else {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener<SubscribeEditorBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubscribeEditorBean bean = items.get(position);
        holder.bindData(bean, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubEditorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sub_editor, parent, false);
        // The listener is read here once per holder, so a listener set after rows exist only
        // reaches holders created afterwards.
        return new ViewHolder(binding, itemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSubEditorBinding binding;
        private OnRecyclerViewItemClickListener<SubscribeEditorBean> clickListener;

        public ViewHolder(ItemSubEditorBinding binding, OnRecyclerViewItemClickListener<SubscribeEditorBean> clickListener) {
            super(binding.rootView);
            this.binding = binding;
            this.clickListener = clickListener;
        }

        public void bindData(final SubscribeEditorBean bean, final int position) {
            mPosition = position;
            // Selection is recomputed on every bind. After SubscribeEditorViewModel.mPosition
            // changes, rows only show it once they are rebound, for example through setList.
            if (position == SubscribeEditorViewModel.mPosition) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            // The first bind of a holder creates the view model. A recycled holder keeps its view
            // model and only gets the new bean, so the binding is not rebuilt.
            if (binding.getViewModel() == null) {
                ItemSubEditorViewModel viewModel = new ItemSubEditorViewModel(bean);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setBean(bean);
            }

            // With no listener, no click handler is attached here.
            if (clickListener != null) {
                binding.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(position, bean, v);
                    }
                });
            }
        }
    }
}
