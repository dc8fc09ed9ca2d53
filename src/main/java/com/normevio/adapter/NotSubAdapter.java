/*
 * Lists recommended subscriptions, each row with a NotSubViewModel and a LabelLayout of its
 * labels. setData copies the given beans into the adapter's own list, and each bind fills a new
 * label list from the bean. When a NavigationSubscriptionSubTagContract was set before the holder
 * was created, checking or unchecking a label calls subTag with the label id and the isOnlyText
 * flag.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.RecommendPlus;
import com.normevio.common.view.label.ILabel;
import com.normevio.common.view.label.LabelLayout;
import com.normevio.databinding.NotSubBinding;
import com.normevio.viewmodel.NavigationSubscriptionSubTagContract;
import com.normevio.viewmodel.NotSubViewModel;

import java.util.ArrayList;
import java.util.List;

public class NotSubAdapter extends RecyclerView.Adapter<NotSubAdapter.ViewHolder> {

    private List<RecommendPlus.RecommendBean> beans;
    private NavigationSubscriptionSubTagContract subTagContract;

    public NotSubAdapter() {
        this.beans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setData(List<RecommendPlus.RecommendBean> beans) {
        // Null or empty input clears the list; either way the whole view is redrawn.
        if (beans == null || beans.isEmpty()) {
            this.beans.clear();
        } else {
            this.beans.clear();
            this.beans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void setSubTagContract(NavigationSubscriptionSubTagContract subTagContract) {
        this.subTagContract = subTagContract;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A new list for each bind keeps labels from an earlier bind of the same holder out of
        // this one.
        viewHolder.bindData(beans.get(i), i, new ArrayList<ILabel>());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NotSubBinding binding = (NotSubBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_not_sub, viewGroup, false);
        // The contract is copied into the holder here, so setSubTagContract affects only holders
        // created after it.
        ViewHolder holder = new ViewHolder(binding, subTagContract);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private NotSubBinding binding;
        private NavigationSubscriptionSubTagContract subTagContract;

        public ViewHolder(NotSubBinding binding, NavigationSubscriptionSubTagContract subTagContract) {
            super(binding.itemRoot);
            this.binding = binding;
            this.subTagContract = subTagContract;
        }

        public void bindData(RecommendPlus.RecommendBean bean, int postion, List<ILabel> labels) {
            // The first bind creates the view model; a reused holder gets setTagBean with the new
            // bean.
            if (binding.getNotSubViewModel() == null) {
                NotSubViewModel viewModel = new NotSubViewModel(itemView.getContext(), bean);
                binding.setNotSubViewModel(viewModel);
            } else {
                NotSubViewModel viewModel = binding.getNotSubViewModel();
                viewModel.setTagBean(bean);
            }
            labels.addAll(bean.getLabelList());
            binding.labelList.setLabels(labels);
            // With no contract, no check listener is set; the over-limit callback is left empty,
            // so going past the maximum check count does nothing here.
            if (subTagContract != null) {
                binding.labelList.setOnCheckChangedListener(new LabelLayout.OnCheckChangeListener() {
                    @Override
                    public void onBeyondMaxCheckCount() {

                    }

                    @Override
                    public void onCheckChanged(ILabel label, boolean isOnlyText) {
                        subTagContract.subTag(label.getLableId(), isOnlyText);
                    }
                });
            }
        }
    }
}
