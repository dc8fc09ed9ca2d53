/*
 * Drives the list of recommended accounts: onInit, onRefresh and onNoNetClick load the first page,
 * onLoadMore asks for the next one using lastId and isEnd from the previous response, and each
 * result goes to the contract. Rows open an account through the static openNumber, which the
 * followed-accounts list also uses, and the follow button sends goFollow and writes the new state
 * into the row's bean. onReset stops both requests and drops the contract, after which late list
 * callbacks do nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.BaseBean;
import com.normevio.bean.EbNumberMoreBean;
import com.normevio.bean.GodsBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 亿邦号关注更多: pages of 20 recommended accounts (getEbNumberMores, offset_god = the last id
 * the previous page gave, 0 first); a row opens the account, its follow button follows or
 * unfollows it (goFollow, signed-in readers only) and the row shows the new state.
 */
public class EbFollowMoreViewModel extends BaseLoadingViewModel {

    /**
     * Starting the page by class name means this class needs no reference to that activity.
     */
    static final String NUMBER_DETAILS = "com.normevio.activity.NormevioNumberDetailsActivity";

    private BaseContract<EbNumberMoreBean> contract;
    private ApiClient<EbNumberMoreBean> client;
    private ApiClient<BaseBean> followClient;
    /**
     * Cursor for the next page: last_id of the latest response, sent as offset_god on load-more.
     */
    private long lastId;
    /**
     * Set from is_end == 1; once true, load-more returns without a request until a refresh reads
     * is_end again.
     */
    private boolean isEnd;

    public EbFollowMoreViewModel(Context context, BaseContract<EbNumberMoreBean> contract) {
        this.mContext = context;
        this.contract = contract;
        // The same object is also stored in the base class field mContract.
        this.mContract = contract;
    }

    @Override
    public void onInit() {
        initLoading("暂无推荐的亿邦号");
        titleTv.set("更多亿邦号");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        // Example: a first page with last_id 57 and is_end 0 makes the next load-more send
        // offset_god=57; had is_end been 1, load-more would only call showLoadEnd. A refresh skips
        // this check and sends 0.
        if (!isRefresh && isEnd) {
            contract.showLoadEnd();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset_god", String.valueOf(isRefresh ? 0 : lastId));
        params.put("size", "20");
        // A fresh client per call; the field keeps the latest so onReset can reset it.
        client = new ApiClient<>();
        client.reqApiJson("getEbNumberMores", params, "token")
                .updateUI(new Callback<EbNumberMoreBean>() {
                    @Override
                    public void onSuccess(EbNumberMoreBean data) {
                        // Null after onReset, so a response arriving after the screen is gone is
                        // dropped.
                        if (contract == null) {
                            return;
                        }
                        if (isRefresh) {
                            contract.onRefreshFinsh();
                        }
                        // An empty body takes the error path below.
                        if (data == null) {
                            onError(null);
                            return;
                        }
                        lastId = data.getLast_id();
                        isEnd = data.getIs_end() == 1;
                        // The 20 matches the size sent in the request.
                        contract.loadSuccess(data, isRefresh, 20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contract == null) {
                            return;
                        }
                        // A failed refresh replaces the page with the no-network view; a failed
                        // load-more leaves the list as it is and tells the contract.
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
    public void onItemClick(int position, GodsBean bean, View view) {
        openNumber(mContext, bean.getId(), bean.getType());
    }

    static void openNumber(Context context, int id, String type) {
        Intent intent = new Intent();
        intent.setClassName(context, NUMBER_DETAILS);
        intent.putExtra("EBNEWSNUMBER_ID", id);
        intent.putExtra("EBNEWSNUMBER_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Follows the account, or unfollows it when followed; the row's bean takes the new state.
     */
    public void onEbNumberItemFollowClick(int position, final GodsBean bean) {
        // A signed-out reader gets a toast and the login screen; no request is sent.
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        // The wanted state: 1 becomes 0, and any other value becomes 1.
        final int followed = bean.getFollowed() == 1 ? 0 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(bean.getId()));
        params.put("status", String.valueOf(followed));
        followClient = new ApiClient<>();
        followClient.reqApiJson("goFollow", params, "token")
                .updateUI(new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only a 200 code changes the bean; other codes show the server's message,
                        // and a null body shows nothing.
                        if (data != null && data.getCode() == 200) {
                            bean.setFollowed(followed);
                        } else if (data != null) {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络不给力");
                    }
                });
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        if (followClient != null) {
            followClient.reset();
        }
        contract = null;
        super.onReset();
    }
}
