package com.normevio.base.mvvm.base;

/**
 * @Description BaseActivity 接口
 */
public interface IBaseActivity {

    /**
     * 初始化数据参数
     */
    void initParam();

    /**
     * 初始化视图观察
     */
    void initViewObservable();

    /**
     * 初始化数据
     */
    void initData();
}
