/*
 * Shows the user's followed accounts as a paged, pull-to-refresh list driven by
 * EbFollowMyViewModel. The view model is built with this activity passed as both constructor
 * arguments. The activity implements the BaseContract callbacks that put fetch results on screen,
 * and it forwards item taps from EbNumberMyFollowAdapter. Pull-to-refresh calls
 * viewModel.onRefresh, and the load-more footer calls viewModel.onLoadMore. onCreate creates the
 * binding and view model, wires the adapter and listeners in initView, and calls viewModel.onInit
 * last.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.EbNumberMyFollowAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseContract;
import com.normevio.bean.EbMyFollowBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.EbFollowMyActivityBinding;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.viewmodel.EbFollowMyViewModel;
import com.normevio.widget.LoadMoreView;

public class EbMyFollowActivity extends BaseBfdActivity implements BaseContract<EbMyFollowBean>,OnItemClickListener<EbMyFollowBean.GodsBean>{
    private EbFollowMyActivityBinding binding;
    private EbFollowMyViewModel viewModel;
    private EbNumberMyFollowAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ebfollow_my);
        viewModel = new EbFollowMyViewModel(this,this);
        binding.setFollowViewModel(viewModel);
        initBarWhite(this);
        initView();
        // Initial loading starts only after initView, so the adapter exists when loadSuccess is
        // first called.
        viewModel.onInit();
    }

    private void initView(){
        adapter = new EbNumberMyFollowAdapter(this);
        // Only item taps are registered here; this adapter has no separate follow-button callback.
        adapter.setmOnItemClickLinstener(this);


        binding.lrcvView.setLinearManager();
        binding.lrcvView.setAdapter(adapter);
        binding.nrlRefresh.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
        binding.nrlRefresh.setReFreshChannleId("ebnumber_myfollow");

        // LoadNextPage requests the next page through viewModel.onLoadMore. The 20 given here is
        // the same page-size number loadSuccess checks.
        binding.lrcvView.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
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
            RecyclerViewStateUtils.setFooterViewDismiss(binding.lrcvView);
            binding.nrlRefresh.onRefreshProgressDismiss();
            binding.iclEbfollowLoading.progress.cancelAnimation();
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
        // The error footer's click retries with onLoadMore, so a failed page is requested again
        // rather than the whole list refreshed.
        binding.lrcvView.loadNetWorkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    public void showLoadEnd() {
        binding.lrcvView.loadTheEnd();
    }

    @Override
    public void loadSuccess(EbMyFollowBean data, boolean refresh, int pageCount) {
        // Content is made visible first; only an empty refresh switches it to the no-data view.
        viewModel.showContent();
        if (refresh){//刷新
            if(data.getGods() != null && !data.getGods().isEmpty()) {//有数据
                adapter.refreshDatas(data.getGods());
                if(data.getGods().size() < 20){
                    binding.lrcvView.loadTheEnd();
                } else {
                    binding.lrcvView.loadSuccess();
                }
            } else {//无数据
                viewModel.showNoData();
            }
        } else {//加载更多
            if(data.getGods() != null && !data.getGods().isEmpty()){
                adapter.appendDatas(data.getGods());
                binding.lrcvView.loadSuccess();
            } else {
                binding.lrcvView.loadTheEnd();
            }
        }
    }

    @Override
    public void onBfdStatistics() {
        // The page-view record is sent with this list's own fixed name and flag.
        super.mBfdBuilder.setPageName("亿邦号我的关注列表")                    // 页面名称
                .setPageFlag("ebrun-yibanghaowodeguanzhuliebiao")
                .build();
    }


    @Override
    public void onItemClick(int position, EbMyFollowBean.GodsBean object, View view) {
        viewModel.onItemClick(position,object,view);
    }
}
