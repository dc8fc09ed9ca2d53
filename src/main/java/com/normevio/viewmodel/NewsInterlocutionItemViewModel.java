/*
 * Wraps one question of the find page for binding: its title is read once from the bean in the
 * constructor, and the lifecycle hooks do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;

/**
 * A question of the find page (item_headline_question): its title.
 */
public class NewsInterlocutionItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();

    public NewsInterlocutionItemViewModel(Context context, FindBean.QaListBean bean) {
        this.mContext = context;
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
