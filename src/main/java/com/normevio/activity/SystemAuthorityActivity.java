/*
 * Runs the system-permissions page on a generic base activity that supplies mBinding and
 * mViewModel, using the layout and variable ids returned here. When its data is initialised, it
 * sizes a header view to the notch height, applies the white status bar and then initialises the
 * view model.
 */
package com.normevio.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.mvvm.base.BaseActivity;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.SystemAuthorityDataBinding;
import com.normevio.viewmodel.SystemAuthorityViewModel;

public class SystemAuthorityActivity extends BaseActivity<SystemAuthorityDataBinding, SystemAuthorityViewModel> {


    /**
     * 处理头部安全区域高度
     */
    private void showStatusBar() {
        //获取刘海高度
        int heightNotch = NotchSupportUtils.getNotchHeight(SystemAuthorityActivity.this);
        // The header takes full width and notch height; ConstraintLayout params replace those from
        // XML, dropping its constraints.
        ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightNotch);
        mBinding.tvHeader.setLayoutParams(linearParams);
        initBarWhite(SystemAuthorityActivity.this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Base initialisation runs first, then header sizing, then the view model.
        super.initData();
        showStatusBar();
        mViewModel.onInit();
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout id for this page.
        return R.layout.activity_my_sys_ath;
    }

    @Override
    public int initVariableId() {
        // 布局中ViewModel变量的绑定id
        return 120;
    }

    @Override
    public void onBfdStatistics() {

    }
}
