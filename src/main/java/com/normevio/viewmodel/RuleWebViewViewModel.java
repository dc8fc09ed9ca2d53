package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;

/**
 * The rules page (积分规则 and the like): its title is the extra "title", its page the extra "url",
 * as the app's other web pages take theirs; refresh asks the screen to load the page again.
 */
public class RuleWebViewViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();

    private RuleWebViewViewModelContract contract;

    public RuleWebViewViewModel(Context context, RuleWebViewViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        Intent intent = ((Activity) mContext).getIntent();
        title.set(intent.getStringExtra("title"));
        url.set(intent.getStringExtra("url"));
    }

    public void onClickRefresh() {
        if (contract != null) {
            contract.refreshWebView();
        }
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        contract = null;
        unsubcrible();
        mContext = null;
    }
}
