/*
 * Copies one start-page account's avatar and name into bindable fields at construction. There is
 * no setter, so a different account needs a new instance, and the lifecycle methods do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SearchInitBean;

/**
 * An account of the search start page: its avatar and name.
 */
public class SearchItemEbNumberViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();

    public SearchItemEbNumberViewModel(Context context, SearchInitBean.EbrunAccountListBean account) {
        this.mContext = context;
        avatar.set(account.getAvatar());
        nickname.set(account.getNickname());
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
