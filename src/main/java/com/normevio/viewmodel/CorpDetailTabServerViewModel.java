/*
 * Binds the title of a service card; the constructor and any later setBean call both copy the
 * title from the given bean.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.CorpDetailTabBean;

/**
 * The service card (type 7) of a company tab: its title.
 */
public class CorpDetailTabServerViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();

    public CorpDetailTabServerViewModel(Context context, CorpDetailTabBean.DataBean.ListBean bean) {
        this.mContext = context;
        setBean(bean);
    }

    /**
     * Lets a reused card show another bean without a new view model; a null bean throws here.
     */
    public void setBean(CorpDetailTabBean.DataBean.ListBean bean) {
        title.set(bean.getTitle());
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
