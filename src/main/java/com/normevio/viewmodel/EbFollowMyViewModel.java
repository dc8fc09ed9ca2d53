/*
 * Drives the list of accounts the reader follows: onInit, onRefresh and onNoNetClick load the
 * first page, onLoadMore continues from lastId unless isEnd was set, and results or failures go to
 * the contract. A row opens the account through EbFollowMoreViewModel.openNumber; onReset stops
 * the request and drops the contract so late callbacks return early.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.EbMyFollowBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我关注的亿邦号: pages of 20 accounts the signed-in reader follows (getMyEbNumber,
 * offset_god = the last id the previous page gave, 0 first); a row opens the account.
 */
public class EbFollowMyViewModel extends BaseLoadingViewModel {

    private BaseContract<EbMyFollowBean> contract;
    private ApiClient<EbMyFollowBean> client;
    /**
     * last_id of the latest response, sent as offset_god on load-more; a refresh sends 0 instead.
     */
    private long lastId;
    private boolean isEnd;

    public EbFollowMyViewModel(Context context, BaseContract<EbMyFollowBean> contract) {
        this.mContext = context;
        this.contract = contract;
        this.mContract = contract;
    }

    @Override
    public void onInit() {
        initLoading("还没有关注亿邦号");
        titleTv.set("我的关注");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        // Once a response had is_end 1, load-more only calls showLoadEnd and sends nothing; a
        // refresh clears this by reading is_end again.
        if (!isRefresh && isEnd) {
            contract.showLoadEnd();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset_god", String.valueOf(isRefresh ? 0 : lastId));
        params.put("size", "20");
        client = new ApiClient<>();
        client.reqApiJson("getMyEbNumber", params, "token")
                .updateUI(new Callback<EbMyFollowBean>() {
                    @Override
                    public void onSuccess(EbMyFollowBean data) {
                        if (contract == null) {
                            return;
                        }
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                        }
                        // An empty body is handled as a failure.
                        if (data == null) {
                            onError(null);
                            return;
                        }
                        lastId = data.getLast_id();
                        isEnd = data.getIs_end() == 1;
                        // The 20 matches the requested page size.
                        contract.loadSuccess(data, isRefresh, 20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contract == null) {
                            return;
                        }
                        // A refresh failure shows the no-network view, whose click reloads from
                        // the first page; a load-more failure keeps the list and reports
                        // loadError.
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

    @Override
    public void onLoadData(Object extra) {
    }

    /**
     * Opens the account's page.
     */
    public void onItemClick(int position, EbMyFollowBean.GodsBean bean, View view) {
        // Same extras as rows of the recommended list, so both open the same page.
        EbFollowMoreViewModel.openNumber(mContext, bean.getId(), bean.getType());
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        // Only the latest client is held, since each load replaces it.
        if (client != null) {
            client.reset();
        }
        contract = null;
        super.onReset();
    }
}
