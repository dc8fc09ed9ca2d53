/*
 * Shows report entries in a RecyclerView through data binding, each row driven by a
 * MyReportItemViewModel. The adapter owns its list and copies incoming items into it: appendDatas
 * adds them at the end with a range insert notice, and refreshDatas replaces everything. Row taps
 * go to the listener set with setOnItemClickListener.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.MyReportBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.ItemMyReportBinding;
import com.normevio.viewmodel.MyReportItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyReportAdapter extends RecyclerView.Adapter<MyReportAdapter.MyViewHolder> {
    private Context context;
    private List<MyReportBean.ReportsBean> reports;

    public MyReportAdapter(Context context) {
        this.context = context;
        this.reports = new ArrayList<>();
    }

    /**
     * Handed to each holder when it is created, so a listener set later reaches only holders
     * created after that.
     */
    private OnRecyclerViewItemClickListener listener;

    public void appendDatas(List<MyReportBean.ReportsBean> newReports) {
        // Null or empty input changes nothing and sends no notice.
        if (newReports == null || newReports.isEmpty()) {
            return;
        }
        this.reports.addAll(newReports);
        // The inserted range starts at the old size: with 10 reports and 5 new ones, items 10 to
        // 14 are announced.
        notifyItemRangeInserted(reports.size()-newReports.size(), newReports.size());
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public void refreshDatas(List<MyReportBean.ReportsBean> newReports) {
        // Null keeps the current list, while an empty list clears it.
        if (newReports == null) {
            return;
        }
        this.reports.clear();
        this.reports.addAll(newReports);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.binData(reports.get(i), i);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemMyReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_my_report, viewGroup, false);
        return new MyReportAdapter.MyViewHolder(binding, listener);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemMyReportBinding binding;
        private OnRecyclerViewItemClickListener listener;
        private MyReportItemViewModel viewModel;

        public MyViewHolder(ItemMyReportBinding binding, OnRecyclerViewItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void binData(final MyReportBean.ReportsBean reportsBean, final int position) {
            // The first bind creates the view model; later binds of a reused holder refill the
            // same one through convert.
            if (binding.getViewModel() == null) {
                viewModel = new MyReportItemViewModel(reportsBean,itemView.getContext());
                binding.setViewModel(viewModel);
            } else {
                viewModel = binding.getViewModel();
                viewModel.convert(reportsBean);
            }

            // The listener is set on every bind so it reports the position and bean of this bind.
            binding.llFindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick (position, reportsBean, v);
                    }
                }
            });
        }
    }
}
