/*
 * Shows one image at full size: the "image" extra is put into the view model's imageObs, which the
 * activity_big_image layout binds to. onDestroy resets the view model and clears the references.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.databinding.BigImageActivityBinding;
import com.normevio.viewmodel.BigImageViewModel;

/**
 * 图片大图查看
 */
public class BigImageActivity extends BaseActivity {
    private BigImageActivityBinding binding;
    private BigImageViewModel viewModel;

    private String imageUrl;

    /**
     * Must run after the view model is created, because it writes into imageObs. A missing extra
     * sets null.
     */
    private void initView() {
        imageUrl = getIntent().getStringExtra("image");
        viewModel.imageObs.set(imageUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_image);
        //viewModel
        viewModel = new BigImageViewModel(this);
        binding.setViewModel(viewModel);
        initView();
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
        super.onDestroy();
        // The view model is reset only if onCreate got far enough to create it.
        if (viewModel != null) viewModel.onReset();
        binding = null;
        viewModel = null;
        imageUrl = null;
    }
}
