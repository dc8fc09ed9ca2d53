package com.normevio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.normevio.R;
import com.normevio.base.BaseFragment;
import com.normevio.bean.NewsListBean;
import com.normevio.bean.SubNavBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.databinding.FragmentHeadlineSubNavBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A channel with sub navigation (dataType "3") in the headline pager: its sub channels
 * (CHANNLE_SUB_JSON, each name and id) in a row above the list, unless CHANNLE_SUBSHOW is "0";
 * the list holds the chosen sub channel's articles (subNavigationArticleList by id), the first
 * one's to begin with, or the channel's own (CHANNLE_ID) when it has none.
 */
public class HeadlineChannelFragmentSubNav extends BaseFragment<FragmentHeadlineSubNavBinding> {

    private ApiClient<NewsListBean> client;
    private Callback<NewsListBean> articles;

    public static HeadlineChannelFragmentSubNav newInstance(Bundle bundle) {
        HeadlineChannelFragmentSubNav fragment = new HeadlineChannelFragmentSubNav();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline_subnav;
    }

    @Override
    protected void immersionInit() {
    }

    @Override
    public void initData() {
        articles = HeadlineNewsFrament1.showArticles(getViewDataBinding().rvList);
        LinearLayout subNav = getViewDataBinding().llSubNav;
        List<SubNavBean> subs = JSON.parseArray(getArguments().getString("CHANNLE_SUB_JSON"), SubNavBean.class);
        if (subs == null) {
            subs = new ArrayList<>();
        }
        for (SubNavBean sub : subs) {
            TextView item = new TextView(getContext());
            item.setText(sub.getName());
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp2px(12), 0, dp2px(12), 0);
            item.setOnClickListener(v -> load(v, sub.getId()));
            subNav.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        subNav.setVisibility(subs.isEmpty() || "0".equals(getArguments().getString("CHANNLE_SUBSHOW")) ? View.GONE : View.VISIBLE);
        load(subNav.getChildAt(0), subs.isEmpty() ? getArguments().getString("CHANNLE_ID") : subs.get(0).getId());
    }

    /**
     * Marks the sub channel shown (item, null for none) and asks for the articles of id.
     */
    private void load(View item, String id) {
        LinearLayout subNav = getViewDataBinding().llSubNav;
        for (int i = 0; i < subNav.getChildCount(); i++) {
            ((TextView) subNav.getChildAt(i)).setTextColor(subNav.getChildAt(i) == item ? Color.parseColor("#ff9500") : Color.parseColor("#666666"));
        }
        if (client != null) {
            client.reset();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        client = new ApiClient<>();
        client.reqApiJson("subNavigationArticleList", params).updateUI(articles);
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.reset();
        }
        super.onDestroy();
    }
}
