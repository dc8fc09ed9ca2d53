/*
 * Shows a list of CanHuiRenTipsBean rows in the item_canhuiren layout through data binding. Each
 * holder keeps one CanHuiRenItemViewModel, and later binds refill it with a new bean. The
 * largeSize flag is fixed when the adapter is built and passed into every bind. Taps on a row's
 * llRoom view go to the listener that was set when that holder was created.
 */
package com.normevio.base.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.base.R;
import com.normevio.base.data.CanHuiRenTipsBean;
import com.normevio.base.databinding.CanHuiRenItemBinding;
import com.normevio.base.viewmodel.CanHuiRenItemViewModel;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CanHuiRenTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the count is 0 until setRefeshData supplies a list.
     */
    private List<CanHuiRenTipsBean> tipsList = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;
    private boolean largeSize;

    public CanHuiRenTipsAdapter(boolean largeSize) {
        this.largeSize = largeSize;
    }

    @Override
    public int getItemCount() {
        return tipsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only TipsViewHolder, so this cast holds for every row.
        TipsViewHolder viewHolder = (TipsViewHolder) holder;
        viewHolder.bind(tipsList.get(position), position,largeSize);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CanHuiRenItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_canhuiren, parent, false);
        // The listener is captured now; calling setmOnRecyclerViewItemClickListener later reaches
        // only holders created after that call.
        return new TipsViewHolder(binding, itemClickListener);
    }

    public void setRefeshData(List<CanHuiRenTipsBean> tipsList) {
        // The caller's list object itself is kept, not copied, and every row is redrawn.
        this.tipsList = tipsList;
        notifyDataSetChanged();
    }

    public void setmOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class TipsViewHolder extends RecyclerView.ViewHolder {

        private OnRecyclerViewItemClickListener itemClickListener;
        private CanHuiRenItemBinding binding;
        private CanHuiRenItemViewModel viewModel;

        public TipsViewHolder(CanHuiRenItemBinding v, OnRecyclerViewItemClickListener itemClickListener) {
            super(v.getRoot());
            this.binding = v;
            this.itemClickListener = itemClickListener;

        }

        /**
         * A recycled holder reuses its view model and only swaps in the new bean, so largeSize is
         * applied again on every bind.
         */
        public void bind(CanHuiRenTipsBean obj, final int position,boolean largeSize) {
            CanHuiRenItemBinding binding = this.binding;
            CanHuiRenItemViewModel viewModel = binding.getViewModel();
            // A null view model means this holder is being bound for the first time.
            if (viewModel == null) {
                viewModel = new CanHuiRenItemViewModel(obj,largeSize);
                this.viewModel = viewModel;
                binding.setViewModel(viewModel);
            } else {
                this.viewModel = viewModel;
                viewModel.setBean(obj,largeSize);
            }
            // Set again on each bind so the click reports the current position and bean rather
            // than those of an earlier bind.
            binding.llRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position and bean from this bind; without a listener a tap is ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, obj, view);
                    }
                }
            });
            // Applies the view model's changes right away, so a recycled row doesn't keep showing
            // its previous bean until the next frame.
            binding.executePendingBindings();
        }
    }
}
