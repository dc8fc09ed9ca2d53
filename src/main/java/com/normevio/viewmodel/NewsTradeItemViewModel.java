/*
 * Binds one industry's name from its bean. setContent fills it in the constructor and can be
 * called again to show another industry in the same item.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.NewsTradeBean;

/**
 * One industry of the picker: its name.
 */
public class NewsTradeItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();

    public NewsTradeItemViewModel(Context context, NewsTradeBean bean) {
        this.mContext = context;
        setContent(bean);
    }

    public void setContent(NewsTradeBean bean) {
        name.set(bean.getTradeName());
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
