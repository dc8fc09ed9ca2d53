package com.normevio.base.mvvm.base;

/**
 * @Description Model 接口
 */
public interface IModel {
    /**
     * BaseLoadingViewModel.onDestroy calls this when the owning view model is torn down.
     */
    void onDestroy();
}
