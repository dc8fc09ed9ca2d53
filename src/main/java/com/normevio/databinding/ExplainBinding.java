/*
 * Declares the binding for the activity_explain layout: it holds the status bar view and the
 * ExplainViewModel variable, and its static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_explain. A subclass must supply setViewModel, which writes the mViewModel
 * field that getViewModel returns.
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
import com.normevio.viewmodel.ExplainViewModel;

/**
 * Binding of activity_explain (variable viewModel: ExplainViewModel).
 */
public abstract class ExplainBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  /**
   * Null until setViewModel runs; the subclass reads it on each rebind and each click.
   */
  @Bindable
  protected ExplainViewModel mViewModel;

  protected ExplainBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
  }

  public abstract void setViewModel(@Nullable ExplainViewModel viewModel);

  @Nullable
  public ExplainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExplainBinding>inflateInternal(inflater, R.layout.activity_explain, root, attachToRoot, component);
  }

  public static ExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExplainBinding)bind(component, view, R.layout.activity_explain);
  }
}
