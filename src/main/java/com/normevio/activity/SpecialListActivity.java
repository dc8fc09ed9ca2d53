/*
 * Shows a paged list of specials, with pull-to-refresh and load-more at 20 items per page. The
 * activity passes itself to SpecialListViewModel as the BaseContract callback, so the view model
 * reports results through loadSuccess, loadError, showLoadEnd and onRefreshFinsh. Refresh and
 * scroll-to-end call the view model, and its answers decide whether the adapter replaces or
 * appends data and which footer state the list shows. Item clicks go back to the view model, and
 * onDestroy dismisses the footer, the refresh progress and the animation before clearing the
 * fields.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.SpecialAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.FindSpecialBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.SpecialListActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.SpecialListViewModel;
import com.normevio.widget.LoadMoreView;

import rx.functions.Action1;

/**
 * 专题列表的Activity
 */
public class SpecialListActivity extends BaseBfdActivity implements BaseContract<FindSpecialBean>, OnRecyclerViewItemClickListener<FindSpecialBean.SpecialListBean> {

    private SpecialListActivityBinding binding;
    private SpecialListViewModel viewModel;
    private Context context;
    private SpecialAdapter adapter;

    @Override
    public void onBfdStatistics() {
        // Sets the page name and flag on the inherited statistics builder.
        super.mBfdBuilder.setPageName("专题列表页").setPageFlag("ebrun-zhuantiliebiao");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so initView can hand it to the adapter; cleared in onDestroy.
        this.context = this;
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_list_special);
        // The activity is passed twice, as context and as the contract whose callbacks receive the
        // loaded pages.
        this.viewModel = new SpecialListViewModel(this, this);
        this.binding.setViewmodel(viewModel);
        initBarWhite(this);
        initView();
    }

    private void initView() {
        adapter = new SpecialAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rlRecyclerView.setAdapter(adapter);
        binding.rlRecyclerView.setLinearManager();
        binding.rlRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 10, R.color.color_f5f5f5, 20));

        binding.nrlRefresh.setReFreshChannleId("find_special_list");
        // Pull-to-refresh asks the view model to reload from the start; the result comes back
        // through loadSuccess with isRefresh true.
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });

        // 每页20条
        binding.rlRecyclerView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View v) {
                // Scrolling to the footer requests the next page, which arrives through
                // loadSuccess with isRefresh false.
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // The cleanup calls all go through binding, so they are skipped if it is null.
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rlRecyclerView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbfollow.progress.cancelAnimation();
        }

        if (viewModel != null) {
            viewModel.onReset();
            // Nulled so the view model is not reached after the reset.
            viewModel = null;
        }

        adapter = null;
        context = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void loadError() {
        // The footer shows a network error; tapping it switches the footer back to loading and
        // retries by requesting the next page again.
        binding.rlRecyclerView.loadNetWorkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlRecyclerView.loadLoading(new Action1() {
                    @Override
                    public void call(Object o) {
                        viewModel.onLoadMore();
                    }
                });
            }
        });

    }

    @Override
    public void showLoadEnd() {
        binding.rlRecyclerView.loadTheEnd();
    }

    @Override
    public void onRefreshFinsh() {
        binding.nrlRefresh.refreshFinish();
    }

    @Override
    public void loadSuccess(FindSpecialBean findSpecialBean, boolean isRefresh, int currentPage) {
        // Content is shown first, whichever branch follows.
        viewModel.showContent();

        if (isRefresh) {
            if (findSpecialBean.getSpecialList() != null && !findSpecialBean.getSpecialList().isEmpty()) {
                adapter.refreshDatas(findSpecialBean.getSpecialList());
                // A refreshed page shorter than 20 items means nothing more to load: 12 items end
                // the list, while exactly 20 keep load-more enabled.
                if (findSpecialBean.getSpecialList().size() < 20) {
                    binding.rlRecyclerView.loadTheEnd();
                } else {
                    binding.rlRecyclerView.loadSuccess();
                }
            } else {
                // An empty refresh shows the no-data state, but the adapter is not cleared here,
                // so earlier items stay in it.
                viewModel.showNoData();
            }
        } else {
            // A non-empty extra page always reports success, even if short, so the end is reached
            // only when a later page is empty: after 20 items, a page of 5 is appended, and the
            // next request, returning none, ends the list.
            if (findSpecialBean.getSpecialList() != null && !findSpecialBean.getSpecialList().isEmpty()) {
                adapter.appendDatas(findSpecialBean.getSpecialList());
                binding.rlRecyclerView.loadSuccess();
            } else {
                binding.rlRecyclerView.loadTheEnd();
            }
        }
    }

    @Override
    public void onItemClick(int position, FindSpecialBean.SpecialListBean data, View view) {
        // Clicks are forwarded with their position and item so the view model decides what
        // happens.
        viewModel.onItemClick(position, data);
    }
}
