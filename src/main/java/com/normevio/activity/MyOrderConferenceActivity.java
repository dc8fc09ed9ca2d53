/*
 * Shows the details of one conference enrollment order whose number arrives in the launching
 * intent. onCreate inflates the data-bound layout, sets up two stacked lists and hands the work to
 * OrderConferenceDetailViewModel, which gets this activity as its contract. When the detail
 * arrives, the view model calls loadSuccess, which fills the enrollment list and the participant
 * list. onDestroy resets the view model and stops the loading animation before dropping the
 * references.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.OrderEnrollAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.adapter.CanHuiRenTipsAdapter;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.FullyLinearLayoutManager;
import com.normevio.databinding.OrderConferenceDetailDataBinding;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.OrderConferenceDetailContract;
import com.normevio.viewmodel.OrderConferenceDetailViewModel;

public class MyOrderConferenceActivity extends BaseBfdActivity implements OrderConferenceDetailContract {

    private OrderEnrollAdapter enrollAdapter;
    private CanHuiRenTipsAdapter canHuiTipsAdapter;
    private RecyclerView canHuiRecyclerView;

    private OrderConferenceDetailViewModel viewModel;
    private OrderConferenceDetailDataBinding binding;
    /**
     * Also used as the statistics page id; a missing extra leaves it null, and the string
     * concatenation in onBfdStatistics then reports the page id "null".
     */
    private String orderNumber;//报名ID

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageId("" + orderNumber).setPageFlag("ebrun-huiyibaomingdingdanxiangqing").setPageName("\u4f1a\u8bae\u62a5\u540d\u8ba2\u5355\u8be6\u60c5").build();
        //友盟统计
        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_my_order_meeting_detail_open");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order number is read before the base onCreate runs, so it is already set when any
        // statistics callback reads it.
        orderNumber = getIntent().getStringExtra("INTENT_ORDER_NUMBER");
        super.onCreate(savedInstanceState);
        //沉浸式 - 白底黑字
        initBarWhite(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_conference);
        // initView reads views from binding, so it must come after setContentView has created the
        // binding.
        initView();

        // The activity is passed both as the host and as the OrderConferenceDetailContract
        // callback target, so results come back through loadSuccess. The fragment manager lets the
        // view model show fragments or dialogs.
        viewModel = new OrderConferenceDetailViewModel(this, this, getSupportFragmentManager());
        binding.setViewModel(viewModel);
        viewModel.onInit();
    }


    /**
     * Both lists are expected to expand to full height inside the page rather than scroll on their
     * own, so they use FullyLinearLayoutManager and have nested scrolling turned off.
     */
    private void initView() {
        canHuiRecyclerView = binding.rlCanHui;
        canHuiRecyclerView.setHasFixedSize(true);
        canHuiRecyclerView.setNestedScrollingEnabled(false);
        canHuiRecyclerView.setLayoutManager(new FullyLinearLayoutManager(MyOrderConferenceActivity.this));
        // The false argument is passed to the participant tips adapter as-is; its meaning is
        // decided inside that adapter.
        canHuiTipsAdapter = new CanHuiRenTipsAdapter(false);
        canHuiRecyclerView.setAdapter(canHuiTipsAdapter);

        enrollAdapter = new OrderEnrollAdapter(MyOrderConferenceActivity.this);
        binding.rlEnroll.setHasFixedSize(true);
        binding.rlEnroll.setNestedScrollingEnabled(false);
        binding.rlEnroll.setLayoutManager(new FullyLinearLayoutManager(MyOrderConferenceActivity.this));
        binding.rlEnroll.setAdapter(enrollAdapter);
    }

    @Override
    public void loadSuccess(ConferenceOrderDetailBean conferenceOrderDetailBean) {
        // A null result leaves both lists showing whatever they held before, with no error state.
        if (conferenceOrderDetailBean == null) {
            return;
        }
        enrollAdapter.setRefeshData(conferenceOrderDetailBean.getEnrollInfo());
        canHuiTipsAdapter.setRefeshData(conferenceOrderDetailBean.getJoin_member());
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        if (binding != null) {
            // The loading animation in the included loading view is cancelled while binding is
            // still set; binding is cleared further down.
            binding.iclLoading.progress.cancelAnimation();
        }
        enrollAdapter = null;
        orderNumber = null;
        binding = null;
        super.onDestroy();
    }
}
