/*
 * Every inflate overload ends in inflateInternal with R.layout.layout_view_mvvm_loading, and the
 * short forms fill in the default binding component. bind wraps a view already inflated from that
 * layout. The bound model is kept in mViewModel. A subclass implements setViewModel and must keep
 * that field current for getViewModel.
 */
package com.normevio.base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.base.R;
import com.normevio.base.mvvm.base.BaseLoadingViewModel;
import com.normevio.common.view.MyLottieAnimationView;

/**
 * Same three views as LayoutViewLoadingBinding, but for layout_view_mvvm_loading and typed to
 * com.normevio.base.mvvm.base.BaseLoadingViewModel. The two model types share a name but are
 * distinct.
 */
public abstract class LayoutViewMvvmLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final TextView tvNoNetName;

  /**
   * Marked Bindable so setting it can be announced as a property change; it is null until
   * setViewModel runs.
   */
  @Bindable
  protected BaseLoadingViewModel mViewModel;

  /**
   * Receives views the subclass has already located; the field count sets how many observable
   * slots the base class tracks.
   */
  protected LayoutViewMvvmLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, MyLottieAnimationView progress, TextView tvNoNetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.progress = progress;
    this.tvNoNetName = tvNoNetName;
  }

  /**
   * LayoutViewLoadingBinding names its setter setLoadingview, while this one uses setViewModel, so
   * code switching between the two bindings must change the setter call.
   */
  public abstract void setViewModel(@Nullable BaseLoadingViewModel viewModel);

  @Nullable
  public BaseLoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutViewMvvmLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewMvvmLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root.
   */
  @Deprecated
  @NonNull
  public static LayoutViewMvvmLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewMvvmLoadingBinding>inflateInternal(inflater, R.layout.layout_view_mvvm_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewMvvmLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewMvvmLoadingBinding>inflateInternal(inflater, R.layout.layout_view_mvvm_loading, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view using the default binding component.
   */
  public static LayoutViewMvvmLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewMvvmLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutViewMvvmLoadingBinding)bind(component, view, R.layout.layout_view_mvvm_loading);
  }
}
