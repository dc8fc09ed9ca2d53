/*
 * Hosts the settings screen around a SettingViewModel and ties the Umeng share SDK to the activity
 * lifecycle. The share API is obtained in onCreate, receives saved state and activity results
 * while the screen lives, and is released in onDestroy. The status-bar spacer is sized to the
 * notch height, and page statistics are reported through the base class builder.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.SettingBinding;
import com.normevio.viewmodel.SettingViewModel;
import com.umeng.socialize.UMShareAPI;

public class SettingActivity extends BaseBfdActivity {

    private SettingBinding binding;
    private SettingViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        viewModel = new SettingViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onInit();
        adjustStatusBar();
        initBarWhite(this);

        // The return value is unused; the call obtains the share API instance for this activity
        // before any forwarded callbacks need it.
        UMShareAPI.get(this);
    }

    /**
     * 调整 statusbar
     */
    private void adjustStatusBar() {
        int statusbarHeight = NotchSupportUtils.getNotchHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The SDK gets the bundle after the base class has written its own state.
        UMShareAPI.get( this ).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the share SDK can handle results of flows it started from
        // this screen.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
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
        ImmersionBar.with(this).destroy();
        // Released before the view model reset and the base teardown.
        UMShareAPI.get(this).release();
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
        // The binding and view model are dropped only after super.onDestroy has run.
        binding = null;
        viewModel = null;
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder
                .setPageName("设置页")
                .setPageFlag("ebrun-wode-shezhi")
                .build();
    }


}
