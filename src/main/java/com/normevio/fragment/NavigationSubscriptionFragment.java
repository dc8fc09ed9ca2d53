/*
 * Builds the subscription page from three kinds of request that share the fragment's ApiClient
 * fields. initData sends getTagRecommend and recommendPlus together, and the first answer starts
 * columnNewTagInfo for the first recommended label through showLabel. showLabel and subTag can
 * each run many times: showLabel resets the previous article request before replacing it, while
 * subTag moves each replaced subscribe request into a list. onDestroy resets the earlier subscribe
 * requests, then whatever the four fields hold.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.normevio.R;
import com.normevio.adapter.NotSubAdapter;
import com.normevio.adapter.RecSubTagAdapter;
import com.normevio.adapter.SubTagsListAdapter;
import com.normevio.base.BaseFragment;
import com.normevio.base.data.po.RecommendTags;
import com.normevio.bean.NewsListBean;
import com.normevio.bean.RecommendPlus;
import com.normevio.bean.TagsBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.databinding.FragmentNavigationSubscriptionBinding;
import com.normevio.viewmodel.NavigationSubscriptionSubTagContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅, the third page of the headline pager: four recommended labels, each with its newest
 * article's title (getTagRecommend, RecSubTagAdapter), the groups of labels to subscribe
 * (recommendPlus, NotSubAdapter: a label checked subscribes it, unchecked ends it, through
 * columnNewSubscribe) and the articles of one label (columnNewTagInfo, SubTagsListAdapter): the
 * first recommended one's, then the one tapped or just subscribed. An article opens by its type.
 */
public class NavigationSubscriptionFragment extends BaseFragment<FragmentNavigationSubscriptionBinding>
        implements NavigationSubscriptionSubTagContract {

    /**
     * With fewer labels than this from getTagRecommend, the grid gets no adapter and no label's
     * articles are loaded.
     */
    private static final int RECOMMENDED_TAGS = 4;

    private ApiClient<TagsBean> tagClient;
    private ApiClient<RecommendPlus> recommendClient;
    private ApiClient<NewsListBean> articleClient;
    private ApiClient<NewsListBean> subscribeClient;
    /**
     * Subscribe clients replaced by a newer subTag call; they are not reset when replaced, only in
     * onDestroy.
     */
    private final List<ApiClient<NewsListBean>> earlierSubscribeClients = new ArrayList<>();
    /**
     * Created once in initData; every showLabel answer refills it.
     */
    private SubTagsListAdapter articles;

    public static NavigationSubscriptionFragment newInstance(Bundle bundle) {
        NavigationSubscriptionFragment fragment = new NavigationSubscriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_subscription;
    }

    @Override
    protected void immersionInit() {
    }

    @Override
    public void initData() {
        FragmentNavigationSubscriptionBinding binding = getViewDataBinding();
        binding.rvRecTags.setLayoutManager(new GridLayoutManager(getContext(), 2));
        NotSubAdapter notSub = new NotSubAdapter();
        // NotSubAdapter calls subTag on this fragment when a label is checked or unchecked.
        notSub.setSubTagContract(this);
        binding.rvNotSub.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNotSub.setAdapter(notSub);
        articles = new SubTagsListAdapter(getContext());
        // Articles open through the same listener HeadlineNewsFrament1 uses.
        articles.setOnItemClickListener(HeadlineNewsFrament1.OPEN_ARTICLE);
        binding.rvSubArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSubArticles.setAdapter(articles);
        tagClient = new ApiClient<>();
        tagClient.reqApiJson("getTagRecommend", new HashMap<>()).updateUI(new Callback<TagsBean>() {
            @Override
            public void onSuccess(TagsBean data) {
                // A null answer or null label list leaves tags empty, so the size check below
                // skips the grid.
                List<RecommendTags> tags = new ArrayList<>();
                if (data != null && data.getLabelList() != null) {
                    for (TagsBean.TagBean bean : data.getLabelList()) {
                        RecommendTags tag = new RecommendTags();
                        tag.setId(bean.getId());
                        tag.setType(bean.getType());
                        tag.setName(bean.getName());
                        tag.setTagArticleTitle(bean.getArticle().getTitle());
                        tags.add(tag);
                    }
                }
                // RecSubTagAdapter always shows four.
                if (tags.size() >= RECOMMENDED_TAGS) {
                    RecSubTagAdapter recommended = new RecSubTagAdapter(getContext(), tags);
                    // A tap on any recommended label reloads the article list with that label's
                    // id; the item arrives untyped, hence the cast.
                    recommended.setmOnItemClickLinstener((position, tag, view) -> showLabel(String.valueOf(((RecommendTags) tag).getId())));
                    binding.rvRecTags.setAdapter(recommended);
                    // Example: labels with ids 7, 3, 9 and 12 show label 7's articles first.
                    showLabel(String.valueOf(tags.get(0).getId()));
                }
            }
        });
        recommendClient = new ApiClient<>();
        recommendClient.reqApiJson("recommendPlus", new HashMap<>()).updateUI(new Callback<RecommendPlus>() {
            @Override
            public void onSuccess(RecommendPlus data) {
                // A null answer is passed on to the adapter as null data.
                notSub.setData(data == null ? null : data.getRecommend());
            }
        });
    }

    /**
     * The articles of the label of id.
     */
    private void showLabel(String id) {
        // The old client is reset before the field is overwritten, since the field is its only
        // reference and onDestroy could not reset it afterwards.
        if (articleClient != null) {
            articleClient.reset();
        }
        articleClient = new ApiClient<>();
        // Here the id string itself is the parameter, not a map.
        articleClient.reqApiJson("columnNewTagInfo", id).updateUI(new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                articles.refreshDatas(data == null ? null : data.getColumnList());
            }
        });
    }

    /**
     * A label checked (isOnlyText true) is subscribed and its articles shown; unchecked, its
     * subscription ends.
     */
    @Override
    public void subTag(String labelId, boolean isOnlyText) {
        // Example: labelId "42" checked sends id=42, type=1, status=1; unchecked sends the same
        // with status=0.
        Map<String, String> params = new HashMap<>();
        params.put("id", labelId);
        params.put("type", "1");
        params.put("status", isOnlyText ? "1" : "0");
        // The replaced client is kept so onDestroy can still reset it.
        if (subscribeClient != null) {
            earlierSubscribeClients.add(subscribeClient);
        }
        subscribeClient = new ApiClient<>();
        subscribeClient.reqApiJson("columnNewSubscribe", params).updateUI(new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                // Only a subscribe answered with code 200 reloads the article list, with that
                // label; an ended subscription or a failed answer leaves the list as it was.
                if (isOnlyText && data != null && data.getCode() == 200) {
                    showLabel(labelId);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Any field may still be null here: articleClient while fewer than four labels came back,
        // subscribeClient until the first subTag.
        for (ApiClient<?> client : earlierSubscribeClients) {
            client.reset();
        }
        for (ApiClient<?> client : new ApiClient<?>[]{tagClient, recommendClient, articleClient, subscribeClient}) {
            if (client != null) {
                client.reset();
            }
        }
        super.onDestroy();
    }
}
