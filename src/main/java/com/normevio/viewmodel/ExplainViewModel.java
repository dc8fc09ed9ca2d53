/*
 * Binds a fixed title string and finishes the hosting activity on back; onInit and onLoadData do
 * nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * 说明: what a report request is, under the title bar; back closes it.
 */
public class ExplainViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("说明");

    public ExplainViewModel(Context context) {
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
        // Unsubscribes first and then clears the context reference, so the view model no longer
        // refers to the screen once it is torn down.
        unsubcrible();
        mContext = null;
    }
}
