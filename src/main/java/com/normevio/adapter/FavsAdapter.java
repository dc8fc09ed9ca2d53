/*
 * Shows collected articles in a RecyclerView. Every row uses one inflated layout, and the item's
 * category decides whether its article section or its three-image section is visible. Callers fill
 * the list with setData, extend it with appendDatas and drop rows with the two remove methods, and
 * each of these rebuilds or adjusts selectedMap, a record of check states keyed by position.
 * onBindViewHolder reads that map to set each row's check box and writes back to it from the box's
 * listener. setShowBox switches edit mode, setAllSelect switches the select-all override, and
 * empty data and box clicks are posted as "nodata" and "delete" events through an RxManager.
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
import com.normevio.base.data.po.CollectArticles;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.TimeUtil;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavsAdapter extends RecyclerView.Adapter<FavsAdapter.ViewHolder> {

    /**
     * Category codes as they arrive in CollectArticles; getItemViewType also parses them into the
     * int view types 1, 2 and 3.
     */
    private static final String CATEGORY_FIRST = "1";
    private static final String CATEGORY_SECOND = "2";
    private static final String CATEGORY_THIRD = "3";
    private Context context;
    private List<CollectArticles> articles = new ArrayList<CollectArticles>();
    private boolean showCheckBox = false;
    /**
     * Check state is keyed by adapter position, not by article, so it has to be rebuilt whenever
     * positions shift, as setData and both remove methods do.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * When true, onBindViewHolder checks every bound box whatever selectedMap holds, and
     * appendDatas marks every item selected.
     */
    private boolean allSelected;
    /**
     * Channel for the "nodata" and "delete" events.
     */
    private RxManager rxManager;

    public FavsAdapter(Context context) {
        this.context = context;
        rxManager = new RxManager();
    }

    /**
     * Puts false at every current position; keys at or beyond the list size are left as they are.
     */
    private void clearSelection() {
        for (int i = 0; i < articles.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    private void setLastItemUnselected(int size) {
        for (int i = articles.size() - 1; i < articles.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    private void selectAllItems() {
        for (int i = 0; i < articles.size(); i++) {
            selectedMap.put(i, true);
        }
    }


    /**
     * A non-null list, even an empty one, replaces the contents and unchecks every position. Only
     * null clears the map as well and posts "nodata", so listeners can show an empty state.
     */
    public void setData(List<CollectArticles> articles) {
        if (articles != null) {
            this.articles.clear();
            this.articles.addAll(articles);
            clearSelection();
            notifyDataSetChanged();
        } else {//没有数据的时候
            this.articles.clear();
            selectedMap.clear();
            notifyDataSetChanged();
            rxManager.post("nodata", null);
        }
    }

    public void setAllSelect(boolean allselect) {
        this.allSelected = allselect;
    }

    //加载更多
    public void appendDatas(List<CollectArticles> articles) {
        // With nothing to add, the list and map stay unchanged and no insertion is signalled.
        if (articles == null || articles.isEmpty()) {
            return;
        }
        this.articles.addAll(articles);
        if (allSelected) {
            selectAllItems();
        } else {
            //重置最后一个item的选中状态
            setLastItemUnselected(articles.size());
        }
        // The inserted range starts at the old size. With 10 rows and 5 appended the list holds
        // 15, so rows 10 to 14 are announced. Positions without a map entry get false when they
        // are first bound.
        notifyItemRangeInserted(this.articles.size() - articles.size(), articles.size());
    }


    private void bindTsItem(ViewHolder holder, CollectArticles data, int position) {
        holder.getTsLayout().setVisibility(View.VISIBLE);
        holder.getArticleLayout().setVisibility(View.GONE);
        NormevioBindingUtil.loadFrescoView(holder.tsIcon1, data.getIcon1());
        NormevioBindingUtil.loadFrescoView(holder.tsIcon2, data.getIcon2());
        NormevioBindingUtil.loadFrescoView(holder.tsIcon3, data.getIcon3());
        holder.tsTitle.setText(data.getTitle());
        if(!TextUtils.isEmpty(data.getInsertTime())) {
            holder.tsTime.setVisibility(View.VISIBLE);
            // The time string is parsed as a long before formatting, so a non-numeric value throws
            // NumberFormatException. An empty one hides the view instead, which matters because
            // recycled holders keep the last row's visibility.
            holder.tsTime.setText(TimeUtil.formatData("yyyy.MM.dd", Long.parseLong(data.getInsertTime())));
        }else{
            holder.tsTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any category other than "1", "2" or "3", null included, is treated as type 1 and so is
        // shown as an article row.
        if (CATEGORY_FIRST.equals(articles.get(position).getCategory())){
            return Integer.parseInt(CATEGORY_FIRST);
        }else if (CATEGORY_SECOND.equals(articles.get(position).getCategory())){
            return Integer.parseInt(CATEGORY_SECOND);
        }else if (CATEGORY_THIRD.equals(articles.get(position).getCategory())){
            return Integer.parseInt(CATEGORY_THIRD);
        }else {
            return Integer.parseInt(CATEGORY_FIRST);
        }
    }

    /**
     * Returns the backing list itself, so a caller's changes alter what the adapter holds without
     * any notify call.
     */
    public List<CollectArticles> getList() {
        return articles;
    }

    /**
     * Returns the live map, so a caller's changes are read on the next bind.
     */
    public Map<Integer, Boolean> getMap() {
        return selectedMap;
    }

    public void remove(int position) {
        if (position < articles.size()) {
            articles.remove(position);
            // Clearing first drops keys beyond the shrunk size. clearSelection then puts false at
            // every remaining position, and every row is rebound so its box shows that and its
            // listener holds its new position.
            selectedMap.clear();
            clearSelection();
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, articles.size());
        }
    }

    /**
     * Binds types 1 and 2: it shows the article section, hides the three-image section and loads
     * the single icon.
     */
    public void setAcicleView(ViewHolder holder,CollectArticles data,final int position){
        holder.getTsLayout().setVisibility(View.GONE);
        holder.getArticleLayout().setVisibility(View.VISIBLE);
        holder.getTitleView().setText(data.getTitle());
        holder.getNewsImage().setImageURI(data.getIcon());
        if(!TextUtils.isEmpty(data.getInsertTime())) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeUtil.formatData("yyyy.MM.dd", Long.parseLong(data.getInsertTime())));
        }else{
            holder.time.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CollectArticles data = articles.get(position);
        // Types are compared as strings. Type 3 selects the three-image section, and since every
        // other category maps to 1, one of the two branches always runs.
        if (("" + getItemViewType(position)).equals("1") || ("" + getItemViewType(position)).equals("2")) {
            setAcicleView(holder,data,position);
        }else if (("" + getItemViewType(position)).equals("3")){
            bindTsItem(holder,data,position);
        }
        // Edit mode shows the check box and swaps which of the two marker views is visible.
        if (showCheckBox) {
            holder.getCheckBox().setVisibility(View.VISIBLE);
            holder.getUncheckedView().setVisibility(View.GONE);
            holder.getCheckedView().setVisibility(View.VISIBLE);
        } else {
            holder.getCheckBox().setVisibility(View.GONE);
            holder.getUncheckedView().setVisibility(View.VISIBLE);
            holder.getCheckedView().setVisibility(View.GONE);
        }
        holder.view.setTag(position);
        // The listener is replaced before setChecked below, so the programmatic check fires this
        // listener. The state is then recorded at this row's current position, not through a
        // listener left over from an earlier binding.
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                selectedMap.put(position, isCheck);
            }
        });
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.post("delete", null);
            }
        });

        // Fills a missing entry, for example for appended rows, so the unboxing in setChecked
        // below never receives null.
        if (selectedMap.get(position) == null) {
            selectedMap.put(position, false);
        }

        // With select-all on, setChecked(true) also writes true into selectedMap through the
        // listener above.
        if (allSelected) {
            holder.getCheckBox().setChecked(true);
        } else {
            holder.getCheckBox().setChecked(selectedMap.get(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, and binding chooses which inner section is
        // visible.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collet_readhistory1, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * Toggles edit mode and rebinds every row so each box's visibility follows.
     */
    public void setShowBox() {
        showCheckBox = !showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Flips the stored state and rebinds only that row, whose box then shows the new value.
     */
    public void setSelectItem(int position) {
        if (selectedMap.get(position)) {
            selectedMap.put(position, false);
        } else {
            selectedMap.put(position, true);
        }
        notifyItemChanged(position);
    }
    /**
     * Removes the article by equality and then resets every remaining position to unchecked; no
     * notify call is made here.
     */
    public void remove(CollectArticles article) {
        if (articles.contains(article)) {
            articles.remove(article);
        }
        selectedMap.clear();
        clearSelection();
    }


    /**
     * Caches the subviews of the shared row layout; both the article section and the three-image
     * section exist in every holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        private TextView titleView;
        private CheckBox checkBox;
        private SimpleDraweeView newsImage;
        public LinearLayout itemLl;
        public TextView time;
        public TextView tsTime;
        public TextView tsTitle;
        public SimpleDraweeView tsIcon1;
        public SimpleDraweeView tsIcon2;
        public SimpleDraweeView tsIcon3;
        private LinearLayout tsLayout;
        private LinearLayout articleLayout;
        private View checkedView;
        private View uncheckedView;


        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            titleView = (TextView) itemView.findViewById(R.id.title);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            newsImage = (SimpleDraweeView) itemView.findViewById(R.id.newsImg);
            itemLl = (LinearLayout) itemView.findViewById(R.id.itemLl);
            time = (TextView) itemView.findViewById(R.id.tvTime);
            tsTime = (TextView) itemView.findViewById(R.id.tvTsTime);
            tsTitle = (TextView) itemView.findViewById(R.id.tsTitle);
            tsIcon1 = (SimpleDraweeView) itemView.findViewById(R.id.tsImg1);
            tsIcon2 = (SimpleDraweeView) itemView.findViewById(R.id.tsImg2);
            tsIcon3 = (SimpleDraweeView) itemView.findViewById(R.id.tsImg3);
            tsLayout = (LinearLayout) itemView.findViewById(R.id.tsLin);
            articleLayout = (LinearLayout) itemView.findViewById(R.id.aticleLin);
            checkedView = itemView.findViewById(R.id.viewCheck);
            uncheckedView = itemView.findViewById(R.id.viewNoCheck);
        }


        private CheckBox getCheckBox() {
            return checkBox;
        }

        private SimpleDraweeView getNewsImage() {
            return newsImage;
        }

        private TextView getTitleView() {
            return titleView;
        }

        private LinearLayout getTsLayout() {
            return tsLayout;
        }

        private LinearLayout getArticleLayout(){
            return articleLayout;
        }

        private View getCheckedView(){
            return checkedView;
        }
        private View getUncheckedView(){
            return uncheckedView;
        }
    }
}
