package com.normevio.viewmodel;

import com.normevio.bean.MyTaskBean;

import java.util.List;

/**
 * What MyTaskViewModel asks of the task screen.
 */
public interface MyTaskViewModelContract {

    void loadTaskData(List<MyTaskBean.DataBean.NewerTasksBean> newerTasksBeans);

    void switchTask(MyTaskBean.DataBean.NewerTasksBean bean, int position);
}
