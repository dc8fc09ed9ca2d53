/*
 * Checks the item's type in the constructor before reading it, so the adapter can pass any object
 * without a failing cast; nothing is loaded afterwards.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * A topic of the find page (item_find_specal, FindSpecalAdapter hands any item): a FindBean.SpecialListBean shows its title and picture.
 */
public class FindSpecalItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    public FindSpecalItemViewModel(Object item, Context context) {
        this.mContext = context;
        // Any other type, and null, fails instanceof, which leaves title and image at null.
        if (item instanceof FindBean.SpecialListBean) {
            title.set(((FindBean.SpecialListBean) item).getTitle());
            image.set(((FindBean.SpecialListBean) item).getImage());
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
