/*
 * Shows one field of an order's enrolment form as a title and a value, and setBean can rebind the
 * same view model to another field.
 */
package com.normevio.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.ConferenceOrderDetailBean;

/**
 * One line of an order's enrolment form: the field's title and what was entered (a list answer
 * joined with "、").
 */
public class ConferenceEnrollItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();

    /**
     * bean must not be null; a null bean throws at getTitle.
     */
    public ConferenceEnrollItemViewModel(ConferenceOrderDetailBean.EnrollInfoBean bean) {
        setBean(bean);
    }

    public void setBean(ConferenceOrderDetailBean.EnrollInfoBean bean) {
        title.set(bean.getTitle());
        // A non-empty valueList takes precedence over value: ["A", "B"] gives "A、B", and a null or
        // empty list falls back to the single value.
        if (bean.getValueList() != null && !bean.getValueList().isEmpty()) {
            value.set(TextUtils.join("、", bean.getValueList()));
        } else {
            value.set(bean.getValue());
        }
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
