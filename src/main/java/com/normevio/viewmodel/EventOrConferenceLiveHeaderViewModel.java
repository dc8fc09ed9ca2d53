package com.normevio.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.ConferenceLiveBean;

/**
 * The head of an event's live page: its picture, title and introduction, with the fold button
 * (展开/收起) the screen shows when the introduction runs longer than its first lines.
 */
public class EventOrConferenceLiveHeaderViewModel extends BaseViewModel {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> foldName = new ObservableField<>("展开");
    public ObservableInt foldVis = new ObservableInt(View.GONE);

    public EventOrConferenceLiveHeaderViewModel() {
    }

    public void setBean(ConferenceLiveBean.EventBean event) {
        image.set(event.getImage());
        title.set(event.getTitle());
        introduction.set(event.getIntroduction());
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
