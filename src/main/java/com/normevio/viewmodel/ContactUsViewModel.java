package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.normevio.base.BaseViewModel;

/**
 * 联系我们: the title bar over the contact page, which the screen loads itself; back closes it.
 */
public class ContactUsViewModel extends BaseViewModel {

    public ContactUsViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        mContext = null;
    }
}
