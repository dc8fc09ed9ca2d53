/*
 * Copies one followed account's data into bound fields once, in the constructor; the lifecycle
 * hooks do nothing. The feed line takes the latest feed's title only when both the last feed and
 * its inner feed are present, and the introduction otherwise.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.EbMyFollowBean;

/**
 * One followed account: avatar, name and the title of its latest feed (its introduction when it
 * has none).
 */
public class MyFollowEbNumberItemViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> lastFeed = new ObservableField<>();

    /**
     * bean must not be null; its values are read here once, so later changes to the bean do not
     * reach the fields.
     */
    public MyFollowEbNumberItemViewModel(Context context, EbMyFollowBean.GodsBean bean) {
        this.mContext = context;
        avatar.set(bean.getAvatar());
        nickname.set(bean.getNickname());
        if (bean.getLast_feed() != null && bean.getLast_feed().getFeed() != null) {
            lastFeed.set(bean.getLast_feed().getFeed().getTitle());
        } else {
            lastFeed.set(bean.getIntroduction());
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
