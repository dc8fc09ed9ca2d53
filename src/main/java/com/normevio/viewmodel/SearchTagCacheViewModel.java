/*
 * Keeps one history keyword in a bindable field. The constructor sets it, and setCacheText swaps
 * it when the row is reused; the model has no other state and does no lifecycle work.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * One search history row: the keyword.
 */
public class SearchTagCacheViewModel extends BaseViewModel {

    public ObservableField<String> cacheText = new ObservableField<>();

    public SearchTagCacheViewModel(Context context, String text) {
        this.mContext = context;
        cacheText.set(text);
    }

    public void setCacheText(String text) {
        cacheText.set(text);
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
