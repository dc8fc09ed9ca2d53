/*
 * Shows at most four recommended tags in a RecyclerView. Each row is bound through data binding to
 * a new SearchItemTagViewModel built from the tag's article title and name. The tag list is held
 * by reference and replaced as a whole by onRefresh. Row clicks reach the listener given to
 * setmOnItemClickLinstener. Each holder copies that listener when it is created, so the listener
 * must be set before rows are built.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.data.po.RecommendTags;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.SearchItemTagBinding;
import com.normevio.viewmodel.SearchItemTagViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended-tag grid bound through data binding; the count shown is capped.
 */
public class RecSubTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RecommendTags> tags = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;

    public RecSubTagAdapter(Context context, List<RecommendTags> datas) {
        this.context = context;
        // Keeps the caller's list instance rather than a copy, so later changes to it appear at
        // the next rebind.
        this.tags = datas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendTags entry = tags.get(position);
        ((TagViewHolder) viewHolder).bindTag(entry, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SearchItemTagBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_search_init_tag, parent, false);
        // The listener is read here once per holder, so a listener set later reaches only holders
        // created after that.
        TagViewHolder holder = new TagViewHolder(binding, context, itemClickListener);
        return holder;
    }

    /**
     * Swaps in a new list reference and rebinds every row. The four-row cap still applies to the
     * new list.
     */
    public void onRefresh(List<RecommendTags> datas) {
        this.tags = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most four rows: entries past the fourth are never shown.
        return Math.min(4, tags.size());
    }

    public void setmOnItemClickLinstener(OnRecyclerViewItemClickListener l) {
        this.itemClickListener = l;
    }

    private static class TagViewHolder extends RecyclerView.ViewHolder {
        private SearchItemTagBinding binding;
        private Context context;
        private int position;
        private OnRecyclerViewItemClickListener clickListener;

        public TagViewHolder(SearchItemTagBinding binding, Context context,
                             OnRecyclerViewItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            clickListener = listener;
        }

        /**
         * Builds a new view model on each bind and calls executePendingBindings, so a recycled row
         * shows the new tag at once instead of after the next binding pass. The click listener is
         * also reset on each bind, so it reports this bind's position and entry.
         */
        public void bindTag(final RecommendTags entry, final int position) {
            SearchItemTagViewModel viewModel =
                    new SearchItemTagViewModel(context, entry.getTagArticleTitle(), entry.getName());
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            binding.viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(position, entry, view);
                }
            });
        }
    }
}
