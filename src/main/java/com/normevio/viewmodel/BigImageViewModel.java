/*
 * Holds the address of one picture for a full-screen view. Tapping it finishes the hosting
 * activity, so the context must be an Activity.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * 图片大图查看: the picture at imageObs fills the page; a tap closes it.
 */
public class BigImageViewModel extends BaseViewModel {

    public ObservableField<String> imageObs = new ObservableField<>();

    public BigImageViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
    }

    public void onClickImage() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        // The context is released on reset, so no tap is handled after that.
        mContext = null;
    }
}
