/*
 * Copies one group's fields into bound fields in the constructor; nothing changes afterwards and
 * the lifecycle methods are empty.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * A contacts group of the find page (item_find_ren_mai): picture, name, description and member count.
 */
public class FindRenMaiItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();

    /**
     * bean must not be null; each getter is read once here, so later changes to the bean do not
     * reach the fields.
     */
    public FindRenMaiItemViewModel(FindBean.GroupListBean bean, Context context) {
        this.mContext = context;
        name.set(bean.getName());
        image.set(bean.getImage());
        description.set(bean.getDescription());
        // The count is turned into text with 人 appended, so a count of 12 shows as "12人".
        count.set(bean.getCount() + "人");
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
