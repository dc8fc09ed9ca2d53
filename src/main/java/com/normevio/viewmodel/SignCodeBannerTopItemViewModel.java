/*
 * Turns one sign-code entry into the three bound fields of a banner page; setEntry fills them, and
 * the lifecycle methods do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.SignCodeDataBean;

/**
 * A sign-in code of the banner (layout_banner_item_code): whom it is for, its picture and the code.
 */
public class SignCodeBannerTopItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();

    public SignCodeBannerTopItemViewModel(Context context) {
        this.mContext = context;
    }

    /**
     * entry must be a SignCodeData, or the cast throws. The code is shown with the label prefix,
     * so a code A1 becomes "签到码：A1".
     */
    public void setEntry(Object entry) {
        SignCodeDataBean.SignCodeData data = (SignCodeDataBean.SignCodeData) entry;
        name.set(data.getName());
        image.set(data.getWx_lite_sign_url());
        code.set("签到码：" + data.getSign_code());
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
