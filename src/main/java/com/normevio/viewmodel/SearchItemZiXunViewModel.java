/*
 * Copies a start-page hot article's title and time text into bindable fields when the model is
 * built. Nothing updates them afterwards and the lifecycle overrides are empty, so each article
 * needs its own instance.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SearchInitBean;

/**
 * A hot article of the search start page: its title and time.
 */
public class SearchItemZiXunViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    public SearchItemZiXunViewModel(Context context, SearchInitBean.HotArticleListBean article) {
        this.mContext = context;
        title.set(article.getTitle());
        time.set(article.getTime());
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
