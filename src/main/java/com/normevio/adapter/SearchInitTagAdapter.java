/*
 * Shows up to four TagsBean.TagBean hot tags as item_search_init_tag rows. getItemCount caps the
 * count at DEFAULT_TAG_CNT, so onBindViewHolder only ever reads the first four tags. Each bind
 * builds a SearchItemTagViewModel from the tag's article title and name, and onRefresh swaps in
 * the whole list and redraws. A click goes to the listener that each holder copied at creation,
 * with the TagBean as the data.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.TagsBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SearchItemTagBinding;
import com.normevio.viewmodel.SearchItemTagViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchInitTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<TagsBean.TagBean> tags = new ArrayList<>();

    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;

    //搜索的初始化页面只显示4个热门标签
    private static final int  DEFAULT_TAG_CNT = 4;

    public SearchInitTagAdapter(Context context,List<TagsBean.TagBean> tags) {
        this.context = context;
        this.tags = tags;
    }



    @Override
    public int getItemCount() {
        // Rows are capped at four and a null list counts as empty: 10 tags show 4 rows, and 2 tags
        // show 2.
        return null == tags ? 0 : Math.min(DEFAULT_TAG_CNT, tags.size());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InitTagViewHolder tagViewHolder = (InitTagViewHolder) holder;
        TagsBean.TagBean tag = tags.get(position);
        tagViewHolder.bindData(tag,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SearchItemTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_init_tag,parent,false);
        return new InitTagViewHolder(binding,context,itemClickListener);
    }

    class InitTagViewHolder extends RecyclerView.ViewHolder {

        private SearchItemTagBinding binding;

        private int position;
        private Context context;
        private OnRecyclerViewItemClickListener itemClickListener;


        public InitTagViewHolder(SearchItemTagBinding binding,Context context,OnRecyclerViewItemClickListener itemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.itemClickListener = itemClickListener;
        }


        public void bindData(final TagsBean.TagBean tag,final int position){


            // A tag without an article gets an empty title instead of failing on getTitle.
            SearchItemTagViewModel vm = new SearchItemTagViewModel(context,tag.getArticle() == null? "" : tag.getArticle().getTitle(),tag.getName());
            binding.setViewModel(vm);
            // This applies the bindings now, so a recycled row shows the new tag immediately.
            binding.executePendingBindings();

            binding.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position, tag, view);
                }
            });
        }
    }

    /**
     * Only holders created after this call get the new listener.
     */
    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener clickLinstener){
        itemClickListener = clickLinstener;
    }

    public void onRefresh(List<TagsBean.TagBean> list){
        // The reference is replaced rather than copied, and passing null leaves zero rows because
        // getItemCount checks for null.
        tags = list;
        notifyDataSetChanged();
    }

}
