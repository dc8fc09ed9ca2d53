package com.normevio.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.TagsBean;

/**
 * A tag of a category in the subscription editor: its name and count of articles, and whether
 * the reader subscribes to it (isSub 1), which its button shows.
 */
public class ItemSubEditorFrgmtViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> subText = new ObservableField<>();
    public ObservableBoolean subscribed = new ObservableBoolean();

    public ItemSubEditorFrgmtViewModel(TagsBean.TagBean bean) {
        name.set(bean.getName());
        subscribed.set(bean.getIsSub() == 1);
        subText.set(bean.getIsSub() == 1 ? "已订阅" : "+ 订阅");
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
