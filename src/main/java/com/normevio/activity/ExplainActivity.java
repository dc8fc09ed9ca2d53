/*
 * Static screen whose content comes from ExplainViewModel through data binding; onCreate sizes a
 * top spacer to the notch height before applying the white status bar style, and onDestroy resets
 * the view model.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.ExplainBinding;
import com.normevio.viewmodel.ExplainViewModel;

public class ExplainActivity extends BaseActivity {

	private ExplainBinding binding;
	private ExplainViewModel viewModel;

	/**
	 * Replaces the spacer's layout params with full width and the notch height, so content starts
	 * below the cutout; needs the binding, so it runs after setContentView.
	 */
	private void setupStatusBarHeight() {
		//获取刘海屏高度
		int notchHeight = NotchSupportUtils.getNotchHeight(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				notchHeight);
		binding.vStatusBar.setLayoutParams(params);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_explain);
		viewModel = new ExplainViewModel(this);
		binding.setViewModel(viewModel);
		setupStatusBarHeight();
		initBarWhite(this);
	}

	@Override
	protected void onDestroy() {
		// The view model is reset before super.onDestroy so it is released while the activity
		// still exists.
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
}
