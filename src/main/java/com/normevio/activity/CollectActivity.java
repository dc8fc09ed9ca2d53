/*
 * Shows the user's collected articles as a paged list in which each row can be swiped to reveal a
 * right-side delete button, with a footer that loads further pages. onCreate inflates the layout
 * and builds a CollectViewModel with this activity as its callback contract. initView then wires
 * the recycler, after which the view model receives the adapter and starts loading through onInit.
 * The view model reports back through showData and showFooterEnd, and row taps and delete taps are
 * forwarded to it. onDestroy stops the pending click timer, resets the view model and drops view
 * references.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.FavsAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.data.po.CollectArticles;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.DensityUtils;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.databinding.ColletBinding;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.CollectOrReadHistoryViewModelContract;
import com.normevio.viewmodel.CollectViewModel;
import com.normevio.widget.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectActivity extends BaseBfdActivity implements CollectOrReadHistoryViewModelContract, SwipeItemClickListener {

    private MyLottieAnimationView progressView;
    private DefineLoadMoreView loadMoreView;
    private SwipeMenuRecyclerView recyclerView;
    private FavsAdapter adapter;

    private ColletBinding binding;
    private CollectViewModel viewModel;
    private Subscription itemClickSubscription;

    /**
     * Runs when the footer scrolls into view; the view model fetches the next page and answers
     * through showData with isRefresh false.
     */
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            viewModel.loadMore();
        }
    };

    /**
     * Every row gets the same single right-side item, a delete button as tall as the row.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The dimension resource is already in pixels, while the 15dp margin on the next line
            // is converted by hand.
            int dimen75=getResources().getDimensionPixelSize(R.dimen.dp_75);;
            int leftMargin=  DisplayUtils.dip2px(CollectActivity.this,15) ;

            SwipeMenuItem cancelItem = new SwipeMenuItem(CollectActivity.this).setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(20)
                    .setWidth(dimen75)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setLeftMargin(leftMargin);
            rightMenu.addMenuItem(cancelItem);
        }
    };

    /**
     * The menu is closed before acting so the row does not stay open over a removed item.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // -1 is the right-side swipe menu
            if (direction == -1) {
                viewModel.onDeleteClick(adapterPosition);
            }
        }
    };

    /**
     * The footer view is registered both as a footer and as the load-more view before the adapter
     * is set. The final loadMoreFinish(false, true) marks the list as not empty with more to load,
     * so the first scroll to the bottom can trigger loadMore.
     */
    private void initView() {
        progressView = binding.progress;
        recyclerView = binding.rcvView;
        adapter = new FavsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeItemClickListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        loadMoreView = new DefineLoadMoreView(this);
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        recyclerView.loadMoreFinish(false, true);
    }

    /**
     * Passing true disables swiping rows open; false enables it again.
     */
    public void banSliding(boolean banSliding) {
        recyclerView.setItemViewSlideEnabled(!banSliding);
    }

    /**
     * True adds 50dp of bottom padding to the list; false removes it.
     */
    public void bttom(boolean padBottom) {
        if (padBottom) {
            recyclerView.setPadding(0, 0, 0, DensityUtils.dp2px(50));
        } else {
            recyclerView.setPadding(0, 0, 0, DensityUtils.dp2px(0));
        }
    }

    public void clearDeleteBtnStart(){
        recyclerView.smoothCloseMenu();
    }

    /**
     * Closes any open swipe menu and returns 0 in every case.
     */
    public int getDeleteBtnStart() {
        recyclerView.smoothCloseMenu();
        return 0;
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("我的收藏页").setPageFlag("ebrun-wode-wodeshoucang").build();

        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(),"um_my_collect_open");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first because initView reads the progress view and recycler
        // from the binding.
        binding = (ColletBinding) DataBindingUtil.setContentView(this, R.layout.activity_collect);
        viewModel = new CollectViewModel(this, this);
        binding.setViewModel(viewModel);
        initView();
        // The adapter only exists after initView, so this order is needed before onInit starts
        // loading data into it.
        viewModel.setAdapter(adapter);
        viewModel.onInit();
        initBarWhite(this);

    }

    @Override
    protected void onDestroy() {
        // The click timer is unsubscribed before viewModel is nulled below, so a delayed click
        // cannot reach a null view model.
        ImmersionBar.with(this).destroy();
        if (itemClickSubscription != null) {
            itemClickSubscription.unsubscribe();
        }
        if (progressView != null) {
            progressView.clearAnimation();
        }
        if (viewModel != null) {
            viewModel.onReset();
        }
        if(loadMoreView!=null) {
            loadMoreView.clearLottleAnimation();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        recyclerView = null;
        adapter = null;
        progressView = null;
    }

    @Override
    public void onItemClick(final View itemView, final int position) {
        // The tap is delivered to the view model 200 ms later on the main thread; the field holds
        // only the most recent timer.
        itemClickSubscription = Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        viewModel.onItemClick(itemView, position);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A refresh replaces the list, and fewer than 20 items is read as the last page; for example,
     * 12 articles call loadMoreFinish(false, false) so no further load is offered. The refresh
     * branch calls size() on articles, so it expects a non-null list.
     */
    public void showData(List<CollectArticles> articles, boolean isRefresh) {
        if (isRefresh) {
            adapter.setData(articles);

            if (articles.size() < 20) {
                recyclerView.loadMoreFinish(false, false);
            }

        } else {
            // On a later page, a non-empty result is appended and keeps loading enabled; a null or
            // empty result marks the data as empty with nothing more to load.
            if (articles != null && !articles.isEmpty()) {
                adapter.appendDatas(articles);
                recyclerView.loadMoreFinish(false, true);
            } else {
                recyclerView.loadMoreFinish(true, false);
            }
        }
    }

    /**
     * Lets the view model end paging directly, in the same way as an empty load-more result.
     */
    public void showFooterEnd() {
        recyclerView.loadMoreFinish(true, false);
    }
}
