/*
 * Shows EbMyFollowBean.GodsBean entries in a RecyclerView using one data-binding layout. The
 * adapter owns its list: refreshDatas replaces it and appendDatas adds to its end, and each sends
 * the matching notify call. Every bind builds a new MyFollowEbNumberItemViewModel for the entry
 * and makes the whole row report taps to the item click listener with the entry and its position.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.EbMyFollowBean;
import com.normevio.databinding.EbNumberMyNumberItemBinding;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.viewmodel.MyFollowEbNumberItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class EbNumberMyFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EbMyFollowBean.GodsBean> items = new ArrayList<>();
    private OnItemClickListener<EbMyFollowBean.GodsBean> listener;
    private Context context;

    public EbNumberMyFollowAdapter(Context context) {
        this.context = context;
    }

    public void refreshDatas(List<EbMyFollowBean.GodsBean> newDatas) {
        // A null list keeps the current rows, while an empty list clears them.
        if (newDatas != null) {
            items.clear();
            items.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<EbMyFollowBean.GodsBean> appendDatas) {
        if (appendDatas != null && !appendDatas.isEmpty()) {
            items.addAll(appendDatas);
            // The start index is the size before the append. With 8 rows and 4 new entries the
            // size becomes 12, so rows 8 to 11 are announced.
            notifyItemRangeInserted(items.size() - appendDatas.size(), appendDatas.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyFollowViewHolder.
        MyFollowViewHolder viewHolder = (MyFollowViewHolder) holder;
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EbNumberMyNumberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ebnumber_myfollow, parent, false);
        // The listener is copied into the holder here, so setmOnItemClickLinstener must be called
        // before rows are created for those rows to report clicks.
        MyFollowViewHolder viewHolder = new MyFollowViewHolder(binding, context, listener);
        return viewHolder;
    }

    public void setmOnItemClickLinstener(OnItemClickListener<EbMyFollowBean.GodsBean> listener) {
        this.listener = listener;
    }

    class MyFollowViewHolder extends RecyclerView.ViewHolder {
        private EbNumberMyNumberItemBinding binding;
        private Context context;
        private OnItemClickListener<EbMyFollowBean.GodsBean> listener;


        public MyFollowViewHolder(EbNumberMyNumberItemBinding binding, Context context, OnItemClickListener<EbMyFollowBean.GodsBean> listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }

        public void bind(final EbMyFollowBean.GodsBean bean, final int position) {
            MyFollowEbNumberItemViewModel viewModel = new MyFollowEbNumberItemViewModel(context, bean);
            binding.setViewModel(viewModel);
            // Applies the new view model immediately, so the row shows this entry before the next
            // layout pass.
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the index captured when this row was last bound,
                    // and the view passed is the row root.
                    listener.onItemClick(position, bean, binding.getRoot());
                }
            });
        }
    }

}
