/*
 * Every inflate overload ends in inflateInternal with R.layout.layout_view_loading, and the short
 * forms fill in the default binding component. bind wraps a view already inflated from that
 * layout. Only three views are exposed as public fields. A subclass implements setLoadingview and
 * keeps mLoadingview current, which getLoadingview returns.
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

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.R;
import com.normevio.common.view.MyLottieAnimationView;

/**
 * Holds the named views of layout_view_loading and the bound loading model. This
 * BaseLoadingViewModel is the com.normevio.base type, not the mvvm.base type used by
 * LayoutViewMvvmLoadingBinding.
 */
public abstract class LayoutViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final TextView tvNoNetName;

  /**
   * Marked Bindable under the loadingview name and null until setLoadingview runs; while it is
   * null, the subclass's click handler does nothing.
   */
  @Bindable
  protected BaseLoadingViewModel mLoadingview;

  /**
   * Takes views the subclass has already located; the other views of the layout stay private to
   * the subclass.
   */
  protected LayoutViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, MyLottieAnimationView progress, TextView tvNoNetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.progress = progress;
    this.tvNoNetName = tvNoNetName;
  }

  public abstract void setLoadingview(@Nullable BaseLoadingViewModel loadingview);

  @Nullable
  public BaseLoadingViewModel getLoadingview() {
    return mLoadingview;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewLoadingBinding>inflateInternal(inflater, R.layout.layout_view_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewLoadingBinding>inflateInternal(inflater, R.layout.layout_view_loading, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view using the default binding component.
   */
  public static LayoutViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutViewLoadingBinding)bind(component, view, R.layout.layout_view_loading);
  }
}
