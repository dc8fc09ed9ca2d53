/*
 * Shows FindBean.GroupListBean entries in a RecyclerView, with one data-bound item_ren_mai row for
 * each. refreshDatas replaces the adapter's own list and appendDatas extends it, and each call
 * tells RecyclerView what changed. A holder keeps its RenMaiItemViewModel across reuse: it creates
 * the model on the first bind and passes later groups to convert. The click listener is copied
 * into each holder when the holder is created, so it must be set before rows are first created.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.RenMaiItemBinding;
import com.normevio.viewmodel.RenMaiItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RenMaiAdapter extends RecyclerView.Adapter<RenMaiAdapter.MyViewHolder>{

    private Context context;

    private List<FindBean.GroupListBean> datas;
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClick){
        this.itemClickListener = itemClick;
    }

    public RenMaiAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }
    /**
     * A null list keeps the current rows, while an empty list clears them.
     */
    public void refreshDatas(List<FindBean.GroupListBean> list){
        if(null != list){

            datas.clear();
            datas.addAll(list);

            notifyDataSetChanged();
        }
    }
    public void appendDatas(List<FindBean.GroupListBean> list){

        if(null != list && !list.isEmpty()){

            datas.addAll(list);

            // The range start is taken after addAll: 10 old rows plus 5 new ones gives a size of
            // 15, so rows 10 to 14 are announced as inserted.
            notifyItemRangeInserted(datas.size() - list.size(), list.size());
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.binData(datas.get(position),position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RenMaiItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_ren_mai, parent, false);
        return new MyViewHolder(binding,itemClickListener);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private RenMaiItemBinding binding;
        private RenMaiItemViewModel viewModel;
        private OnRecyclerViewItemClickListener itemClickListener;


        public MyViewHolder(RenMaiItemBinding binding,OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemClickListener = itemClickListener;

        }

        public void binData(final FindBean.GroupListBean group,final int position) {
            // A reused holder may already carry a view model from an earlier row, and that model
            // is updated in place rather than replaced.
            if(null == binding.getViewModel()){
                viewModel = new RenMaiItemViewModel(group,itemView.getContext());
                binding.setViewModel(viewModel);

            }else {
                viewModel = binding.getViewModel();
                viewModel.convert(group);
            }

            // The handler is set again on every bind so that a click reports this bind's position
            // and group, not those of the row the holder showed before.
            binding.llFindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position,group,view);
                }
            });

        }
    }
}
