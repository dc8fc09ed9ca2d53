/*
 * Turns one hot article into bound fields once, in the constructor; nothing is loaded later and
 * the lifecycle methods do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * A hot article of the find page (item_find_hot): its place in the list (from 1), title and picture.
 */
public class FindHotItemViewModel extends BaseViewModel {

    public ObservableField<String> rank = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    public FindHotItemViewModel(FindBean.HotArticleListBean bean, Context context, int position) {
        this.mContext = context;
        // The adapter position counts from 0 while the shown rank counts from 1, so position 0
        // shows "1" and position 9 shows "10".
        rank.set(String.valueOf(position + 1));
        title.set(bean.getTitle());
        image.set(bean.getImage());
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
