/*
 * Holds the title and description of one special for a list row, copied from the bean when the
 * item is built and again on each convert.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindSpecialBean;

/**
 * One special of the specials list: its title and description.
 */
public class SpecialItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    /**
     * Fields are filled here, so the row can bind at once; bean must not be null.
     */
    public SpecialItemViewModel(FindSpecialBean.SpecialListBean bean, Context context) {
        this.mContext = context;
        convert(bean);
    }

    /**
     * Public so the same item can be given another special; it overwrites both fields.
     */
    public void convert(FindSpecialBean.SpecialListBean bean) {
        title.set(bean.getTitle());
        description.set(bean.getDescription());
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
