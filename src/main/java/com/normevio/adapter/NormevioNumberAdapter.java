/*
 * Shows NormevioNumberBean.FeedsBean entries in a RecyclerView with one data-binding layout and an
 * optional row of tags. The adapter owns its list and changes it through refreshDatas,
 * appendDatas, insertData and appendData, each followed by the matching notification. Binding
 * keeps one NormevioNumberItemViewModel per holder and swaps in the new entry on later binds, then
 * fills the tag flow layout from the feed's mark list. The adapter sets no click handling on its
 * rows.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.NormevioNumberBean;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.databinding.NormevioNumberAdapterBinding;
import com.normevio.viewmodel.NormevioNumberItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list of NormevioNumberBean.FeedsBean entries with an optional row of tags.
 */
public class NormevioNumberAdapter extends RecyclerView.Adapter<NormevioNumberAdapter.NormevioNumberAdapterViewHolder> {

    /**
     * Backing list for every row. getLists hands out this same instance.
     */
    private List<NormevioNumberBean.FeedsBean> items = new ArrayList<>();

    private Context context;

    public NormevioNumberAdapter(Context context) {
        this.context = context;
    }


    /**
     * A null list keeps the current rows, while an empty list clears them and redraws.
     */
    public void refreshDatas(List<NormevioNumberBean.FeedsBean> newDatas) {
        if (newDatas != null) {
            items.clear();
            items.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<NormevioNumberBean.FeedsBean> appendDatas) {
        if (appendDatas != null && !appendDatas.isEmpty()) {
            items.addAll(appendDatas);
            // The range starts at the old size. With 20 rows and 10 appended, positions 20 to 29
            // are announced.
            notifyItemRangeInserted(items.size() - appendDatas.size(), appendDatas.size());
        }
    }

    /**
     * Accepts only positions from 0 to size minus 1. The entry goes before the one that was at
     * that index, and adding at the end needs appendData.
     */
    public void insertData(int position, NormevioNumberBean.FeedsBean entry) {
        if (position < 0 || position >= getItemCount() || entry == null) {
            return;
        }
        items.add(position, entry);
        notifyItemInserted(position);
    }

    public void appendData(NormevioNumberBean.FeedsBean data) {
        if (data != null) {
            // The old size is the new entry's index, so with 6 rows the entry is announced at
            // position 6.
            int posi = items.size();
            items.add(data);
            notifyItemInserted(posi);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so edits made through it are not shown until a notify call.
     */
    public List<NormevioNumberBean.FeedsBean> getLists() {
        return items;
    }

    @Override
    public void onBindViewHolder(NormevioNumberAdapterViewHolder holder, final int position) {
        holder.bindData(items.get(position), position);


    }

    @Override
    public NormevioNumberAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormevioNumberAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_normevio_number, parent, false);
        NormevioNumberAdapterViewHolder holder = new NormevioNumberAdapterViewHolder(binding, context);
        return holder;
    }


    public static class NormevioNumberAdapterViewHolder extends RecyclerView.ViewHolder {

        private NormevioNumberAdapterBinding binding;
        private Context context;

        public NormevioNumberAdapterViewHolder(@NonNull NormevioNumberAdapterBinding binding, Context context) {
            // itemView is the binding's newItem view, which is the view RecyclerView lays out and
            // recycles for this row.
            super(binding.newItem);
            this.context = context;
            this.binding = binding;
        }

        public void bindData(final NormevioNumberBean.FeedsBean headLineListItemModel, final int position) {
            // The first bind creates the view model and forces the binding to run now. Later binds
            // on a recycled holder only call setEntry, so the row depends on the model updating
            // its bound fields.
            if (binding.getItemViewModel() == null) {
                NormevioNumberItemViewModel viewModel = new NormevioNumberItemViewModel(headLineListItemModel, itemView.getContext());
                binding.setItemViewModel(viewModel);
                binding.executePendingBindings();
            } else {
                binding.getItemViewModel().setEntry(headLineListItemModel);
            }


            //处理文章标签
            bindTags(headLineListItemModel);
        }

        /**
         * Reads the mark list through getFeed, so each entry must carry a feed. A null or empty
         * mark list hides the tag layout.
         */
        private void bindTags(final NormevioNumberBean.FeedsBean entry) {
            List<String> mark = entry.getFeed().getMark();
            if (mark == null || mark.isEmpty()) {
                binding.tgArticleTag.setVisibility(View.GONE);
            } else {
                binding.tgArticleTag.setVisibility(View.VISIBLE);
                // When the mark list contains "置顶", every tag in the row gets the top background
                // and color, not only the matching one. A fresh TextView is inflated per tag, so
                // this styling stays with this row.
                if (mark.contains("置顶")) {
                    //置顶时
                    binding.tgArticleTag.setAdapter(new TagAdapter<String>(mark) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg, binding.tgArticleTag, false);
                            textView.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                            textView.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                            textView.setText(s);
                            return textView;
                        }
                    });
                } else {
                    // All other mark lists use the tag layout's default look.
                    binding.tgArticleTag.setAdapter(new TagAdapter<String>(mark) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg, binding.tgArticleTag, false);
                            textView.setText(s);
                            return textView;
                        }
                    });
                }
            }

        }
    }


}
