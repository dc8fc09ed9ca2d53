/*
 * Shows the user's points tasks: a horizontal list of newer tasks above a vertical list.
 * MyTaskViewModel loads the data and calls back through MyTaskViewModelContract. loadTaskData
 * fills the horizontal list and routes item taps to the view model. The view model then calls
 * switchTask, which scrolls to the chosen item and then centres it on screen once the scroll
 * settles. The pendingScroll and targetPosition fields carry that request from switchTask to the
 * scroll listener set up in initView.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.NewsTaskAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.MyTaskBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.databinding.MyTaskBinding;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.MyTaskViewModel;
import com.normevio.viewmodel.MyTaskViewModelContract;

import java.util.List;

public class MyTaskActivity extends BaseBfdActivity implements MyTaskViewModelContract {

    private MyTaskViewModel viewModel;
    private MyTaskBinding binding;
    /**
     * Set only in loadTaskData, from the adapter that initView attached. Until then switchTask
     * ignores requests.
     */
    private NewsTaskAdapter newsTaskAdapter;
    /**
     * Set by switchTask and cleared by the first onScrolled callback that follows, so the centring
     * adjustment runs once per switch.
     */
    private boolean pendingScroll;
    private int targetPosition;
    private MyLottieAnimationView progressView;

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("\u79ef\u5206\u4efb\u52a1\u9875").setPageFlag("ebrun-wode-jifenrenwu").build();
        //友盟统计
        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_my_task_open");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_task);
        viewModel = new MyTaskViewModel(this, this);
        binding.setViewModel(viewModel);
        viewModel.onInit();

        initView();

        //沉浸式 - 蓝底白字
        initBarBlue(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        pendingScroll = false;
        targetPosition = 0;
        newsTaskAdapter = null;
        progressView = null;
    }

    @Override
    public void loadTaskData(List<MyTaskBean.DataBean.NewerTasksBean> newerTasksBeans) {
        // Takes the adapter that initView attached to the list; loadTaskData relies on initView
        // having run first.
        newsTaskAdapter = (NewsTaskAdapter) binding.newsTaskRecyclerView.getAdapter();
        newsTaskAdapter.setListener(new OnRecyclerViewItemClickListener<MyTaskBean.DataBean.NewerTasksBean>() {
            @Override
            public void onItemClick(int position, MyTaskBean.DataBean.NewerTasksBean data, View v) {
                //item被点击
                viewModel.switchTask(data,position);
            }
        });
        // Replaces the horizontal list's data with the newly loaded tasks.
        newsTaskAdapter.setBean(newerTasksBeans);
    }

    private void initView() {
        progressView = binding.progress;
        RecyclerView listView = binding.newsTaskRecyclerView;

        // This local adapter is the one loadTaskData later reads back from the RecyclerView into
        // the field of the same name.
        NewsTaskAdapter newsTaskAdapter = new NewsTaskAdapter();
        listView.setAdapter(newsTaskAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);

        // 切换任务后把目标任务滚动到屏幕中间
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (pendingScroll) {
                    // The flag is cleared before scrolling again, so the onScrolled call caused by
                    // scrollToPositionWithOffset does not start another adjustment.
                    pendingScroll = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    // Converts the adapter position into an index among the currently attached
                    // child views, which start at the first visible item.
                    int movePosition = targetPosition - firstItem;

                    // If the target item is not among the attached children, no centring is done
                    // and the jump from switchTask stands as it is.
                    if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                        int screenWidth = DeviceUtils.getScreenWidthPixels(MyTaskActivity.this);
                        View childAt = recyclerView.getChildAt(movePosition);
                        if (childAt != null) {
                            int childCenterX = childAt.getWidth() / 2;
                            int rvCenterX = screenWidth / 2;
                            // The offset puts the item's left edge half its width left of the
                            // screen's centre. For example, a 1080 px screen and a 300 px item
                            // give 540 - 150 = 390 px.
                            int target = rvCenterX - childCenterX;
                            layoutManager.scrollToPositionWithOffset(targetPosition, target);
                        }
                    }
                }
            }
        });

        RecyclerView recyclerView = binding.recyclerView;
        // The second list gets a vertical layout manager only; no adapter is attached in this
        // method.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager2);
    }

    @Override
    public void switchTask(MyTaskBean.DataBean.NewerTasksBean bean,int position) {
        if(newsTaskAdapter!=null){
            // The jump makes the list lay out and report a scroll, and that callback performs the
            // centring using targetPosition.
            binding.newsTaskRecyclerView.scrollToPosition(position);
            targetPosition = position;
            pendingScroll = true;
        }
    }

}
