/*
 * Drives the hot-article screen. Each load call sends a fresh getFindHotArticleList request with
 * an empty parameter map and hands the answer to the contract as a refresh of page 1. The
 * constructor, pull-to-refresh, the no-network retry and onLoadData all go through load. onReset
 * stops the latest request and drops the contract; the callbacks check for a dropped contract, so
 * an answer arriving after reset does nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.FindHotArticleBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 24小时热文: loads the hot article ranking (getFindHotArticleList) as soon as it is made (the
 * screen never asks for it), again on pull-to-refresh, and opens an article when its row is
 * tapped. Each load replaces the whole list; there is no paging.
 */
public class HotArticleListViewModel extends BaseLoadingViewModel {

    /**
     * Only the latest request is kept, because each load replaces it; onReset can therefore stop
     * only that one.
     */
    private ApiClient<FindHotArticleBean> client;

    public HotArticleListViewModel(Context context, BaseContract<FindHotArticleBean> contract) {
        this.mContext = context;
        this.mContract = contract;
        initLoading("暂无热文");
        showLoadingVisible();
        // The first request starts here in the constructor, before onInit or onLoadData are
        // called.
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        client = new ApiClient<>();
        client.reqApiJson("getFindHotArticleList", params).updateUI(new Callback<FindHotArticleBean>() {
            @Override
            public void onSuccess(FindHotArticleBean data) {
                if (mContract == null) {
                    return;
                }
                // The refresh indicator is stopped on every answer, including a null one, before
                // the result is looked at.
                mContract.onRefreshFinsh();
                if (data == null) {
                    // A null answer shows the no-data view, and the contract gets no loadSuccess.
                    showNoData();
                    return;
                }
                // Always sent as a refresh (true) of page 1, so the contract receives the whole
                // ranking each time.
                mContract.loadSuccess(data, true, 1);
            }

            @Override
            public void onError(Throwable e) {
                if (mContract == null) {
                    return;
                }
                mContract.onRefreshFinsh();
                // On failure, the no-network view is shown and the contract is told through
                // loadError as well.
                showNoNet();
                mContract.loadError();
            }
        });
    }

    public void onRefresh() {
        load();
    }

    @Override
    public void onNoNetClick() {
        super.onNoNetClick();
        // The retry runs the base behaviour first and then loads again.
        load();
    }

    public void onItemClick(int position, FindHotArticleBean.HotArticleListBean article) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        // The article id is passed as a string in the extra "id".
        intent.putExtra("id", String.valueOf(article.getId()));
        mContext.startActivity(intent);
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
        load();
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        // With the contract gone, the callbacks of a request still running return at once.
        mContract = null;
        super.onReset();
    }
}
