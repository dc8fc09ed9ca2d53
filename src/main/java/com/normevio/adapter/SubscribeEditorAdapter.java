/*
 * Lists the tags a user follows as data-bound rows with two tap targets: the whole row and the
 * subTag view inside it. The adapter keeps the list and two listeners, and both listeners are
 * copied into each holder when the holder is created. refreshDatas replaces the list, appendDatas
 * extends it, and removeData drops one bean. Each bind builds a new ItemSubEditorFrgmtViewModel
 * for the row's tag. The subTag handler is installed only when the row listener is also set.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.TagsBean.TagBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.view.OnViewClickListener;
import com.normevio.databinding.ItemSubEditorFrgmtBinding;
import com.normevio.viewmodel.ItemSubEditorFrgmtViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅个人主页关注的Adapter
 */


public class SubscribeEditorAdapter extends RecyclerView
        .Adapter<SubscribeEditorAdapter.ViewHolder> {

    private List<TagBean> tags;
    private OnRecyclerViewItemClickListener<TagBean> itemClickListener;
    private OnViewClickListener viewClickListener;

    public SubscribeEditorAdapter() {
        tags = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated binding is cast through Object before it is narrowed to the generated
        // binding type.
        ItemSubEditorFrgmtBinding binding = (ItemSubEditorFrgmtBinding) (Object) DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_sub_editor_frgmt, parent, false);
        // Listener values are read once here. Holders created before setItemListener or
        // setOnViewClickListener runs keep the earlier values.
        return new ViewHolder(binding, itemClickListener, viewClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(tags.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setItemListener(OnRecyclerViewItemClickListener<TagBean> listener) {
        itemClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
    }

    public void refreshDatas(List<TagBean> datas) {
        if (datas != null) {
            tags.clear();
            tags.addAll(datas);
            // A null list is ignored, while an empty one clears every row.
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<TagBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            tags.addAll(datas);
            // With 6 tags and 3 appended, the size becomes 9, so rows 6 to 8 are announced as
            // inserted.
            notifyItemRangeInserted(tags.size() - datas.size(), datas.size());
        }
    }

    public void removeData(TagBean bean, int position) {
        // Removes the first element equal to bean, then redraws every row. If bean is not in the
        // list, the list stays the same but the full redraw still runs.
        tags.remove(bean);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSubEditorFrgmtBinding binding;
        private OnRecyclerViewItemClickListener<TagBean> itemClickListener;
        private OnViewClickListener viewClickListener;

        public ViewHolder(ItemSubEditorFrgmtBinding itemView,
                          OnRecyclerViewItemClickListener<TagBean> itemClickListener,
                          OnViewClickListener viewClickListener) {
            // The binding's rootView becomes the item view, and both click handlers are attached
            // under it.
            super(itemView.rootView);
            binding = itemView;
            this.itemClickListener = itemClickListener;
            this.viewClickListener = viewClickListener;
        }

        public void bindData(final TagBean bean, final int position) {
            // A fresh view model is built on every bind, so nothing is carried over when a row is
            // recycled.
            ItemSubEditorFrgmtViewModel viewModel = new ItemSubEditorFrgmtViewModel(bean);
            binding.setViewModel(viewModel);

            if (itemClickListener != null) {
                binding.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position, bean, v);
                    }
                });

                // This check is nested inside the row-listener check, so with a view listener but
                // no item listener, taps on subTag get no handler here.
                if (viewClickListener != null) {
                    binding.subTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the position from bind time, the bean, and the subTag view
                            // that was tapped.
                            viewClickListener.onViewClick(position,bean,v);
                        }
                    });
                }
            }
        }
    }
}
