/*
 * Supplies the title and the back action for a plain web page screen, reading the title once from
 * the launching intent in onInit.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * Title bar of the plain web page (WebViewActivity): the title is the page's extra "name".
 */
public class OriWebViewViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();

    public OriWebViewViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
        title.set(((Activity) mContext).getIntent().getStringExtra("name"));
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        // After this, mContext is null, and onInit and onClickBack would fail on the cast, so
        // neither may run after reset.
        unsubcrible();
        mContext = null;
    }
}
