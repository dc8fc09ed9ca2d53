package com.normevio.base;

import android.databinding.ViewDataBinding;

/**
 * The fragment type of the newer pagers: BaseMainFragment (binding, lazy initData, RxManager)
 * under the name its callers use.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends BaseMainFragment<T> {
}
