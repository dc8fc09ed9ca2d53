/*
 * Binds a tag category of the subscription editor to its row. setBean copies the name and the
 * selected flag from the bean; the constructor uses it, and calling it again refreshes the row.
 */
package com.normevio.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SubscribeEditorBean;

/**
 * A tag category of the subscription editor: its name, and whether it is the selected one.
 */
public class ItemSubEditorViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();

    public ItemSubEditorViewModel(SubscribeEditorBean bean) {
        setBean(bean);
    }

    public void setBean(SubscribeEditorBean bean) {
        name.set(bean.getName());
        // The flag is read once per call, so later changes to the bean show only after setBean
        // runs again.
        selected.set(bean.isSelect());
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
