/*
 * Declares the abstract binding for the activity_normevio_unite_webview layout, exposing the
 * vStatusBar view and the bindable web view model. The overloads without a component use
 * DataBindingUtil's default component and defer to the overloads that hand this layout's resource
 * id to ViewDataBinding, while a concrete subclass supplies setViewModel.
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
import com.normevio.viewmodel.NormevioUniteWebViewViewModel;

/**
 * Binding of activity_normevio_unite_webview (variable viewModel: NormevioUniteWebViewViewModel).
 */
public abstract class NormevioUniteWebViewBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected NormevioUniteWebViewViewModel mViewModel;

  /**
   * The subclass passes 1 local field slot, used to observe the view model's title field.
   */
  protected NormevioUniteWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
  }

  public abstract void setViewModel(@Nullable NormevioUniteWebViewViewModel viewModel);

  @Nullable
  public NormevioUniteWebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NormevioUniteWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormevioUniteWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the result typed as this binding; root and attachToRoot
    // follow LayoutInflater.inflate.
    return ViewDataBinding.<NormevioUniteWebViewBinding>inflateInternal(inflater, R.layout.activity_normevio_unite_webview, root, attachToRoot, component);
  }

  public static NormevioUniteWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormevioUniteWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormevioUniteWebViewBinding)bind(component, view, R.layout.activity_normevio_unite_webview);
  }
}
