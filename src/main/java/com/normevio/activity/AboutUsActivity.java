/*
 * Shows the about page. It binds activity_about_us to an AboutUsViewModel, gives the status bar
 * the white style, and records a page view through mBfdBuilder. onDestroy resets the view model
 * and then drops both references.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.databinding.AboutUsBinding;
import com.normevio.viewmodel.AboutUsViewModel;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseBfdActivity{
    private AboutUsBinding binding;
    private AboutUsViewModel viewModel;
    @Override
    public void onBfdStatistics() {
        // The page name and flag set here identify this screen in the record that build()
        // produces.
        mBfdBuilder.setPageName("关于我们页" )
                .setPageFlag("ebrun-wode-shezhi-guanyuwomen").build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        //vm
        viewModel = new AboutUsViewModel(this);
        binding.setViewModel(viewModel);
        initBarWhite(this);
    }
    @Override
    protected void onDestroy() {
        // The view model is reset before super.onDestroy, while this activity still holds it.
        if (viewModel!=null){
            viewModel.onReset();
        }
        // Clearing both fields drops this activity's references to the bound views and the view
        // model.
        binding = null;
        viewModel =null;
        super.onDestroy();
    }

}
