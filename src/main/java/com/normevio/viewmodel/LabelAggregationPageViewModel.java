/*
 * Shows a label's page. onInit reads the label id and type from the Activity intent, onLoadData
 * fetches the first page, and loadMore fetches the articles after lastId. Both requests share one
 * callback builder, which tracks lastId and tells the contract whether the page was short. The
 * header fields are filled only through setTagBean. The subscribe toggle posts its outcome on
 * HermesEventBus and does not change the fields itself.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.ArticleBean;
import com.normevio.bean.NewsListBean;
import com.normevio.bean.SubTagBean;
import com.normevio.bean.SynchronousResult;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 标签聚合页: a label (extras id, type) with its articles, 20 a page (columnNewTagInfo; more after
 * the last article's id through columnNewTagInfos); the page number handed on is 1 when the page
 * was the last. Subscribing or unsubscribing (columnNewSubscribe) is answered on the event bus as
 * a SynchronousResult ("1": done, the page loads again). A row opens its article.
 */
public class LabelAggregationPageViewModel extends BaseLoadingViewModel {

    public ObservableField<String> tagName = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> subscribeText = new ObservableField<>();
    public ObservableBoolean subscribed = new ObservableBoolean(false);

    private BaseContract<NewsListBean> contract;
    private ApiClient<NewsListBean> client;
    private ApiClient<NewsListBean> subscribeClient;
    /**
     * labelId and labelType are 0 when the extras are missing, since 0 is the getIntExtra default.
     */
    private int labelId;
    private int labelType;
    private SubTagBean tagBean;
    /**
     * lastId is the id of the last article in the latest non-empty answer; it is 0 before any such
     * answer.
     */
    private int lastId;

    public LabelAggregationPageViewModel(Context context, BaseContract<NewsListBean> contract) {
        this.mContext = context;
        this.contract = contract;
        this.mContract = contract;
    }

    @Override
    public void onInit() {
        // The loading setup and the extras are read here, so onInit must run before onLoadData.
        initLoading("该标签暂无文章");
        Intent intent = ((Activity) mContext).getIntent();
        labelId = intent.getIntExtra("id", 0);
        labelType = intent.getIntExtra("type", 0);
    }

    @Override
    public void onLoadData(Object extra) {
        showLoadingVisible();
        client = new ApiClient<>();
        // The first page is requested by label id only; each call replaces client, so onReset
        // stops only the latest request.
        client.reqApiJson("columnNewTagInfo", String.valueOf(labelId)).updateUI(callback(true));
    }

    public void loadMore() {
        client = new ApiClient<>();
        // The next page is asked for by label id and the last article's id, not by page number.
        client.reqApiJson("columnNewTagInfos", String.valueOf(labelId), String.valueOf(lastId)).updateUI(callback(false));
    }

    private Callback<NewsListBean> callback(final boolean isRefresh) {
        return new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                if (contract == null) {
                    return;
                }
                // A null answer becomes a null list, and loadSuccess still receives that null
                // data.
                List<ArticleBean> articles = data == null ? null : data.getColumnList();
                // An empty list keeps the previous lastId.
                if (articles != null && !articles.isEmpty()) {
                    lastId = articles.get(articles.size() - 1).getId();
                }
                // For example, 7 articles hand on 1 (the last page) and 20 hand on 0 (more may
                // follow); a null list also hands on 0.
                contract.loadSuccess(data, isRefresh, articles != null && articles.size() < 20 ? 1 : 0);
            }

            @Override
            public void onError(Throwable e) {
                if (contract == null) {
                    return;
                }
                // A failed first load shows the no-network view; a failed load-more only tells the
                // contract.
                if (isRefresh) {
                    showNoNet();
                } else {
                    contract.loadError();
                }
            }
        };
    }

    public void setTagBean(SubTagBean bean) {
        this.tagBean = bean;
        // A null bean is stored, which disables subscribing, but the header fields keep their old
        // values.
        if (bean == null) {
            return;
        }
        tagName.set(bean.getName());
        description.set(bean.getDescription());
        // Only a subscribe value of 1 counts as subscribed; any other value shows "+ 订阅".
        subscribed.set(bean.getSubscribe() == 1);
        subscribeText.set(bean.getSubscribe() == 1 ? "已订阅" : "+ 订阅");
    }

    /**
     * The label has no articles (or is gone): the no-data view.
     */
    public void showNoTag() {
        showNoData();
    }

    @Override
    public void onNoNetClick() {
        // The retry repeats the first load in full: it shows the loading view and requests the
        // first page.
        onLoadData(null);
    }

    /**
     * Subscribes to the label, or unsubscribes when subscribed.
     */
    public void onClickSubscribe() {
        // Tapping does nothing until setTagBean has been given a non-null bean.
        if (tagBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(labelId));
        params.put("type", String.valueOf(labelType));
        // status is the wanted state: "0" unsubscribes when subscribe is 1, and any other value
        // sends "1". tagBean is not updated here, so the next tap sends the same status until
        // setTagBean runs again.
        params.put("status", tagBean.getSubscribe() == 1 ? "0" : "1");
        subscribeClient = new ApiClient<>();
        subscribeClient.reqApiJson("columnNewSubscribe", params)
                .updateUI(new Callback<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean data) {
                        SynchronousResult result = new SynchronousResult();
                        // The result is "1" only for a non-null answer with code 200, and "0"
                        // otherwise; it is posted whether or not the contract is still set.
                        result.setResult(data != null && data.getCode() == 200 ? "1" : "0");
                        HermesEventBus.getDefault().post(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a toast and posts nothing on the bus.
                        showToast("网络不给力");
                    }
                });
    }

    public void onItemClick(int position, ArticleBean bean, View view) {
        // The article is opened by its type, id, URL, title and image, along with the row's
        // position.
        ActivityUtil.commonSatrtActivitys(mContext, bean.getType(), String.valueOf(bean.getId()), bean.getUrl(),
                bean.getTitle(), bean.getImage(), "", "", position, null, "", "");
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        // Both the page request and the subscribe request are stopped, and clearing contract makes
        // page answers that arrive later return early.
        if (client != null) {
            client.reset();
        }
        if (subscribeClient != null) {
            subscribeClient.reset();
        }
        contract = null;
        super.onReset();
    }
}
