/*
 * Pages through the user's reports with one ApiClient at a time: each load resets the previous
 * client and then asks for a page of PAGE_SIZE. On success the page number is remembered, mIsFirst
 * tells the screen whether to replace or append, and the reports go out through nowContents. A
 * first-page failure before anything has loaded shows the no-network view; any other failure fires
 * loadError.
 */
package com.normevio.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.normevio.base.mvvm.base.BaseLoadingViewModel;
import com.normevio.bean.MyReportBean;
import com.normevio.data.Callback;
import com.normevio.data.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的报告: pages of 20 of the signed-in user's reports (getMyReportList, page from 1). A first
 * page or a refresh sets mIsFirst, so the screen replaces its list; a later page is appended.
 * loadError, refreshFinsh and showLoadEnd are events: the screen listens for their changes.
 */
public class MyReportViewModel extends BaseLoadingViewModel {

    /**
     * Also the end test: a non-empty page shorter than this is taken as the last.
     */
    static final int PAGE_SIZE = 20;

    public ObservableBoolean loadError = new ObservableBoolean();
    public ObservableBoolean refreshFinsh = new ObservableBoolean();
    public ObservableBoolean showLoadEnd = new ObservableBoolean();

    private final MutableLiveData<MyReportBean> nowContents = new MutableLiveData<>();
    private ApiClient<MyReportBean> client;
    /**
     * The last page loaded, 0 until the first success. onLoadMore asks for the next one, and
     * because this changes only on success, a failed load-more retries the same page.
     */
    private int page;

    public MyReportViewModel(@NonNull Application application) {
        super(application);
        initLoading("暂无报告");
    }

    public LiveData<MyReportBean> getNowContents() {
        return nowContents;
    }

    public void onInit() {
        showLoadingVisible();
        load(1);
    }

    public void onRefresh() {
        load(1);
    }

    public void onLoadMore() {
        load(page + 1);
    }

    @Override
    public void onNoNetClick() {
        super.onNoNetClick();
        load(1);
    }

    private void load(final int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        if (client != null) {
            client.reset();
        }
        client = new ApiClient<>();
        client.reqApiJson("getMyReportList", map, "token").updateUI(new Callback<MyReportBean>() {
            @Override
            public void onSuccess(MyReportBean data) {
                // Any first-page answer ends the pull-to-refresh, whether or not it holds data.
                if (pageNumber == 1) {
                    refreshFinsh.notifyChange();
                }
                // Null data is treated as a failure.
                if (data == null) {
                    onError(null);
                    return;
                }
                page = pageNumber;
                mIsFirst = pageNumber == 1;
                showContent();
                nowContents.setValue(data);
                // Example: 7 reports signal the end; exactly 20 do not, so one more page is asked
                // for; an empty list does not signal it either.
                if (data.getReports() != null && !data.getReports().isEmpty()
                        && data.getReports().size() < PAGE_SIZE) {
                    showLoadEnd.notifyChange();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageNumber == 1) {
                    refreshFinsh.notifyChange();
                    // page 0 means nothing has ever loaded, so there is no list to keep on screen.
                    if (page == 0) {
                        showNoNet();
                        return;
                    }
                }
                loadError.notifyChange();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.reset();
        }
    }
}
