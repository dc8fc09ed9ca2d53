/*
 * Base type for the activity_big_image layout binding. Callers get an instance from inflate, which
 * builds new views from the layout, or from bind, which attaches to views already inflated. Both
 * hand the layout id to ViewDataBinding together with a binding component. The view model lives in
 * mViewModel: the concrete subclass fills it in setViewModel, and getViewModel reads it back.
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
import com.normevio.viewmodel.BigImageViewModel;

/**
 * Binding of activity_big_image (variable viewModel: BigImageViewModel).
 */
public abstract class BigImageActivityBinding extends ViewDataBinding {
  @Bindable
  protected BigImageViewModel mViewModel;

  protected BigImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BigImageViewModel viewModel);

  @Nullable
  public BigImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BigImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BigImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BigImageActivityBinding>inflateInternal(inflater, R.layout.activity_big_image, root, attachToRoot, component);
  }

  public static BigImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BigImageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BigImageActivityBinding)bind(component, view, R.layout.activity_big_image);
  }
}
