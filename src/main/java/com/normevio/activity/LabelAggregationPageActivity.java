/*
 * Tag aggregation page: reads a tag id and type from the intent and lists that tag's articles in a
 * RecyclerView placed inside a NestedScrollView. LabelAggregationPageViewModel loads the pages and
 * reports back through the BaseContract callbacks loadSuccess, loadError and showLoadEnd, which
 * fill the adapter and move the list footer between Normal, Loading, TheEnd and NetWorkError.
 * Reaching the bottom of the scroll view asks for the next page, but only when the footer is
 * Normal and the device is online. While the scroll position is inside the header, the title bar
 * blends from transparent to white and the status bar text switches colour. A SynchronousResult
 * event on HermesEventBus either reloads the page or shows the no-tag state; registration lasts
 * from onCreate to onDestroy.
 */
package com.normevio.activity;

import android.animation.ArgbEvaluator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.SubTagsListAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.ArticleBean;
import com.normevio.bean.NewsListBean;
import com.normevio.bean.SubTagBean;
import com.normevio.bean.SynchronousResult;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.common.view.recycleview.utils.LoadingFooter;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.databinding.LabelAggregationPageBinding;
import com.normevio.tools.UMUtils;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.viewmodel.LabelAggregationPageViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 标签聚合页
 */
public class LabelAggregationPageActivity extends BaseBfdActivity implements BaseContract<NewsListBean> {
    private LabelAggregationPageBinding binding;
    private LabelAggregationPageViewModel viewModel;
    private RecyclerView recyclerView;
    private SubTagsListAdapter adapter;
    /**
     * Replaced from each refresh result and passed to the view model.
     */
    private SubTagBean tagBean; // 标签信息
    private List<ArticleBean> articles; // 文章列表
    private MyLottieAnimationView loadingView;
    private int labelId;
    private int pageType;
    private NestedScrollView scrollView;
    /**
     * Measured again on every scroll callback rather than cached once.
     */
    private int headerHeight; // headerRootView高度

