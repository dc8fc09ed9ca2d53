/*
 * Loads pages of the group list through ApiClient and hands each answer to a BaseContract, which
 * fills and pages the screen's list. The constructor shows the loading state and starts the first
 * refresh itself; onRefresh, onLoadMore and onNoNetClick all call load with a refresh flag.
 * Between calls the model keeps the last page loaded and the id of the last row received, which
 * load-more sends as its cursor. onReset resets the current client and drops the contract, after
 * which a late answer changes nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.FindBean;
import com.normevio.bean.FindRenMaiBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

/**
 * 活动列表: pages of 20 activities (getCardGroupList, path active_list/{page}/20), the first page
 * asked for as soon as the model is made (the screen never asks); refresh starts again at page 1,
 * load-more asks for the page after the last row shown. A row opens its page.
 */
public class RenMaiListViewModel extends BaseLoadingViewModel {

    private BaseContract<FindRenMaiBean> contract;
    private ApiClient<FindRenMaiBean> client;
    /**
     * Changed only in onSuccess, so a failed load-more leaves it as it was and the next attempt
     * asks for the same page number.
     */
    private int page = 1;
    /**
     * Id of the last group in the most recent non-empty answer; an empty or missing list keeps the
     * previous value.
     */
    private int lastId;

    public RenMaiListViewModel(Context context, BaseContract<FindRenMaiBean> contract) {
        this.mContext = context;
        this.contract = contract;
        // Also set as mContract so the base class holds the same contract.
        this.mContract = contract;
        initLoading("暂无人脉");
        titleTv.set("人脉");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        // With page 3, a load-more computes 4 and a refresh computes 1; the value is written back
        // to page only once the answer succeeds.
        final int pageNumber = isRefresh ? 1 : page + 1;
        // Each call replaces client with a new one, so onReset can only reset the latest request.
        client = new ApiClient<>();
        // The second argument is the cursor: 0 on refresh, otherwise the id of the last row
        // received.
        client.reqApiJson("getCardGroupList", String.valueOf(isRefresh ? 0 : lastId))
                .updateUI(new Callback<FindRenMaiBean>() {
                    @Override
                    public void onSuccess(FindRenMaiBean data) {
                        if (contract == null) {
                            return;
                        }
                        // The end of a refresh is reported before the null check, so the refresh
                        // indicator stops even when the body is null.
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                        }
                        // A null body takes the error path: a refresh shows the no-network state,
                        // and a load-more reports loadError.
                        if (data == null) {
                            onError(null);
                            return;
                        }
                        page = pageNumber;
                        if (data.getGroupList() != null && !data.getGroupList().isEmpty()) {
                            lastId = data.getGroupList().get(data.getGroupList().size() - 1).getId();
                        }
                        contract.loadSuccess(data, isRefresh, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onReset sets the contract to null, so answers that arrive after it are
                        // dropped.
                        if (contract == null) {
                            return;
                        }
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
        showLoadingVisible();
        load(true);
    }

    public void onItemClick(int position, FindBean.GroupListBean bean) {
        // A row with no url does nothing when tapped.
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
        contract = null;
        super.onReset();
    }
}
