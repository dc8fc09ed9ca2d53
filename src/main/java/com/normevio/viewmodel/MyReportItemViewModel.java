/*
 * Holds a report row's title and time as bound fields, filled by convert from the constructor.
 * Calling convert again with another bean rebinds the same view model, so one row object can show
 * a different report.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.MyReportBean;

/**
 * One row of 我的报告: the report's title and time.
 */
public class MyReportItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    public MyReportItemViewModel(MyReportBean.ReportsBean bean, Context context) {
        this.mContext = context;
        convert(bean);
    }

    /**
     * Values are copied as they are, so a null title or time leaves the field null.
     */
    public void convert(MyReportBean.ReportsBean bean) {
        title.set(bean.getTitle());
        time.set(bean.getTime());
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
