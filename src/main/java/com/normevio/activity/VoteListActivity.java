/*
 * Shows a paged vote list backed by VoteListViewModel. The activity implements the view contract
 * that the view model reports back through, and it forwards pull-to-refresh, load-more and item
 * clicks to the view model. loadSuccess decides between replacing and appending, and treats a
 * refresh page of fewer than 20 items as the last page. onCreate must set context, binding and
 * viewModel before initView wires the list, and onDestroy stops animations before dropping every
 * reference.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.VoteAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.FindVoteBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.VoteListActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.VoteListViewModel;
import com.normevio.widget.LoadMoreView;

import rx.functions.Action1;

/**
 * 投票列表
 */
public class VoteListActivity extends BaseBfdActivity implements BaseContract<FindVoteBean>, OnRecyclerViewItemClickListener<FindVoteBean.VoteListBean> {
    private VoteListViewModel viewModel;
    private VoteListActivityBinding binding;
    private VoteAdapter adapter;
    private Context context;

    /**
     * Uses context, binding and viewModel, so it must run after onCreate has assigned all three.
     */
    private void initView() {
        adapter = new VoteAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rlRecyclerView.setAdapter(adapter);
        binding.rlRecyclerView.setLinearManager();
        binding.rlRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 10, R.color.color_f5f5f5, 20));
        binding.nrlRefresh.setReFreshChannleId("find_vote_list");
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
        binding.rlRecyclerView.setLoadView(VoteListActivity.this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View mNextPageView) {
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    public void loadError() {
        // After a failed load the footer offers a retry; tapping it shows the loading state and
        // retries through onLoadMore, not onRefresh.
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
    public void onRefreshFinsh() {
        binding.nrlRefresh.refreshFinish();
    }

    @Override
    public void showLoadEnd() {
        binding.rlRecyclerView.loadTheEnd();
    }

    @Override
    public void loadSuccess(FindVoteBean findVoteBean, boolean isRefresh, int totalPage) {
        // Content is shown before the data is applied, even when the list turns out empty and
        // showNoData replaces it.
        viewModel.showContent();
        if (isRefresh) {
            if (findVoteBean.getVoteList() != null && !findVoteBean.getVoteList().isEmpty()) {
                adapter.refreshDatas(findVoteBean.getVoteList());
                // A refresh with 15 items marks the list as ended; one with 20 or more keeps
                // load-more active.
                if (findVoteBean.getVoteList().size() < 20) {
                    binding.rlRecyclerView.loadTheEnd();
                } else {
                    binding.rlRecyclerView.loadSuccess();
                }
            } else {
                // A null or empty refresh list switches to the no-data state and leaves the
                // adapter's earlier items as they were.
                viewModel.showNoData();
            }
        } else {
            // A non-empty next page is appended and load-more stays active whatever its size; a
            // null or empty page ends the list.
            if (findVoteBean.getVoteList() != null && !findVoteBean.getVoteList().isEmpty()) {
                adapter.appendDatas(findVoteBean.getVoteList());
                binding.rlRecyclerView.loadSuccess();
            } else {
                binding.rlRecyclerView.loadTheEnd();
            }
        }
    }

    @Override
    public void onItemClick(int itemPosition, FindVoteBean.VoteListBean object, View itemView) {
        viewModel.onItemClick(itemPosition, object);
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("投票列表页").setPageFlag("ebrun-toupiaoliebiao");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which passes it to the adapter and the divider.
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_vote);
        viewModel = new VoteListViewModel(this, this);
        binding.setViewmodel(viewModel);
        initBarWhite(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The footer, the refresh progress and the loading animation are stopped while binding
        // still exists; the view model is reset before references are cleared, and super.onDestroy
        // runs last.
        ImmersionBar.with(this).destroy();
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rlRecyclerView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbfollow.progress.cancelAnimation();
        }
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        adapter = null;
        context = null;
        binding = null;
        super.onDestroy();
    }
}
