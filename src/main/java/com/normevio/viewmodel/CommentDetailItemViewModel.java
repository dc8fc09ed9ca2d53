/*
 * Binds one row of a comment's reply list to observable fields, filled by setEntry from either the
 * comment bean or a reply bean; an Entry of any other type leaves the fields as they were. Only
 * the comment row shows the praise control. onClickZan checks sign-in and whether praise_member is
 * already non-empty, then sends insertPraise with the token that CommentViewModel.reader adds. On
 * a 200 answer it raises the count in both the bean and the field and asks the contract to
 * animate. onReset resets the latest praise client and drops the contract, so a later answer no
 * longer reaches it.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.BaseCommentBean;
import com.normevio.bean.Entry;
import com.normevio.bean.GetReplyByPageBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.TimeUtil;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of the reply screen: the comment itself (GetReplyByPageBean.DataBean, with its praise)
 * or one reply (ApiRepliesBean, "回复 name：" when it answers another reply).
 */
public class CommentDetailItemViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> praiseNum = new ObservableField<>();
    /**
     * Starts as GONE; setEntry makes it visible only for the comment bean, so reply rows and
     * unrecognised entries keep the praise control hidden.
     */
    public ObservableInt zanVisibility = new ObservableInt(View.GONE);

    private Entry entry;
    private String articleId;
    private String channelId;
    private CommentDetailItemViewModelContract contract;
    private ApiClient<BaseCommentBean> client;

    /**
     * articleId is later sent as the praise's resource_id and channelId as its resource_type.
     */
    public CommentDetailItemViewModel(Entry entry, Context context, int index, String nickName, String articleId,
                                      String articleType, String channelId, CommentDetailItemViewModelContract contract) {
        this.mContext = context;
        this.articleId = articleId;
        this.channelId = channelId;
        this.contract = contract;
        // setEntry is public, so the same view model can be bound to another entry later without
        // being rebuilt.
        setEntry(entry);
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
        if (entry instanceof GetReplyByPageBean.DataBean) {
            GetReplyByPageBean.DataBean comment = (GetReplyByPageBean.DataBean) entry;
            // With no commenter, avatar and nickname are not set and keep whatever they held
            // before, which matters when the row is rebound.
            if (comment.getCommenter() != null) {
                avatar.set(comment.getCommenter().getAvatar());
                nickname.set(comment.getCommenter().getNickname());
            }
            time.set(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, comment.getStamp()));
            content.set(comment.getCnt());
            praiseNum.set(String.valueOf(comment.getPraiseNum()));
            zanVisibility.set(View.VISIBLE);
        } else if (entry instanceof GetReplyByPageBean.DataBean.ApiRepliesBean) {
            GetReplyByPageBean.DataBean.ApiRepliesBean reply = (GetReplyByPageBean.DataBean.ApiRepliesBean) entry;
            if (reply.getReplier() != null) {
                avatar.set(reply.getReplier().getAvatar());
                nickname.set(reply.getReplier().getNickname());
            }
            time.set(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, reply.getStamp()));
            // The prefix is added only when be_replier is present and reply_to is nonzero. For
            // example, reply_to 0 gives just the text, while reply_to 15 with a be_replier named
            // "A" gives "回复 A：" followed by the text.
            String to = reply.getBe_replier() != null && reply.getReply_to() != 0
                    ? "回复 " + reply.getBe_replier().getNickname() + "：" : "";
            content.set(to + reply.getCnt());
            // Reply rows hide praise, matching onClickZan, which ignores anything but the comment
            // bean.
            zanVisibility.set(View.GONE);
        }
    }

    /**
     * Praises the comment (the first row) once.
     */
    public void onClickZan() {
        // Taps on a reply row are ignored, even if the view fires them.
        if (!(entry instanceof GetReplyByPageBean.DataBean)) {
            return;
        }
        final GetReplyByPageBean.DataBean comment = (GetReplyByPageBean.DataBean) entry;
        // A reader who is not signed in gets a toast and the login screen, and no request is sent.
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        // A non-empty praise_member list counts as already praised; the success path below fills
        // it, so a second tap stops here.
        if (comment.getPraise_member() != null && !comment.getPraise_member().isEmpty()) {
            showToast("已经赞过了");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", comment.getId());
        params.put("resource_id", articleId);
        params.put("resource_type", channelId);
        // A new client is made on each tap and kept in the field, so onReset resets only the
        // latest one.
        client = new ApiClient<>();
        client.reqApiJson("insertPraise", CommentViewModel.reader(params))
                .updateUI(new Callback<BaseCommentBean>() {
                    @Override
                    public void onSuccess(BaseCommentBean result) {
                        // Only code 200 counts as success. Any other non-null answer shows its
                        // msg, and a null answer does nothing.
                        if (result != null && result.getCode() == 200) {
                            comment.setPraiseNum(comment.getPraiseNum() + 1);
                            // A one-element list holding an empty member bean is enough to make
                            // the check above see this comment as praised.
                            comment.setPraise_member(new java.util.ArrayList<>(java.util.Collections.singletonList(
                                    new GetReplyByPageBean.DataBean.PraiseMemberBean())));
                            praiseNum.set(String.valueOf(comment.getPraiseNum()));
                            if (contract != null) {
                                contract.setZanAnimation();
                            }
                        } else if (result != null) {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        // The client is null until the first praise tap, hence the check.
        if (client != null) {
            client.reset();
        }
        contract = null;
    }
}
