/*
 * Pages the favourites list through the contract: onInit loads the first page, and loadMore
 * continues from the max_id saved from the previous response. The screen must call setAdapter
 * before any delete or row tap, because both read the adapter's list. toArticle maps server
 * resources into CollectArticles rows. onReset resets both clients and clears the contract and
 * adapter.
 */
package com.normevio.viewmodel;

import android.content.Intent;
import android.view.View;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.CollectActivity;
import com.normevio.activity.PictureSayActivity1;
import com.normevio.adapter.FavsAdapter;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.CollectArticles;
import com.normevio.bean.BaseLiveBean;
import com.normevio.bean.SyncCollectBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏: the signed-in reader's favourites, newest first, a page at a time from the server
 * (sync: uid and max_id, 0 for the first page, then the max_id of the page before, until is_end).
 * Each favourite becomes a CollectArticles row: category from resource_type (1 article, 3
 * picture story with its three pictures), resourceStyle 13 for an ebNumber article. A swiped-away
 * row is deleted on the server (delCollection) and then from the list; a tapped row opens its
 * article or picture story. A reader who is not signed in has no favourites here (the list's
 * footer says there is no data).
 */
public class CollectViewModel extends BaseLoadingViewModel {

    private CollectOrReadHistoryViewModelContract contract;
    private FavsAdapter adapter;
    private ApiClient<SyncCollectBean> syncClient;
    private ApiClient<BaseLiveBean> deleteClient;
    /**
     * Paging cursor: the max_id of the last successful response, which loadMore sends as the next
     * start.
     */
    private int maxId;

    public CollectViewModel(CollectActivity activity, CollectOrReadHistoryViewModelContract contract) {
        this.mContext = activity;
        this.contract = contract;
        initLoading("暂无数据");
    }

    public void setAdapter(FavsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit() {
        onLoadData(null);
    }

    @Override
    public void onLoadData(Object extra) {
        // A signed-out reader gets the end footer and no request, and the loading state is never
        // shown.
        if (!CacheDataSource.isLoginState()) {
            contract.showFooterEnd();
            return;
        }
        showLoadingVisible();
        load(0);
    }

    public void loadMore() {
        // mIsEnd of 1 means the last response reported the final page, so no further request is
        // made.
        if (!CacheDataSource.isLoginState() || mIsEnd == 1) {
            contract.showFooterEnd();
            return;
        }
        load(maxId);
    }

    private void load(final int fromId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", CacheDataSource.getUserId());
        params.put("max_id", String.valueOf(fromId));
        syncClient = new ApiClient<>();
        syncClient.reqApiJson("sync", params).updateUI(new Callback<SyncCollectBean>() {
            @Override
            public void onSuccess(SyncCollectBean data) {
                // The contract is null after onReset, so a late response is dropped.
                if (contract == null) {
                    return;
                }
                showContent();
                List<CollectArticles> page = new ArrayList<>();
                // A null response or resource list leaves maxId and mIsEnd unchanged and produces
                // an empty page.
                if (data != null && data.getResource() != null) {
                    for (SyncCollectBean.ResourceBean resource : data.getResource()) {
                        page.add(toArticle(resource));
                    }
                    maxId = data.getMax_id();
                    mIsEnd = data.getIs_end();
                }
                // An empty first page shows only the end footer. An empty later page is still
                // passed on and appends nothing.
                if (fromId == 0 && page.isEmpty()) {
                    contract.showFooterEnd();
                } else {
                    // fromId 0 means a refresh, so the list is replaced. For example, loadMore
                    // after a response with max_id 120 sends 120, and the returned page is
                    // appended.
                    contract.showData(page, fromId == 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page keeps the shown list and only shows a toast. A failed first
                // page shows the no-network state and the end footer.
                if (fromId != 0) {
                    showToast("加载失败");
                    return;
                }
                showNoNet();
                if (contract != null) {
                    contract.showFooterEnd();
                }
            }
        });
    }

    private static CollectArticles toArticle(SyncCollectBean.ResourceBean resource) {
        CollectArticles article = new CollectArticles();
        article.setArticleId(resource.getResource_id());
        article.setTitle(resource.getResource_title());
        article.setDescription(resource.getResource_desc());
        article.setCategory(resource.getResource_type());
        // A missing style stays null, so onItemClick later opens the row as a normal article.
        article.setResourceStyle(resource.getResource_style() == null ? null : String.valueOf(resource.getResource_style()));
        article.setInsertTime(String.valueOf(resource.getResource_time()));
        List<String> icons = resource.getResource_icon();
        // icon and icon1 both take the first picture. For icons [a, b], icon2 is b and icon3 is
        // null.
        if (icons != null && !icons.isEmpty()) {
            article.setIcon(icons.get(0));
            article.setIcon1(icons.get(0));
            article.setIcon2(icons.size() > 1 ? icons.get(1) : null);
            article.setIcon3(icons.size() > 2 ? icons.get(2) : null);
        }
        return article;
    }

    /**
     * 删除收藏: the row at position leaves the server's favourites, then the list.
     */
    public void onDeleteClick(final int position) {
        // The id sent is the row's article id, and the adapter must already be set.
        CollectArticles article = adapter.getList().get(position);
        Map<String, String> params = new HashMap<>();
        params.put("uid", CacheDataSource.getUserId());
        params.put("ids", article.getArticleId());
        deleteClient = new ApiClient<>();
        deleteClient.reqApiJson("delCollection", params).updateUI(new Callback<BaseLiveBean>() {
            @Override
            public void onSuccess(BaseLiveBean data) {
                // Only code 200 removes the row. Any other response, including null, shows a
                // failure toast while the adapter is still set.
                if (adapter != null && data != null && data.getCode() == 200) {
                    adapter.remove(position);
                } else if (adapter != null) {
                    showToast("删除失败");
                }
            }
        });
    }

    public void onItemClick(View itemView, int position) {
        if (position >= adapter.getList().size()) {
            return; // the load-more footer
        }
        CollectArticles article = adapter.getList().get(position);
        Intent intent;
        // Category 3 opens the picture-story screen. Every other category opens the article
        // screen, as an ebNumber article when resourceStyle is 13.
        if ("3".equals(article.getCategory())) {
            intent = new Intent(mContext, PictureSayActivity1.class);
        } else {
            intent = new Intent(mContext, ArticleDetailActivity.class);
            if ("13".equals(article.getResourceStyle())) {
                intent.putExtra("ebNumberStyle", ArticleDetailActivity.STYLE_EBNUMBER);
            }
        }
        intent.putExtra("id", article.getArticleId());
        mContext.startActivity(intent);
    }

    @Override
    public void onReset() {
        // Only the latest sync and delete clients are reset; null ones were never created.
        for (ApiClient client : new ApiClient[]{syncClient, deleteClient}) {
            if (client != null) {
                client.reset();
            }
        }
        contract = null;
        adapter = null;
        // The base reset runs last, after this view model's own references are released.
        super.onReset();
    }
}
