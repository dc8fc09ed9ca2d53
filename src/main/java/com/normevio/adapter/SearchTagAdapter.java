/*
 * Shows a list of sub tags as data-bound rows and sends taps to one listener. The adapter owns the
 * list: refreshDatas replaces it, and appendDatas adds to its end. Each bind builds a new
 * SearchTagItemViewModel from the adapter's context and the tag at that position. The listener is
 * copied into each holder when the holder is created, so setmOnItemClickLinstener has to be called
 * before the list first lays out its rows.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.SubTagBean;
import com.normevio.common.rx.RxManager;
import com.normevio.databinding.SubSearchItemBinding;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.viewmodel.SearchTagItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list is never null. A null argument to refreshDatas or appendDatas leaves it
     * unchanged.
     */
    private List<SubTagBean> subTags;
    private OnItemClickListener<SubTagBean> itemClickListener;
    private Context context;

    public SearchTagAdapter(Context context) {
        subTags = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubSearchItemBinding binding = (SubSearchItemBinding) DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.item_search_tag, parent, false);
        // The listener's value at this moment goes into the holder, and later calls to the setter
        // do not reach holders that already exist.
        return new SearchTagViewHolder(binding, context, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchTagViewHolder viewHolder = (SearchTagViewHolder) holder;
        viewHolder.bindItem(subTags.get(position), position);
    }

    @Override
    public int getItemCount() {
        return subTags.size();
    }

    public void refreshDatas(List<SubTagBean> datas) {
        if (datas != null) {
            subTags.clear();
            // An empty list clears every row here, because only null is rejected.
            subTags.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<SubTagBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            subTags.addAll(datas);
            // The start index is the old size. With 8 rows and 4 appended, the size becomes 12, so
            // rows 8 to 11 are announced as inserted.
            notifyItemRangeInserted(subTags.size() - datas.size(), datas.size());
        }
    }

    class SearchTagViewHolder extends RecyclerView.ViewHolder {
        private SubSearchItemBinding binding;
        private Context context;
        private RxManager rxManager;
        private OnItemClickListener<SubTagBean> itemClickListener;

        public SearchTagViewHolder(SubSearchItemBinding binding, Context context, OnItemClickListener<SubTagBean> itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.rxManager = new RxManager();
            this.itemClickListener = itemClickListener;
        }

        public void bindItem(final SubTagBean tagBean, final int position) {
            // A new view model is built on every bind, so a recycled row keeps nothing from the
            // tag it showed before.
            final SearchTagItemViewModel searchTagItemViewModel = new SearchTagItemViewModel(context, tagBean);
            binding.setViewModel(searchTagItemViewModel);
            // Bindings are applied now instead of on the next frame, so a recycled row does not
            // briefly show the previous tag.
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position given at bind time, together with the tag and the row's
                    // root view.
                    itemClickListener.onItemClick(position, tagBean, binding.getRoot());
                }
            });
        }
    }

    public void setmOnItemClickLinstener(OnItemClickListener<SubTagBean> itemClickLinstener){
        this.itemClickListener=itemClickLinstener;
    }
}
