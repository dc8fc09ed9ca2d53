package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * An uploaded picture of a form: its address, and whether its delete mark sits at the bottom
 * (alignBottom) instead of the top corner.
 */
public class GoHeadlinePictureItemViewModel extends BaseViewModel {

    public ObservableField<String> url = new ObservableField<>();
    public ObservableBoolean alignBottom = new ObservableBoolean(false);

    public GoHeadlinePictureItemViewModel(Context context, String url) {
        this.mContext = context;
        setEntry(url);
    }

    public void setEntry(String url) {
        this.url.set(url);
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
