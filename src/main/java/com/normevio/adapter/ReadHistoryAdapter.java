/*
 * Lists read-history articles in a RecyclerView. One inflated layout holds both an article block
 * and a topic block, and each bind shows one of them based on the item type. A selection map keyed
 * by position backs an optional check-box mode that setShowBox toggles. The map is rebuilt as all
 * false when rows are replaced or removed, because its keys are row positions. Events leave the
 * adapter through an RxManager: a check-box click posts "delete", and setting a null list posts
 * "nodata".
 */
package com.normevio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.base.data.po.ArticleDetail;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.TimeUtil;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.ViewHolder> {
    /**
     * Type values are read from ArticleDetail.getType(). Only 3 selects the topic block; every
     * other value, 4 included, binds as a common article.
     */
    private static final int VIEW_TYPE_COMMON = 0;  //普通文章
    private static final int VIEW_TYPE_TOPIC = 3;   //专题
    private static final int VIEW_TYPE_OTHER = 4; //暂无分配
    private boolean showBox = false;
    /**
     * Maps row position to checked state. Keys are positions, not articles, so any change that
     * shifts rows must rebuild the map.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private List<ArticleDetail> items = new ArrayList<>();
    /**
     * Carries the adapter's outgoing events, each posted under a tag name with a null payload.
     */
    private RxManager rxManager = new RxManager();

    /**
     * The context argument is not stored or used.
     */
    public ReadHistoryAdapter(Context context) {

    }

    /**
     * Writes false for positions 0 to size minus 1. For 3 items it sets keys 0, 1 and 2.
     */
    private void resetSelection() {
        for (int i = 0; i < items.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    /**
     * Removes the entry by equality and rebuilds the selection for the shorter list. It sends no
     * change notification itself.
     */
    public void remove(ArticleDetail entry) {
        if (items.contains(entry)) {
            items.remove(entry);
        }
        selectedMap.clear();
        resetSelection();
    }

    /**
     * Shows the topic block with its three icons and title, and hides the article block that the
     * same layout also holds. The history time string is parsed as a long and formatted by
     * TimeUtil with the pattern yyyy.MM.dd. An empty value hides the time view.
     */
    private void bindTopicItem(ViewHolder holder, ArticleDetail detail, final int position) {
        holder.tsLayout.setVisibility(View.VISIBLE);
        holder.articleLayout.setVisibility(View.GONE);
        NormevioBindingUtil.loadFrescoView(holder.tsIcon1, detail.getIcon1());
        NormevioBindingUtil.loadFrescoView(holder.tsIcon2, detail.getIcon2());
        NormevioBindingUtil.loadFrescoView(holder.tsIcon3, detail.getIcon3());
        holder.tsTitle.setText(detail.getTitle());
        if (!TextUtils.isEmpty(detail.getReadHistoryTime())) {
            holder.tsTime.setVisibility(View.VISIBLE);
            holder.tsTime.setText(TimeUtil.formatData("yyyy.MM.dd", Long.parseLong(detail.getReadHistoryTime())));
        } else {
            holder.tsTime.setVisibility(View.GONE);
        }
    }

    /**
     * Flips selection mode and rebinds every row so that each check box shows or hides.
     */
    public void setShowBox() {
        showBox = !showBox;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        if (type == VIEW_TYPE_TOPIC) return VIEW_TYPE_TOPIC;
        return VIEW_TYPE_COMMON;
    }

    public List<ArticleDetail> getList() {
        return items;
    }

    /**
     * Returns the live map, so callers read and change the same selection state that the rows
     * show.
     */
    public Map<Integer, Boolean> getMap() {
        return selectedMap;
    }

    public void remove(int position) {
        if (position < items.size()) {
            items.remove(position);
            // Positions after the removed row move down by one, so the selection is reset to
            // all-false instead of reindexed, and every row is rebound so its box shows that and
            // its listener holds its new position.
            selectedMap.clear();
            resetSelection();
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, items.size());
        }
    }

    /**
     * Article-row counterpart of bindTopicItem. It shows the article block, loads the single
     * image, and formats or hides the time the same way.
     */
    public void setAcicleView(ViewHolder holder, ArticleDetail article, int position) {

        holder.tsLayout.setVisibility(View.GONE);
        holder.articleLayout.setVisibility(View.VISIBLE);

        holder.title.setText(article.getTitle());
        NormevioBindingUtil.loadFrescoView(holder.newsImage, article.getIcon());

        if (!TextUtils.isEmpty(article.getReadHistoryTime())) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeUtil.formatData("yyyy.MM.dd", Long.parseLong(article.getReadHistoryTime())));
        } else {
            holder.time.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null list replaces the rows and marks each new position unchecked. Null empties both
     * the list and the selection and posts "nodata" on the RxManager.
     */
    public void setData(List<ArticleDetail> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            resetSelection();
            notifyDataSetChanged();
        } else {
            items.clear();
            selectedMap.clear();
            notifyDataSetChanged();
            rxManager.post("nodata", null);
        }
    }

    /**
     * Toggles one position and rebinds only that row. The position needs an existing map entry,
     * because the stored Boolean is unboxed. resetSelection or an earlier bind of that row
     * supplies it.
     */
    public void setSelectItem(int position) {
        if (selectedMap.get(position)) {
            selectedMap.put(position, false);
        } else {
            selectedMap.put(position, true);
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ArticleDetail article = items.get(position);

        // A null entry returns early, leaving the holder showing whatever an earlier bind set.
        if (article == null) {
            return;
        }

        int viewtype = getItemViewType(position);
        if (viewtype == VIEW_TYPE_COMMON) {
            setAcicleView(holder, article, position);
        } else {
            bindTopicItem(holder, article, position);
        }

        //===控制是否显示选择框===
        if (showBox) {
            // In selection mode the box and checkView show and noCheckView hides. Otherwise it is
            // the reverse.
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.noCheckView.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.noCheckView.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.GONE);
        }

        // Tags the row view with the position it was bound at.
        holder.view.setTag(position);

        // The listener is replaced before setChecked below. So when a recycled box is set for its
        // new row, the change lands on this position's entry, not on the row it showed before. The
        // listener captures the position as bound, which is why removals rebind every row.
        holder.checkBox.
                setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        selectedMap.put(position, b);
                    }
                });
        // A click posts "delete" with no payload. The box toggles before its click listener runs,
        // so the change listener has already stored the new checked state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.post("delete", null);
            }
        });

        // Positions not seen before default to unchecked, so the unboxing in setChecked has a
        // value.
        if (selectedMap.get(position) == null) {
            selectedMap.put(position, false);

        }
        holder.checkBox.setChecked(selectedMap.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Both item types share one layout. viewType is ignored, and each bind toggles the two
        // blocks.
        View view = inflater.inflate(R.layout.item_collet_readhistory1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Non-static, so each holder belongs to one adapter instance. It caches the view references
     * looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLl;
        public View view;
        private TextView title;
        private CheckBox checkBox;
        private SimpleDraweeView newsImage;
        public TextView time;

        //===专题===
        public TextView tsTitle;
        public TextView tsTime;
        public SimpleDraweeView tsIcon1;
        public SimpleDraweeView tsIcon2;
        public SimpleDraweeView tsIcon3;

        private LinearLayout tsLayout;
        private LinearLayout articleLayout;
        private View checkView;
        private View noCheckView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            title = (TextView) view.findViewById(R.id.title);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            newsImage = (SimpleDraweeView) view.findViewById(R.id.newsImg);
            itemLl = (LinearLayout) view.findViewById(R.id.itemLl);
            time = (TextView) view.findViewById(R.id.tvTime);

            //===专题===
            tsTitle = (TextView) view.findViewById(R.id.tsTitle);
            tsTime = (TextView) view.findViewById(R.id.tvTsTime);
            tsIcon1 = (SimpleDraweeView) view.findViewById(R.id.tsImg1);
            tsIcon2 = (SimpleDraweeView) view.findViewById(R.id.tsImg2);
            tsIcon3 = (SimpleDraweeView) view.findViewById(R.id.tsImg3);

            tsLayout = (LinearLayout) view.findViewById(R.id.tsLin);
            articleLayout = (LinearLayout) view.findViewById(R.id.aticleLin);
            checkView = view.findViewById(R.id.viewCheck);
            noCheckView = view.findViewById(R.id.viewNoCheck);
        }
    }
}
