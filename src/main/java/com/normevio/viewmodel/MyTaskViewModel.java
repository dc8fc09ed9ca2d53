/*
 * Loads the task screen once in onInit and spreads the answer over bound fields: the points,
 * dayTasks for the list (bound through dayTaskBinder) and the newer tasks, which go to the screen
 * through MyTaskViewModelContract. switchTask fills the detail fields and also tells the screen
 * which strip item to mark, so it runs for the first newer task after loading and again on later
 * choices. onReset resets the client and clears the contract, after which a late answer only hides
 * the loading view.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.MyTaskBean;
import com.normevio.binder.DayTaskBinder;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分任务: loads the signed-in user's tasks (getMytask: uid, sign): the points, the newer tasks
 * (the screen's horizontal strip, the first one chosen) and the day's tasks (the list under it).
 * Choosing a newer task shows its name, what to do, its points and whether it is done.
 */
public class MyTaskViewModel extends BaseViewModel {

    public ObservableField<String> points = new ObservableField<>();
    public ObservableField<String> taskName = new ObservableField<>();
    public ObservableField<String> taskDesc = new ObservableField<>();
    public ObservableField<String> taskState = new ObservableField<>();
    /**
     * Visible from the start and hidden on either outcome of the request, even when the answer is
     * dropped.
     */
    public ObservableInt loadingVisible = new ObservableInt(View.VISIBLE);
    public final ObservableArrayList<DayTaskViewModel> dayTasks = new ObservableArrayList<>();
    public final DayTaskBinder dayTaskBinder = new DayTaskBinder(BR.viewModel, R.layout.item_my_task_day_task);

    private MyTaskViewModelContract contract;
    private ApiClient<MyTaskBean> client;

    public MyTaskViewModel(Context context, MyTaskViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        String uid = CacheDataSource.getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid == null ? "" : uid);
        // The sign is built from the raw user id, which may be null, while uid itself is sent as
        // an empty string in that case.
        map.put("sign", getSign(null, uid));
        client = new ApiClient<>();
        client.reqApiJson("getMytask", map).updateUI(new Callback<MyTaskBean>() {
            @Override
            public void onSuccess(MyTaskBean data) {
                loadingVisible.set(View.GONE);
                if (contract == null || data == null || data.getData() == null) {
                    return;
                }
                MyTaskBean.DataBean bean = data.getData();
                points.set(String.valueOf(bean.getPoints()));
                // Cleared first, so the list holds only this answer's day tasks.
                dayTasks.clear();
                if (bean.getDayTasks() != null) {
                    // Day tasks arrive in the same bean type as the newer ones.
                    for (MyTaskBean.DataBean.NewerTasksBean task : bean.getDayTasks()) {
                        dayTasks.add(new DayTaskViewModel(task));
                    }
                }
                List<MyTaskBean.DataBean.NewerTasksBean> newer = bean.getNewerTasks();
                // Called even with a null or empty list, which leaves it to the screen what to
                // show then.
                contract.loadTaskData(newer);
                if (newer != null && !newer.isEmpty()) {
                    switchTask(newer.get(0), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingVisible.set(View.GONE);
                showToast("网络不给力");
            }
        });
    }

    public void switchTask(MyTaskBean.DataBean.NewerTasksBean bean, int position) {
        taskName.set(bean.getName());
        taskDesc.set(bean.getDesc());
        // Status 1 means done; otherwise a task worth 5 points reads 完成可得 5 积分.
        taskState.set(bean.getStatus() == 1 ? "已完成" : "完成可得 " + bean.getPoints() + " 积分");
        if (contract != null) {
            contract.switchTask(bean, position);
        }
    }

    /**
     * mContext must be an Activity, since it is cast in order to close the screen.
     */
    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        contract = null;
        unsubcrible();
    }
}
