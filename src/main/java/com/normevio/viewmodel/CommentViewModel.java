/*
 * Drives the comment list of one resource. It loads comments a page at a time through
 * getCommentByPage, posts a new comment through insertComment and reports to the screen through
 * its contract. loadData, refresh and loadMore share load, which remembers a page number only
 * after a non-null answer, so loadMore asks for the page after the last one shown. A failed later
 * page reaches the screen as an empty bean, while a failed first page only shows a toast. The
 * static reader and PAGE_SIZE are also used by the comment-detail and comment-row view models, so
 * all of their requests add the token in the same way. destroy resets both clients and drops the
 * contract.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.BaseCommentBean;
import com.normevio.bean.GetCommentByPageBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论列表: the comments of one resource (resource_id, resource_type: article, picture, live,
 * ...), 20 a page (getCommentByPage), and the comment box, which posts (insertComment) for a
 * signed-in reader and loads the list again. The title row shows the resource's name and opens
 * its page.
 */
public class CommentViewModel extends BaseViewModel {

    /**
     * Sent as "size" on every page request, here and by CommentDetailViewModel.
     */
    static final int PAGE_SIZE = 20;

    public ObservableInt tvNotContentVisibility = new ObservableInt(View.GONE);
    public ObservableInt recycleViewCommentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> commentText = new ObservableField<>();

    private String resourceId;
    private String url;
    private String resourceType;
    private int liveType;
    /**
     * Decides in onClickBack whether the main screen is started before this one closes.
     */
    private boolean fromPush;
    private CommentViewModelContract contract;
    private ApiClient<GetCommentByPageBean> client;
    private ApiClient<BaseCommentBean> postClient;
    /**
     * The last page number that came back non-null; it starts at 1, so a loadMore before any
     * answer asks for page 2.
     */
    private int page = 1;

    public CommentViewModel(Context context, String resourceId, String name, String url, String resourceType,
                            int liveType, CommentViewModelContract contract, boolean fromPush) {
        this.mContext = context;
        this.resourceId = resourceId;
        this.url = url;
        this.resourceType = resourceType;
        this.liveType = liveType;
        this.contract = contract;
        this.fromPush = fromPush;
        // The title shows the name passed in, and onClickTitle opens the url passed alongside it.
        title.set(name);
    }

    /**
     * The first page, with the loading view.
     */
    public void loadData() {
        progressVisibility.set(View.VISIBLE);
        load(1);
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    /**
     * Adds "token" only when the reader is signed in and the cached token is non-empty; a
     * signed-out reader's map is returned unchanged. It changes and returns the same map, so
     * callers can pass it inline.
     */
    static Map<String, String> reader(Map<String, String> params) {
        if (CacheDataSource.isLoginState() && !TextUtils.isEmpty(CacheDataSource.getUserToken())) {
            params.put("token", CacheDataSource.getUserToken());
        }
        return params;
    }

    private void load(final int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", resourceId);
        params.put("resource_type", resourceType);
        params.put("page", String.valueOf(pageNumber));
        params.put("size", String.valueOf(PAGE_SIZE));
        // A new client per load replaces the field, so destroy resets only the latest request.
        client = new ApiClient<>();
        client.reqApiJson("getCommentByPage", reader(params))
                .updateUI(new Callback<GetCommentByPageBean>() {
                    @Override
                    public void onSuccess(GetCommentByPageBean data) {
                        progressVisibility.set(View.GONE);
                        // After destroy the contract is null, so only the progress view is hidden.
                        if (contract == null) {
                            return;
                        }
                        // The refresh indicator stops before the null check, so it ends on every
                        // answer.
                        contract.refreshLayoutComplete();
                        if (data == null) {
                            // A null answer takes the error path, so page 1 shows a toast and a
                            // later page gets an empty bean.
                            onError(null);
                            return;
                        }
                        // page moves only here, after a non-null answer.
                        page = pageNumber;
                        contract.showLoadData(data, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressVisibility.set(View.GONE);
                        if (contract == null) {
                            return;
                        }
                        contract.refreshLayoutComplete();
                        // For example, if page 2 is shown and loadMore fails, pageNumber is 3 and
                        // an empty bean is handed over with it, while page stays 2 so the next
                        // loadMore asks for page 3 again. If page 1 fails, only a toast shows and
                        // the list is left as it was.
                        if (pageNumber > 1) {
                            GetCommentByPageBean failed = new GetCommentByPageBean();
                            contract.showLoadData(failed, pageNumber);
                        } else {
                            showToast("网络不给力");
                        }
                    }
                });
    }

    /**
     * Posts the typed comment; a reader who is not signed in is asked to sign in first.
     */
    public void onClickSend() {
        // A null box becomes "" and the text is trimmed, so whitespace alone is refused.
        final String text = commentText.get() == null ? "" : commentText.get().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入评论内容");
            return;
        }
        // Sign-in is checked after the text, so an empty box never leads to the login screen.
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", resourceId);
        params.put("resource_type", resourceType);
        params.put("cnt", text);
        // The nickname comes from the cache, and reader adds the token.
        params.put("nickname", CacheDataSource.getUserNickName());
        postClient = new ApiClient<>();
        postClient.reqApiJson("insertComment", reader(params))
                .updateUI(new Callback<BaseCommentBean>() {
                    @Override
                    public void onSuccess(BaseCommentBean data) {
                        // Only code 200 clears the box, so after any failure the typed comment
                        // stays.
                        if (data != null && data.getCode() == 200) {
                            commentText.set("");
                            // The comment text is published on a new RxManager under "diss" for
                            // any subscriber.
                            new RxManager().post("diss", text);
                            showToast("评论成功");
                            if (contract != null) {
                                // The screen reloads the list itself, which brings in the new
                                // comment.
                                contract.adapterLoadData();
                            }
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

    public void onClickTitle() {
        ActivityUtil.turnToWebView(url);
    }

    /**
     * Back; opened from a push, back goes to the home screen.
     */
    public void onClickBack() {
        // When the screen was opened from a push, MainActivity is started by class name before
        // this one finishes; mContext must be an Activity for the finish call.
        if (fromPush) {
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.normevio.activity.MainActivity");
            mContext.startActivity(intent);
        }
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
    }

    /**
     * Resets both clients where they exist and drops the contract, so late answers skip the
     * screen; unsubcrible comes from the base class.
     */
    public void destroy() {
        if (client != null) {
            client.reset();
        }
        if (postClient != null) {
            postClient.reset();
        }
        contract = null;
        unsubcrible();
    }
}
