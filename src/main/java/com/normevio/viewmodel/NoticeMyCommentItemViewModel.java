package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.NoticeMyCommentBean;

/**
 * A "my comments" row (item_notice_my_comment): the comment and the title of what it was made
 * on. setEntry puts another row's comment in a reused holder.
 */
public class NoticeMyCommentItemViewModel extends BaseViewModel {

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();

    private int position;

    public NoticeMyCommentItemViewModel(NoticeMyCommentBean.CommentsBean entry, Context context, int position) {
        this.mContext = context;
        setEntry(entry, position);
    }

    public void setEntry(NoticeMyCommentBean.CommentsBean entry, int position) {
        this.position = position;
        content.set(entry.getCnt());
        title.set(entry.getTitle());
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
