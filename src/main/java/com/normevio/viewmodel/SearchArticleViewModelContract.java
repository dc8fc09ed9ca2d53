package com.normevio.viewmodel;

import com.normevio.bean.SearchInitBean;
import com.normevio.bean.TagsBean;

import java.util.List;

/**
 * The global search screen as its view model sees it: the start page's blocks (hot words, hot
 * articles, accounts, recommended labels), a page of results, and the screen's own actions the
 * model's buttons start.
 */
public interface SearchArticleViewModelContract<T> {

    void showLoadData(T data);

    void showHotSearchView(List<String> hotWords);

    void showHotArticleSearchView(List<SearchInitBean.HotArticleListBean> hotList);

    void showEbrunSearchView(List<SearchInitBean.EbrunAccountListBean> ebNumberList);

    void showRecommendTagView(List<TagsBean.TagBean> tagList);

    void showLoadError();

    void refershData();

    void deleteEtText();

    void clearSearchCache();
}
