/*
 * Lists trade items as selectable labels and keeps a single selection across all rows. The inner
 * holder reads the adapter's shared selectedView and selectedPosition, so a tap resets the
 * previous label's look and bean flag before marking the tapped one, then reports the tap to the
 * listener. The item list is the one passed to the constructor, and its beans' selected flags are
 * changed in place.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.NewsTradeBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.NewsTaskAdapterBinding;
import com.normevio.viewmodel.NewsTradeItemViewModel;

import java.util.List;

public class NewsTradeAdapter extends RecyclerView.Adapter<NewsTradeAdapter.NewsTradeViewHolder> {
    private List<NewsTradeBean> items;
    /**
     * selectedView is the name label styled as selected; selectedPosition is that item's index and
     * starts at 0 while selectedView is still null.
     */
    private TextView selectedView;
    private int selectedPosition;

    public NewsTradeAdapter(List<NewsTradeBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NewsTradeViewHolder newsTradeViewHolder, int i) {
        newsTradeViewHolder.bindItem(items.get(i), i);
    }

    @Override
    public NewsTradeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NewsTaskAdapterBinding binding = (NewsTaskAdapterBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_news_trade, viewGroup, false);
        return new NewsTradeViewHolder(binding, listener);
    }

    /**
     * Not static, so each holder reaches the adapter's items and selection fields.
     */
    class NewsTradeViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener listener;
        private NewsTaskAdapterBinding binding;


        public NewsTradeViewHolder(NewsTaskAdapterBinding binding, OnRecyclerViewItemClickListener listener) {
            super(binding.llNewTradeItemRoot);
            this.binding = binding;
            this.listener = listener;
        }

        public void bindItem(final NewsTradeBean bean, final int position) {

            // The first bind creates the view model; a reused holder gets setContent with the new
            // bean.
            if (binding.getViewModel() == null) {
                NewsTradeItemViewModel viewModel = new NewsTradeItemViewModel(itemView.getContext(), bean);
                binding.setViewModel(viewModel);
            } else {
                NewsTradeItemViewModel viewModel = binding.getViewModel();
                viewModel.setContent(bean);
            }
            binding.llNewTradeItemRoot.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // Selection only changes when a listener is set; without one the tap does
                    // nothing.
                    if (listener != null) {
                        if (selectedView != null) {
                            selectedView.setBackgroundResource(R.drawable.channel_news_trade_item_bg);
                            selectedView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_1c1c1c));
                            // The bounds check keeps a stored index that no longer fits the list,
                            // for example after the list shrank, from throwing.
                            if (selectedPosition >=0 && selectedPosition<items.size())
                            items.get(selectedPosition).setSelected(false);
                        }
                        // Example: tapping row 2 after row 0 restores row 0's background and
                        // color, clears its flag, then styles row 2 and sets its flag before
                        // calling onItemClick.
                        selectedView = binding.tvName;
                        selectedPosition = position;
                       binding.tvName.setBackgroundResource(R.drawable.bg_border1px_1a79ff_redius3px);
                        binding.tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.color_1D71DA));
                        items.get(position).setSelected(true);
                        listener.onItemClick (position, bean, v);
                    }
                }
            });

        }
    }
}
