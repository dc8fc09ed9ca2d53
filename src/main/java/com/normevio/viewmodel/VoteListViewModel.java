/*
 * Drives a paged vote list through a BaseContract: load() builds a fresh ApiClient for each
 * request and reports back to the contract, and a refresh and a load-more differ only in the
 * argument sent and in which contract calls follow. page and lastId are the paging state shared
 * between requests, and they change only on a successful answer. onReset clears the contract so
 * that answers arriving later are dropped.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.FindVoteBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

/**
 * 活动列表: pages of 20 activities (getFindVoteList, path active_list/{page}/20), the first page
 * asked for as soon as the model is made (the screen never asks); refresh starts again at page 1,
 * load-more asks for the page after the last row shown. A row opens its page.
 */
public class VoteListViewModel extends BaseLoadingViewModel {

    private BaseContract<FindVoteBean> contract;
    private ApiClient<FindVoteBean> client;
    /**
     * The page last loaded; it becomes 1 after a refresh and grows by one after each load-more
     * that succeeds.
     */
    private int page = 1;
    /**
     * Id of the last row of the latest non-empty answer; it is the argument of the next load-more.
     */
    private int lastId;

    public VoteListViewModel(Context context, BaseContract<FindVoteBean> contract) {
        this.mContext = context;
        this.contract = contract;
        this.mContract = contract;
        initLoading("暂无投票");
        titleTv.set("投票");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        // With page 3, for example, a load-more is numbered 4 and a refresh 1; page itself is
        // updated only on success. A refresh sends "0", a load-more sends lastId.
        final int pageNumber = isRefresh ? 1 : page + 1;
        client = new ApiClient<>();
        client.reqApiJson("getFindVoteList", String.valueOf(isRefresh ? 0 : lastId))
                .updateUI(new Callback<FindVoteBean>() {
                    @Override
                    public void onSuccess(FindVoteBean data) {
                        // The contract is null after onReset, so late answers are ignored.
                        if (contract == null) {
                            return;
                        }
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                        }
                        // A null answer takes the error path: a refresh shows the no-network page,
                        // and a load-more reports loadError.
                        if (data == null) {
                            onError(null);
                            return;
                        }
                        page = pageNumber;
                        // An empty page keeps the old lastId, so the next load-more asks from the
                        // same row again.
                        if (data.getVoteList() != null && !data.getVoteList().isEmpty()) {
                            lastId = data.getVoteList().get(data.getVoteList().size() - 1).getId();
                        }
                        contract.loadSuccess(data, isRefresh, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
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

    public void onItemClick(int position, FindVoteBean.VoteListBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            ActivityUtil.turnToWebView(bean.getUrl());
        }
    }

    /**
     * mContext must be an Activity; any other context throws ClassCastException here.
     */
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
        // Only the client of the latest request is held, so this resets that one.
        if (client != null) {
            client.reset();
        }
        contract = null;
        super.onReset();
    }
}
