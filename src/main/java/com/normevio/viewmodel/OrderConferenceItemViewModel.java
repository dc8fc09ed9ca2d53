package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.ConferenceOrderDetailBean;

/**
 * A meeting order (item_order_conference): meeting name and time, amount, and its state as the
 * order page reads it (cancelled, paid, else unpaid); lift puts another order in a reused holder.
 */
public class OrderConferenceItemViewModel extends BaseViewModel {

    public ObservableField<String> meetingName = new ObservableField<>();
    public ObservableField<String> meetingTime = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>();
    public ObservableField<String> state = new ObservableField<>();

    public OrderConferenceItemViewModel(Context context, ConferenceOrderDetailBean bean) {
        this.mContext = context;
        lift(bean);
    }

    public void lift(ConferenceOrderDetailBean bean) {
        if (bean.getMeeting() != null) {
            meetingName.set(bean.getMeeting().getName());
            meetingTime.set(bean.getMeeting().getTime());
        } else {
            meetingName.set(null);
            meetingTime.set(null);
        }
        money.set("¥" + bean.getMoney());
        state.set(bean.getCancel_stamp() > 0 ? "已取消" : bean.getPay_stamp() > 0 ? "已支付" : "待支付");
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        meetingName.set(null);
        meetingTime.set(null);
        money.set(null);
        state.set(null);
    }
}
