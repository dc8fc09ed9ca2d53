/*
 * Copies a found label's name and description from a SubTagBean into bindable fields once, at
 * construction. The bean itself is not kept, so the row does not follow later changes to it.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SubTagBean;

/**
 * One label found by the tag search: its name and description.
 */
public class SearchTagItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    public SearchTagItemViewModel(Context context, SubTagBean bean) {
        this.mContext = context;
        name.set(bean.getName());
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
