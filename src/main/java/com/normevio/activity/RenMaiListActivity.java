/*
 * Shows a paged, pull-to-refresh list of groups through RenMaiAdapter, while RenMaiListViewModel
 * fetches pages and reports back through BaseContract. A pull to refresh calls viewModel.onRefresh
 * and a load-next-page request calls onLoadMore. loadSuccess then either replaces or appends the
 * group list and chooses the footer state, treating 20 items as a full first page. A network-error
 * footer retries onLoadMore when tapped. onDestroy dismisses the footer, the refresh progress and
 * the loading animation before it resets the view model and drops its references.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.RenMaiAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.FindBean;
import com.normevio.bean.FindRenMaiBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.RenMaiListActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.RenMaiListViewModel;
import com.normevio.widget.LoadMoreView;

import rx.functions.Action1;

public class RenMaiListActivity extends BaseBfdActivity  implements
        BaseContract<FindRenMaiBean>,OnRecyclerViewItemClickListener<FindBean.GroupListBean> {

    private RenMaiListActivityBinding binding;
    private RenMaiListViewModel viewModel;
    private RenMaiAdapter adapter;
    /**
     * Holds this activity and is set in onCreate before initView, because the adapter is built
     * from it.
     */
    private Context context;

    private void initView() {
        adapter = new RenMaiAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rlRecyclerView.setAdapter(adapter);
        binding.rlRecyclerView.setLinearManager();
        binding.rlRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.color_f5f5f5, 20));

        binding.nrlRefresh.setReFreshChannleId("find_renmai_list");
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });

        binding.rlRecyclerView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View nextView) {
                viewModel.onLoadMore();
            }
        });

    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("投票列表页").setPageFlag("ebrun-toupiaoliebiao");

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initView runs below, or the adapter would be created with a null
        // context.
        context=this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_ren_mai);
        viewModel = new RenMaiListViewModel(this, this);
        binding.setViewmodel(viewModel);
        initBarWhite(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Guards against a null binding before the list, refresh and progress views are touched.
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rlRecyclerView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbfollow.progress.cancelAnimation();
        }
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        adapter=null;
        context=null;
        binding = null;
        super.onDestroy();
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
    public void loadError() {
        // Tapping the error footer first switches it to loading, and the callback of that switch
        // asks the view model for the same page again.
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
    public void loadSuccess(FindRenMaiBean model, boolean isRefresh, int pageCount) {
        // Shows the content state first; an empty refresh then switches it to no-data below.
        viewModel.showContent();
        if (isRefresh) {
            if (model.getGroupList() != null && !model.getGroupList().isEmpty()) {
                adapter.refreshDatas(model.getGroupList());
                // A first page shorter than 20 means nothing more to load. For example, 12 groups
                // show the end footer, while 20 groups leave the footer able to load the next
                // page.
                if (model.getGroupList().size() < 20) {
                    binding.rlRecyclerView.loadTheEnd();
                } else {
                    binding.rlRecyclerView.loadSuccess();
                }
            } else {
                viewModel.showNoData();
            }
        } else {
            // Later pages are appended whatever their size, so a short page still reports success
            // and only a following empty or null page shows the end footer.
            if (model.getGroupList() != null && !model.getGroupList().isEmpty()) {
                adapter.appendDatas(model.getGroupList());
                binding.rlRecyclerView.loadSuccess();
            } else {
                binding.rlRecyclerView.loadTheEnd();
            }
        }

    }

    @Override
    public void onItemClick(int position, FindBean.GroupListBean data, View view) {
        viewModel.onItemClick(position, data);
    }
}
