/*
 * Binds one comment of the comment list to observable text fields, read once in the constructor
 * from a GetCommentByPageBean.DataBean. onClickZan praises the comment through insertPraise after
 * a sign-in check and a check of praise_member. On a 200 answer it updates both the bean and the
 * field and asks the contract to animate the row. onClickReply opens CommentDetailActivity for
 * this comment. onReset resets the latest praise client and drops the contract.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.normevio.activity.CommentDetailActivity;
import com.normevio.base.BaseViewModel;
import com.normevio.base.data.BaseCommentBean;
import com.normevio.bean.Entry;
import com.normevio.bean.GetCommentByPageBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.TimeUtil;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One comment (GetCommentByPageBean.DataBean): avatar, name, time, text, praise and reply
 * counts; praise (insertPraise, signed-in readers) plays the row's animation, the reply count
 * opens the comment's replies.
 */
public class CommentItemViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> praiseNum = new ObservableField<>();
    /**
     * Holds the reply count followed by "回复", filled in the constructor.
     */
    public ObservableField<String> replyNum = new ObservableField<>();

    private GetCommentByPageBean.DataBean data;
    private String articleId;
    private String articleType;
    private CommentItemViewModelContract contract;
    private ApiClient<BaseCommentBean> client;

    public CommentItemViewModel(Entry entry, Context context, String articleId, String articleType,
                                CommentItemViewModelContract contract) {
        this.mContext = context;
        this.articleId = articleId;
        this.articleType = articleType;
        this.contract = contract;
        // The entry must be this bean type; any other Entry throws a ClassCastException, and a
        // null entry fails at getCommenter.
        this.data = (GetCommentByPageBean.DataBean) entry;
        // With no commenter, avatar and nickname stay null.
        if (data.getCommenter() != null) {
            avatar.set(data.getCommenter().getAvatar());
            nickname.set(data.getCommenter().getNickname());
        }
        time.set(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, data.getStamp()));
        content.set(data.getCnt());
        praiseNum.set(String.valueOf(data.getPraiseNum()));
        // Counts the replies carried in the bean: 3 replies give "3回复", and a null list gives
        // "0回复".
        replyNum.set((data.getApi_replies() == null ? 0 : data.getApi_replies().size()) + "回复");
    }

    /**
     * Praises the comment once.
     */
    public void onClickZan() {
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        // A non-empty praise_member list means already praised; the success path fills it so a
        // repeated tap is refused.
        if (data.getPraise_member() != null && !data.getPraise_member().isEmpty()) {
            showToast("已经赞过了");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", data.getId());
        params.put("resource_id", articleId);
        // Here the article type is sent as resource_type, with the same keys the reply-screen row
        // uses.
        params.put("resource_type", articleType);
        // The client is kept in the field so onReset can reset the latest request.
        client = new ApiClient<>();
        client.reqApiJson("insertPraise", CommentViewModel.reader(params))
                .updateUI(new Callback<BaseCommentBean>() {
                    @Override
                    public void onSuccess(BaseCommentBean result) {
                        // Only code 200 updates the count; another non-null answer shows its msg,
                        // and a null answer is ignored.
                        if (result != null && result.getCode() == 200) {
                            data.setPraiseNum(data.getPraiseNum() + 1);
                            // A one-element list with an empty member bean makes praise_member
                            // non-empty for the check above.
                            data.setPraise_member(new java.util.ArrayList<>(java.util.Collections.singletonList(
                                    new GetCommentByPageBean.DataBean.PraiseMemberBean())));
                            praiseNum.set(String.valueOf(data.getPraiseNum()));
                            if (contract != null) {
                                contract.setZanAnimation();
                            }
                        } else if (result != null) {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the comment's replies.
     */
    public void onClickReply() {
        // The article id, comment id and article type travel as extras, the same three values
        // CommentDetailViewModel sends as resource_id, comment_id and resource_type.
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("callerResourceId", articleId);
        intent.putExtra("commentId", data.getId());
        intent.putExtra("callerResourceType", articleType);
        mContext.startActivity(intent);
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        // The client is null until the first praise tap.
        if (client != null) {
            client.reset();
        }
        contract = null;
    }
}
