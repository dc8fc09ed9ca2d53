/*
 * Loads one conference order when the screen initialises, maps it onto bindable text fields, and
 * hands the whole order to the screen for the parts it draws itself. The request runs in onInit,
 * and onNoNetClick repeats onInit as a retry. onReset cancels the request and clears the contract.
 * Every callback checks the contract first, so replies after teardown change nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议报名订单详情: reads the order's id (extra INTENT_ORDER_NUMBER), loads it
 * (getConferenceOrderDetail: id, uid) and shows the meeting, the order code, the amount and the
 * order's state (cancelled when it has a cancel time, paid when it has a pay time, else unpaid);
 * the enrolment form and the attendee tips go to the screen through loadSuccess.
 */
public class OrderConferenceDetailViewModel extends BaseLoadingViewModel {

    public ObservableField<String> meetingName = new ObservableField<>();
    public ObservableField<String> meetingTime = new ObservableField<>();
    public ObservableField<String> meetingAddress = new ObservableField<>();
    public ObservableField<String> orderCode = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>();
    public ObservableField<String> state = new ObservableField<>();

    private OrderConferenceDetailContract contract;
    private FragmentManager fragmentManager;
    private ApiClient<ConferenceOrderDetailBean> client;

    public OrderConferenceDetailViewModel(Context context, OrderConferenceDetailContract contract, FragmentManager fragmentManager) {
        this.mContext = context;
        this.contract = contract;
        this.fragmentManager = fragmentManager;
        // The empty-state text is configured here, before onInit shows the loading state.
        initLoading("订单不存在");
    }

    @Override
    public void onInit() {
        showLoadingVisible();
        Map<String, String> map = new HashMap<>();
        String id = ((Activity) mContext).getIntent().getStringExtra("INTENT_ORDER_NUMBER");
        // A missing extra or user id is sent as an empty string rather than left out of the
        // request.
        map.put("id", id == null ? "" : id);
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        client = new ApiClient<>();
        client.reqApiJson("getConferenceOrderDetail", map).updateUI(new Callback<ConferenceOrderDetailBean>() {
            @Override
            public void onSuccess(ConferenceOrderDetailBean data) {
                if (contract == null) {
                    return;
                }
                // An order without a meeting counts as missing and shows the no-data state instead
                // of the fields.
                if (data == null || data.getMeeting() == null) {
                    showNoData();
                    return;
                }
                meetingName.set(data.getMeeting().getName());
                meetingTime.set(data.getMeeting().getTime());
                meetingAddress.set(data.getMeeting().getAddress());
                orderCode.set("订单号：" + data.getOrder_code());
                money.set("¥" + data.getMoney());
                // Cancel time wins over pay time. An order with both stamps above 0 shows 已取消, one
                // with only a pay stamp shows 已支付, and one with both at 0 shows 待支付.
                state.set(data.getCancel_stamp() > 0 ? "已取消" : data.getPay_stamp() > 0 ? "已支付" : "待支付");
                // The fields are filled before showContent, so the content appears already
                // populated.
                showContent();
                contract.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (contract != null) {
                    showNoNet();
                }
            }
        });
    }

    @Override
    public void onNoNetClick() {
        // A retry reruns the whole request, including the loading state and a new client.
        onInit();
    }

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
        fragmentManager = null;
        super.onReset();
    }
}
