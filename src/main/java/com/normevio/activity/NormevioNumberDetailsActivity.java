/*
 * Runs a detail page for one item, identified by an int Intent extra, with a header (an
 * introduction text that can expand and collapse) above a feed list in a RecyclerView inside a
 * NestedScrollView. The view model loads pages and calls back through showData, showHeader,
 * upDataIntroduction and showFooterEnd. Scrolling the NestedScrollView does three things: it fades
 * the title bar and status background from transparent to white across the header, it starts a
 * load-more at the bottom, and it preloads article content for items near the visible range in a
 * scheduled task. The footer state (Normal, Loading, TheEnd, NetWorkError) decides whether a
 * bottom scroll may request another page, and onDestroy releases listeners and clears fields.
 */
package com.normevio.activity;

import android.animation.ArgbEvaluator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.NormevioNumberDetailAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.taskscheduler.TaskScheduler;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.common.view.recycleview.utils.LoadingFooter;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.databinding.NormevioNumberDetailsActivityBinding;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.PreloadArticleContentUtils;
import com.normevio.viewmodel.NormevioNumberDetailsActivityContract;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

import java.lang.ref.SoftReference;
import java.util.List;

import rx.functions.Action1;

/**
 * 详情页
 */
public class NormevioNumberDetailsActivity extends BaseBfdActivity implements
        NormevioNumberDetailsActivityContract {

    private NormevioNumberDetailsActivityBinding binding;
    private NormevioNumberDetailsViewModel viewModel;
    private RelativeLayout rootLayout;

    private RecyclerView recyclerView;
    private NormevioNumberDetailAdapter adapter;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private List<NormevioNumberDetailsBean.FeedsBean> feeds;

    public TextView mIntroduction;
    private NestedScrollView scrollView;
    private ArgbEvaluator argbEvaluator;
    /**
     * Read again on every scroll event and in showData's delayed task, because the header's height
     * is known only after layout.
     */
    private int headerHeight;
    private float scrollFraction;
    /**
     * Number of lines the introduction shows while collapsed; adjustIntroduction sets the height
     * from it and shows the expand control only when the text has more lines.
     */
    public int mMaxLine = 1;//原始view最大显示一行

    private ImageView turnOverView;
    private MyLottieAnimationView progressView;
    private int numberId;
    private MyTurnListener turnListener;
    /**
     * Slot 0 holds the first visible adapter position and slot 1 the last. preloadItems' task
     * reads the array when it runs, not when it is scheduled, so a write made before it runs
     * changes the range that task uses.
     */
    private int[] visiblePositions = new int[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set if the base onCreate uses it;
        // onBfdStatistics sends it as the page id, and a missing extra gives 0.
        numberId = getIntent().getIntExtra("EBNEWSNUMBER_ID",0);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normevio_number_details);
        viewModel = new NormevioNumberDetailsViewModel(this, this);
        binding.setViewModel(viewModel);
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .init();
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                    .flymeOSStatusBarFontColor(R.color.color_1c1c1c)  //修改flyme OS状态栏字体颜色
                    .init();
        }
        initView();
    }

    /**
     * Binds the views, wraps the adapter in the header/footer adapter that hosts the loading
     * footer, and asks the view model for the first page. Only after that does it install the
     * scroll listener that drives fading, load-more and preloading.
     */
    private void initView() {

        adjustStatusBar();

        progressView = binding.iclStatus.progress;
        recyclerView = binding.iclContent.rvList;
        mIntroduction = binding.iclContentHeader.tvInfo;
        turnOverView = binding.iclContentHeader.tvTurnOver;
        adapter = new NormevioNumberDetailAdapter();
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The list scrolls with the outer NestedScrollView rather than by itself, which is why all
        // scroll handling below listens on scrollView.
        recyclerView.setNestedScrollingEnabled(false);
        // Every footer update in this class passes the same 20.
        RecyclerViewStateUtils.setFooterViewState(this, recyclerView, 20, LoadingFooter.State.Normal, null);
        viewModel.onInit();
        viewModel.onLoadData(null);
        scrollView = binding.nsvScrollView;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Back at the very top, the bars go fully transparent, the back icon and status
                // font switch to their light variants, and the first items are preloaded as an
                // upward scroll.
                if (scrollY == 0) {
                    Logger.d("NumberDetails", "TOP SCROLL");
                    binding.iclHeader.flTitle.setBackgroundColor(getResources().getColor(R.color.color_00ffffff));
                    binding.iclStatus.flBackground.setBackgroundColor(getResources().getColor(R.color.color_00ffffff));
                    binding.iclHeader.ivImgBack.setImageResource(R.drawable.nav_icon_back_default_reverse);
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        ImmersionBar.with(NormevioNumberDetailsActivity.this)   //顶部状态栏
                                .statusBarDarkFont(false)   //状态栏字体是亮色
                                .flymeOSStatusBarFontColor(R.color.white)  //修改Flyme OS状态栏字体颜色
                                .init();
                    }
                    updateVisibleItems(true);
                }
                // Fires only when scrollY exactly equals the maximum scroll, which is the content
                // height minus the viewport height. For example, with 3000px of content and an
                // 1800px viewport it fires at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Logger.d("NumberDetails", "BOTTOM SCROLL");
                    updateVisibleItems(false);
                    LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
                    // A page request is already running or none are left, so a repeated bottom
                    // event starts no second request.
                    if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {
                        return;
                    }
                    if (AndroidUtil.isNetConnected(NormevioNumberDetailsActivity.this)) {
                        RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                        viewModel.loadMore();
                    } else {
                        // Offline, the footer shows an error and its click goes to mFooterClick,
                        // which retries.
                        RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.NetWorkError, mFooterClick);
                    }
                }
                headerHeight = binding.iclContentHeader.rlHeader.getHeight();
                // Colors are adjusted only while the scroll position is still inside the header;
                // past it the last color set stays.
                if (headerHeight > scrollY) {
                    // Moving toward the top, or not moving at all. The fraction is scrollY divided
                    // by the header height less 80dp: with a 600px header and 80dp = 240px, the
                    // divisor is 360, and scrollY 180 gives 0.5, a half-opaque white.
                    if (oldScrollY >= scrollY) {
                        if (argbEvaluator == null)
                            argbEvaluator = new ArgbEvaluator();
                        scrollFraction = (float) scrollY / (headerHeight - DisplayUtils.dip2px(NormevioNumberDetailsActivity.this, 80));
                        int evaluate = (int) argbEvaluator.evaluate(scrollFraction, getResources().getColor(R.color.color_00ffffff), getResources().getColor(R.color.color_ffffffff));
                        Logger.d("NumberDetails", "下滑 evaluate = " + scrollFraction);
                        // Below 1 both bars take the blended color; at 1 or more only the status
                        // background is updated and the title bar keeps its current color.
                        if ((scrollFraction - 1) < 0) {
                            binding.iclHeader.flTitle.setBackgroundColor(evaluate);
                            binding.iclStatus.flBackground.setBackgroundColor(evaluate);
                        } else {
                            binding.iclStatus.flBackground.setBackgroundColor(evaluate);
                        }
                    } else if (oldScrollY > 0 && oldScrollY < scrollY) {
                        if (argbEvaluator == null)
                            argbEvaluator = new ArgbEvaluator();
                        scrollFraction = (float) scrollY / (headerHeight - DisplayUtils.dip2px(NormevioNumberDetailsActivity.this, 80));
                        int evaluate = (int) argbEvaluator.evaluate(scrollFraction, getResources().getColor(R.color.color_00ffffff), getResources().getColor(R.color.color_ffffffff));
                        Logger.d("NumberDetails", "上滑 evaluate = " + scrollFraction);
                        // Past a fraction of 1 (for example scrollY 400 with the divisor of 360
                        // gives about 1.11), the bars become solid white, and the back icon and
                        // status font switch to their dark variants.
                        if ((scrollFraction - 1) > 0) {
                            binding.iclHeader.flTitle.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
                            binding.iclStatus.flBackground.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
                            binding.iclHeader.ivImgBack.setImageResource(R.drawable.nav_icon_back_default);
                            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                                ImmersionBar.with(NormevioNumberDetailsActivity.this)   //顶部状态栏
                                        .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                                        .flymeOSStatusBarFontColor(R.color.color_1c1c1c)  //修改Flyme OS状态栏字体颜色
                                        .init();
                            }
                        } else {
                            binding.iclStatus.flBackground.setBackgroundColor(evaluate);
                            binding.iclHeader.flTitle.setBackgroundColor(evaluate);
                        }
                    }
                }
            }
        });
        if(!AndroidUtil.isNetConnected(this)&&ImmersionBar.isSupportStatusBarDarkFont()){
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                    .flymeOSStatusBarFontColor(R.color.color_1c1c1c)  //修改flyme OS状态栏字体颜色
                    .init();
        }
    }

    /**
     * Clamps the text to mMaxLine lines first, then, after the next layout, reads getLineCount,
     * which still counts every line of the text, to decide whether to show the expand control. The
     * listener removes itself at once, so each call measures only once.
     */
    private void adjustIntroduction(){
        mIntroduction.setHeight(mIntroduction.getLineHeight() * mMaxLine);
        mIntroduction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIntroduction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewModel.showTurnOver.set(mIntroduction.getLineCount() > mMaxLine ? View.VISIBLE : View.GONE);
                // Text that fits on one line is reset to exactly one line height.
                if(mIntroduction.getLineCount() == 1){
                    mIntroduction.setHeight(mIntroduction.getLineHeight()); // 强制只显示一行
                }
                Logger.d("NumberDetails","mIntroduction.getLineCount() = "+ mIntroduction.getLineCount());
                Logger.d("NumberDetails","mIntroduction.getLineCount() > mMaxLine = "+ (mIntroduction.getLineCount() > mMaxLine));
            }
        });
        // Each call replaces the click listener, so its expanded flag restarts as collapsed, which
        // matches the height just clamped above.
        turnListener = new MyTurnListener(mIntroduction,viewModel);
        turnOverView.setOnClickListener(turnListener);
    }

    /**
     * 处理状态栏高度
     */
    private void adjustStatusBar() {
        // Sizes the status bar spacer in the header to the full width and the notch height
        // reported by NotchSupportUtils.
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,notchHeight);
        binding.iclHeader.vStatusBar.setLayoutParams(params);
    }

    /**
     * Positions are in the wrapped adapter's numbering, which preloadItems adjusts by one. The
     * shared array is overwritten before the task is scheduled.
     */
    private void updateVisibleItems(boolean isUpScroll) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        visiblePositions[0] = layoutManager.findFirstVisibleItemPosition();
        visiblePositions[1] = layoutManager.findLastVisibleItemPosition();
        preloadItems(visiblePositions, isUpScroll);
    }

    /**
     * Picks at most four items to preload. The end index is the last visible position minus one,
     * and a result of 0 stops the task. When the range spans 4 or more, an upward scroll preloads
     * items 0 to 3 only when start is 0, and a downward scroll preloads the four ending at the end
     * index. Narrower ranges preload start through end.
     */
    private void preloadItems(final int[] visiblePositions, final boolean isUpScroll) {
        NormevioApplication.getInstance().getExecutorService();
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                // onDestroy clears adapter, so a task that runs after destruction stops here.
                if (adapter == null) {
                    return;
                }
                List<NormevioNumberDetailsBean.FeedsBean> lists = adapter.getLists();
                if (lists == null || lists.isEmpty()) {
                    return;
                }
                int startPosition = visiblePositions[0];
                //如果列表不是第一个item list的可见item的position-1，过滤掉header item
                int endPosition = visiblePositions[1] > 1 ? visiblePositions[1] - 1 : 0;
                Logger.d("NumberDetails", "showPosition ------->>" + startPosition + "-" + endPosition);
                if (endPosition == 0) {
                    return;
                }
                if (endPosition - startPosition >= 4) {
                    if (isUpScroll) {
                        if (startPosition == 0) {
                            for (int i = startPosition; i <= startPosition + 3; i++) {
                                // Indexes past the loaded list are skipped, and an
                                // ArrayIndexOutOfBoundsException from get is logged and the item
                                // skipped.
                                if (i < lists.size()) {
                                    NormevioNumberDetailsBean.FeedsBean feedsBean = null;
                                    try {
                                        feedsBean = lists.get(i);
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        Logger.e("NumberDetails", e);
                                    }
                                    if (feedsBean != null) {
                                        Logger.d("NumberDetails", " showPosition  -------->>>" + i + "---" + feedsBean.toString());
                                        PreloadArticleContentUtils.preloadContent(feedsBean);
                                    }
                                }
                            }
                        }
                    } else {
                        // Example: first visible 3 and last 10 give an end of 9 and a span of 6,
                        // so items 6 to 9 are preloaded.
                        for (int i = endPosition - 3; i <= endPosition; i++) {
                            if (i < lists.size()) {
                                NormevioNumberDetailsBean.FeedsBean feedsBean = null;
                                try {
                                    feedsBean = lists.get(i);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    Logger.e("NumberDetails", e);
                                }
                                if (feedsBean != null) {
                                    Logger.d("NumberDetails", " showPosition  -------->>>" + i + "---" + feedsBean.toString());
                                    PreloadArticleContentUtils.preloadContent(feedsBean);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = startPosition; i <= endPosition; i++) {
                        if (i < lists.size()) {
                            NormevioNumberDetailsBean.FeedsBean feedsBean = null;
                            try {
                                feedsBean = lists.get(i);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                Logger.e("NumberDetails", e);
                            }
                            if (feedsBean != null) {
                                Logger.d("NumberDetails", " showPosition  -------->>>" + i + "---" + feedsBean.toString());
                                PreloadArticleContentUtils.preloadContent(feedsBean);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports the page with numberId as its string page id.
     */
    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("示例号详情页")
                .setPageId(numberId+ "")
                .setPageFlag("ebrun-yibanghaoxiangqing")
                .build();
    }

    /**
     * Stops the animations, resets the view model and the turn listener's references, and
     * dismisses the footer while recyclerView is still set. Fields are cleared only after
     * super.onDestroy, and pending tasks check those fields for null.
     */
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if(progressView != null){
            progressView.cancelAnimation();
        }
        if(viewModel!=null){
            viewModel.onReset();
        }
        if(mIntroduction!=null){
            mIntroduction.clearAnimation();
        }
        if(feeds!=null){
            feeds.clear();
            feeds = null;
        }
        argbEvaluator = null;
        if(turnListener != null ){
            turnListener.reset();
            turnListener = null;
        }
        // Must run before recyclerView is cleared below.
        RecyclerViewStateUtils.setFooterViewDismiss(recyclerView);
        super.onDestroy();
        binding = null;
        viewModel = null;
        rootLayout = null;
        recyclerView = null;
        adapter = null;
        headerFooterAdapter = null;
        if (feeds != null) {
            feeds.clear();
        }
        feeds = null;
        scrollView = null;
        argbEvaluator = null;
        headerHeight = 0;
        scrollFraction = 0;
        mMaxLine = 0;
        mIntroduction = null;
        turnOverView = null;
        progressView = null;
        numberId = 0;
        visiblePositions = null;
        turnListener = null;
    }

    /**
     * isFirst separates the first page from later pages. A null feeds means the request failed, an
     * empty list means no items, and on the first page fewer than 20 items marks the end of
     * paging.
     */
    @Override
    public void showData(NormevioNumberDetailsBean infos, boolean isFirst) {
        if (infos != null) {
            feeds = infos.getFeeds();
        } else {
            feeds = null;
        }
        if (isFirst) {
            // Delayed 50ms so the header has been laid out. The status background is then sized to
            // the header height, or to 10dp less when llContent is visible.
            binding.iclContentHeader.rlHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    headerHeight = binding.iclContentHeader.rlHeader.getHeight();
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) binding.iclStatus.flBackground.getLayoutParams();
                    if (binding.iclContentHeader.llContent.getVisibility() == View.VISIBLE) {
                        params.height = headerHeight - DisplayUtils.dip2px(NormevioNumberDetailsActivity.this, 10);
                    } else {
                        params.height = headerHeight;
                    }
                    binding.iclStatus.flBackground.setLayoutParams(params);
                }
            }, 50);
            if (feeds != null) {
                adapter.refreshDatas(feeds);
                if (feeds.size() == 0) {
                    //没有数据的情况
                    viewModel.noDataVis.set(true);
                } else {
                    if (feeds.size() < 20) {
                        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                    viewModel.noDataVis.set(false);
                }
            } else {
                viewModel.noDataVis.set(false);
                viewModel.noNetVis.set(true);
            }
            // With more than 3 feeds, the range [0,5] gives an end of 4 and a span of 4, so items
            // 0 to 3 are preloaded. With 1 to 3 feeds, [0, size+1] gives an end equal to size, so
            // every item is covered and the extra index is skipped by the bounds check.
            if (feeds != null && feeds.size() != 0 && feeds.size() > 3) {
                visiblePositions[0] = 0;
                visiblePositions[1] = 5;
                preloadItems(visiblePositions, true);
            } else if (feeds != null && feeds.size() != 0) {
                visiblePositions[0] = 0;
                visiblePositions[1] = feeds.size() + 1;
                preloadItems(visiblePositions, true);
            }
        } else {
            // On later pages the footer returns to Normal before the outcome is applied. A
            // non-empty short page does not end paging here; the view model can do that through
            // showFooterEnd.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (feeds != null && !feeds.isEmpty()) {
                adapter.appendDatas(feeds);
            } else if (feeds != null && feeds.isEmpty()) {
                //no more data
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
            } else if (feeds == null) {
                //load more data fail
                RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    }

    @Override
    public void showFooterEnd() {
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
    }

    @Override
    public void showHeader(NormevioNumberDetailsBean.GodInfoBean data) {
        // data must not be null. Measuring is posted so it runs after the new text has been laid
        // out.
        mIntroduction.setText(data.getIntroduction());
        binding.iclContentHeader.rlHeader.post(new Runnable() {
            @Override
            public void run() {
                adjustIntroduction();
            }
        });
    }

    @Override
    public void upDataIntroduction(@NonNull String data) {
        // Same posted re-measure as showHeader, so the expand control and height follow the new
        // text.
        mIntroduction.setText(data);
        binding.iclContentHeader.rlHeader.post(new Runnable() {
            @Override
            public void run() {
                adjustIntroduction();
            }
        });
    }

    /**
     * Footer retry action. It shows Loading at once. Offline, it hands the view model a callback
     * that restores the NetWorkError footer with this same listener, and the view model decides
     * when that callback runs.
     */
    public View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
            if (AndroidUtil.isNetConnected(NormevioNumberDetailsActivity.this)) {
                viewModel.loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                viewModel.onNoNetClick(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        RecyclerViewStateUtils.setFooterViewState(NormevioNumberDetailsActivity.this, recyclerView, 20, LoadingFooter.State.NetWorkError, mFooterClick);
                    }
                });
            }
        }
    };

    /**
     * Expands and collapses the introduction with a 200ms height animation. Being static, it holds
     * no reference to the activity, and it reaches the view and view model only through soft
     * references that are checked for null before each use.
     */
    public static class MyTurnListener implements View.OnClickListener {
        private SoftReference<TextView> textRef;
        private SoftReference<NormevioNumberDetailsViewModel> viewModelRef;
        /**
         * Starts false (collapsed) and flips on every click, even when the view is gone.
         */
        boolean expanded;

        public MyTurnListener(TextView view, NormevioNumberDetailsViewModel viewModel) {
            this.textRef = new SoftReference<>(view);
            this.viewModelRef = new SoftReference<>(viewModel);
        }

        /**
         * Stops any running animation, then starts from the current height. When expanding, the
         * target is line height times line count: with 40px lines, 5 lines and a current height of
         * 40, the delta is 160, so the height grows from 40 to 200. When collapsing, the target is
         * one line height.
         */
        @Override
        public void onClick(final View v) {
            int heightDelta;
            expanded = !expanded;

            if (textRef != null && textRef.get() != null) {
                textRef.get().clearAnimation();
                final int startHeight = textRef.get().getHeight();
                if (expanded) {
                    //Expend
                    heightDelta = textRef.get().getLineHeight() * textRef.get().getLineCount() - startHeight;
                    if (viewModelRef != null && viewModelRef.get() != null)
                        viewModelRef.get().turnOverStr.set("content_icon_collapse");
                } else {
                    // Collapse
                    heightDelta = textRef.get().getLineHeight() - startHeight;
                    if (viewModelRef != null && viewModelRef.get() != null)
                        viewModelRef.get().turnOverStr.set("content_icon_expand");
                }
                final int heightChanged = heightDelta;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        if (textRef != null && textRef.get() != null) {
                            textRef.get().setHeight((int) (startHeight + heightChanged * interpolatedTime));
                        }
                    }
                };
                animation.setDuration(200);
                textRef.get().startAnimation(animation);
            }
        }
        /**
         * After reset, clicks still flip expanded but change nothing else, because textRef is
         * null.
         */
        public void reset(){
            if(textRef != null){
                textRef.clear();
                textRef = null;
            }
            if(viewModelRef != null){
                viewModelRef.clear();
                viewModelRef = null;
            }
        }
    }
}
