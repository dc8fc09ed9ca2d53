/*
 * Shows a paged, pull-to-refresh list of GodsBean items and passes every user action to
 * EbFollowMoreViewModel. The view model is built with this activity passed as both constructor
 * arguments. The activity in turn implements the BaseContract callbacks (loadSuccess, loadError,
 * showLoadEnd, onRefreshFinsh), which put fetch results on screen. Pull-to-refresh calls
 * viewModel.onRefresh, and the list's load-more footer calls viewModel.onLoadMore. Item taps and
 * follow taps from the adapter go to the matching view model methods. onCreate builds the binding
 * and view model first, wires the adapter and listeners in initView, and only then calls
 * viewModel.onInit.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.SearchEbnumberAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.EbNumberMoreBean;
import com.normevio.bean.GodsBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.EbFollowMoreActivityBinding;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.viewmodel.EbFollowMoreViewModel;
import com.normevio.widget.LoadMoreView;

public class EbFollowMoreActivity extends BaseBfdActivity implements BaseContract<EbNumberMoreBean>, OnItemClickListener<GodsBean>, SearchEbnumberAdapter.EbNumberItemFollowClickLinstener {
    private EbFollowMoreActivityBinding binding;
    private EbFollowMoreViewModel viewModel;
    private SearchEbnumberAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ebfollow_more);
        viewModel = new EbFollowMoreViewModel(this,this);
        binding.setFollowViewModel(viewModel);
        initBarWhite(this);
        initView();
        // onInit runs after initView, so the adapter is already attached when any result reaches
        // loadSuccess.
        viewModel.onInit();
    }


    private void initView(){
        adapter = new SearchEbnumberAdapter(this);
        // The activity registers itself for both kinds of adapter tap, and each one ends in a view
        // model call further down.
        adapter.setmOnItemClickLinstener(this);
        adapter.setmOnEbNumberItemFollowClickLinstener(this);

        binding.rlRecyclerView.setLinearManager();
        binding.rlRecyclerView.setAdapter(adapter);
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
        binding.nrlRefresh.setReFreshChannleId("ebnumber_morefollow");

        // LoadMoreView calls LoadNextPage to ask for the next page, which goes to
        // viewModel.onLoadMore. The 20 passed here is the same number loadSuccess uses as its
        // full-page threshold.
        binding.rlRecyclerView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View currentView) {
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        viewModel.onReset();
        if(binding != null){
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rlRecyclerView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbFollow.progress.cancelAnimation();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        adapter = null;
    }

    @Override
    public void onRefreshFinsh() {
        binding.nrlRefresh.refreshFinish();
    }

    @Override
    public void loadError() {
        // After a failed fetch the list shows a network-error footer. Clicking it retries through
        // viewModel.onLoadMore, so a retry always asks for a next page rather than a refresh.
        binding.rlRecyclerView.loadNetWorkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    public void showLoadEnd() {
        binding.rlRecyclerView.loadTheEnd();
    }

    @Override
    public void loadSuccess(EbNumberMoreBean data, boolean refresh, int pageCount) {
        // Content is shown first, and the empty-refresh branch may then replace it with the
        // no-data view.
        viewModel.showContent();
        if (refresh){//刷新
            if(data.getGods() != null && !data.getGods().isEmpty()) {//有数据
                adapter.refreshDatas(data.getGods());
                if(data.getGods().size() < 20){
                    binding.rlRecyclerView.loadTheEnd();
                } else {
                    binding.rlRecyclerView.loadSuccess();
                }
            } else {//无数据
                viewModel.showNoData();
            }
        } else {//加载更多
            if(data.getGods() != null && !data.getGods().isEmpty()){
                adapter.appendDatas(data.getGods());
                binding.rlRecyclerView.loadSuccess();
            } else {
                binding.rlRecyclerView.loadTheEnd();
            }
        }
    }

    @Override
    public void onBfdStatistics() {
        // The page-view record is built on the base class's builder with this list's fixed page
        // name and flag.
        super.mBfdBuilder.setPageName("亿邦号关注更多列表")                    // 页面名称
                .setPageFlag("ebrun-yibanghaoguanzhugengduoliebiao")
                .build();
    }


    @Override
    public void onItemClick(int position, GodsBean object, View view) {
        viewModel.onItemClick(position,object,view);
    }

    @Override
    public void onEbNumberItemFollowClick(int position, GodsBean bean) {
        viewModel.onEbNumberItemFollowClick(position,bean);
    }
}
