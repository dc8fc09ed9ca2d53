/*
 * Backs a RecyclerView headline feed with a list of ArticleBean, choosing one of seven row layouts
 * for each article and binding it through a data-binding view model. getItemViewType maps an
 * article's type and style to a view-type key, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder sends the article to that holder's bindData. Each holder fills its
 * tag strip from the article's mark list, hides or shows the time field depending on whether a tag
 * marker is present, and routes ripple completion to the shared click listener. The adapter owns
 * the article list; the refresh, insert and append methods change it and then send the matching
 * RecyclerView notification.
 */
package com.normevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.activity.NormevioNumberDetailsActivity;
import com.normevio.bean.ArticleBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.ActivityStartIntentUtils;
import com.normevio.common.view.RippleViewLinearLayout;
import com.normevio.common.view.RippleViewRelativeLayout;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.databinding.HeadLineNormevioNumberItemBinding;
import com.normevio.databinding.HeadLineNewItemBinding1;
import com.normevio.databinding.HeadLineQuestionTopItemBinding;
import com.normevio.databinding.HeadLineTopicItemBinding;
import com.normevio.databinding.HeadLineTsItemBinding;
import com.normevio.databinding.HeadLineVoteItemBinding;
import com.normevio.databinding.HeadLineZBItemBinding;
import com.normevio.base.util.StringUtils;
import com.normevio.viewmodel.HeadLineItemNormevioNumberViewModel;
import com.normevio.viewmodel.HeadLineItemQuestionViewModel;
import com.normevio.viewmodel.HeadLineItemTopicViewModel;
import com.normevio.viewmodel.HeadLineItemTsViewModel;
import com.normevio.viewmodel.HeadLineItemVoteViewModel;
import com.normevio.viewmodel.HeadLineListItemViewModel1;
import com.normevio.viewmodel.HeadLineListItemZBViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders get the click listener and context when they are created, so both must be set before the
 * RecyclerView asks for its first holder.
 */
