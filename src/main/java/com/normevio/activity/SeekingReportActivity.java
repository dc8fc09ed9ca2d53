/*
 * Hosts the report screen: it binds a SeekingReportViewModel to the layout, starts it with onInit,
 * sizes the status-bar spacer to the notch height, and resets the view model when the activity is
 * destroyed.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.SeekingReportBinding;
import com.normevio.viewmodel.SeekingReportViewModel;

public class SeekingReportActivity extends BaseActivity {

    private SeekingReportBinding binding;
    private SeekingReportViewModel viewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seekingreport);
        viewModel = new SeekingReportViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onInit();

        adjustStatusBar();
    }

    /**
     * 调整 statusbar
     */
    private void adjustStatusBar(){
        // RelativeLayout params are used here, so the spacer's parent is a RelativeLayout.
        int statusbarHeight = NotchSupportUtils.getNotchHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,statusbarHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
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
        // The null check guards the reset; the reference itself is kept after onReset.
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
    }
}
