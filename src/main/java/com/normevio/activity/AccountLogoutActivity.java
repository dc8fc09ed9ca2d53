/*
 * Hosts the account deletion flow. The activity binds activity_account_logout to an
 * AccountLogoutViewModel and places AccountLogoutFragment as the root fragment in flContent.
 * Fragment changes slide horizontally. The window pans, so the soft keyboard does not cover the
 * input.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.databinding.AccountLogoutBinding;
import com.normevio.fragment.AccountLogoutFragment;
import com.normevio.viewmodel.AccountLogoutViewModel;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 账户注销
 */
public class AccountLogoutActivity extends BaseActivity {
    private AccountLogoutBinding binding;
    private AccountLogoutViewModel viewModel;

    /**
     * This must run after setContentView, because flContent has to exist first.
     */
    private void initView() {
        // The findFragment check keeps a recreated activity from stacking a second root fragment
        // on top of the one the fragment manager restored.
        if (findFragment(AccountLogoutFragment.class) == null) {
            loadRootFragment(R.id.flContent, AccountLogoutFragment.newInstance());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // This uses the white bar variant suited to a screen that opens the soft keyboard.
        initBarWhitekeyboard(this);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The soft input mode is set before the content view, so panning applies from the first
        // layout.
        super.onCreate(savedInstanceState);
        //输入法弹出后 界面顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_logout);
        //vm
        viewModel = new AccountLogoutViewModel(this);
        binding.setViewModel(viewModel);
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Horizontal animator for every fragment transaction this activity hosts.
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the view model is reset after super.onDestroy, and only when it was created.
        if (viewModel != null) {
            viewModel.onReset();
        }
        viewModel = null;
    }
}
