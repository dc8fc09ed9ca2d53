/*
 * Drives the global search screen through its contract. onInit sends two independent start-page
 * requests, and each part of an answer reaches the contract only when it is present. onLoadData
 * turns the screen's parameter map into a getNewSearch request and reports either the result or
 * the failure. Taps on start-page rows open an article, an account or a label page. onReset resets
 * the three clients and drops the contract, so answers that arrive later change nothing.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.SearchBean;
import com.normevio.bean.SearchInitBean;
import com.normevio.bean.TagsBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局搜索: the start page (getSearchInit: hot words, the default word, hot articles, accounts;
 * getTagRecommend: recommended labels), the search itself (getNewSearch with keyword, page and
 * uid), the search history (SearchToDB, t_type 0), and the start page's rows: an article, an
 * account or a label.
 */
public class SearchViewModel extends BaseLoadingViewModel {

    /**
     * Stays as the search box hint until getSearchInit returns a non-empty default word.
     */
    static final String PLACEHOLDER = "请输入关键词";

    public ObservableField<String> searchDefault = new ObservableField<>(PLACEHOLDER);
    /**
     * These three visibility flags keep the starting values set here, because nothing in this
     * class writes them.
     */
    public ObservableInt ivDeleteSearchVisible = new ObservableInt(View.GONE);
    public ObservableInt llCacheSearchVisible = new ObservableInt(View.GONE);
    public ObservableInt searchInitVisible = new ObservableInt(View.VISIBLE);

    /**
     * Set to null by onReset, and every callback checks it first, so a late answer after reset is
     * ignored.
     */
    private SearchArticleViewModelContract<SearchBean> contract;
    /**
     * The clients are fields only so onReset can reset them. A new searchClient is made on each
     * search, so only the latest one is reset.
     */
    private ApiClient<SearchInitBean> initClient;
    private ApiClient<TagsBean> tagClient;
    private ApiClient<SearchBean> searchClient;

    public SearchViewModel(Context context, SearchArticleViewModelContract<SearchBean> contract) {
        this.mContext = context;
        this.contract = contract;
        initLoading("没有找到相关内容");
    }

    @Override
    public void onInit() {
        initClient = new ApiClient<>();
        // getSearchInit takes no parameters, so an empty map is sent.
        initClient.reqApiJson("getSearchInit", new HashMap<String, String>())
                .updateUI(new Callback<SearchInitBean>() {
                    @Override
                    public void onSuccess(SearchInitBean data) {
                        if (contract == null || data == null) {
                            return;
                        }
                        // An empty or null default word keeps the current hint instead of blanking
                        // it.
                        if (!TextUtils.isEmpty(data.getDefaultWord())) {
                            searchDefault.set(data.getDefaultWord());
                        }
                        // Each section is passed on only when its list is non-null, so a partial
                        // answer fills the sections it has and leaves the rest as they were.
                        if (data.getHotWordList() != null) {
                            contract.showHotSearchView(data.getHotWordList());
                        }
                        if (data.getHotArticleList() != null) {
                            contract.showHotArticleSearchView(data.getHotArticleList());
                        }
                        if (data.getEbrunAccountList() != null) {
                            contract.showEbrunSearchView(data.getEbrunAccountList());
                        }
                    }
                });
        tagClient = new ApiClient<>();
        // Sent right after the first request without waiting for it, so either answer may come
        // first and neither section depends on the other.
        tagClient.reqApiJson("getTagRecommend", new HashMap<String, String>())
                .updateUI(new Callback<TagsBean>() {
                    @Override
                    public void onSuccess(TagsBean data) {
                        if (contract != null && data != null && data.getLabelList() != null) {
                            contract.showRecommendTagView(data.getLabelList());
                        }
                    }
                });
    }

    /**
     * extra: the request's keyword, page and uid.
     */
    @Override
    public void onLoadData(Object extra) {
        // The cast is unchecked, so extra must be a SimpleArrayMap of strings. A null extra throws
        // at map.size().
        SimpleArrayMap<String, String> map = (SimpleArrayMap<String, String>) extra;
        Map<String, String> params = new HashMap<>();
        // Copies every pair into a HashMap for reqApiJson; for example keyword, page and uid
        // become three request parameters.
        for (int i = 0; i < map.size(); i++) {
            params.put(map.keyAt(i), map.valueAt(i));
        }
        searchClient = new ApiClient<>();
        searchClient.reqApiJson("getNewSearch", params, "token")
                .updateUI(new Callback<SearchBean>() {
                    @Override
                    public void onSuccess(SearchBean data) {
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
        // Delegates to SearchEbNumberViewModel's static helper with type 0, so this screen's
        // history shares that storage code.
        SearchEbNumberViewModel.saveSearchCache(keyword, 0);
    }

    /**
     * A hot article of the start page.
     */
    public void onItemClickGoArticle(int position, Object data) {
        // data must be a hot-article bean, or the cast throws.
        SearchInitBean.HotArticleListBean article = (SearchInitBean.HotArticleListBean) data;
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("id", String.valueOf(article.getId()));
        // Type 13 opens in the account-article style and any other type opens in the plain article
        // style; for example, type 13 gives STYLE_EBNUMBER and type 1 gives STYLE_ARTICLE.
        intent.putExtra("ebNumberStyle", article.getType() == 13
                ? ArticleDetailActivity.STYLE_EBNUMBER : ArticleDetailActivity.STYLE_ARTICLE);
        mContext.startActivity(intent);
    }

    /**
     * An account of the start page.
     */
    public void onItemClickGoEbNumber(int position, Object data) {
        SearchInitBean.EbrunAccountListBean account = (SearchInitBean.EbrunAccountListBean) data;
        EbFollowMoreViewModel.openNumber(mContext, account.getId(), account.getType());
    }

    /**
     * A recommended label of the start page.
     */
    public void onItemClickGoTag(int position, Object data) {
        TagsBean.TagBean tag = (TagsBean.TagBean) data;
        openLabel(mContext, tag.getId(), tag.getType());
    }

    /**
     * Package-private and static, so other view models in this package can open a label page
     * without an instance.
     */
    static void openLabel(Context context, int id, int type) {
        Intent intent = new Intent();
        // The activity is named by a string, so renaming that class is not caught when compiling.
        intent.setClassName(context, "com.normevio.activity.LabelAggregationPageActivity");
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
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

    @Override
    public void onNoNetClick() {
        if (contract != null) {
            // The retry is left to the screen, which decides which request to send again.
            contract.refershData();
        }
    }

    @Override
    public void onReset() {
        // Skips clients that were never made, for example searchClient when no search has run yet.
        for (ApiClient client : new ApiClient[]{initClient, tagClient, searchClient}) {
            if (client != null) {
                client.reset();
            }
        }
        contract = null;
        super.onReset();
    }
}
