package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.SignCodeDataBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议订单签到码: the sign-in codes of the order named by the extra INTENT_ORDER_NUMBER
 * (getMeetingOrderSignCode: id, uid), handed to the screen's banner. wxLiteError stays set while
 * there is no code to save (not loaded yet, none, or no network).
 */
public class SignCodeViewModel extends BaseLoadingViewModel {

    public ObservableBoolean wxLiteError = new ObservableBoolean(true);

    private SignCodeContract contract;
    private ApiClient<SignCodeDataBean> client;

    public SignCodeViewModel(Context context, SignCodeContract contract) {
        this.mContext = context;
        this.contract = contract;
        initLoading("暂无签到码");
    }

    @Override
    public void onInit() {
        showLoadingVisible();
        Map<String, String> map = new HashMap<>();
        String id = ((Activity) mContext).getIntent().getStringExtra("INTENT_ORDER_NUMBER");
        map.put("id", id == null ? "" : id);
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        client = new ApiClient<>();
        client.reqApiJson("getMeetingOrderSignCode", map).updateUI(new Callback<SignCodeDataBean>() {
            @Override
            public void onSuccess(SignCodeDataBean data) {
                if (contract == null) {
                    return;
                }
                if (data == null || data.getData() == null || data.getData().isEmpty()) {
                    showNoData();
                    return;
                }
                wxLiteError.set(false);
                showContent();
                contract.showLoadData(data.getData());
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
        super.onReset();
    }
}
