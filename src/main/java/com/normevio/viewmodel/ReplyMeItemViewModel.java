/*
 * Fills four bindable fields from a reply entry, both at construction and when setEntry rebinds a
 * reused row. Only a GetNoticeRepliesBean.RepliesBean changes the fields. Any other Entry type, or
 * null, leaves whatever the row showed before, although the position is still updated.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.Entry;
import com.normevio.bean.GetNoticeRepliesBean;

/**
 * A "replies to me" notice row (item_reply_me): who replied (avatar, name), the reply, and the
 * comment it answers. setEntry puts another row's reply in a reused holder.
 */
public class ReplyMeItemViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> beReply = new ObservableField<>();

    private int position;

    public ReplyMeItemViewModel(Entry entry, Context context, int position) {
        this.mContext = context;
        setEntry(entry, position);
    }

    public void setEntry(Entry entry, int position) {
        this.position = position;
        // A missing replier or replied-to comment sets the matching fields to null, so no values
        // from the previous row remain in them.
        if (entry instanceof GetNoticeRepliesBean.RepliesBean) {
            GetNoticeRepliesBean.RepliesBean reply = (GetNoticeRepliesBean.RepliesBean) entry;
            avatar.set(reply.getReplier() != null ? reply.getReplier().getAvatar() : null);
            nickname.set(reply.getReplier() != null ? reply.getReplier().getNickname() : null);
            content.set(reply.getCnt());
            beReply.set(reply.getBe_reply() != null ? reply.getBe_reply().getCnt() : null);
        }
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
}
