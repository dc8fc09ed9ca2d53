/*
 * Shows a caller-supplied list of SearchInitBean.EbrunAccountListBean accounts, with one
 * item_search_init_ebnumber row each. The constructor stores the list reference as given, and
 * nothing here replaces it, so getItemCount reads that list directly. Each bind creates a fresh
 * SearchItemEbNumberViewModel and applies it immediately. A click on viewRoot goes to the listener
 * that the holder captured when it was created.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.SearchInitBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SearchItemEbNumberBinding;
import com.normevio.viewmodel.SearchItemEbNumberViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchInitEbNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<SearchInitBean.EbrunAccountListBean> ebAccounts = new ArrayList<>();

    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;

    public SearchInitEbNumberAdapter(Context context,List<SearchInitBean.EbrunAccountListBean> ebAccounts) {
        this.context = context;
        // The list must not be null, because getItemCount calls size on it directly.
        this.ebAccounts = ebAccounts;
    }

    @Override
    public int getItemCount() {
        return ebAccounts.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns InitEbNumberViewHolder.
        InitEbNumberViewHolder viewHolder = (InitEbNumberViewHolder) holder;
        SearchInitBean.EbrunAccountListBean bean = ebAccounts.get(position);
        viewHolder.bindData(bean,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchItemEbNumberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_init_ebnumber,parent,false);
        return new InitEbNumberViewHolder(binding,context,itemClickListener);
    }

    class InitEbNumberViewHolder extends RecyclerView.ViewHolder {

        private SearchItemEbNumberBinding binding;

        private int position;
        private Context context;
        private OnRecyclerViewItemClickListener itemClickListener;


        public InitEbNumberViewHolder(SearchItemEbNumberBinding binding,Context context,OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.itemClickListener = itemClickListener;
        }


        public void bindData(final SearchInitBean.EbrunAccountListBean bean, final int position){


            SearchItemEbNumberViewModel vm = new SearchItemEbNumberViewModel(context,bean);
            binding.setViewModel(vm);
            // This forces the bindings to apply now, so the row shows this account before
            // RecyclerView lays it out.
            binding.executePendingBindings();

            // EBunm  点击
            binding.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean for this bind's position is passed, so the listener receives the
                    // account object itself.
                    itemClickListener.onItemClick(position, bean, view);
                }
            });
        }
    }

    /**
     * Only holders created after this call receive the listener, since each holder copies it in
     * onCreateViewHolder.
     */
    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener clickLinstener){
        itemClickListener = clickLinstener;
    }

}
