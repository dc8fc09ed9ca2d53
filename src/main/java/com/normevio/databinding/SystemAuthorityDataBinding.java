/*
 * Binds the activity_my_sys_ath layout to a SystemAuthorityViewModel and exposes the view with id
 * tvHeader as a public field. A concrete subclass supplies that view through the constructor and
 * implements setViewModel. The static inflate and bind methods tie instances to
 * R.layout.activity_my_sys_ath, and the overloads without a component use DataBindingUtil's
 * default component.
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
import com.normevio.viewmodel.SystemAuthorityViewModel;

/**
 * Binding of activity_my_sys_ath (variable viewModel: SystemAuthorityViewModel).
 */
public abstract class SystemAuthorityDataBinding extends ViewDataBinding {
  /**
   * Declared only as View, so any widget-specific methods need a cast.
   */
  @NonNull
  public final View tvHeader;

  @Bindable
  protected SystemAuthorityViewModel mViewModel;

  /**
   * The subclass passes the observer slot count and the tvHeader view taken from its mapped array.
   */
  protected SystemAuthorityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable SystemAuthorityViewModel viewModel);

  @Nullable
  public SystemAuthorityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SystemAuthorityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemAuthorityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_sys_ath into root (attached only if attachToRoot) and returns
    // its binding.
    return ViewDataBinding.<SystemAuthorityDataBinding>inflateInternal(inflater, R.layout.activity_my_sys_ath, root, attachToRoot, component);
  }

  public static SystemAuthorityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemAuthorityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view from activity_my_sys_ath, cast to this type.
    return (SystemAuthorityDataBinding)bind(component, view, R.layout.activity_my_sys_ath);
  }
}
