/*
 * Runs account searches and forwards each answer or failure to a SearchViewModelContract. The
 * contract also carries out the clear-text, clear-history and retry actions the buttons start. Row
 * taps and follow taps go to an EbFollowMoreViewModel built with no contract, so this screen
 * reuses its open and follow handling. The static saveSearchCache writes keywords to SearchToDB
 * under a type number and is shared with SearchTagViewModel. onReset resets the latest request and
 * the helper, then drops the contract so late answers are ignored.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableInt;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.bean.EbNumberMoreBean;
import com.normevio.bean.GodsBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashMap;
import java.util.Map;

/**
 * 亿邦号搜索: searches the accounts (getEbNumberMores with keyword, offset_god, size), keeps the
 * keywords as search history (SearchToDB, t_type 2); rows open an account or follow it as on the
 * more-accounts list.
 */
public class SearchEbNumberViewModel extends BaseLoadingViewModel {

    /**
     * Both start as View.GONE, and nothing in this class changes them.
     */
    public ObservableInt ivDeleteSearchVisible = new ObservableInt(View.GONE);
    public ObservableInt llCacheSearchVisible = new ObservableInt(View.GONE);

    private SearchViewModelContract<EbNumberMoreBean> contract;
    private ApiClient<EbNumberMoreBean> client;
    private EbFollowMoreViewModel follow;

    public SearchEbNumberViewModel(Context context, SearchViewModelContract<EbNumberMoreBean> contract) {
        this.mContext = context;
        this.contract = contract;
        initLoading("没有找到相关的亿邦号");
        follow = new EbFollowMoreViewModel(context, null);
    }

    @Override
    public void onInit() {
    }

    /**
     * extra: the request's keyword, offset_god and size.
     */
    @Override
    public void onLoadData(Object extra) {
        // extra must be a SimpleArrayMap<String, String>. Another type throws ClassCastException
        // at this cast, and null throws at map.size().
        SimpleArrayMap<String, String> map = (SimpleArrayMap<String, String>) extra;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < map.size(); i++) {
            // The pairs are copied into a HashMap because reqApiJson is called with a Map.
            params.put(map.keyAt(i), map.valueAt(i));
        }
        // A new client per search replaces the old reference, so onReset resets only the latest
        // one.
        client = new ApiClient<>();
        // This request also passes "token", which the label search's request does not.
        client.reqApiJson("getEbNumberMores", params, "token")
                .updateUI(new Callback<EbNumberMoreBean>() {
                    @Override
                    public void onSuccess(EbNumberMoreBean data) {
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

    /**
     * Keeps keyword as the newest history entry (once).
     */
    public void saveSearchCache(String keyword) {
        // Account searches are stored under type 2.
        saveSearchCache(keyword, 2);
    }

    static void saveSearchCache(String keyword, int type) {
        // Any row with the same type and keyword is deleted before the save, so each keyword is
        // kept once per type. The same keyword under another type is left alone.
        SQLite.delete().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(type))
                .and(SearchToDB_Table.t_name.eq(keyword)).query();
        SearchToDB entry = new SearchToDB();
        entry.setName(keyword);
        entry.setType(type);
        entry.save();
    }

    public void onItemClick(int position, GodsBean bean, View view) {
        // Passed unchanged to the helper built in the constructor.
        follow.onItemClick(position, bean, view);
    }

    public void onEbNumberItemFollowClick(int position, GodsBean bean) {
        follow.onEbNumberItemFollowClick(position, bean);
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
     * The model keeps no copy of the last request, so a retry asks the screen to search again
     * through refershData.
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
        // The constructor always sets follow, so no null check is needed.
        follow.onReset();
        contract = null;
        super.onReset();
    }
}
