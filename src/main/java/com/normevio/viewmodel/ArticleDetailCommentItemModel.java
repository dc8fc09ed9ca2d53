/*
 * Maps a comment bean onto four bindable strings. The constructor and later setEntry calls share
 * the same mapping, so a recycled row only needs a new entry.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.Entry;
import com.normevio.bean.GetCommentByPageBean;

/**
 * A comment row inside the article page (activity_articledetail_comment_item): a
 * GetCommentByPageBean.DataBean's commenter avatar and name, its text and praise count. setEntry
 * puts another comment in a reused holder.
 */
public class ArticleDetailCommentItemModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> praise = new ObservableField<>();

    public ArticleDetailCommentItemModel(Entry entry, Context context) {
        this.mContext = context;
        setEntry(entry);
    }

    public void setEntry(Entry entry) {
        // Any other Entry type leaves every field as it was.
        if (entry instanceof GetCommentByPageBean.DataBean) {
            GetCommentByPageBean.DataBean comment = (GetCommentByPageBean.DataBean) entry;
            // A comment without a commenter sets both the avatar and the name to null.
            avatar.set(comment.getCommenter() != null ? comment.getCommenter().getAvatar() : null);
            nickname.set(comment.getCommenter() != null ? comment.getCommenter().getNickname() : null);
            content.set(comment.getCnt());
            // The numeric praise count is shown as text; for example, 12 becomes "12".
            praise.set(String.valueOf(comment.getPraiseNum()));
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
