/*
 * Hosts the nickname editing screen: it binds NickNameEditorViewModel to the layout, starts it
 * with onInit and resets it in onDestroy.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.NickNameEditorBinding;
import com.normevio.viewmodel.NickNameEditorViewModel;

public class NickNameEditorActivity extends BaseBfdActivity {

    private NickNameEditorBinding binding;
    private NickNameEditorViewModel viewModel;

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("\u4e2a\u4eba\u8d44\u6599\u7f16\u8f91\u9875").setPageFlag("ebrun-wode-gerenziliao-bianji");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nick_name_editor);
        viewModel = new NickNameEditorViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onInit();

        //沉浸式 - 白底黑字
        initBarWhite(this);
    }

    @Override
    protected void onDestroy() {
        // The immersion bar state is released before the view model reset and the base teardown;
        // the references are cleared afterwards.
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
    }
}
