/*
 * Shows a paged list of activities with pull-to-refresh and load-more, driven by
 * HuoDongListViewModel through the BaseContract callbacks. initView wires up HuoDongAdapter, a
 * refresh listener that calls viewModel.onRefresh, and a load-more view that calls
 * viewModel.onLoadMore. loadSuccess replaces the list on a refresh or appends a page otherwise,
 * and uses a page size of 20 to decide whether more can be loaded. loadError puts a retry footer
 * in place, and item taps go to viewModel.onItemClick.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.HuoDongAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.FindActivityBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.HuoDongListActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.HuoDongListViewModel;
import com.normevio.widget.LoadMoreView;

import rx.functions.Action1;

public class HuoDongListActivity extends BaseBfdActivity implements BaseContract<FindActivityBean>,
        OnRecyclerViewItemClickListener<FindActivityBean.DataBean> {

    private HuoDongListViewModel viewModel;
    private HuoDongListActivityBinding binding;
    private HuoDongAdapter adapter;
    private Context context;


    private void initView() {
        adapter = new HuoDongAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rlRecyclerView.setAdapter(adapter);
        binding.rlRecyclerView.setLinearManager();
        binding.rlRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, 10,
                R.color.color_f5f5f5, 20));
        binding.nrlRefresh.setReFreshChannleId("huodong_list");
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
        // loadSuccess compares the size of a refreshed first page against this same 20.
        binding.rlRecyclerView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            public void LoadNextPage(View view) {
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("活动列表页")
                .setPageFlag("ebrun-huodongliebiao");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_huodong);
        viewModel = new HuoDongListViewModel(this, this);
        binding.setViewmodel(viewModel);
        initBarWhite(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The footer, refresh progress and animation are stopped while binding still exists. The
        // view model is reset before the references are dropped and the base onDestroy runs.
        ImmersionBar.with(this).destroy();
        if (null != binding) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rlRecyclerView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbfollow.progress.cancelAnimation();
        }
        if (null != viewModel) {
            viewModel.onReset();
            viewModel = null;
        }
        adapter = null;
        context = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void loadError() {
        // The error footer retries only the next page: a tap switches it to the loading state and
        // calls onLoadMore, not onRefresh.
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
    public void loadSuccess(FindActivityBean findActivityBean, boolean isRefresh, int pageNumber) {
        // showContent runs first, so the no-data state below can still override it.
        viewModel.showContent();
        // A refresh replaces the whole list, and a first page shorter than 20 ends paging at once.
        // For example, 15 items leads to refreshDatas followed by loadTheEnd, while 20 items leads
        // to loadSuccess so the next page can be requested.
        if (isRefresh) {
            if (findActivityBean.getData() == null || findActivityBean.getData().isEmpty()) {
                viewModel.showNoData();
            } else {
                adapter.refreshDatas(findActivityBean.getData());
                if (findActivityBean.getData().size() < 20) {
                    showLoadEnd();
                } else {
                    binding.rlRecyclerView.loadSuccess();
                }
            }
        } else {
            // A load-more page is appended, and a null or empty page signals that no more pages
            // exist. A non-empty page shorter than 20 still calls loadSuccess, so the end footer
            // appears only after the following request comes back empty.
            if (findActivityBean.getData() == null || findActivityBean.getData().isEmpty()) {
                showLoadEnd();
            } else {
                adapter.appendDatas(findActivityBean.getData());
                binding.rlRecyclerView.loadSuccess();
            }
        }
    }

    @Override
    public void onItemClick(int position, FindActivityBean.DataBean itemBean, View v) {
        viewModel.onItemClick(position, itemBean);
    }
}
