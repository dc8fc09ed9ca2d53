/*
 * Lists the user's reading history in a swipe-menu RecyclerView, while ReadHistoryViewModel loads
 * the entries and handles deletion and clicks. The activity implements the view model's contract,
 * so the view model can turn row swiping on or off, change the bottom padding and close open
 * menus. Each row gets one right-side "删除" button, whose click passes the adapter position to
 * viewModel.onDeleteClick. A row tap reaches viewModel.onItemClick after a 200 ms delay on the
 * main thread. The adapter is created in initView and must exist before viewModel.setAdapter and
 * onInit run, and an "event_historyread_refresh" bus event runs onInit again to reload.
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
import com.normevio.adapter.ReadHistoryAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.data.po.CollectArticles;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.DensityUtils;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.databinding.ReadHistoryBinding;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.CollectOrReadHistoryViewModelContract;
import com.normevio.viewmodel.ReadHistoryViewModel;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReadHistoryActivity extends BaseBfdActivity implements CollectOrReadHistoryViewModelContract, SwipeItemClickListener {

    private ReadHistoryBinding binding;
    private ReadHistoryViewModel viewModel;
    private MyLottieAnimationView loadingView;
    private SwipeMenuRecyclerView recyclerView;
    private ReadHistoryAdapter adapter;

    @Override
    public void banSliding(boolean banSliding) {
        // The flag is inverted: passing true disables item swiping, and false enables it.
        recyclerView.setItemViewSlideEnabled(!banSliding);


    }

    @Override
    public void bttom(boolean bttom) {
        // Adds 50 dp of bottom padding when the flag is true and none when it is false, converted
        // to pixels by DensityUtils.
        recyclerView.setPadding(0,0,0,bttom ? DensityUtils.dp2px(50) : DensityUtils.dp2px(0));

    }

    @Override
    public void showData(List<CollectArticles> data,boolean isRefresh) {
    }

    public void showFooterEnd() {
    }

    @Override
    public int getDeleteBtnStart() {
        // Closes any open swipe menu as a side effect and always returns 0.
        recyclerView.smoothCloseMenu();
        return 0;
    }

    @Override
    public void clearDeleteBtnStart() {
        recyclerView.smoothCloseMenu();

    }


    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("历史阅读页").setPageFlag("ebrun-wode-lishiyuedu").build();
        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(),"um_my_history_reading_open");


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_history);

        // The activity is passed twice, as its host and as the contract implementation the view
        // model calls back.
        viewModel = new ReadHistoryViewModel(this,this);

        binding.setViewModel(viewModel);
        // initView creates the adapter, so it must run before setAdapter; otherwise the view model
        // would receive null.
        initView();
        viewModel.setAdapter(adapter);
        viewModel.onInit();

        initBarWhite(this);

        // A refresh event reloads the history by running the same onInit path used at startup.
        mRxManager.on("event_historyread_refresh",(Action1<Void>) aVoid -> viewModel.onInit());

    }

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {

            // The menu button width comes from the dp_75 dimension resource, despite the variable
            // name.
            int deviceWidth = getResources().getDimensionPixelSize(R.dimen.dp_75);

            // 1. 设置背景
            // 2. Text
            // 3. 文字颜色
            // 4. 文字大小或宽度
            // 5. 左间距

            // 设置添加条目的高和宽
            SwipeMenuItem addItem = new SwipeMenuItem(ReadHistoryActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(20)
                    .setWidth(deviceWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                        .setLeftMargin(DisplayUtils.dip2px(ReadHistoryActivity.this,15));

            // 将条目添加在右边
            swipeRightMenu.addMenuItem(addItem);

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener  = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge bridge) {

            // 在执行菜单之前，一般要关闭菜单
            bridge.closeMenu();

            // 菜单方向
            int direction = bridge.getDirection();
            // 条目在适配器中的位置
            int adapterPosition = bridge.getAdapterPosition();
            // 菜单项索引
            int position = bridge.getPosition();

            // Only a right-side menu is ever created, so a right-direction click means delete. The
            // adapter position is used rather than the menu item index.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                viewModel.onDeleteClick(adapterPosition);
            }

        }
    };

    private void initView(){
        loadingView = binding.progress;


        recyclerView = binding.recyclerView;
        adapter = new ReadHistoryAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Row taps go to this activity's onItemClick, while menu taps go to the listener assigned
        // below.
        recyclerView.setSwipeItemClickListener(this);
        recyclerView.setHasFixedSize(true);

        // 设置监听器。
        recyclerView.setSwipeMenuCreator(menuCreator);

        // 菜单点击监听。
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Tears down the status-bar handling and stops the loading animation before the view model
        // is reset.
        ImmersionBar.with(this).destroy();
        if (null != loadingView){
            loadingView.cancelAnimation();
        }

        if(viewModel != null) {
            viewModel.onReset();
        }

        super.onDestroy();

        // References are cleared after super.onDestroy so the destroyed activity does not keep the
        // binding, view model, list and adapter reachable.
        binding = null;
        viewModel = null;
        recyclerView = null;
        adapter = null;
        loadingView = null;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Delays the tap by a 200 ms timer scheduled on the io scheduler and delivered on the main
        // thread. For example, a tap at time t reaches the view model at about t+200 ms.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        viewModel.onItemClick(itemView, position);
                    }
                });
    }
}