public class HeadLineListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are only keys passed from getItemViewType to onCreateViewHolder. Some match
     * article type numbers, but not all: VIEW_TYPE_TS is 3 and is chosen for article type 2, and
     * VIEW_TYPE_NORMEVIO_NUMBER is 5 and is chosen for type 13.
     */
    private static final int VIEW_TYPE_NEWS = 1;
    private static final int VIEW_TYPE_TOPIC = 2;
    private static final int VIEW_TYPE_TS = 3;
    /**
     * Question, vote and live-list rows use keys equal to their article type numbers (12, 16, 27).
     */
    private static final int VIEW_TYPE_QUESTION = 12;
    private static final int VIEW_TYPE_VOTE = 16;
    private static final int VIEW_TYPE_ZB = 27;
    private static final int VIEW_TYPE_NORMEVIO_NUMBER = 5;
    /**
     * Passed into each holder's constructor; setting a new listener later does not reach holders
     * that already exist.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * Used by the holders to inflate tag views, to read tag text colors and, for the author row,
     * to start the details activity.
     */
    private Context context;
    /**
     * Backing list for every position lookup; it is never replaced, only cleared and refilled, so
     * getLists always hands back this same instance.
     */
    private List<ArticleBean> articles = new ArrayList<>();


    /**
     * The context is kept for the adapter's whole life and shared with every holder it creates.
     */
    public HeadLineListAdapter1(Context context){
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row. Replacing
     * everything uses notifyDataSetChanged, so no item animations run.
     */
    public void refreshDatas(List<ArticleBean> articles) {
        if (articles != null) {
            this.articles.clear();
            this.articles.addAll(articles);
            notifyDataSetChanged();
        }
    }

    /**
     * The location must already be an occupied index, from 0 to size minus 1, so this cannot add
     * at the end; with 5 rows, location 5 is ignored and appendData must be used. A null article
     * is also ignored.
     */
    public void insertData(int location, ArticleBean article) {
        if (location >= 0 && location < getItemCount() && article != null) {
            articles.add(location, article);
            notifyItemInserted(location);
        }
    }

    /**
     * The index is read before the add, so with 4 rows the new article lands at index 4 and
     * exactly that position is notified.
     */
    public void appendData(ArticleBean article) {
        if (article != null) {
            int curIndex = articles.size();
            articles.add(article);
            notifyItemInserted(curIndex);
        }
    }

    /**
     * The range start is worked out after the add: with 10 rows and 3 new, size becomes 13 and the
     * notified range is start 13 - 3 = 10, count 3. Null or empty input does nothing.
     */
    public void appendDatas(List<ArticleBean> articles) {
        if (articles != null && !articles.isEmpty()) {
            this.articles.addAll(articles);
            notifyItemRangeInserted(this.articles.size() - articles.size(), articles.size());
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are not announced to the
     * RecyclerView unless the caller notifies.
     */
    public List<ArticleBean> getLists() {
        return articles;
    }

    /**
     * Affects only holders created after this call, since each holder keeps the listener it was
     * built with.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by the holder's runtime class, which onCreateViewHolder chose from
        // getItemViewType, so each article reaches the holder built for its type.
        if (holder instanceof HeadLineListAdapterViewHolder) {
            ((HeadLineListAdapterViewHolder) holder).bindData(articles.get(position), position);
        }else if(holder instanceof HeadLineListNormevioNumberViewHolder){
            ((HeadLineListNormevioNumberViewHolder)holder).bindData(articles.get(position),position);
        }else if(holder instanceof HeadLineTsAdapterViewHolder){
            ((HeadLineTsAdapterViewHolder)holder).bindData(articles.get(position),position);
        }else if(holder instanceof HeadLineListVoteViewHolder){
            ((HeadLineListVoteViewHolder)holder).bindData(articles.get(position),position);
        }else if(holder instanceof  HeadLineListTopicViewHolder){
            ((HeadLineListTopicViewHolder)holder).bindData(articles.get(position),position);
        }else if(holder instanceof HeadLineQuestionViewHolder){
            ((HeadLineQuestionViewHolder)holder).bindData(articles.get(position),position);
        }else if(holder instanceof HeadLineListNormevioZBViewHolder){

            ((HeadLineListNormevioZBViewHolder)holder).bindData(articles.get(position),position);
            // Live-list rows are clickable and enabled only when the article has a non-empty URL;
            // both flags are set on every bind so a recycled row cannot keep the state of an
            // earlier article.
            ArticleBean bean = articles.get(position);
            if(bean.getUrl()!=null && bean.getUrl().length()>0){
                ((HeadLineListNormevioZBViewHolder) holder).itemView.setClickable(true);
                ((HeadLineListNormevioZBViewHolder) holder).itemView.setEnabled(true);
            }else{
                ((HeadLineListNormevioZBViewHolder) holder).itemView.setClickable(false);
                ((HeadLineListNormevioZBViewHolder) holder).itemView.setEnabled(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, since the RecyclerView adds the row
        // itself, and hands the binding to a holder along with the listener and the adapter
        // context.
        if(viewType == VIEW_TYPE_QUESTION){
            HeadLineQuestionTopItemBinding mHeadLineSpecialItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_question_top, parent, false);
            return new HeadLineQuestionViewHolder(onItemClickListener, mHeadLineSpecialItemBinding, context);
        }else if(viewType == VIEW_TYPE_TOPIC){
            HeadLineTopicItemBinding mHeadLineTopicItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_topic, parent, false);
            return new HeadLineListTopicViewHolder(onItemClickListener, mHeadLineTopicItemBinding, context);
        }else if(viewType == VIEW_TYPE_NORMEVIO_NUMBER){
            HeadLineNormevioNumberItemBinding normevioNumberItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_normevio, parent, false);
            return new HeadLineListNormevioNumberViewHolder(onItemClickListener, normevioNumberItemBinding, context);
        }else if (viewType == VIEW_TYPE_TS) {
            HeadLineTsItemBinding mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_ts_list, parent, false);
            return new HeadLineTsAdapterViewHolder(mViewBinding, onItemClickListener,context);
        }else if(viewType == VIEW_TYPE_ZB) {
            HeadLineZBItemBinding mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_zb_list, parent, false);
            return new HeadLineListNormevioZBViewHolder(onItemClickListener, mViewBinding,context);
        }else if (viewType == VIEW_TYPE_VOTE){
            HeadLineVoteItemBinding headLineVoteItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_vote, parent, false);
            return new HeadLineListVoteViewHolder(onItemClickListener, headLineVoteItemBinding, context);
        }else{
            // VIEW_TYPE_NEWS and any key not matched above both land here and get the plain news
            // layout.
            HeadLineNewItemBinding1 mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_headline_news, parent, false);
            return new HeadLineListAdapterViewHolder(mViewBinding, onItemClickListener,context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: type 13 wins over everything, then style 2 forces the news layout
        // whatever the type. For example, type 3 with style 2 gives VIEW_TYPE_NEWS, while type 3
        // with any other style gives VIEW_TYPE_TOPIC.
        if (articles.get(position).getType() == 13) {
            return VIEW_TYPE_NORMEVIO_NUMBER;
        } else if (articles.get(position).getStyle() == 2) {
            return VIEW_TYPE_NEWS;
        } else if (articles.get(position).getType() == 3) {
            return VIEW_TYPE_TOPIC;
        }else if (articles.get(position).getType() == 2) {
            return VIEW_TYPE_TS;
        }else if(articles.get(position).getType() == 12){
            return VIEW_TYPE_QUESTION;
        }else if(articles.get(position).getType() == 16 ) {
            return VIEW_TYPE_VOTE;
        }else if(articles.get(position).getType() == 27) {
            return VIEW_TYPE_ZB;
        }else{
            // Any type not listed above, including types 1 and 5, shows as a plain news row.
            return VIEW_TYPE_NEWS;
        }
    }


    /**
     * Plain news row. Unlike the other holders, it builds a fresh view model on every bind instead
     * of reusing the one on the binding.
     */
    public static class HeadLineListAdapterViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        public HeadLineNewItemBinding1 mHeadLineNewItemBinding1;
        /**
         * Holds the view model from the latest bind, so applyTags and the click callback both act
         * on the current article.
         */
        HeadLineListItemViewModel1 viewModel;
        private Context context;

        public HeadLineListAdapterViewHolder(@NonNull HeadLineNewItemBinding1 mHeadLineNewItemBinding1, OnRecyclerViewItemClickListener itemClickListener,Context context) {
            // The row root is the ripple container rvrlItem, which also receives the click
            // handling.
            super(mHeadLineNewItemBinding1.rvrlItem);
            this.mHeadLineNewItemBinding1 = mHeadLineNewItemBinding1;
            this.itemClickListener = itemClickListener;
            this.context = context;
        }

        /**
         * Hides the tag strip when there are no marks; otherwise it picks one of three tag styles
         * by which marker string the list contains, checking the first marker before the second,
         * and sets the time field's visibility with it.
         */
        private void applyTags(ArticleBean bean) {
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.GONE);
                return;
            }
            if(!tags.isEmpty()){
                mHeadLineNewItemBinding1.tgArticleTag.setVisibility(View.VISIBLE);
            }else{
                viewModel.timeVis.set(View.VISIBLE);
            }

            // A list holding both marker strings takes this branch, because this check runs first;
            // the time field is hidden and every tag in the list gets this background and the grey
            // text color.
            if (tags.contains("\u5e7f\u544a")) {
                viewModel.timeVis.set(View.GONE);
                mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineNewItemBinding1.tgArticleTag,
                                false);
                        // The background comes from the application's resources, while the text
                        // color comes from the adapter context.
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_article_ad_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_999999));
                        tv.setText(o);
                        return tv;
                    }
                });
            } else  if (tags.contains("\u7f6e\u9876")){
                viewModel.timeVis.set(View.GONE);
                mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineNewItemBinding1.tgArticleTag,
                                false);
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                        tv.setText(o);
                        return tv;
                    }
                });
            } else{
                // Neither marker string is present, so the time field is shown and the tags keep
                // the layout's default look.
                viewModel.timeVis.set(View.VISIBLE);
                mHeadLineNewItemBinding1.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineNewItemBinding1.tgArticleTag,
                                false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        /**
         * Needs viewModel set before applyTags runs, because applyTags writes timeVis on it; this
         * order of steps guarantees that.
         */
        public void bindData(ArticleBean bean, int position) {
            HeadLineListItemViewModel1 viewModel = new HeadLineListItemViewModel1(bean, itemView.getContext());
            this.viewModel = viewModel;
            mHeadLineNewItemBinding1.setHeadLineListItemViewModel(viewModel);
            // Forces the binding to push the new model into the views now, so the row is filled
            // before RecyclerView measures and draws it.
            mHeadLineNewItemBinding1.executePendingBindings();

            applyTags(bean);
            if (itemClickListener != null) {
                // The listener captures this bind's bean and reads the current adapter position at
                // click time. Each rebind replaces it.
                mHeadLineNewItemBinding1.rvrlItem.setOnRippleCompleteListener(new RippleViewRelativeLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewRelativeLayout rippleView) {
                        // NO_POSITION means the holder has been removed or is being rebound, so
                        // the click is dropped rather than reported against a wrong index.
                        int currentPosition = getAdapterPosition();
                        if (itemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                            if (HeadLineListAdapterViewHolder.this.viewModel != null) {
                                // Read through the holder field, not the captured local, so the
                                // read color goes to whatever model the holder holds when the
                                // click lands.
                                HeadLineListAdapterViewHolder.this.viewModel.setReadRecordColor();
                            }
                            itemClickListener.onItemClick(currentPosition, bean, rippleView);
                        }
                    }
                });

            }
        }
    }

    /**
     * Row for type 2 articles. It reuses one view model per holder and swaps in each new article
     * with setBean.
     */
    public static class HeadLineTsAdapterViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        private Context context;
        public HeadLineTsItemBinding mHeadLineTsItemBinding;
        /**
         * Set from the binding on every bind, so applyTags and the click callback act on the model
         * that is actually bound.
         */
        HeadLineItemTsViewModel viewModel;

        public HeadLineTsAdapterViewHolder(@NonNull HeadLineTsItemBinding mHeadLineTsItemBinding, OnRecyclerViewItemClickListener itemClickListener,Context context) {
            super(mHeadLineTsItemBinding.getRoot());
            this.itemClickListener = itemClickListener;
            this.mHeadLineTsItemBinding = mHeadLineTsItemBinding;
            this.context = context;
        }

        /**
         * The time field's visibility is left as it was when there are no marks.
         */
        private void applyTags(ArticleBean bean) {
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mHeadLineTsItemBinding.tgArticleTag.setVisibility(View.GONE);
                return;
            }

            // This holder is only built for type 2 articles, so within this adapter the type check
            // passes whenever marks are present.
            if (bean.getType() == 2 && !tags.isEmpty()) {
                mHeadLineTsItemBinding.tgArticleTag.setVisibility(View.VISIBLE);

                // With the second marker string, the time field is hidden and the tags get the
                // orange style; otherwise the time field is shown and the tags keep the default
                // look.
                if (tags.contains("\u7f6e\u9876")) {
                    viewModel.timeVis.set(View.GONE);
                    mHeadLineTsItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                    mHeadLineTsItemBinding.tgArticleTag,
                                    false);
                            tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                            tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                            tv.setText(o);
                            return tv;
                        }
                    });
                } else {
                    viewModel.timeVis.set(View.VISIBLE);
                    mHeadLineTsItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                    mHeadLineTsItemBinding.tgArticleTag,
                                    false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }
            }
        }

        public void bindData(ArticleBean bean, int position) {
            // The first bind on a holder creates and binds the model; later binds feed the new
            // article into the existing model, so the binding object itself is not replaced.
            if (mHeadLineTsItemBinding.getHeadLineListItemViewModel() == null) {
                HeadLineItemTsViewModel viewModel = new HeadLineItemTsViewModel(bean, itemView.getContext());
                this.viewModel = viewModel;
                mHeadLineTsItemBinding.setHeadLineListItemViewModel(viewModel);
                mHeadLineTsItemBinding.executePendingBindings();
            } else {
                viewModel = mHeadLineTsItemBinding.getHeadLineListItemViewModel();
                viewModel.setBean(bean);
            }

            applyTags(bean);

            if (itemClickListener != null) {
                // The listener captures position and bean from this bind; a rebind installs a new
                // listener with fresh values.
                mHeadLineTsItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        if (itemClickListener != null) {
                            if (viewModel != null) {
                                viewModel.setReadRecordColor();
                            }
                            // Reports the position the row had when it was bound, not one looked
                            // up at click time.
                            itemClickListener.onItemClick(position, bean, rippleView);
                        }
                    }
                });

            }
        }
    }

    /**
     * Topic row for type 3 articles, with the same reuse-and-setBean pattern as the type 2 row.
     */
    public static class HeadLineListTopicViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        public HeadLineTopicItemBinding mHeadLineTopicItemBinding;
        /**
         * Public and set on every bind; applyTags expects it to be non-null, so bindData assigns
         * it first.
         */
        public HeadLineItemTopicViewModel headLineItemTopicViewModel;
        private Context context;

        public HeadLineListTopicViewHolder(OnRecyclerViewItemClickListener itemClickListener, HeadLineTopicItemBinding mHeadLineTopicItemBinding,Context context) {
            super(mHeadLineTopicItemBinding.getRoot());
            this.itemClickListener = itemClickListener;
            this.mHeadLineTopicItemBinding = mHeadLineTopicItemBinding;
            this.context = context;
        }

        private void applyTags(ArticleBean bean) {
            // Reset to visible before anything else, so a reused model does not keep a hidden time
            // field from an earlier pinned article, even when this article has no marks.
            headLineItemTopicViewModel.timeVis.set(View.VISIBLE);
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mHeadLineTopicItemBinding.tgArticleTag.setVisibility(View.GONE);
                return;
            }

            mHeadLineTopicItemBinding.tgArticleTag.setVisibility(View.VISIBLE);

            // Only the second marker string changes the look here; the time field is hidden and
            // the tags get the orange style.
            if (tags.contains("\u7f6e\u9876")) {
                headLineItemTopicViewModel.timeVis.set(View.GONE);
                mHeadLineTopicItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineTopicItemBinding.tgArticleTag,
                                false);
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                        tv.setText(o);
                        return tv;
                    }
                });
            }  else{
                headLineItemTopicViewModel.timeVis.set(View.VISIBLE);
                mHeadLineTopicItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineTopicItemBinding.tgArticleTag,
                                false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        public void bindData(ArticleBean bean, int position) {
            // Creates the model on the first bind and calls setBean on it on later binds; either
            // way the field ends up pointing to the bound model.
            if (mHeadLineTopicItemBinding.getHeadLineListItemViewModel() == null) {
                headLineItemTopicViewModel = new HeadLineItemTopicViewModel(bean, itemView.getContext());
                mHeadLineTopicItemBinding.setHeadLineListItemViewModel(headLineItemTopicViewModel);
                mHeadLineTopicItemBinding.executePendingBindings();
            } else {
                headLineItemTopicViewModel = mHeadLineTopicItemBinding.getHeadLineListItemViewModel();
                headLineItemTopicViewModel.setBean(bean);
            }

            applyTags(bean);

            if (itemClickListener != null) {
                mHeadLineTopicItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        if (itemClickListener != null) {
                            if (headLineItemTopicViewModel != null) {
                                headLineItemTopicViewModel.setReadRecordColor();
                            }
                            // The index passed on is the position captured at bind time.
                            itemClickListener.onItemClick(position, bean, rippleView);
                        }
                    }
                });

            }
        }
    }

    /**
     * Question row for type 12 articles. It keeps no view model field and does not mark the row as
     * read when clicked.
     */
    public static class HeadLineQuestionViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        public HeadLineQuestionTopItemBinding mHeadLineSpcialItemBinding;
        private Context context;


        public HeadLineQuestionViewHolder(OnRecyclerViewItemClickListener itemClickListener, HeadLineQuestionTopItemBinding mHeadLineSpecialItemBinding, Context context) {
            super(mHeadLineSpecialItemBinding.getRoot());
            this.itemClickListener = itemClickListener;
            this.mHeadLineSpcialItemBinding = mHeadLineSpecialItemBinding;
            this.context = context;
        }

        /**
         * Only styles the tag strip; nothing here touches the time field.
         */
        private void applyTags(ArticleBean bean) {
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mHeadLineSpcialItemBinding.tgArticleTag.setVisibility(View.GONE);
                return;
            }

            mHeadLineSpcialItemBinding.tgArticleTag.setVisibility(View.VISIBLE);

            // The second marker string gives the orange style, and any other list keeps the
            // default look.
            if (tags.contains("\u7f6e\u9876")) {
                mHeadLineSpcialItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineSpcialItemBinding.tgArticleTag,
                                false);
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                        tv.setText(o);
                        return tv;
                    }
                });
            } else {
                mHeadLineSpcialItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineSpcialItemBinding.tgArticleTag,
                                false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        public void bindData(ArticleBean bean, int position) {
            // The model lives only on the binding; on a rebind it is fetched from there and given
            // the new article.
            if (mHeadLineSpcialItemBinding.getHeadLineListItemViewModel() == null) {
                HeadLineItemQuestionViewModel viewModel = new HeadLineItemQuestionViewModel(bean, itemView.getContext());
                mHeadLineSpcialItemBinding.setHeadLineListItemViewModel(viewModel);
                mHeadLineSpcialItemBinding.executePendingBindings();
            } else {
                mHeadLineSpcialItemBinding.getHeadLineListItemViewModel().setBean(bean);
            }

            applyTags(bean);

            if (itemClickListener != null) {
                mHeadLineSpcialItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        if (itemClickListener != null) {
                            // Forwards the click with the bind-time position and article and does
                            // no other work.
                            itemClickListener.onItemClick(position, bean, rippleView);
                        }
                    }
                });

            }
        }
    }


    /**
     * Row for type 13 articles, which show an author block. Tapping the author parts sends the
     * next ripple to the author's details page instead of to the item listener.
     */
    public static class HeadLineListNormevioNumberViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        public HeadLineNormevioNumberItemBinding mBinding;
        /**
         * Shared by applyTags, which sets timeVis, and by the click callback, which marks the row
         * as read.
         */
        HeadLineItemNormevioNumberViewModel viewModel;
        private Context context;
        // Set when the name, avatar or icon is tapped; the next ripple then opens the author's details page.
        boolean detailsClicked = false;

        public HeadLineListNormevioNumberViewHolder(OnRecyclerViewItemClickListener itemClickListener, HeadLineNormevioNumberItemBinding mBinding, Context context){
            super(mBinding.getRoot());
            this.context = context;
            this.itemClickListener =itemClickListener;
            this.mBinding = mBinding;
        }

        /**
         * When marks are present, the second marker string hides the time field and uses the
         * orange tag style; any other marks show the time field.
         */
        private void applyTags(ArticleBean bean) {
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mBinding.tgArticleTag.setVisibility(View.GONE);
            } else{
                mBinding.tgArticleTag.setVisibility(View.VISIBLE);
            }

            if (null == tags || tags.isEmpty()) {
                mBinding.tgArticleTag.setVisibility(View.GONE);
                return;
            }

            mBinding.tgArticleTag.setVisibility(View.VISIBLE);

            if (tags.contains("\u7f6e\u9876")) {
                viewModel.timeVis.set(View.GONE);
                mBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mBinding.tgArticleTag,
                                false);
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                        tv.setText(o);
                        return tv;
                    }
                });
            }else{
                viewModel.timeVis.set(View.VISIBLE);
                mBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mBinding.tgArticleTag,
                                false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        public void bindData(ArticleBean bean, int position){
            // The model is created once per holder and reused; viewModel is assigned in both
            // branches before applyTags runs.
            if (mBinding.getHeadLineListItemViewModel() == null) {
                HeadLineItemNormevioNumberViewModel viewModel = new HeadLineItemNormevioNumberViewModel(bean,itemView.getContext());
                this.viewModel = viewModel;
                mBinding.setHeadLineListItemViewModel(viewModel);
                mBinding.executePendingBindings();
            }else{
                viewModel = mBinding.getHeadLineListItemViewModel();
                viewModel.setBean(bean);
            }

            applyTags(bean);

            // The ripple callback, including the details-page branch, is only installed when a
            // listener exists, so without one, tapping the author block opens nothing.
            if(itemClickListener != null){
                mBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        // The flag is read when the ripple finishes; the name, avatar and icon
                        // handlers below set it, and a tap on the container itself clears it.
                        if(!detailsClicked){
                            if(itemClickListener != null){
                                if(viewModel !=null){
                                    viewModel.setReadRecordColor();
                                }
                                itemClickListener.onItemClick(position,bean,rippleView);
                            }
                        }else{
                            Intent intent = new Intent();
                            // Uses the article's member for the author type and id, so this branch
                            // expects getMember to be non-null for type 13 articles.
                            intent.putExtra("EBNEWSNUMBER_TYPE", StringUtils.getTypeForString(bean.getMember().getExpansionType()));
                            intent.putExtra("EBNEWSNUMBER_ID", bean.getMember().getId());
                            ActivityStartIntentUtils.startForIntent(context,intent, NormevioNumberDetailsActivity.class);
                            // Cleared after use so the following ripple goes back to the normal
                            // item click.
                            detailsClicked = false;
                        }
                    }
                });
            }
            // These click handlers are replaced on every bind, but they only write the holder's
            // flag, so no per-article data can go stale.
            mBinding.rvllItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailsClicked = false;
                }
            });

            // Name, avatar and icon all arm the same flag; the navigation itself happens in the
            // ripple callback above.
            mBinding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsClicked = true;
                }
            });
            mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsClicked = true;
                }
            });
            mBinding.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsClicked = true;
                }
            });
        }
    }

    /**
     * Vote row for type 16 articles. It reuses its model, styles tags, and leaves the time field
     * alone.
     */
    public static class HeadLineListVoteViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        private Context context;
        public HeadLineVoteItemBinding mHeadLineVoteItemBinding;

        public HeadLineListVoteViewHolder(OnRecyclerViewItemClickListener itemClickListener, HeadLineVoteItemBinding mHeadLineVoteItemBinding, Context context) {
            super(mHeadLineVoteItemBinding.getRoot());
            this.itemClickListener = itemClickListener;
            this.mHeadLineVoteItemBinding = mHeadLineVoteItemBinding;
            this.context = context;
        }

        /**
         * Plain visibility and styling by the second marker string; no view-model state changes
         * here.
         */
        private void applyTags(ArticleBean bean) {
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                mHeadLineVoteItemBinding.tgArticleTag.setVisibility(View.GONE);
                return;
            }

            mHeadLineVoteItemBinding.tgArticleTag.setVisibility(View.VISIBLE);

            if (tags.contains("\u7f6e\u9876")) {
                mHeadLineVoteItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineVoteItemBinding.tgArticleTag,
                                false);
                        tv.setBackground(NormevioApplication.getInstance().getResources().getDrawable(R.drawable.tag_headline_top_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.color_fd9426));
                        tv.setText(o);
                        return tv;
                    }
                });
            } else {
                mHeadLineVoteItemBinding.tgArticleTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_article_bg,
                                mHeadLineVoteItemBinding.tgArticleTag,
                                false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        public void bindData(ArticleBean bean, int position){
            // Local rather than a field, so the click callback gets its model through a final copy
            // taken after the model is resolved.
            HeadLineItemVoteViewModel headLineItemVoteViewModel;
            if(mHeadLineVoteItemBinding.getHeadLineListItemViewModel() == null){
                headLineItemVoteViewModel = new HeadLineItemVoteViewModel(bean, itemView.getContext());
                mHeadLineVoteItemBinding.setHeadLineListItemViewModel(headLineItemVoteViewModel);
                mHeadLineVoteItemBinding.executePendingBindings();
            }else{
                headLineItemVoteViewModel = mHeadLineVoteItemBinding.getHeadLineListItemViewModel();
                headLineItemVoteViewModel.setBean(bean);
            }
            applyTags(bean);

            if (itemClickListener != null) {
                // The final copy lets the anonymous listener capture the model that was bound on
                // this pass.
                HeadLineItemVoteViewModel finalHeadLineItemVoteViewModel = headLineItemVoteViewModel;
                mHeadLineVoteItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        if (itemClickListener != null) {
                            if (finalHeadLineItemVoteViewModel != null) {
                                finalHeadLineItemVoteViewModel.setReadRecordColor();
                            }
                            itemClickListener.onItemClick(position, bean, rippleView);
                        }
                    }
                });
            }
        }
    }

    /**
     * Live-list row for type 27 articles. Whether it can be clicked at all is set by
     * onBindViewHolder from the article URL.
     */
    public static class HeadLineListNormevioZBViewHolder extends RecyclerView.ViewHolder {
        private OnRecyclerViewItemClickListener itemClickListener;
        public HeadLineZBItemBinding headLineZBItemBinding;
        public HeadLineListItemZBViewModel headLineListItemZBViewModel;
        private Context context;

        public HeadLineListNormevioZBViewHolder(OnRecyclerViewItemClickListener itemClickListener, HeadLineZBItemBinding headLineZBItemBinding, Context context) {
            super(headLineZBItemBinding.getRoot());
            this.itemClickListener = itemClickListener;
            this.headLineZBItemBinding = headLineZBItemBinding;
            this.context = context;
        }

        /**
         * The tag strip is not filled for this row; marks only decide whether the time field is
         * shown.
         */
        private void applyTimeVisibility(ArticleBean bean) {
            // Starting from visible means a reused model never keeps a hidden time field when the
            // new article has no marks.
            headLineListItemZBViewModel.timeVis.set(View.VISIBLE);
            List<String> tags = bean.getMark();
            if (null == tags || tags.isEmpty()) {
                return;
            }

            // The second marker string hides the time field; any other mark list leaves it
            // visible.
            if (tags.contains("\u7f6e\u9876")) {
                headLineListItemZBViewModel.timeVis.set(View.GONE);
            }else {
                headLineListItemZBViewModel.timeVis.set(View.VISIBLE);
            }
        }

        public void bindData(ArticleBean bean, int position){
            if(headLineZBItemBinding.getHeadLineListItemZBViewModel() ==null){
                headLineListItemZBViewModel = new HeadLineListItemZBViewModel(bean,itemView.getContext());
                headLineZBItemBinding.setHeadLineListItemZBViewModel(headLineListItemZBViewModel);
                headLineZBItemBinding.executePendingBindings();
            }else{
                headLineListItemZBViewModel = headLineZBItemBinding.getHeadLineListItemZBViewModel();
                headLineListItemZBViewModel.setBean(bean);
            }
            // Must follow the block above, which makes sure headLineListItemZBViewModel is
            // non-null.
            applyTimeVisibility(bean);
            if (itemClickListener != null) {
                headLineZBItemBinding.rvllItem.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinearLayout rippleView) {
                        if (itemClickListener != null) {
                            if (headLineListItemZBViewModel != null) {
                                headLineListItemZBViewModel.setReadRecordColor();
                            }
                            // This callback is installed regardless of the URL; onBindViewHolder
                            // then disables the row when the URL is empty.
                            itemClickListener.onItemClick(position, bean, rippleView);
                        }
                    }
                });
            }

        }
    }
}
