/*
 * Backs a static explanation page. It loads nothing, and its one action, back, finishes the
 * Activity it was given as its context.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.normevio.base.BaseViewModel;

/**
 * 认证说明页: a static explanation; its only action is back.
 */
public class IdentificationViewModel extends BaseViewModel {

    public IdentificationViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        // After this call, onClickBack must not run, because it casts and finishes the now-null
        // context.
        mContext = null;
    }
}
