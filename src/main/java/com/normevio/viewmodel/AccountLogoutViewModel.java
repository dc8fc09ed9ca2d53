package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.normevio.base.BaseViewModel;

/**
 * The title bar of the account-deletion screen: back closes it. The work is done in
 * fragment.AccountLogoutFragment.
 */
public class AccountLogoutViewModel extends BaseViewModel {

    public AccountLogoutViewModel(Context context) {
        this.mContext = context;
    }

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
        mContext = null;
    }
}
