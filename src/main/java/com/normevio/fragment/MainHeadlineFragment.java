package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.HeadLineListAdapter1;
import com.normevio.bean.ArticleBean;
import com.normevio.bean.NewsListBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头条 tab of the home screen: the focus list (getNewsArticle) in adapter.HeadLineListAdapter1 (a
 * row by the article's kind: news, picture story, topic, question, vote, live, ebNumber); a row
 * opens its article (or picture story, topic ...) through util.ActivityUtil by its type.
 */
public class MainHeadlineFragment extends Fragment {

    private HeadLineListAdapter1 adapter;
    private RecyclerView list;
    private TextView empty;
    private ApiClient<NewsListBean> client;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_headline, container, false);
        list = root.findViewById(R.id.rvHeadline);
        empty = root.findViewById(R.id.tvHeadlineEmpty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HeadLineListAdapter1(getContext());
        adapter.setOnItemClickListener((position, data, view) -> {
            ArticleBean article = (ArticleBean) data;
            ActivityUtil.commonSatrtActivitys(view.getContext(), article.getType(), String.valueOf(article.getId()),
                    article.getUrl(), article.getTitle(), article.getImage(), "", "headline", position, null, "", "");
        });
        list.setAdapter(adapter);
        load();
        return root;
    }

    private void load() {
        client = new ApiClient<>();
        client.reqApiJson("getNewsArticle", new HashMap<>()).updateUI(new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                if (list == null) {
                    return;
                }
                List<ArticleBean> articles = data == null || data.getColumnList() == null
                        ? new ArrayList<>() : data.getColumnList();
                adapter.refreshDatas(articles);
                empty.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (empty != null) {
                    empty.setText("网络不给力，请稍后重试");
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (client != null) {
            client.reset();
        }
        list = null;
        empty = null;
        super.onDestroyView();
    }
}
