/*
 * Lists a conference order's enroll entries as data-bound item_conference_enroll rows, and
 * setRefeshData replaces the whole list. The adapter works with the generic ViewHolder type, and
 * onBindViewHolder casts back to the inner holder, the only kind onCreateViewHolder makes. The
 * click listener is copied into each holder when it is created, so
 * setmOnRecyclerViewItemClickListener has to come before rows are built.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.ConferenceEnrollItemBinding;
import com.normevio.viewmodel.ConferenceEnrollItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderEnrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ConferenceOrderDetailBean.EnrollInfoBean> enrollInfos = new ArrayList<>();
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;
    public OrderEnrollAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return enrollInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The cast always holds, because onCreateViewHolder returns only
         // ConferenceEnrollViewHolder.
         ConferenceEnrollViewHolder conferenceEnrollViewHolder= (ConferenceEnrollViewHolder) holder;
         conferenceEnrollViewHolder.bindData(enrollInfos.get(position),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConferenceEnrollItemBinding itemDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.item_conference_enroll, parent, false);
        // The holder stores the listener current at this moment, and later changes do not reach
        // it.
        return new ConferenceEnrollViewHolder(itemDataBinding, itemClickListener);
    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its own
     * itemClickListener field hides the adapter's field of the same name.
     */
    class ConferenceEnrollViewHolder extends RecyclerView.ViewHolder{
        private ConferenceEnrollItemViewModel viewModel;
        private ConferenceEnrollItemBinding binding;
        private OnRecyclerViewItemClickListener itemClickListener;

        public ConferenceEnrollViewHolder(ConferenceEnrollItemBinding binding, OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemClickListener = itemClickListener;
        }

        public void bindData(final ConferenceOrderDetailBean.EnrollInfoBean bean, final int position) {
            // The first bind creates the view model from the bean. Later binds reuse it through
            // setBean.
            if (binding.getViewModel() == null) {
                viewModel = new ConferenceEnrollItemViewModel(bean);
                binding.setViewModel(viewModel);
            } else {
                viewModel = binding.getViewModel();
                viewModel.setBean(bean);
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position and bean from this bind; without a listener a tap is ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, bean, view);
                    }
                }
            });
            // Applies the pending binding changes now instead of at the next frame, so a recycled
            // row does not briefly show the previous bean.
            binding.executePendingBindings();
        }

    }
    /**
     * Holders that already exist keep the listener they were created with.
     */
    public void setmOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        this.itemClickListener = mOnRecyclerViewItemClickListener;
    }

    public void setRefeshData(List<ConferenceOrderDetailBean.EnrollInfoBean> orderEnrollBeans){
        // A null list is ignored, an empty list removes every row, and any other list replaces the
        // contents and triggers a full redraw.
        if (orderEnrollBeans != null){
            enrollInfos.clear();
            enrollInfos.addAll(orderEnrollBeans);
            notifyDataSetChanged();
        }
    }
}
