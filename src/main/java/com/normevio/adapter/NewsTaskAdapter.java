/*
 * Lists newer tasks in a RecyclerView through data binding, one NewsTaskItemViewModel per row, and
 * forwards row taps with position and bean to an OnRecyclerViewItemClickListener. setBean swaps in
 * the caller's list and redraws everything; the listener is handed to each holder when the holder
 * is created.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.MyTaskBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.NewsTaskItemBinding;
import com.normevio.viewmodel.NewsTaskItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsTaskAdapter extends RecyclerView.Adapter<NewsTaskAdapter.NewsTaskViewHolder> {
    private List<MyTaskBean.DataBean.NewerTasksBean> tasks = new ArrayList<>();

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * A non-null list is kept by reference, not copied, so later changes by the caller show here;
     * null clears the list held now in place, which is the caller's earlier list if one was set.
     */
    public void setBean(List<MyTaskBean.DataBean.NewerTasksBean> newerTasksBeans) {
        if (newerTasksBeans == null) {
            tasks.clear();
        } else {
            tasks = newerTasksBeans;
        }
        notifyDataSetChanged();
    }

    /**
     * Holders created before this call keep the listener they got at creation.
     */
    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NewsTaskViewHolder newsTaskViewHolder, int position) {
        newsTaskViewHolder.bindEntry(tasks.get(position), position);
    }

    @Override
    public NewsTaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NewsTaskItemBinding binding = (NewsTaskItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_my_task_newer_task, viewGroup, false);
        return new NewsTaskViewHolder(binding, listener);
    }


    public static class NewsTaskViewHolder extends RecyclerView.ViewHolder {
        private NewsTaskItemBinding binding;
        private OnRecyclerViewItemClickListener listener;

        public NewsTaskViewHolder(NewsTaskItemBinding binding, OnRecyclerViewItemClickListener listener) {
            // The item view is the rlMyTaskNeweritem view from the binding, which also takes the
            // click listener below.
            super(binding.rlMyTaskNeweritem);
            this.binding = binding;
            this.listener = listener;
        }

        public void bindEntry(final MyTaskBean.DataBean.NewerTasksBean bean, final int position) {
            // A fresh holder gets a new view model; a reused one has setMyTaskBean called with the
            // new bean.
            if (binding.getViewModel() == null) {
                NewsTaskItemViewModel viewModel = new NewsTaskItemViewModel(itemView.getContext(), bean);
                binding.setViewModel(viewModel);
            } else {
                NewsTaskItemViewModel viewModel = binding.getViewModel();
                viewModel.setMyTaskBean(bean);
            }

            binding.rlMyTaskNeweritem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick (position, bean, v);
                    }
                }
            });
        }
    }
}
