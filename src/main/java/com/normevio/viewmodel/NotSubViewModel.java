package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.RecommendPlus;

/**
 * A group of recommended labels not yet subscribed (item_not_sub): the group's name above its
 * labels. setTagBean puts another group in a reused holder.
 */
public class NotSubViewModel extends BaseViewModel {

    public ObservableField<String> labelName = new ObservableField<>();

    public NotSubViewModel(Context context, RecommendPlus.RecommendBean bean) {
        this.mContext = context;
        setTagBean(bean);
    }

    public void setTagBean(RecommendPlus.RecommendBean bean) {
        labelName.set(bean.getLabelName());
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