    /**
     * Scroll position inside the header as a 0-to-1-and-beyond ratio, used to blend the title bar
     * colour.
     */
    private float scrollFraction;
    /**
     * Created lazily the first time a scroll inside the header needs a colour blend.
     */
    private ArgbEvaluator argbEvaluator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras default to 0 when absent; together they form the statistics page id in
        // onBfdStatistics.
        labelId = getIntent().getIntExtra("id", 0);
        pageType = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_aggregation_page);
        // The activity is passed both as context and as the BaseContract that receives load
        // results.
        viewModel = new LabelAggregationPageViewModel(this,this);
        binding.setViewModel(viewModel);

        HermesEventBus.getDefault().register(this);

        // initView must run before loading, because loadSuccess and loadError use the adapter and
        // recyclerView it creates.
        initView();
        viewModel.onInit();
        viewModel.onLoadData(null);
        setStatusBarHeight();
        initBarWhite(this);
    }

    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private int[] location = new int[2];

    private void initView() {
        loadingView = binding.iclStatus.progress;
        recyclerView = binding.rvList;
        adapter = new SubTagsListAdapter(this);
        // Wrapping the article adapter is what allows RecyclerViewStateUtils to attach the loading
        // footer.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the NestedScrollView moves the whole list, so load-more is
        // detected from the scroll view's position, not the RecyclerView's.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerViewStateUtils.setFooterViewState(this, recyclerView, 20, LoadingFooter.State.Normal, null);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<ArticleBean>() {
            @Override
            public void onItemClick(int position, ArticleBean baseBean, View view) {
                viewModel.onItemClick(position, baseBean, view);
            }
        });
        scrollView = binding.nsvScrollView;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Back at the top: the title bar becomes transparent and status bar text light
                // again where dark text is supported.
                if (scrollY == 0) {
                    Logger.d("XYY", "TOP SCROLL");
                    binding.rlTitle.setBackgroundColor(getResources().getColor(R.color.color_00ffffff));
                    binding.ivImgBack.setImageResource(R.drawable.nav_icon_back_default);
                    if (ImmersionBar.isSupportStatusBarDarkFont()){
                        ImmersionBar.with(LabelAggregationPageActivity.this)
                                .statusBarDarkFont(false)
                                .flymeOSStatusBarFontColor(R.color.white)
                                .init();
                    }
                }
                // Bottom means scrollY equals content height minus viewport height; with content
                // 3000px and viewport 1800px this fires at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Logger.d("XYY", "BOTTOM SCROLL");
                    LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
                    // A load in progress, a finished list or an error footer blocks new requests;
                    // after an error only a footer tap (mFooterClick) retries.
                    if (state == LoadingFooter.State.Loading
                            || state == LoadingFooter.State.TheEnd
                            || state == LoadingFooter.State.NetWorkError) {
                        return;
                    }

                    if (AndroidUtil.isNetConnected(LabelAggregationPageActivity.this)) {
                        RecyclerViewStateUtils.setFooterViewState(LabelAggregationPageActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                        viewModel.loadMore();
                    } else {
                        // Offline at the bottom shows the NetWorkError footer instead of
                        // requesting.
                        loadError();
                    }

                }

                // 滑动判断

                headerHeight = binding.iclContentHeader.rlHeader.getHeight();


                // Colour blending applies only while the scroll position lies within the header's
                // height.
                if (headerHeight > scrollY) {
                    if (oldScrollY >= scrollY) {
                        // 向下滑
                        if (argbEvaluator == null){
                            argbEvaluator = new ArgbEvaluator();
                        }
                        // Fraction is scrollY over the header height minus 80dp; for a 600px
                        // header where 80dp is 240px, the denominator is 360, so scrollY 180 gives
                        // 0.5, a half-white bar.
                        scrollFraction = (float)scrollY/(float)(headerHeight - DisplayUtils.dip2px(LabelAggregationPageActivity.this,80));
                        int evaluate = (int) argbEvaluator.evaluate(scrollFraction, getResources().getColor(R.color.color_00ffffff), getResources().getColor(R.color.color_ffffffff));
                        Logger.d("XYY","下滑 evaluate = " + scrollFraction);
                        // Scrolling down only applies the blend while the fraction is below 1;
                        // past that the background is left as it was.
                        if (scrollFraction - 1 < 0){
                            binding.rlTitle.setBackgroundColor(evaluate);
                        }
                    } else if (oldScrollY > 0 && oldScrollY < scrollY) {
                        // 向上滑
                        if (argbEvaluator == null){
                            argbEvaluator = new ArgbEvaluator();
                        }
                        scrollFraction = (float)scrollY/(float)(headerHeight - DisplayUtils.dip2px(LabelAggregationPageActivity.this,80));
                        int evaluate = (int) argbEvaluator.evaluate(scrollFraction, getResources().getColor(R.color.color_00ffffff), getResources().getColor(R.color.color_ffffffff));
                        Logger.d("XYY","上滑 evaluate = " + scrollFraction);
                        // Past fraction 1 the bar is set to solid white with dark status bar text
                        // where supported; below it the blended colour is used.
                        if (scrollFraction - 1 > 0){
                            binding.rlTitle.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
                            binding.ivImgBack.setImageResource(R.drawable.nav_icon_back_default);
                            if (ImmersionBar.isSupportStatusBarDarkFont()){
                                ImmersionBar.with(LabelAggregationPageActivity.this)
                                        .statusBarDarkFont(true)
                                        .flymeOSStatusBarFontColor(R.color.color_1c1c1c)
                                        .init();
                            }
                        }else {
                            binding.rlTitle.setBackgroundColor(evaluate);
                        }
                    }
                }

            }
        });
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, notchHeight);
        binding.vStatusBar.setLayoutParams(params);
    }

    @Override
    public void onRefreshFinsh() {

    }

    @Override
    public void loadSuccess(NewsListBean resultList, boolean isRefresh, int page) {
        // The content view is shown before the result is examined, including when it is null.
        viewModel.showContent();

        if (resultList == null) {
            viewModel.showNoData();
        } else {

            articles = resultList.getColumnList();


            // A refresh replaces the label and the whole list and resets the footer to Normal; an
            // empty or null list then shows the no-tag state and stops.
            if (isRefresh) {
                tagBean = resultList.getLabel();
                viewModel.setTagBean(tagBean);
                adapter.refreshDatas(articles);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (articles == null || articles.size() == 0){
                    viewModel.showNoTag();
                    return;
                }
                // When page is 1 the footer is set to TheEnd right away, so scrolling to the
                // bottom triggers no further loads.
                if (page == 1){
                    showLoadEnd();
                }

            } else {

                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                // When appending, a non-empty page is added, an empty page marks the end of the
                // list, and a null list is treated as a load error.
                if (articles != null && !articles.isEmpty()) {
                    adapter.appendDatas(articles);
                } else if (articles != null && articles.isEmpty()) {
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                } else if (articles == null) {
                    loadError();
                }
            }
        }
    }

    @Override
    public void loadError() {
        // The error footer carries mFooterClick, so tapping it retries.
        RecyclerViewStateUtils.setFooterViewState(this, recyclerView, 20, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    /**
     * Retry handler: shows Loading, then loads more when online; offline, it keeps Loading until
     * onNoNetClick calls back, which restores the error footer with this same listener so it can
     * be tapped again.
     */
    public View.OnClickListener mFooterClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(LabelAggregationPageActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
            if (AndroidUtil.isNetConnected(LabelAggregationPageActivity.this)) {
                viewModel.loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(LabelAggregationPageActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                viewModel.onNoNetClick(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        RecyclerViewStateUtils.setFooterViewState(LabelAggregationPageActivity.this, recyclerView, 20, LoadingFooter.State.NetWorkError, mFooterClick);
                    }
                });
            }
        }
    };

    @Override
    public void showLoadEnd() {
        // TheEnd is one of the states the scroll listener treats as blocking further load
        // requests.
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
    }

    @Override
    protected void onDestroy() {
        // The event bus is unregistered and the animation, footer and view model are released
        // before the base class is destroyed; the last three are null-guarded.
        ImmersionBar.with(this).destroy();
        HermesEventBus.getDefault().unregister(this);
        if (loadingView != null) {
            loadingView.cancelAnimation();
        }
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(recyclerView);
        }
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a result of "1" re-inits and reloads the page from the start,
     * and any other value shows the no-tag state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showResult(SynchronousResult result) {
        Logger.d("XYY","showResult = " + result.toString());
        if ("1".equals(result.getResult())) {
            viewModel.onInit();
            viewModel.onLoadData(null);
        }else {
            viewModel.showNoTag();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBfdStatistics() {
        // The page id joins type and id with an underscore, for example type 2 and id 15 give
        // "2_15"; an analytics event is also recorded for the page opening.
        this.mBfdBuilder
                .setPageId(pageType+"_"+labelId)
                .setPageName("标签聚合页")
                .setPageFlag("ebrun-biaoqianjuheye")
                .build();
        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_headline_juhe_open");
    }
}
