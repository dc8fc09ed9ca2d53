/*
 * Shows articles in two row layouts chosen by each article's type, and marks a row as read when
 * its ripple animation finishes. getItemViewType maps type 2 to the TS layout and every other type
 * to the news layout. onCreateViewHolder inflates the matching binding, and onBindViewHolder picks
 * the bind path by the holder's class. refreshDatas and appendDatas also reload the string of read
 * article IDs through FileUtils before they notify, and news rows receive that string when bound.
 * Both holder types reuse their view model across rebinds, draw the bean's mark list as tags in a
 * flow layout, and report a click only after the ripple completes.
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
import com.normevio.bean.ArticleBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.FileUtils;
import com.normevio.common.view.RippleViewLinearLayout;
import com.normevio.common.view.RippleViewRelativeLayout;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.databinding.HeadLineNewItemBinding1;
import com.normevio.databinding.HeadLineTsItemBinding;
import com.normevio.viewmodel.HeadLineItemTsViewModel;
import com.normevio.viewmodel.HeadLineListItemViewModel1;

import java.util.ArrayList;
import java.util.List;

/**
 * 子标签列表的Adapter
 */
public class SubTagsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type constants only need to differ from each other, and getItemViewType returns
     * no value other than these two.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_TS = 3;


    /**
     * The constructor's context is passed to every holder, which uses it to inflate and color the
     * tag views.
     */
    private Context context;
    private List<ArticleBean> articles;
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * Null until a call to refreshDatas or appendDatas reads it successfully.
     */
    private String readString;//所有阅读过的文章ID字符串集合

    public SubTagsListAdapter(Context context) {
        this.context = context;
        articles = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an article with type 2 gets VIEW_TYPE_TS (3), while types 0, 1 or 3 all get
        // VIEW_TYPE_NORMAL (1).
        int type = articles.get(position).getType();
        if (type == 2) {
            return VIEW_TYPE_TS;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than VIEW_TYPE_TS falls through to the news layout, so the holder
        // returned is never null.
        if (viewType == VIEW_TYPE_TS) {
            HeadLineTsItemBinding headLineTsListBinding = (HeadLineTsItemBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_headline_ts_list, parent, false);
            holder = new HeadLineTsAdapterViewHolder(headLineTsListBinding, itemClickListener, context);
        } else {
            HeadLineNewItemBinding1 headLineNewsListBinding = (HeadLineNewItemBinding1) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_headline_news, parent, false);
            holder = new HeadLineListAdapterViewHolder(headLineNewsListBinding, itemClickListener, context);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. The two classes match the
        // two layouts built in onCreateViewHolder one to one.
        if (holder instanceof HeadLineListAdapterViewHolder) {
            HeadLineListAdapterViewHolder NewsViewHolder = (HeadLineListAdapterViewHolder) holder;
            NewsViewHolder.bindData(articles.get(position), position, readString);
        } else if (holder instanceof HeadLineTsAdapterViewHolder) {
            HeadLineTsAdapterViewHolder NewsViewHolder = (HeadLineTsAdapterViewHolder) holder;
            // TS rows are bound without the read string.
            NewsViewHolder.bindData(articles.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Returns the backing list itself, so any outside change made without a notify call leaves the
     * RecyclerView out of step with the data.
     */
    public List<ArticleBean> getLists() {
        return articles;
    }

    public void refreshDatas(List<ArticleBean> datas) {
        if (datas != null) {
            try {
                // A failure to read is swallowed and the previous string stays in place, so the
                // refresh still goes ahead.
                readString = FileUtils.getReadString(context);
            } catch (Exception e) {
            }
            articles.clear();
            articles.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 给某个位置插入数据
     */
    public void insertData(int position, ArticleBean bean) {
        // Only positions that are already occupied are accepted. With 5 items, indexes 0 to 4
        // work, while 5 (the end), any negative index, or a null bean is ignored; appendData
        // covers the end.
        if (position >= 0 && position < getItemCount()) {
            if (bean != null) {
                articles.add(position, bean);
                notifyItemInserted(position);
            }
        }
    }

    /**
     * 给集合的最后追加数据
     */
    public void appendData(ArticleBean bean) {
        if (bean != null) {
            // The old size is the index the new item takes, so with 7 items the new one lands at
            // 7.
            int position = articles.size();
            articles.add(bean);
            notifyItemInserted(position);
        }
    }


    public void appendDatas(List<ArticleBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            articles.addAll(datas);
            // The read string is reloaded after the items are added but before the notify call, so
            // the new rows bind with the current value.
            try {
                readString = FileUtils.getReadString(context);
            } catch (Exception e) {
            }
            // With 20 articles and 10 appended, the size becomes 30, so rows 20 to 29 are
            // announced as inserted.
            notifyItemRangeInserted(articles.size() - datas.size(), datas.size());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holder for type 2 rows. Its listener and context come from the adapter at creation time, so
     * a listener set later does not reach holders that already exist.
     */
    public static class HeadLineTsAdapterViewHolder extends RecyclerView.ViewHolder {

        public HeadLineTsItemBinding mHeadLineTsItemBinding;
        private OnRecyclerViewItemClickListener itemClickListener;
        private Context context;

        public HeadLineTsAdapterViewHolder(@NonNull HeadLineTsItemBinding itemView, OnRecyclerViewItemClickListener itemClickListener, Context context) {
            super(itemView.getRoot());
            this.mHeadLineTsItemBinding = itemView;
            this.itemClickListener = itemClickListener;
            this.context = context;
        }

        /**
         * 对设置的标签以及设置样式
         */
        private void bindTags(final ArticleBean bean) {
            List<String> mark = bean.getMark();
            // A null or empty mark list hides the tag layout. Otherwise each tag is inflated from
            // tag_article_bg and given its text.
            if (mark != null && !mark.isEmpty()) {
                // Rows reaching this holder come from type 2 articles, so for them this check
                // passes and the tags are shown.
                if (bean.getType() == 2) {
                    if (!mark.isEmpty()) {
                        mHeadLineTsItemBinding.tgArticleTag.setVisibility(View.VISIBLE);
                        // A new TagAdapter is built on every bind, over the bean's own mark list.
                        mHeadLineTsItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(mark) {
                            @Override
                            public View getView(FlowLayout parent, int position, String tag) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                        mHeadLineTsItemBinding.tgArticleTag, false);
                                tv.setText(tag);
                                return tv;
                            }
                        });
                    }
                }
            } else {
                mHeadLineTsItemBinding.tgArticleTag.setVisibility(View.GONE);
            }
        }

        public void bindData(final ArticleBean bean, final int position) {
            HeadLineItemTsViewModel viewModel;
            // The first bind creates the view model, and a recycled holder keeps it and only swaps
            // the bean. Both paths flush bindings right away so content from the previous article
            // is not drawn.
            if (mHeadLineTsItemBinding.getHeadLineListItemViewModel() == null) {
                viewModel = new HeadLineItemTsViewModel(bean, itemView.getContext());
                mHeadLineTsItemBinding.setHeadLineListItemViewModel(viewModel);
                mHeadLineTsItemBinding.executePendingBindings();
            } else {
                viewModel = mHeadLineTsItemBinding.getHeadLineListItemViewModel();
                viewModel.setBean(bean);
                mHeadLineTsItemBinding.executePendingBindings();
            }

            // Tags are set after the view model so their visibility follows the bean just bound.
            bindTags(bean);

            if (itemClickListener != null) {
                final HeadLineItemTsViewModel finalViewModel = viewModel;
                // The click is reported only after the ripple finishes. The row is first recolored
                // as read, and then the listener gets the current adapter position and the bound bean.
                mHeadLineTsItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        // Checked again because the callback runs later than the bind.
                        if (itemClickListener != null) {
                            if (finalViewModel != null) {
                                finalViewModel.setReadRecordColor();
                            }
                            itemClickListener.onItemClick(getAdapterPosition(), bean, rippleView);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holder for every row whose type is not 2. Its item view is the rvrlItem ripple layout from
     * the binding, and that same layout carries the click callback.
     */
    public static class HeadLineListAdapterViewHolder extends RecyclerView.ViewHolder {

        public HeadLineNewItemBinding1 mHeadLineNewItemBinding1;
        private OnRecyclerViewItemClickListener itemClickListener;
        private Context context;

        public HeadLineListAdapterViewHolder(@NonNull HeadLineNewItemBinding1 itemView, OnRecyclerViewItemClickListener itemClickListener, Context context) {
            super(itemView.rvrlItem);
            this.mHeadLineNewItemBinding1 = itemView;
            this.itemClickListener = itemClickListener;
            this.context = context;
        }

        /**
         * 对设置的标签以及设置样式
         */
        private void bindTags(final ArticleBean bean) {
            List<String> mark = bean.getMark();
            if (mark != null && !mark.isEmpty()) {
                // Reached only when mark has entries, so the tag layout is always made visible
                // here.
                if (!mark.isEmpty()) {
                    mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.VISIBLE);
                    //修改广告标签的样式
                    if (mark.contains("广告")){
                        mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(mark) {
                            @Override
                            public View getView(FlowLayout parent, int position, String tag) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                        mHeadLineNewItemBinding1.tgArticleTag, false);
                                tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_article_ad_bg));
                                tv.setTextColor(context.getResources().getColor(R.color.color_595959));
                                tv.setText(tag);
                                tv.setText(tag);
                                return tv;
                            }
                        });
                    }else{
                        // Without the marker, tags keep the plain tag_article_bg look.
                        mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(mark) {
                            @Override
                            public View getView(FlowLayout parent, int position, String tag) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                        mHeadLineNewItemBinding1.tgArticleTag, false);
                                tv.setText(tag);
                                return tv;
                            }
                        });
                    }
                }
            } else {
                mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.GONE);
            }
        }

        public void bindData(final ArticleBean bean, final int position, String readString) {
            HeadLineListItemViewModel1 viewModel;
            // The same reuse rule as the TS holder: create once, then swap the bean on rebind,
            // flushing each time.
            if (mHeadLineNewItemBinding1.getHeadLineListItemViewModel() == null) {
                viewModel = new HeadLineListItemViewModel1(bean, itemView.getContext());
                mHeadLineNewItemBinding1.setHeadLineListItemViewModel(viewModel);
                mHeadLineNewItemBinding1.executePendingBindings();
            } else {
                viewModel = mHeadLineNewItemBinding1.getHeadLineListItemViewModel();
                viewModel.setBean(bean);
                mHeadLineNewItemBinding1.executePendingBindings();
            }

            // Applies the ad or plain tag styling for this bean after the view model is in place.
            bindTags(bean);

            if (itemClickListener != null) {
                // Copied into a final local so the anonymous ripple callback can use it.
                final HeadLineListItemViewModel1 finalViewModel = viewModel;
                // The listener fires after the ripple animation completes. The row is marked read
                // first, then the listener receives the current adapter position.
                mHeadLineNewItemBinding1.rvrlItem.setOnRippleCompleteListener(new RippleViewRelativeLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewRelativeLayout rippleView) {
                        if (itemClickListener != null) {
                            if (finalViewModel != null) {
                                finalViewModel.setReadRecordColor();
                            }
                            itemClickListener.onItemClick(getAdapterPosition(), bean, rippleView);
                        }
                    }
                });
            }
        }
    }
}
