package com.normevio.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.normevio.R;
import com.normevio.adapter.HeadLineListAdapter1;
import com.normevio.base.BaseFragment;
import com.normevio.bean.ArticleBean;
import com.normevio.bean.NewsListBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.databinding.FragmentCorpDetailTabBinding;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;

/**
 * 要闻, the first page of the headline pager: the focus list (getNewsArticle) in
 * adapter.HeadLineListAdapter1 (a row by the article's kind: news, picture story, topic, question,
 * vote, live, ebNumber); a row opens its article (or picture story, topic ...) through
 * util.ActivityUtil by its type.
 */
public class HeadlineNewsFrament1 extends BaseFragment<FragmentCorpDetailTabBinding> {

    /**
     * Opens the article of a row by its type.
     */
    static final OnRecyclerViewItemClickListener<ArticleBean> OPEN_ARTICLE = (position, article, view) ->
            ActivityUtil.commonSatrtActivitys(view.getContext(), article.getType(), String.valueOf(article.getId()),
                    article.getUrl(), article.getTitle(), article.getImage(), "", "headline", position, null, "", "");

    private ApiClient<NewsListBean> client;

    public static HeadlineNewsFrament1 newInstance(Bundle bundle) {
        HeadlineNewsFrament1 fragment = new HeadlineNewsFrament1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_detail_tab;
    }

    @Override
    protected void immersionInit() {
    }

    @Override
    public void initData() {
        client = request();
        client.updateUI(showArticles(getViewDataBinding().rvList));
    }

    /**
     * The page's articles: the focus list.
     */
    ApiClient<NewsListBean> request() {
        return new ApiClient<NewsListBean>().reqApiJson("getNewsArticle", new HashMap<>());
    }

    /**
     * Puts a HeadLineListAdapter1 in list, each row opening its article, and gives what fills it
     * with an answer's articles.
     */
    static Callback<NewsListBean> showArticles(RecyclerView list) {
        HeadLineListAdapter1 adapter = new HeadLineListAdapter1(list.getContext());
        adapter.setOnItemClickListener(OPEN_ARTICLE);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                adapter.refreshDatas(data == null ? null : data.getColumnList());
            }
        };
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.reset();
        }
        super.onDestroy();
    }
}
