/*
 * Shows a screen bound to IdentificationViewModel: onCreate applies the white bar style, binds the
 * layout and calls the view model's onInit, and onDestroy resets the view model and drops it.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.databinding.IndentficationActivityBinding;
import com.normevio.viewmodel.IdentificationViewModel;

public class IdentificationActivity extends BaseBfdActivity {

    private IndentficationActivityBinding binding;
    private IdentificationViewModel viewModel;

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("认证说明页")
                .setPageFlag("ebrun-renzhengshuoming");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBarWhite(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identification);
        viewModel = new IdentificationViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy finish even if viewModel was never assigned. onReset runs
        // after the base onDestroy.
        if (null != viewModel) {
            viewModel.onReset();
            viewModel = null;
        }
        binding = null;
    }
}
