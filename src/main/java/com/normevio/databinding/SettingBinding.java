/*
 * Defines the binding type for the activity_setting layout. It holds the status bar view and the
 * @Bindable SettingViewModel, and its static inflate and bind methods create or attach a binding
 * for that layout. The short forms pass DataBindingUtil's default component to the deprecated
 * forms that take one explicitly, and SettingBindingImpl supplies setViewModel and the view
 * updates.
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

import com.normevio.R;
import com.normevio.viewmodel.SettingViewModel;

/**
 * Binding of activity_setting (variable viewModel: SettingViewModel).
 */
public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting, since that layout id decides
    // which binding is created.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
