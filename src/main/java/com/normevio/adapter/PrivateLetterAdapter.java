/*
 * Shows a list of private-letter entries in a RecyclerView, with each row inflated through data
 * binding and backed by an item view model that the row reuses. The adapter owns one mutable list.
 * appendDatas, refreshDatas and remove change it, and each follows its change with the matching
 * notification. When an entry has a link, a fixed suffix is added to the row text and made
 * clickable by a span. A tap passes ClickFiter unless filter() returns true, then reaches the
 * holder, which opens the link in a web view or shows an error toast.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.PrivateLetterBean;
import com.normevio.common.utils.ClickFiter;
import com.normevio.databinding.PrivateLetterAdapterBinding;
import com.normevio.util.ActivityUtil;
import com.normevio.viewmodel.PrivateLetterItemViewModel;
import com.normevio.viewmodel.PrivateLetterItemViewModelContract;

import java.util.ArrayList;
import java.util.List;

public class PrivateLetterAdapter extends RecyclerView.Adapter<PrivateLetterAdapter.PrivateLetterAdapterViewHolder> {
    private boolean selectable = false;
    /**
     * Rows map one-to-one onto this list. getList hands out this same instance, so changes made
     * through it skip the adapter's notifications.
     */
    private List<PrivateLetterBean.PrivatesBean> items = new ArrayList<>();

    /**
     * Null or empty input does nothing. The inserted range starts at the old size: with 10 rows
     * and 5 appended, items grows to 15 and rows 10 to 14 are announced.
     */
    public void appendDatas(List<PrivateLetterBean.PrivatesBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        items.addAll(datas);
        notifyItemRangeInserted(items.size() - datas.size(), datas.size());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<PrivateLetterBean.PrivatesBean> getList() {
        return items;
    }

    /**
     * Replaces every row with the given list. Null keeps the current rows, while an empty list
     * clears them.
     */
    public void refreshDatas(List<PrivateLetterBean.PrivatesBean> list) {
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Indexes at or past the end are ignored. Removing a row shifts the later rows up by one, and
     * only the removal is announced.
     */
    public void remove(int position) {
        if (position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }

    }

    @Override
    public void onBindViewHolder(PrivateLetterAdapterViewHolder holder, int position) {
        PrivateLetterBean.PrivatesBean entry = items.get(position);
        holder.bindData(entry, position);
    }

    @Override
    public PrivateLetterAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, and the holder's itemView is the binding's llNoticeRoot.
        PrivateLetterAdapterBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_private_letter, parent, false);
        PrivateLetterAdapterViewHolder holder = new PrivateLetterAdapterViewHolder(binding);
        return holder;
    }

    /**
     * Implements the item contract so that both the view model and the link span can send an open
     * request back to this holder.
     */
    public static class PrivateLetterAdapterViewHolder extends RecyclerView.ViewHolder implements PrivateLetterItemViewModelContract {
        private PrivateLetterAdapterBinding binding;

        public PrivateLetterAdapterViewHolder(@NonNull PrivateLetterAdapterBinding binding) {
            super(binding.llNoticeRoot);
            this.binding = binding;
        }

        /**
         * A holder keeps the first view model it creates, and later binds only swap the entry and
         * position, so a recycled row reuses it. With a link, the text is the message plus the
         * suffix, and the span covers that last suffix occurrence. An empty message gives empty
         * text and no span. Without a link, the plain message is set.
         */
        public void bindData(PrivateLetterBean.PrivatesBean entry, int position) {
            if (binding.getItemViewModel() == null) {
                PrivateLetterItemViewModel itemViewModel = new PrivateLetterItemViewModel(entry, itemView.getContext(), this, position);
                binding.setItemViewModel(itemViewModel);
            } else {
                binding.getItemViewModel().setEntry(entry, position);
            }

            if (!TextUtils.isEmpty(entry.getLink())) {
                SpannableStringBuilder span;
                String mess;
                if (TextUtils.isEmpty(entry.getMessage())) {
                    mess = "";
                } else {
                    mess = entry.getMessage() + "相关链接";
                }
                span = new SpannableStringBuilder(mess);
                String tip = "相关链接";
                // lastIndexOf returns the last match, so the span covers the appended "相关链接"
                // suffix of the combined text.
                int index = mess.lastIndexOf(tip);
                if (index >= 0) {
                    span.setSpan(new PrivateLetterLinkSpan(entry, this), index, index + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the
                // TextView would draw the span but ignore touches on it.
                binding.tvContentNotice.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvContentNotice.setText(span);
            } else {
                binding.tvContentNotice.setText(entry.getMessage());
            }
        }

        @Override
        public void doClickOpen(PrivateLetterBean.PrivatesBean entry) {
            if (!TextUtils.isEmpty(entry.getLink())) {
                ActivityUtil.turnToWebView(entry.getLink());
            } else {
                Toast.makeText(NormevioApplication.getInstance(), "地址错误,请检查地址", Toast.LENGTH_SHORT).show();
            }
        }

        public PrivateLetterAdapterBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holds the entry and the contract so that a tap on the span opens that entry's link.
     */
    private static class PrivateLetterLinkSpan extends ClickableSpan {
        private PrivateLetterBean.PrivatesBean bean;
        private PrivateLetterItemViewModelContract contract;

        public PrivateLetterLinkSpan(PrivateLetterBean.PrivatesBean bean, PrivateLetterItemViewModelContract contract) {
            this.bean = bean;
            this.contract = contract;
        }

        @Override
        public void onClick(View widget) {
            // Taps for which ClickFiter.filter() returns true are dropped before they reach the
            // contract.
            if (ClickFiter.filter()) return;
            if (contract != null) contract.doClickOpen(bean);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                ds.setColor(Color.parseColor("#1a79ff"));
            } catch (Exception e) {
            }
        }
    }
}
