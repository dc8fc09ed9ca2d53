/*
 * onInit reads the order id from the starting intent, requests that order's details and builds a
 * single SignCodeData from the enrolled name, code and picture URL. It shows that single code
 * through the contract. A missing answer or code shows the empty state, and a failure shows the
 * no-network state. A tap on the no-network layer runs onInit again.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.bean.SignCodeDataBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 会议订单签到码: the sign-in code of the order named by the extra INTENT_ORDER_NUMBER, from the
 * order's own answer (getConferenceOrderDetail: id, uid; its enrolled person, sign_code and
 * wx_lite_sign_url), handed to the screen's banner. wxLiteError stays set while there is no code to
 * save (not loaded yet, none, or no network).
 */
public class SignCodeViewModel extends BaseLoadingViewModel {

    /**
     * Only the success path with a code writes this flag, setting it to false.
     */
    public ObservableBoolean wxLiteError = new ObservableBoolean(true);

    private SignCodeContract contract;
    private ApiClient<ConferenceOrderDetailBean> client;

    public SignCodeViewModel(Context context, SignCodeContract contract) {
        this.mContext = context;
        this.contract = contract;
        initLoading("暂无签到码");
    }

    @Override
    public void onInit() {
        // Shows the loading layer on every call, including a retry from onNoNetClick.
        showLoadingVisible();
        Map<String, String> map = new HashMap<>();
        // mContext must be an Activity; a missing extra is sent as an empty id.
        String id = ((Activity) mContext).getIntent().getStringExtra("INTENT_ORDER_NUMBER");
        map.put("id", id == null ? "" : id);
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        client = new ApiClient<>();
        client.reqApiJson("getConferenceOrderDetail", map).updateUI(new Callback<ConferenceOrderDetailBean>() {
            @Override
            public void onSuccess(ConferenceOrderDetailBean data) {
                if (contract == null) {
                    return;
                }
                // An answer without sign_code leaves nothing to show, so the empty state with
                // "暂无签到码" appears.
                if (data == null || data.getSign_code() == null) {
                    showNoData();
                    return;
                }
                SignCodeDataBean.SignCodeData code = new SignCodeDataBean.SignCodeData();
                // A missing enroll block gives an empty name instead of throwing.
                code.setName(data.getEnroll() == null ? "" : data.getEnroll().getName());
                code.setSign_code(data.getSign_code());
                code.setWx_lite_sign_url(data.getWx_lite_sign_url());
                wxLiteError.set(false);
                showContent();
                // The order has one code, so the banner gets a list of exactly one entry.
                contract.showLoadData(Collections.singletonList(code));
            }

            @Override
            public void onError(Throwable e) {
                // contract is null after onReset, so a late failure shows nothing.
                if (contract != null) {
                    showNoNet();
                }
            }
        });
    }

    @Override
    public void onNoNetClick() {
        // A retry makes a new client and sends the same request again.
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
