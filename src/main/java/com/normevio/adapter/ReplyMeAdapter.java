/*
 * Lists Entry items in a RecyclerView using the data-bound item_reply_me layout. The adapter's
 * list is filled by refreshDatas, grown by appendDatas and emptied by clearDatas, and each call
 * notifies RecyclerView. Each holder keeps one ReplyMeItemViewModel, which it builds on the first
 * bind and later gives the new entry and position through setEntry. The click listener is captured
 * per holder in onCreateViewHolder, so it should be set before rows are created.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.Entry;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.ReplyMeAdapterBinding;
import com.normevio.viewmodel.ReplyMeItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReplyMeAdapter extends RecyclerView.Adapter<ReplyMeAdapter.ReplyMeAdapterViewHolder> {

    private List<Entry> datas;

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;

    }

    public ReplyMeAdapter() {
        datas = new ArrayList<>();
    }



    /**
     * Null input is ignored and leaves the rows as they are, while an empty list clears them.
     */
    public void refreshDatas(List<Entry> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<Entry> datas) {
        if (datas != null && !datas.isEmpty()) {
            this.datas.addAll(datas);
            // This is computed after addAll: 3 existing entries plus 2 new ones gives a size of 5,
            // so the insertion starts at index 3 and covers 2 rows.
            notifyItemRangeInserted(this.datas.size() - datas.size(), datas.size());
        }
    }

    public void clearDatas() {
        if (null != datas) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(ReplyMeAdapterViewHolder holder, int position) {
        ReplyMeAdapterViewHolder viewHolder = holder;
        final Entry entry = datas.get(position);
        viewHolder.bindData(entry,position);
    }

    @Override
    public ReplyMeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ReplyMeAdapterBinding binding = (ReplyMeAdapterBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reply_me,parent,false);
        return new ReplyMeAdapterViewHolder(binding,itemClickListener);
    }

    public static class ReplyMeAdapterViewHolder extends RecyclerView.ViewHolder {
        private ReplyMeAdapterBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public ReplyMeAdapterViewHolder(@NonNull ReplyMeAdapterBinding binding,OnRecyclerViewItemClickListener itemClickListener) {
            // The holder's item view is llReplyMeRoot from the binding, which is also the view
            // that receives clicks.
            super(binding.llReplyMeRoot);
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void bindData(final Entry entry,final int position) {
            ReplyMeItemViewModel viewModel = null;
            // A recycled holder reuses its view model and only swaps in the new entry and
            // position, so no new object is made on each bind.
            if(null == binding.getReplyMeItemViewModel()){
                viewModel = new ReplyMeItemViewModel(entry,itemView.getContext(),position);
                binding.setReplyMeItemViewModel(viewModel);
            }else {
                binding.getReplyMeItemViewModel().setEntry(entry,position);
            }
            // The holder's listener is fixed when the holder is created, so a holder made before
            // setOnItemClickListener is called never gets a click handler.
            if(null != itemClickListener){
                binding.llReplyMeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(position,entry,view);
                    }
                });
            }

        }
    }

}
