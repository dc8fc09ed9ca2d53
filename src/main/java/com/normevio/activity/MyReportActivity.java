/*
 * Lists the user's reports in a pull-to-refresh list that loads more pages as it is scrolled. It
 * runs on the BaseActivity MVVM base: initViewObservable wires the list, the refresh control and
 * three observable flags on MyReportViewModel, and initData subscribes to the view model's report
 * data and starts loading. Each page is passed to bindReports, which uses the view model's
 * mIsFirst flag to either replace the list or append to it. Tapping a report opens its detail URL.
 */
package com.normevio.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.MyReportAdapter;
import com.normevio.base.mvvm.base.BaseActivity;
import com.normevio.bean.MyReportBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.MyReportDataBinding;
import com.normevio.tools.UMUtils;
import com.normevio.util.ActivityUtil;
import com.normevio.viewmodel.MyReportViewModel;
import com.normevio.widget.LoadMoreView;

import rx.functions.Action1;

/**
 * The activity is also the item click listener for its own adapter, receiving the clicked
 * ReportsBean.
 */
public class MyReportActivity extends BaseActivity<MyReportDataBinding,MyReportViewModel> implements OnRecyclerViewItemClickListener<MyReportBean.ReportsBean> {


    private MyReportAdapter adapter;

    private void initView() {
        adapter = new MyReportAdapter(this);
        adapter.setOnItemClickListener(this);
        mBinding.rlRecyclerView.setAdapter(adapter);
        // The channel id passed to the refresh layout is a fixed string for this list;
        // NestedRefreshLayout decides how to use it.
        mBinding.rlRecyclerView.setLinearManager();
        mBinding.nrlRefresh.setReFreshChannleId("my_report_list");
        mBinding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                mViewModel.onRefresh();
            }
        });
        // Reaching the end of the list calls LoadNextPage, which asks the view model for the next
        // page.
        mBinding.rlRecyclerView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View view) {

                mViewModel.onLoadMore();
            }
        });
    }

    // 状态栏占位高度适配刘海屏，沉浸式 - 白底黑字
    private void showStatusBar(){
        // The header placeholder view gets the notch height as its own height, so the page content
        // starts below the notch or status bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, NotchSupportUtils.getNotchHeight(this));
        mBinding.tvHeader.setLayoutParams(layoutParams);
        initBarWhite(this);
    }


    /**
     * A null or empty report list counts as no data. On the first page that shows the view model's
     * no-data state; on a later page it marks the list as fully loaded. A non-empty first page
     * replaces the adapter data, and a non-empty later page is appended.
     */
    private void bindReports(MyReportBean myReportBean) {
        if (mViewModel.mIsFirst) {
            if(myReportBean.getReports()!=null && !myReportBean.getReports().isEmpty()){
                adapter.refreshDatas(myReportBean.getReports());
                mBinding.rlRecyclerView.loadSuccess();
            }else {
                mViewModel.showNoData();
            }

        } else {
            if(myReportBean.getReports()!=null && !myReportBean.getReports().isEmpty()){
                adapter.appendDatas(myReportBean.getReports());
                mBinding.rlRecyclerView.loadSuccess();
            }else{
                mBinding.rlRecyclerView.loadTheEnd();
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // 状态栏
        showStatusBar();
        // The observer is tied to this activity's lifecycle, so pages delivered after destruction
        // are not bound.
        mViewModel.getNowContents().observe(this, myReportBean -> {
            // 刷新数据
            bindReports(myReportBean);
        });
        // onInit starts the first load only after the observer is registered, so the first page
        // cannot arrive unobserved.
        mViewModel.onInit();
        // 友盟统计
        UMUtils.getInstance().onEvent(getApplicationContext(), "um_my_report_list_click");
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_report;
    }

    @Override
    public int initVariableId() {
        // 布局中 ViewModel 变量的 id
        return 120;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The list, adapter and listeners are set up here, before the property callbacks below can
        // reference mBinding.rlRecyclerView.
        initView();

        // 加载失败
        mViewModel.loadError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On a load error the list shows a network-error footer. Tapping it switches the
                // footer to loading and retries through onLoadMore.
                mBinding.rlRecyclerView.loadNetWorkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.rlRecyclerView.loadLoading(new Action1() {
                            @Override
                            public void call(Object o) {
                                mViewModel.onLoadMore();
                            }
                        });
                    }
                });
            }
        });

        // 刷新结束
        mViewModel.refreshFinsh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stops the pull-to-refresh indicator each time the view model toggles
                // refreshFinsh.
                mBinding.nrlRefresh.refreshFinish();
            }
        });

        // 加载完毕
        mViewModel.showLoadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.rlRecyclerView.loadTheEnd();
            }
        });
    }


    @Override
    protected void onDestroy() {
        if(mViewModel!=null){
            // The view model is shut down before the base class tears down the binding; the fields
            // are nulled only after super.onDestroy.
            mViewModel.onDestroy();
        }
        super.onDestroy();
        mViewModel = null;
        adapter = null;
    }

    @Override
    public void onBfdStatistics() {

    }

    @Override
    public void onItemClick(int position, MyReportBean.ReportsBean reportsBean, View view) {
        // 报告详情页
        ActivityUtil.jumpSchemeUrl(reportsBean.getDetail_url(), true, false);
    }
}
