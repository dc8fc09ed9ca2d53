/*
 * Shows a list of hot articles that reloads through pull-to-refresh, driven by
 * HotArticleListViewModel through the BaseContract callbacks. onCreate binds the layout and view
 * model, then initView attaches HotArticleAdapter, a vertical layout, a divider and a refresh
 * listener that calls viewModel.onRefresh. loadSuccess puts the returned list in the adapter or
 * shows the no-data state, and onRefreshFinsh stops the refresh indicator. Item taps are passed
 * straight to viewModel.onItemClick.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.HotArticleAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.FindHotArticleBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.HotArticleListActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.HotArticleListViewModel;

public class HotArticleActivity extends BaseBfdActivity implements BaseContract<FindHotArticleBean>,
        OnRecyclerViewItemClickListener<FindHotArticleBean.HotArticleListBean> {

    private HotArticleListViewModel viewModel;
    private HotArticleListActivityBinding binding;
    private HotArticleAdapter adapter;
    /**
     * Set to this activity in onCreate and handed to the adapter and layout manager in initView.
     * It is nulled in onDestroy.
     */
    private Context context;


    private void initView() {
        adapter = new HotArticleAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rlRecyclerView.setAdapter(adapter);
        binding.nrlRefresh.setReFreshChannleId("find_hot_article");
        binding.rlRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rlRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, 1,
                R.color.color_f5f5f5, 20));
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("24小时热文列表页")
                .setPageFlag("ebrun-rewenliebiao");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before initView, which passes it to HotArticleAdapter and
        // LinearLayoutManager.
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_hot_article);
        viewModel = new HotArticleListViewModel(this, this);
        binding.setViewmodel(viewModel);
        initBarWhite(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // The footer, refresh progress and animation are stopped while binding is still set,
        // before it is nulled below. The base onDestroy runs last.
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
    public void onRefreshFinsh() {
        binding.nrlRefresh.refreshFinish();
    }

    @Override
    public void showLoadEnd() {
    }

    @Override
    public void loadError() {
    }

    @Override
    public void loadSuccess(FindHotArticleBean findHotArticleBean, boolean isRefresh, int pageNumber) {
        // showContent runs first so that an empty result can still switch to the no-data state.
        // isRefresh and pageNumber are not read, so every non-empty result goes to
        // adapter.refreshDatas. A null or empty list leaves the adapter as it was.
        viewModel.showContent();
        if (findHotArticleBean.getHotArticleList() == null || findHotArticleBean.getHotArticleList().isEmpty()) {
            viewModel.showNoData();
        } else {
            adapter.refreshDatas(findHotArticleBean.getHotArticleList());
        }
    }

    @Override
    public void onItemClick(int position, FindHotArticleBean.HotArticleListBean article, View view) {
        viewModel.onItemClick(position, article);
    }
}
