/*
 * Runs label searches: onLoadData turns the screen's parameter map into a request and passes the
 * answer or failure to a SearchViewModelContract. The contract also handles the clear-text,
 * clear-history and retry buttons. The no-result text is set in onInit, not in the constructor, so
 * it applies only after onInit has run. History is written through
 * SearchEbNumberViewModel.saveSearchCache, and onReset resets the latest request and drops the
 * contract so later answers are ignored.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.SearchTagBean;
import com.normevio.bean.SubTagBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签搜索: searches the labels (getNewSubSearch with keyword and filter, the page the last
 * answer named), keeps the keywords as search history (SearchToDB, t_type 1); a row opens the
 * label's page.
 */
public class SearchTagViewModel extends BaseLoadingViewModel {

    public ObservableInt ivDeleteSearchVisible = new ObservableInt(View.GONE);
    public ObservableInt llCacheSearchVisible = new ObservableInt(View.GONE);

    private SearchViewModelContract<SearchTagBean> contract;
    private ApiClient<SearchTagBean> client;

    public SearchTagViewModel(Context context, SearchViewModelContract<SearchTagBean> contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        initLoading("没有找到相关的标签");
    }

    /**
     * extra: the request's keyword and filter.
     */
    @Override
    public void onLoadData(Object extra) {
        // Values may be any object. String.valueOf turns each into text, so the number 20 becomes
        // "20" and a null value becomes "null".
        SimpleArrayMap<String, Object> map = (SimpleArrayMap<String, Object>) extra;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < map.size(); i++) {
            params.put(map.keyAt(i), String.valueOf(map.valueAt(i)));
        }
        // A new client per search replaces the old reference, so onReset resets only the latest
        // one.
        client = new ApiClient<>();
        client.reqApiJson("getNewSubSearch", params)
                .updateUI(new Callback<SearchTagBean>() {
                    @Override
                    public void onSuccess(SearchTagBean data) {
                        if (contract != null) {
                            contract.showLoadData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contract != null) {
                            contract.showLoadError();
                        }
                    }
                });
    }

    public void saveSearchCache(String keyword) {
        // Label searches are saved under type 1. The shared helper first deletes an equal keyword
        // of that type, so each keyword is kept once.
        SearchEbNumberViewModel.saveSearchCache(keyword, 1);
    }

    /**
     * Opens the label's page.
     */
    public void onItemClick(int position, SubTagBean bean, View view) {
        Intent intent = new Intent();
        // The label page is named by a string, so renaming that class is not caught at compile
        // time.
        intent.setClassName(mContext, "com.normevio.activity.LabelAggregationPageActivity");
        // The label page receives the bean's id and type under the keys id and type.
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", bean.getType());
        mContext.startActivity(intent);
    }

    public void onClickDelete() {
        if (contract != null) {
            contract.deleteEtText();
        }
    }

    public void onClickClearCache() {
        if (contract != null) {
            contract.clearSearchCache();
        }
    }

    public void onClickCancle() {
        ((Activity) mContext).finish();
    }

    /**
     * No copy of the last parameters is kept, so a retry asks the screen to search again through
     * refershData.
     */
    @Override
    public void onNoNetClick() {
        if (contract != null) {
            contract.refershData();
        }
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
