/*
 * Backs the about page with a fixed title binding and a back action that finishes the hosting
 * activity, so the context must be an Activity.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * 关于我们: the contacts page under the title bar; back closes it.
 */
public class AboutUsViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("关于我们");

    public AboutUsViewModel(Context context) {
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
        // The context is dropped on reset, so onClickBack must not run afterwards.
        unsubcrible();
        mContext = null;
    }
}
