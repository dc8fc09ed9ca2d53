/*
 * Runs the first step of a submission. onLoadData shows the loading view, requests the
 * configuration and then switches to content, no data or no network; only a non-empty industry
 * list reaches the picker through the contract. onClickNext asks the picker for its choice and
 * opens the next screen with it. onReset resets the request and drops the contract, so a late
 * answer is ignored.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.normevio.R;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.InitBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要上头条, step 1: loads the app's configuration (getInitConfig) and hands its industries
 * (newsType) to the picker; "next" stays grey until the picker colours it and opens the
 * submission form with the chosen industry (and the page the user came from).
 */
public class NewsTradeViewModel extends BaseLoadingViewModel {

    public ObservableInt nextStepColor = new ObservableInt();

    private NewsTradeViewModelContract contract;
    private ApiClient<InitBean> client;

    public NewsTradeViewModel(Context context, NewsTradeViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
        nextStepColor.set(context.getResources().getColor(R.color.color_999999));
        initLoading("暂无行业");
    }

    @Override
    public void onLoadData(Object extra) {
        showLoadingVisible();
        Map<String, String> params = new HashMap<>();
        client = new ApiClient<>();
        client.reqApiJson("getInitConfig", params).updateUI(new Callback<InitBean>() {
            @Override
            public void onSuccess(InitBean data) {
                // After onReset the answer is ignored and the loading view stays as it is.
                if (contract == null) {
                    return;
                }
                // A missing bean, a missing list or an empty list all show the 暂无行业 view set up in
                // the constructor.
                if (data == null || data.getNewsType() == null || data.getNewsType().isEmpty()) {
                    showNoData();
                    return;
                }
                showContent();
                contract.successData(data);
            }

            @Override
            public void onError(Throwable e) {
                showNoNet();
            }
        });
    }

    @Override
    public void onNoNetClick() {
        // A retry runs the whole load again, loading view included.
        onLoadData(null);
    }

    /**
     * 下一步
     */
    public void onClickNext() {
        String industry = contract == null ? null : contract.getText();
        // A null or empty choice stops here with a tip; that includes every click after onReset
        // has cleared the contract.
        if (TextUtils.isEmpty(industry)) {
            showToast("请选择行业");
            return;
        }
        Intent intent = new Intent();
        // named by class name, as util.ActivityUtil names the screens it opens
        intent.setClassName(mContext, "com.normevio.activity.GoHeadlineActivity");
        intent.putExtra("industry", industry);
        // Passes on the source_bfd extra of the intent that opened this screen; when that extra is
        // absent, null is put.
        intent.putExtra("source_bfd", ((Activity) mContext).getIntent().getStringExtra("source_bfd"));
        mContext.startActivity(intent);
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onReset() {
        // The request is reset before the contract is cleared, and then the base class finishes
        // its own reset.
        if (client != null) {
            client.reset();
        }
        contract = null;
        super.onReset();
    }
}
