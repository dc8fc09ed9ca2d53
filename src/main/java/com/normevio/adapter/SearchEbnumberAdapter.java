/*
 * Shows GodsBean search results in a RecyclerView, with one item_search_ebnumber row per bean.
 * refreshDatas replaces the list and appendDatas extends it, and each row builds a fresh
 * SearchEbNumberItemViewModel and binds it at once. Two callbacks are used: a follow callback for
 * the llFollow area and a general item callback for the whole row. Both are copied into each
 * holder when onCreateViewHolder runs, so both setters need to be called before rows are first
 * created.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.GodsBean;
import com.normevio.databinding.EbNumberSearchItemBinding;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.viewmodel.SearchEbNumberItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: SearchEbnumberAdapter
 * @Package com.normevio.adapter
 * @Description: 搜索返回的ebnumber的adapter
 */

public class SearchEbnumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<GodsBean> datas;
    private OnItemClickListener<GodsBean> itemClickListener;
    /**
     * This field is public as well as settable, and its value is read only when a holder is
     * created.
     */
    public EbNumberItemFollowClickLinstener mOnEbNumberItemFollowClickLinstener;

    private Context context;

    public SearchEbnumberAdapter(Context context){
        this.datas = new ArrayList<>();
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void appendDatas(List<GodsBean> datas){
        if(null != datas && !datas.isEmpty()){
            this.datas.addAll(datas);
            // The start index is computed after addAll: 8 rows plus 4 new ones gives 12, so 4 rows
            // are announced starting at index 8.
            notifyItemRangeInserted(this.datas.size()
              - datas.size(), datas.size());
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns EbNumberViewHolder.
        EbNumberViewHolder viewHolder = (EbNumberViewHolder) holder;
        GodsBean bean = datas.get(position);
        viewHolder.bindData(bean,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EbNumberSearchItemBinding binding = (EbNumberSearchItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_ebnumber,parent,false);
        EbNumberViewHolder viewHolder = new EbNumberViewHolder(binding,context,itemClickListener,mOnEbNumberItemFollowClickLinstener);
        return viewHolder;
    }

    /**
     * A null list is ignored, and an empty one clears the results.
     */
    public void refreshDatas(List<GodsBean> datas){
        if(null != datas){
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

    }

    class EbNumberViewHolder extends RecyclerView.ViewHolder{

        private EbNumberSearchItemBinding binding;
        private Context context;
        private EbNumberItemFollowClickLinstener followClickListener;
        private OnItemClickListener<GodsBean> itemClickListener;

        public EbNumberViewHolder(EbNumberSearchItemBinding binding,Context context,OnItemClickListener<GodsBean> itemClickListener,
                                  EbNumberItemFollowClickLinstener followClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.itemClickListener = itemClickListener;
            this.followClickListener = followClickListener;
        }

        public void bindData(final GodsBean bean,final int position) {

            // A new view model is made on every bind, so no state from a previous row carries over
            // to a recycled holder.
            SearchEbNumberItemViewModel viewModel = new SearchEbNumberItemViewModel(context,bean);
            binding.setViewModel(viewModel);
            // This applies the new bindings right away, so the row shows this bean's data before
            // RecyclerView lays it out rather than on a later frame.
            binding.executePendingBindings();

            //初始化几个点击监听
            binding.llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followClickListener.onEbNumberItemFollowClick(position,bean);
                }
            });
            // A click on the root reports the root view itself, while a follow click goes to the
            // separate follow callback with only the position and the bean.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position,bean,binding.getRoot());
                }
            });
        }
    }

    public void setmOnEbNumberItemFollowClickLinstener(EbNumberItemFollowClickLinstener mOnEbNumberItemFollowClickLinstener) {
        this.mOnEbNumberItemFollowClickLinstener = mOnEbNumberItemFollowClickLinstener;
    }


    /**
     * This is the callback for the follow area of a row, and it receives the row position and the
     * row's bean.
     */
    public interface EbNumberItemFollowClickLinstener{
        void onEbNumberItemFollowClick(int posistion, GodsBean data);
    }

    public void setmOnItemClickLinstener(OnItemClickListener<GodsBean> onItemClickLinstener){
        this.itemClickListener = onItemClickLinstener;
    }
}
