package com.normevio.viewmodel;

import android.databinding.ObservableField;

import com.normevio.bean.MyTaskBean;

/**
 * A day's task as a list item, the item type binder/DayTaskBinder binds (layout
 * item_my_task_day_task): its name, points and state.
 */
public class DayTaskViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> points = new ObservableField<>();
    public ObservableField<String> state = new ObservableField<>();

    public DayTaskViewModel() {
    }

    public DayTaskViewModel(MyTaskBean.DataBean.NewerTasksBean bean) {
        name.set(bean.getName());
        points.set("+" + bean.getPoints() + "积分");
        state.set(bean.getStatus() == 1 ? "已完成" : "未完成");
    }
}
