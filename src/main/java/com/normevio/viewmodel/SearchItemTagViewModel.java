/*
 * Holds a label name and an article title in bindable fields that the constructor sets once. The
 * constructor takes articleTitle before tagName, so callers must pass them in that order.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * A recommended label: its name and the title of its latest article.
 */
public class SearchItemTagViewModel extends BaseViewModel {

    public ObservableField<String> tagName = new ObservableField<>();
    public ObservableField<String> articleTitle = new ObservableField<>();

    public SearchItemTagViewModel(Context context, String articleTitle, String tagName) {
        this.mContext = context;
        this.articleTitle.set(articleTitle);
        this.tagName.set(tagName);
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
