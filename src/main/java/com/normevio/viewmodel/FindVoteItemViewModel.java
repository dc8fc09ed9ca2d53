/*
 * Copies a vote's title and picture into bound fields once, in the constructor; it loads nothing
 * and its lifecycle methods are empty.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * A vote of the find page (item_find_vote): its title and picture.
 */
public class FindVoteItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    /**
     * bean is read only here, so a later change to the vote is not shown unless a new instance is
     * made.
     */
    public FindVoteItemViewModel(FindBean.VoteListBean bean, Context context) {
        this.mContext = context;
        title.set(bean.getTitle());
        image.set(bean.getImage());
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
