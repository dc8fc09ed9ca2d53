/*
 * Shows one company tab as a list. initData builds a CorpDetailTabListAdapter and attaches it to
 * rvList. It then sends a request to the endpoint named by the CHANNLE_ID argument, with corp_id
 * taken from CORP_ID, and parses the answer with fastjson into a CorpDetailTabBean. Its list
 * refreshes the adapter. The adapter field is shared by the callback and onDestroy: onDestroy
 * clears it, so an answer that arrives after destruction finds it null and is dropped.
 */
package com.normevio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.normevio.R;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.CorpDetailTabListAdapter;
import com.normevio.base.view.scrollviewpager.HeaderViewPagerFragment;
import com.normevio.bean.CorpDetailTabBean;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.listener.ResponseListener;
import com.normevio.databinding.FragmentCorpDetailTabBinding;

/**
 * One tab of a company page: the list its data_api (argument CHANNLE_ID) gives for the company
 * (CORP_ID), loaded when the tab is first shown; a news row opens its article. Its list is the
 * scrolling view the header layout asks about.
 */
public class CorpDetailTabChildFragment extends HeaderViewPagerFragment<FragmentCorpDetailTabBinding> {

    /**
     * Rows of this type open nothing when tapped; every other type starts ArticleDetailActivity.
     */
    private static final int TYPE_SERVER = 7;
    private CorpDetailTabListAdapter adapter;

    public static CorpDetailTabChildFragment newInstance(Bundle bundle) {
        CorpDetailTabChildFragment fragment = new CorpDetailTabChildFragment();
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
    public View getScrollableView() {
        // Before the binding exists this returns null, so callers must allow for no scrollable
        // view yet.
        return getViewDataBinding() == null ? null : getViewDataBinding().rvList;
    }

    @Override
    public void initData() {
        adapter = new CorpDetailTabListAdapter(getActivity());
        adapter.setOnItemClickListener((OnRecyclerViewItemClickListener<CorpDetailTabBean.DataBean.ListBean>) (position, item, view) -> {
            if (item.getType() != TYPE_SERVER) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // The id goes into the intent as a string extra, e.g. id 42 becomes "42".
                intent.putExtra("id", String.valueOf(item.getId()));
                startActivity(intent);
            }
        });
        getViewDataBinding().rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvList.setAdapter(adapter);
        HttpParams params = new HttpParams();
        // getArguments() is read without a null check, so the fragment must be made through
        // newInstance with a bundle holding CORP_ID and CHANNLE_ID.
        params.put("corp_id", getArguments().getString("CORP_ID"));
        HttpDataSource.get(this, getArguments().getString("CHANNLE_ID"), null, params, new ResponseListener<CorpDetailTabBean>() {
            @Override
            public CorpDetailTabBean convert(String result) {
                return JSON.parseObject(result, CorpDetailTabBean.class);
            }

            @Override
            public void onSuccess(CorpDetailTabBean result) {
                // This skips the refresh after onDestroy (adapter null), on an empty parse and on
                // an answer without data.
                if (adapter != null && result != null && result.getData() != null) {
                    adapter.refreshDatas(result.getData().getList());
                }
            }

            // On failure the list keeps whatever it showed before.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // The request was registered with this fragment as its key, so it is released under the
        // same key.
        HttpDataSource.unSubscribe(this);
        adapter = null;
        super.onDestroy();
    }
}
