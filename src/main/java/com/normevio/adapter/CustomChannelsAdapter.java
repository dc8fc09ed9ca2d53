/*
 * Shows HeadlineChannel entries in a RecyclerView, one data-binding row per channel. Each bind
 * builds a CustomChannelsItemViewModel from the channel, its position and the shared contract, and
 * wires taps on the channel name to the item click listener. The adapter keeps the list passed to
 * its constructor and has no methods to change it, so the caller changes that list and sends the
 * notify calls itself.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.po.HeadlineChannel;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.CustomChannelsAdapterBinding;
import com.normevio.viewmodel.CustomChannelsItemViewModel;
import com.normevio.viewmodel.CustomChannelsViewModelContract;

import java.util.List;

public class CustomChannelsAdapter extends RecyclerView.Adapter<CustomChannelsAdapter.ChannelViewHolder> {

    private List<HeadlineChannel> channels;
    private Context context;
    private OnRecyclerViewItemClickListener listener;
    private CustomChannelsViewModelContract contract;

    public CustomChannelsAdapter(Context context, List<HeadlineChannel> channels, CustomChannelsViewModelContract contract) {
        this.channels = channels;
        this.context = context;
        this.contract = contract;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return channels == null ? 0 : channels.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.bind(channels.get(position), position);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomChannelsAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.custom_channels_item, parent, false);
        // The holder keeps whatever listener is set at creation, so setOnItemClickListener must
        // come before rows are created for those rows to report clicks.
        ChannelViewHolder holder = new ChannelViewHolder(binding, listener);
        return holder;
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        private CustomChannelsAdapterBinding binding;
        private OnRecyclerViewItemClickListener listener;

        public ChannelViewHolder(@NonNull CustomChannelsAdapterBinding binding, OnRecyclerViewItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * A new view model is built on every bind. Both it and the click callback receive the
         * index as it was at bind time.
         */
        public void bind(final HeadlineChannel channel, final int position) {
            CustomChannelsItemViewModel viewModel = new CustomChannelsItemViewModel(itemView.getContext(), channel, contract, position);
            binding.setCustomChannelsItemViewModel(viewModel);
            // With no listener, no click handler is attached, so taps on the name do nothing
            // through this adapter.
            if (this.listener != null) {
                binding.tvChannelsName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position, channel, v);
                    }
                });
            }
        }
    }
}
