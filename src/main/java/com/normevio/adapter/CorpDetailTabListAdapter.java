/*
 * Shows a list of CorpDetailTabBean.DataBean.ListBean entries in a RecyclerView using two row
 * layouts. getItemViewType picks a layout from each entry's type, onCreateViewHolder inflates the
 * matching data-binding layout and wraps it in one of the two nested holders, and onBindViewHolder
 * hands the entry to that holder by checking its class. The adapter owns one list, and the
 * refresh, append and insert methods change it and then send the matching change notification.
 * Each holder receives the click listener when it is created, so setOnItemClickListener must be
 * called before the RecyclerView starts creating rows.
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
import com.normevio.bean.CorpDetailTabBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.view.RippleViewRelativeLayout;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.databinding.CorpDetailTabItemBinding;
import com.normevio.databinding.CorpDetailTabServerBinding;
import com.normevio.viewmodel.CorpDetailTabItemViewModel;
import com.normevio.viewmodel.CorpDetailTabServerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds CorpDetailTabBean list entries into two layouts. Entries whose bean type equals typeServer
 * get the server layout, and every other entry gets the normevio layout.
 */
public class CorpDetailTabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes. typeServer is also the entry type value that selects the
     * server row, so changing it changes which entries use that layout.
     */
    private static final int typeServer = 7;
    private static final int typeNormal = 1;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Backing list for every row. The positions passed to the notify calls index into this list.
     */
    private List<CorpDetailTabBean.DataBean.ListBean> items = new ArrayList<>();
    private Context context;

    public CorpDetailTabListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row. A null list leaves the current rows as they
     * are, while an empty list clears them.
     */
    public void refreshDatas(List<CorpDetailTabBean.DataBean.ListBean> newDatas) {
        if (newDatas != null) {
            items.clear();
            items.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<CorpDetailTabBean.DataBean.ListBean> appendDatas) {
        if (appendDatas != null && !appendDatas.isEmpty()) {
            items.addAll(appendDatas);
            // The new block starts at the old size. With 10 rows and 5 appended, the size becomes
            // 15 and the range 10 to 14 is announced.
            notifyItemRangeInserted(items.size() - appendDatas.size(), appendDatas.size());
        }
    }

    /**
     * Accepts only positions from 0 to size minus 1, and shifts the entry at that index down by
     * one. On an empty list every call is ignored, and adding after the last row goes through
     * appendData.
     */
    public void insertData(int position, CorpDetailTabBean.DataBean.ListBean entry) {
        if (position < 0 || position >= getItemCount() || entry == null) {
            return;
        }
        items.add(position, entry);
        notifyItemInserted(position);
    }

    /**
     * The old size is the index of the new entry, so with 6 rows the entry is announced at
     * position 6.
     */
    public void appendData(CorpDetailTabBean.DataBean.ListBean data) {
        if (data != null) {
            int posi = items.size();
            items.add(data);
            notifyItemInserted(posi);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it reach the screen only after a
     * matching notify call.
     */
    public List<CorpDetailTabBean.DataBean.ListBean> getLists() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type, so a holder of any other class would
        // be left unbound.
        if (holder instanceof HeadLineListAdapterViewHolder) {
            ((HeadLineListAdapterViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof CorpDetailTabServerViewHolder) {
            ((CorpDetailTabServerViewHolder) holder).binData(items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned code is what onCreateViewHolder later receives as viewType, so both methods
        // must agree on typeServer.
        if (items.get(position).getType() == typeServer) {
            return typeServer;
        }
        return typeNormal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeServer) {
            // Both layouts are inflated with attachToRoot false because RecyclerView attaches the
            // row itself.
            CorpDetailTabServerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_corp_detail_tab_server, parent, false);
            CorpDetailTabServerViewHolder holder = new CorpDetailTabServerViewHolder(listener, binding, context);
            return holder;
        }
        CorpDetailTabItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_corp_detail_tab_normevio, parent, false);
        HeadLineListAdapterViewHolder holder = new HeadLineListAdapterViewHolder(binding, listener, context);
        return holder;
    }

    /**
     * Only holders created after this call receive the listener, because each holder keeps the
     * reference it was given at creation.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row holder for server entries. Taps on rvrlItem report the bound position and entry.
     */
    public static class CorpDetailTabServerViewHolder extends RecyclerView.ViewHolder {

        public CorpDetailTabServerBinding mBinding;
        private OnRecyclerViewItemClickListener listener;
        private CorpDetailTabServerViewModel viewModel;
        private Context context;

        public CorpDetailTabServerViewHolder(OnRecyclerViewItemClickListener listener, CorpDetailTabServerBinding mBinding, Context context) {
            super(mBinding.getRoot());
            this.listener = listener;
            this.mBinding = mBinding;
            this.context = context;
        }

        public void binData(final CorpDetailTabBean.DataBean.ListBean bean, final int position) {
            // The view model is created once per holder. When the holder is reused, the same
            // instance gets the new bean, so what the row shows depends on setBean updating its
            // bound fields.
            if (mBinding.getViewModel() == null) {
                viewModel = new CorpDetailTabServerViewModel(itemView.getContext(), bean);
                mBinding.setViewModel(viewModel);
                // Forces the first binding to run now, so the row has its data before it is
                // measured.
                mBinding.executePendingBindings();
            } else {
                viewModel = mBinding.getViewModel();
                viewModel.setBean(bean);
            }
            // A new click listener is set on every bind so that it captures this bind's bean and
            // position. The position is the index at bind time and does not change when later
            // inserts shift rows without a rebind.
            mBinding.rvrlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, bean, v);
                }
            });


        }
    }

    /**
     * Row holder for all non-server entries. Its itemView is the rvrlItem view from the binding
     * rather than the binding root.
     */
    public static class HeadLineListAdapterViewHolder extends RecyclerView.ViewHolder {

        public CorpDetailTabItemBinding mHeadLineNewItemBinding1;
        CorpDetailTabItemViewModel viewModel;
        private OnRecyclerViewItemClickListener listener;
        private Context context;

        public HeadLineListAdapterViewHolder(@NonNull CorpDetailTabItemBinding mHeadLineNewItemBinding1,
                                             OnRecyclerViewItemClickListener listener,
                                             Context context) {
            super(mHeadLineNewItemBinding1.rvrlItem);
            this.mHeadLineNewItemBinding1 = mHeadLineNewItemBinding1;
            this.listener = listener;
            this.context = context;
        }

        public void bindData(final CorpDetailTabBean.DataBean.ListBean headLineListItemModel, final int position) {
            // Unlike the server holder, this holder builds a fresh view model on every bind, so
            // bindTags below works on the new instance's timeVis.
            viewModel = new CorpDetailTabItemViewModel(headLineListItemModel, itemView.getContext());
            mHeadLineNewItemBinding1.setHeadLineListItemViewModel(viewModel);
            mHeadLineNewItemBinding1.executePendingBindings();
            //处理文章标签
            bindTags(headLineListItemModel);
            // The ripple callback is attached only when a listener existed at creation time, and
            // the callback checks the listener again before using it.
            if (this.listener != null) {
                mHeadLineNewItemBinding1.rvrlItem.setOnRippleCompleteListener(new RippleViewRelativeLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewRelativeLayout rippleView) {
                        if (HeadLineListAdapterViewHolder.this.listener != null) {
                            if (viewModel != null) {
                                // Marks the row as read before the listener is told about the
                                // click.
                                viewModel.setReadRecordColor();
                            }
                            HeadLineListAdapterViewHolder.this.listener.onItemClick(position, headLineListItemModel, rippleView);

                        }
                    }
                });
            }
        }

        /**
         * Fills the tag flow layout from the entry's labels and picks a tag style and the time
         * visibility from them. A null or empty label list only hides the tag view.
         */
        private void bindTags(CorpDetailTabBean.DataBean.ListBean headLineListItemModel) {
            List<String> labels = headLineListItemModel.getLabels();
            if (labels == null || labels.isEmpty()) {
                mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.GONE);
            } else {
                if (!labels.isEmpty()) {
                    mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.VISIBLE);
                    // "广告" is checked first, so it takes priority over "置顶" when both are present.
                    // Either label hides the time and restyles every tag in the row, not only the
                    // matching one.
                    if (labels.contains("广告")) {
                        viewModel.timeVis.set(View.GONE);
                        //为广告时
                        mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(labels) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag TextView is freshly inflated into the flow layout, so
                                // the background and color set below stay with this row.
                                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg, mHeadLineNewItemBinding1.tgArticleTag, false);
                                textView.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_article_ad_bg));
                                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                                textView.setText(s);
                                return textView;
                            }
                        });
                    } else if (labels.contains("置顶")) {
                        viewModel.timeVis.set(View.GONE);
                        //置顶时
                        mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(labels) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg, mHeadLineNewItemBinding1.tgArticleTag, false);
                                textView.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                                textView.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                                textView.setText(s);
                                return textView;
                            }
                        });
                    } else {
                        // Plain labels keep the layout's default tag look and show the time.
                        viewModel.timeVis.set(View.VISIBLE);

                        mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(labels) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg, mHeadLineNewItemBinding1.tgArticleTag, false);
                                textView.setText(s);
                                return textView;
                            }
                        });
                    }
                } else {
                    viewModel.timeVis.set(View.VISIBLE);
                }
            }

        }
    }
}
