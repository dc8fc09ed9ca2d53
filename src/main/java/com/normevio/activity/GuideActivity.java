/*
 * Shows a full-screen guide pager with a transparent, hidden status bar, with its pages supplied
 * through GuideViewModel. onCreate binds the layout, sets up the bar, then calls onInit and
 * onLoadData(null) on the view model. showAdapter installs a GuideFragmentAdapter in the pager and
 * moves it to the first page.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.normevio.R;
import com.normevio.adapter.GuideFragmentAdapter;
import com.normevio.base.BaseActivity;
import com.normevio.common.statusbar.barlibrary.BarHide;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.GuideActivityBinding;
import com.normevio.viewmodel.GuideContract;
import com.normevio.viewmodel.GuideViewModel;

public class GuideActivity extends BaseActivity implements GuideContract {

    private GuideActivityBinding binding;
    private GuideViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        viewModel = new GuideViewModel(this, getSupportFragmentManager(), this);
        binding.setGuideViewModel(viewModel);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        viewModel.onInit();
        viewModel.onLoadData(null);
    }

    @Override
    protected void onDestroy() {
        // The base onDestroy runs first here, then the bar is released and the view model is reset
        // before the references are dropped.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        if (null != viewModel)
            viewModel.onReset();
        binding = null;
        viewModel = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showAdapter(GuideFragmentAdapter adapter) {
        // Starts on page 0. An offscreen limit of 1 keeps one neighbouring page on each side built
        // while the current page is shown.
        binding.vpViewPager.setAdapter(adapter);
        binding.vpViewPager.setCurrentItem(0);
        binding.vpViewPager.setOffscreenPageLimit(1);
    }

    // The back key is ignored while the guide is shown.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
