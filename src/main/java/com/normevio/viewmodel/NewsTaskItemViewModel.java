/*
 * Binds one newer task's name and points text. setMyTaskBean does the conversion for the
 * constructor and can rebind the same view model to another task.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.MyTaskBean;

/**
 * One card of the newer-tasks strip: the task's name and points, ticked when done.
 */
public class NewsTaskItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> points = new ObservableField<>();

    public NewsTaskItemViewModel(Context context, MyTaskBean.DataBean.NewerTasksBean bean) {
        this.mContext = context;
        setMyTaskBean(bean);
    }

    public void setMyTaskBean(MyTaskBean.DataBean.NewerTasksBean bean) {
        name.set(bean.getName());
        // Status 1 shows 已完成; any other status shows the points with a plus sign, for example +10.
        points.set(bean.getStatus() == 1 ? "已完成" : "+" + bean.getPoints());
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
