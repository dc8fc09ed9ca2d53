/*
 * Copies a group bean's picture, name, description and member count into bindable fields. This
 * happens once when the model is built, and again each time convert is called with another bean,
 * so a reused row can show a different group through the same fields.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * One row of the group (人脉) list: picture, name, description and member count.
 */
public class RenMaiItemViewModel extends BaseViewModel {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();

    public RenMaiItemViewModel(FindBean.GroupListBean bean, Context context) {
        this.mContext = context;
        convert(bean);
    }

    public void convert(FindBean.GroupListBean bean) {
        image.set(bean.getImage());
        name.set(bean.getName());
        description.set(bean.getDescription());
        // The count is joined to the 人 suffix by string concatenation, so a count of 12 shows as
        // 12人.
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
