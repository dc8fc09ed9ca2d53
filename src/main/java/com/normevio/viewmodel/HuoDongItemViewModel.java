/*
 * Copies the image, title, time and address of one activity entry into bindable fields for a list
 * row. convert can be called again to rebind the row to another entry. The lifecycle hooks are
 * empty because the row loads nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindActivityBean;

/**
 * One row of the activity list: picture, title, time and place.
 */
public class HuoDongItemViewModel extends BaseViewModel {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();

    public HuoDongItemViewModel(FindActivityBean.DataBean bean, Context context) {
        this.mContext = context;
        convert(bean);
    }

    /**
     * Each value is copied as given, with no fallback for missing ones.
     */
    public void convert(FindActivityBean.DataBean bean) {
        image.set(bean.getImage());
        title.set(bean.getTitle());
        time.set(bean.getTime());
        address.set(bean.getAddress());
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
