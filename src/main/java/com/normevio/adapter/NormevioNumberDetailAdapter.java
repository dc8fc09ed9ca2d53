/*
 * Keeps a list of feed entries for a RecyclerView and binds each row through a data-binding layout
 * backed by a per-row item view model. Callers replace the list with refreshDatas or grow it with
 * appendDatas, appendData and insertData, and each of these sends the matching change
 * notification. A read-state string loaded from FileUtils on refresh and on bulk append is passed
 * to every row at bind time. An optional click listener receives the position and entry of a
 * tapped row.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.FileUtils;
import com.normevio.databinding.NormevioNumberDetailAdapterBinding;
import com.normevio.viewmodel.NormevioNumberDetailItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class NormevioNumberDetailAdapter extends RecyclerView.Adapter<NormevioNumberDetailAdapter
        .NormevioNumberDetailAdapterViewHolder> {

    /**
     * The adapter owns this list, but getLists returns it directly, so a caller who changes it
     * through that reference must notify the adapter itself.
     */
    private List<NormevioNumberDetailsBean.FeedsBean> feeds;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Holds the last value from FileUtils.getReadString. If a load throws, the previous value is
     * kept, and it starts as null.
     */
    private String readString;

    public NormevioNumberDetailAdapter() {
        feeds = new ArrayList<>();
    }

    /**
     * A null list is ignored, but an empty list clears every row.
     */
    public void refreshDatas(List<NormevioNumberDetailsBean.FeedsBean> list) {
        if (list != null) {
            try {
                readString = FileUtils.getReadString(NormevioApplication.getInstance());
            } catch (Exception e) {
            }
            feeds.clear();
            feeds.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<NormevioNumberDetailsBean.FeedsBean> list) {
        if (list != null && !list.isEmpty()) {
            try {
                readString = FileUtils.getReadString(NormevioApplication.getInstance());
            } catch (Exception e) {
            }
            feeds.addAll(list);
            // The range starts at the old size. For example, with 10 items and 5 appended,
            // positions 10 to 14 are reported as inserted.
            notifyItemRangeInserted(feeds.size() - list.size(), list.size());
        }
    }

    /**
     * Unlike the bulk methods, this does not reload the read string.
     */
    public void appendData(NormevioNumberDetailsBean.FeedsBean bean) {
        if (bean != null) {
            int length = feeds.size();
            feeds.add(bean);
            notifyItemInserted(length);
        }
    }

    public void insertData(int index, NormevioNumberDetailsBean.FeedsBean bean) {
        // Only indexes 0 to size-1 are accepted, so inserting at the end, or into an empty list,
        // is silently skipped; appendData covers the end position.
        if (index >= 0 && index < getItemCount() && bean != null) {
            feeds.add(index, bean);
            notifyItemInserted(index);
        }
    }

    public List<NormevioNumberDetailsBean.FeedsBean> getLists() {
        return feeds;
    }

    /**
     * Each holder copies the listener when it is created, so holders that already exist keep the
     * listener they were built with.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public NormevioNumberDetailAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        NormevioNumberDetailAdapterBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_normevio_number_detail,
                parent, false);
        return new NormevioNumberDetailAdapterViewHolder(adapterBinding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(NormevioNumberDetailAdapterViewHolder viewHolder, int position) {
        viewHolder.bindData(feeds.get(position), position, readString);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    public static class NormevioNumberDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        private NormevioNumberDetailAdapterBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public NormevioNumberDetailAdapterViewHolder(@NonNull NormevioNumberDetailAdapterBinding binding,
                                                   OnRecyclerViewItemClickListener itemClickListener) {
            // The binding's rlItem view becomes the holder's item view.
            super(binding.rlItem);
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void bindData(final NormevioNumberDetailsBean.FeedsBean entry, final int position, String readString) {
            NormevioNumberDetailItemViewModel viewModel;
            // The item view model is created on a holder's first bind and reused afterwards. Later
            // binds update its read string and entry instead of building a new one.
            if (binding.getItemViewModel() == null) {
                viewModel = new NormevioNumberDetailItemViewModel(entry, itemView.getContext(), readString);
                binding.setItemViewModel(viewModel);
            } else {
                viewModel = binding.getItemViewModel();
                viewModel.readContent.set(readString);
                viewModel.setEntry(entry);
            }
            // The click listener captures the position passed at bind time, so it keeps reporting
            // that position if items are inserted above without a rebind.
            if (itemClickListener != null) {
                binding.rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position, entry, v);
                    }
                });
            }
        }
    }
}
