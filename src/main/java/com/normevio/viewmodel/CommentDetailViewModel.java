/*
 * Drives the reply screen of one comment. It loads replies a page at a time through
 * getReplyByPage, posts a new reply through insertReply and reports to the screen through its
 * contract. loadData, refresh and loadMore all go through load, which records the page number only
 * after an answer with data, so loadMore asks for the page after the last one shown. A successful
 * post clears the box, publishes the text on RxManager under "diss" and asks the contract to
 * reload. destroy resets both clients, drops the contract and calls unsubcrible; any callback that
 * runs afterwards skips the screen.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.BaseCommentBean;
import com.normevio.bean.GetReplyByPageBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论详情: one comment with its replies, 20 a page (getReplyByPage), and the reply box, which
 * replies to the comment (insertReply) for a signed-in reader and loads the replies again.
 */
public class CommentDetailViewModel extends BaseViewModel {

    /**
     * Set to VISIBLE when a page answer, or its data, is null; nothing in this class sets it back.
     */
    public ObservableInt tvNotContentVisibility = new ObservableInt(View.GONE);
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> replyText = new ObservableField<>();

    private String resourceId;
    private String commentId;
    private String resourceType;
    private CommentDetailViewModelContract contract;
    private ApiClient<GetReplyByPageBean> client;
    private ApiClient<BaseCommentBean> postClient;
    /**
     * The last page number that came back with data. It starts at 1, so a loadMore before any
     * answer asks for page 2.
     */
    private int page = 1;

    public CommentDetailViewModel(Context context, String resourceId, String commentId, String resourceType,
                                  CommentDetailViewModelContract contract) {
        this.mContext = context;
        this.resourceId = resourceId;
        this.commentId = commentId;
        this.resourceType = resourceType;
        this.contract = contract;
    }

    /**
     * Unlike refresh, this shows the progress view; both the success and error paths hide it
     * again.
     */
    public void loadData() {
        progressVisibility.set(View.VISIBLE);
        load(1);
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        // For example, after page 3 has loaded this asks for page 4. A failed loadMore leaves page
        // unchanged, so the next one asks for page 4 again.
        load(page + 1);
    }

    /**
     * pageNumber is final so that the callback can store it in page once the answer arrives.
     */
    private void load(final int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("resource_id", resourceId);
        params.put("resource_type", resourceType);
        params.put("page", String.valueOf(pageNumber));
        // The page size is shared with the comment list (CommentViewModel.PAGE_SIZE, which is 20),
        // and reader adds the token when the reader is signed in.
        params.put("size", String.valueOf(CommentViewModel.PAGE_SIZE));
        // Each load replaces the client field, so destroy resets only the most recent request.
        client = new ApiClient<>();
        client.reqApiJson("getReplyByPage", CommentViewModel.reader(params))
                .updateUI(new Callback<GetReplyByPageBean>() {
                    @Override
                    public void onSuccess(GetReplyByPageBean data) {
                        progressVisibility.set(View.GONE);
                        // After destroy the contract is null; progress is still hidden, but
                        // nothing else is updated.
                        if (contract == null) {
                            return;
                        }
                        // The refresh indicator is stopped before the data checks, so it also ends
                        // on an empty answer.
                        contract.refreshLayoutComplete();
                        if (data == null || data.getData() == null) {
                            tvNotContentVisibility.set(View.VISIBLE);
                            return;
                        }
                        // page moves only when data is present, before the screen is handed the
                        // page; page 1 replaces the list and later pages append.
                        page = pageNumber;
                        contract.showLoadData(data, pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressVisibility.set(View.GONE);
                        if (contract != null) {
                            contract.refreshLayoutComplete();
                        }
                        showToast("网络不给力");
                    }
                });
    }

    /**
     * Posts the typed reply to the comment.
     */
    public void onClickSend() {
        // A null box becomes "" and the text is trimmed, so "   " is refused here like an empty
        // box.
        final String text = replyText.get() == null ? "" : replyText.get().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入回复内容");
            return;
        }
        // Sign-in is checked after the text, so an empty box never sends the reader to the login
        // screen.
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("cnt", text);
        // The reply carries the comment id, the trimmed text and the cached nickname; reader adds
        // the token.
        params.put("nickname", CacheDataSource.getUserNickName());
        postClient = new ApiClient<>();
        postClient.reqApiJson("insertReply", CommentViewModel.reader(params))
                .updateUI(new Callback<BaseCommentBean>() {
                    @Override
                    public void onSuccess(BaseCommentBean data) {
                        if (data != null && data.getCode() == 200) {
                            // The box is cleared only on code 200, so after any failure the typed
                            // text stays for another try.
                            replyText.set("");
                            // The posted text is published on a fresh RxManager under "diss" for
                            // whatever is subscribed there.
                            new RxManager().post("diss", text);
                            showToast("回复成功");
                            if (contract != null) {
                                // The screen reloads the replies itself, so the new reply appears
                                // in the list after that reload.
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

    /**
     * mContext must be an Activity; any other Context makes this cast throw a ClassCastException.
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
    }

    /**
     * Resets whichever clients exist and drops the contract, so answers that arrive later leave
     * the screen alone; onReset does none of this.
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
