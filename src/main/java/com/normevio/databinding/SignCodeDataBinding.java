/*
 * Defines the binding type for the activity_sign_code layout. It exposes the included loading
 * layout's binding, a save TextView and a BGABanner, and it holds a @Bindable SignCodeViewModel.
 * The static inflate and bind methods create or attach a binding for that layout, using
 * DataBindingUtil's default component when none is given; SignCodeDataBindingImpl supplies
 * setViewModel and the bindings.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.banner.BGABanner;
import com.normevio.viewmodel.SignCodeViewModel;

/**
 * Binding of activity_sign_code (variable viewModel: SignCodeViewModel).
 */
public abstract class SignCodeDataBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout_view_loading layout rather than a plain view.
   * The subclass forwards invalidation, pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclEbfollow;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final BGABanner xBanner;

  @Bindable
  protected SignCodeViewModel mViewModel;

  /**
   * The three views arrive already resolved from the binding array, in the order the subclass
   * passes them.
   */
  protected SignCodeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutViewLoadingBinding iclEbfollow, TextView tvBtnSave, BGABanner xBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclEbfollow = iclEbfollow;
    this.tvBtnSave = tvBtnSave;
    this.xBanner = xBanner;
  }

  public abstract void setViewModel(@Nullable SignCodeViewModel viewModel);

  @Nullable
  public SignCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignCodeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignCodeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignCodeDataBinding>inflateInternal(inflater, R.layout.activity_sign_code, root, attachToRoot, component);
  }

  public static SignCodeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignCodeDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignCodeDataBinding)bind(component, view, R.layout.activity_sign_code);
  }
}
