/*
 * Runs the subscription-editing page: a left-hand RecyclerView list that SubscribeEditorViewModel
 * fills through the SubscribeEditorViewModelContract callback showLeftData. The view model also
 * gets the support fragment manager. Item clicks are forwarded to it and then the whole list is
 * rebound. Pressing back posts a "SUB_BACK" event through an RxManager before the normal back
 * handling, so subscribers elsewhere can react to leaving this page.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.SubscribeEditorLeftAdapter;
import com.normevio.base.BaseActivity;
import com.normevio.bean.SubscribeEditorBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.rx.RxManager;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.SubscribeEditorBinding;
import com.normevio.viewmodel.SubscribeEditorViewModel;
import com.normevio.viewmodel.SubscribeEditorViewModelContract;

import java.util.List;

/**
 * 订阅编辑页面
 */
public class SubscribeEditorActivity extends BaseActivity implements OnRecyclerViewItemClickListener<SubscribeEditorBean>, SubscribeEditorViewModelContract {
    private SubscribeEditorBinding binding;
    private SubscribeEditorViewModel viewModel;
    private RecyclerView recyclerView;
    private SubscribeEditorLeftAdapter leftAdapter;

    @Override
    public void onBackPressedSupport() {
        // The manager is created here if none exists yet, so the post below always has a target.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        // The event goes out with a null payload before super runs, so it is sent before normal
        // back handling.
        mRxManager.post("SUB_BACK", null);
        super.onBackPressedSupport();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_editor);
        // The activity is passed as both context and contract, together with the fragment manager
        // the view model needs.
        viewModel = new SubscribeEditorViewModel(this, this, getSupportFragmentManager());
        binding.setViewModel(viewModel);

        // initView creates leftAdapter before onInit, so the adapter exists if the view model
        // delivers data during onInit.
        initView();
        initBarWhite(this);
        viewModel.onInit();
    }

    private void initView() {
        recyclerView = binding.recyclerView;
        leftAdapter = new SubscribeEditorLeftAdapter();
        // Stable ids let the RecyclerView match items across the notifyDataSetChanged calls made
        // after clicks.
        leftAdapter.setHasStableIds(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(leftAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter.setOnRecyclerViewItemClickListener(this);
        // A zero change duration makes the full rebinds after clicks redraw at once, without the
        // change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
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
    public void showLeftData(List<SubscribeEditorBean> leftData) {
        if (leftAdapter != null) {
            // The adapter gets the list even when it is null or empty; only a non-empty list
            // switches the view model to its data state.
            leftAdapter.setList(leftData);
        }
        if (viewModel != null && leftData != null && !leftData.isEmpty()) {
            viewModel.showData();
        }
    }

    @Override
    public void onItemClick(int position, SubscribeEditorBean data, View view) {
        if (viewModel != null) {
            viewModel.onItemClick(position, data, view);
            // After the view model handles the click, the whole list is rebound so every item
            // reflects any change it made.
            leftAdapter.notifyDataSetChanged();
        }
    }
}
