package com.normevio.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.normevio.base.mvvm.base.BaseViewModel;
import com.normevio.bean.CorpDetailBean;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.listener.ResponseListener;

/**
 * 公司详情: loads a company (CorpDetailBean: label with name, description and labels, share info,
 * tabs) through HttpDataSource from the company host that also serves its tabs' data_api lists
 * (the app names no path for the company itself; this one is /app/label/corp/id/{id}, with the
 * content type as a parameter) and hands it on as LiveData; the toolbar shows the company's name;
 * the share button signals through shareAction, and showTurnOver says whether the fold icon of
 * the description shows.
 */
public class CorpDetailViewModel extends BaseViewModel {

    static final String CORP_DETAIL_URL = "https://api.corp-news.example/app/label/corp/id/";

    public ObservableBoolean showTurnOver = new ObservableBoolean(false);
    public ObservableBoolean shareAction = new ObservableBoolean(false);
    public ObservableField<String> corpName = new ObservableField<>();
    private final MutableLiveData<CorpDetailBean> nowContents = new MutableLiveData<>();

    public CorpDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(int corpId, int contentType) {
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(contentType));
        HttpDataSource.get(this, CORP_DETAIL_URL + corpId, null, params, new ResponseListener<CorpDetailBean>() {
            @Override
            public CorpDetailBean convert(String result) {
                return JSON.parseObject(result, CorpDetailBean.class);
            }

            @Override
            public void onSuccess(CorpDetailBean result) {
                if (result != null && result.getLable() != null) {
                    corpName.set(result.getLable().getCorpName());
                }
                nowContents.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                nowContents.setValue(null);
            }
        });
    }

    public LiveData<CorpDetailBean> getNowContents() {
        return nowContents;
    }

    /**
     * 分享: every click changes shareAction, which the screen watches.
     */
    public void onClickShare() {
        shareAction.set(!shareAction.get());
    }

    public void onClickBack(View view) {
        ((Activity) view.getContext()).finish();
    }

    @Override
    protected void onCleared() {
        HttpDataSource.unSubscribe(this);
        onDestroy();
    }
}
