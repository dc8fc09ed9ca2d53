/*
 * Pages through activities. load(true) asks for page 1, and load(false) asks for the page after
 * the last one that came back. page moves only when a request succeeds, so a failed load-more asks
 * for the same page next time. The constructor makes the first refresh request. contract and
 * mContract hold the same object; onReset clears contract, and the callbacks check that field.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.FindActivityBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

/**
 * 活动列表: pages of 20 activities (getHuoDongList, path active_list/{page}/20), the first page
 * asked for as soon as the model is made (the screen never asks); refresh starts again at page 1,
 * load-more asks for the next page. A row opens the activity's page.
 */
public class HuoDongListViewModel extends BaseLoadingViewModel {

    private BaseContract<FindActivityBean> contract;
    private ApiClient<FindActivityBean> client;
    /**
     * Number of the last page loaded successfully; it is 1 before any answer arrives.
     */
    private int page = 1;

    public HuoDongListViewModel(Context context, BaseContract<FindActivityBean> contract) {
        this.mContext = context;
        this.contract = contract;
        this.mContract = contract;
        initLoading("暂无活动");
        titleTv.set("活动");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        // For example, once pages 1 and 2 have loaded, page is 2 and load-more asks for 3; a
        // refresh always asks for 1, and on success it sets page back to 1.
        final int pageNumber = isRefresh ? 1 : page + 1;
        client = new ApiClient<>();
        client.reqApiJson("getHuoDongList", String.valueOf(pageNumber))
                .updateUI(new Callback<FindActivityBean>() {
                    @Override
                    public void onSuccess(FindActivityBean data) {
                        if (contract == null) {
                            return;
                        }
                        // Only a refresh stops the pull-to-refresh indicator.
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                        }
                        if (data == null) {
                            // A null answer goes down the failure path: a refresh shows the
                            // no-network view, and a load-more calls loadError.
                            onError(null);
                            return;
                        }
                        // page is updated only here, after success, so a failed load-more keeps
                        // the old number.
                        page = pageNumber;
                        contract.loadSuccess(data, isRefresh, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contract == null) {
                            return;
                        }
                        // On a failed refresh the indicator stops and the no-network view shows;
                        // on a failed load-more only the contract is told.
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                            showNoNet();
                        } else {
                            contract.loadError();
                        }
                    }
                });
    }

    public void onRefresh() {
        load(true);
    }

    public void onLoadMore() {
        load(false);
    }

    @Override
    public void onNoNetClick() {
        // The retry shows the loading view again and then asks for page 1.
        showLoadingVisible();
        load(true);
    }

    public void onItemClick(int position, FindActivityBean.DataBean bean) {
        // Rows with a null bean or an empty URL do nothing when tapped.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            ActivityUtil.turnToWebView(bean.getUrl());
        }
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        // The callbacks check this field, so clearing it makes answers that arrive later do
        // nothing.
        contract = null;
        super.onReset();
    }
}
