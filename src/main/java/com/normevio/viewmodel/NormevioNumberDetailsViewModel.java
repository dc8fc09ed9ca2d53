/*
 * Drives the account page. onInit reads the account id from the launching intent; onLoadData shows
 * the loading state and fetches the first page; loadMore fetches the page after lastId. Each reply
 * reaches the screen through the contract, and the first page also fills the header fields and the
 * follow state held in god. onClickFollow flips that state on the server and then locally. onReset
 * cancels both requests and drops the contract, after which late replies are ignored.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.BaseBean;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 亿邦号详情: the account (EBNEWSNUMBER_ID) with its introduction and its feeds, 20 a page after
 * the last feed's id (getNormevioNumberDetails, with the reader's token when signed in, so the
 * answer tells whether the reader follows it); the follow button follows or unfollows it.
 */
public class NormevioNumberDetailsViewModel extends BaseLoadingViewModel {

    public ObservableInt showTurnOver = new ObservableInt(View.GONE);
    public ObservableField<String> turnOverStr = new ObservableField<>("content_icon_expand");
    public ObservableBoolean noDataVis = new ObservableBoolean(false);
    public ObservableBoolean noNetVis = new ObservableBoolean(false);
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> followText = new ObservableField<>();
    public ObservableBoolean followed = new ObservableBoolean(false);

    private NormevioNumberDetailsActivityContract contract;
    private ApiClient<NormevioNumberDetailsBean> client;
    private ApiClient<BaseBean> followClient;
    /**
     * Defaults to 0 when the intent has no such extra.
     */
    private int numberId;
    /**
     * Offset sent by loadMore: the id of the last feed of the most recent non-empty page.
     */
    private String lastId = "0";

    public NormevioNumberDetailsViewModel(Context context, NormevioNumberDetailsActivityContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        initLoading("该亿邦号暂无内容");
        numberId = ((Activity) mContext).getIntent().getIntExtra("EBNEWSNUMBER_ID", 0);
    }

    @Override
    public void onLoadData(Object extra) {
        showLoadingVisible();
        noNetVis.set(false);
        load(true);
    }

    public void loadMore() {
        load(false);
    }

    private void load(final boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(numberId));
        // The first page always sends 0. After a page ending with feed id "881", the next loadMore
        // asks for feeds after "881".
        params.put("offset", isFirst ? "0" : lastId);
        params.put("size", "20");
        client = new ApiClient<>();
        // The login state is read at each call, so signing in between pages switches later
        // requests to the token variant.
        if (CacheDataSource.isLoginState()) {
            client.reqApiJson("getNormevioNumberDetailsForToken", params, "token");
        } else {
            client.reqApiJson("getNormevioNumberDetails", params);
        }
        client.updateUI(new Callback<NormevioNumberDetailsBean>() {
            @Override
            public void onSuccess(NormevioNumberDetailsBean data) {
                // contract is null once onReset has run, so a reply that arrives after that is
                // dropped.
                if (contract == null) {
                    return;
                }
                showContent();
                // A null reply is handled as a failure: on the first page it shows the no-network
                // view, and on later pages it hands the screen null.
                if (data == null) {
                    onError(null);
                    return;
                }
                if (isFirst && data.getGodInfo() != null) {
                    showGod(data.getGodInfo());
                    contract.showHeader(data.getGodInfo());
                }
                // lastId moves only when the page has feeds; an empty page keeps the previous
                // offset.
                if (data.getFeeds() != null && !data.getFeeds().isEmpty()) {
                    lastId = data.getFeeds().get(data.getFeeds().size() - 1).getId();
                }
                contract.showData(data, isFirst);
            }

            @Override
            public void onError(Throwable e) {
                if (contract == null) {
                    return;
                }
                // A first-page failure replaces loading with the no-network view. A later-page
                // failure passes null with isFirst false, so the screen can end its footer.
                if (isFirst) {
                    showContent();
                    noNetVis.set(true);
                } else {
                    contract.showData(null, false);
                }
            }
        });
    }

    private NormevioNumberDetailsBean.GodInfoBean god;

    private void showGod(NormevioNumberDetailsBean.GodInfoBean info) {
        god = info;
        avatar.set(info.getAvatar());
        nickname.set(info.getNickname());
        showFollowed();
    }

    private void showFollowed() {
        // Only the flag value 1 means followed; any other value shows the follow prompt.
        followed.set(god.getFollowed() == 1);
        followText.set(god.getFollowed() == 1 ? "已关注" : "+ 关注");
    }

    /**
     * Follows the account, or unfollows it when followed.
     */
    public void onClickFollow() {
        // god is set only after a first page with account info has arrived, so taps before that do
        // nothing.
        if (god == null) {
            return;
        }
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        // Requests the opposite state: 1 to follow when not followed, 0 otherwise. The value is
        // final so the callback can write it back.
        final int state = god.getFollowed() == 1 ? 0 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(god.getId()));
        params.put("status", String.valueOf(state));
        followClient = new ApiClient<>();
        followClient.reqApiJson("goFollow", params, "token")
                .updateUI(new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The local flag changes only on code 200. Otherwise the server's message,
                        // if there is one, is shown and the button keeps its state.
                        if (data != null && data.getCode() == 200 && god != null) {
                            god.setFollowed(state);
                            showFollowed();
                        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * The no-network view asks again.
     */
    public void onClickRetry() {
        // Goes through onLoadData, so the loading view shows, the no-network view hides and the
        // list restarts from offset 0.
        onLoadData(null);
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
        // Cleared after the clients are reset, so any callback still delivered sees null and
        // returns.
        contract = null;
        super.onReset();
    }
}
