/*
 * Declares the typed binding for the activity_seekingreport layout. It exposes the view with id
 * vStatusBar and holds a SeekingReportViewModel, which subclasses set through setViewModel. The
 * static inflate and bind methods return an instance of this type for that layout.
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
import com.normevio.viewmodel.SeekingReportViewModel;

/**
 * Binding of activity_seekingreport (variable viewModel: SeekingReportViewModel).
 */
public abstract class SeekingReportBinding extends ViewDataBinding {
  /**
   * The view with id vStatusBar, found during mapping and handed over by the subclass constructor.
   */
  @NonNull
  public final View vStatusBar;

  @Bindable
  protected SeekingReportViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable listener slots for this layout.
   */
  protected SeekingReportBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
  }

  /**
   * A concrete subclass stores the model and requests a rebind to show it.
   */
  public abstract void setViewModel(@Nullable SeekingReportViewModel viewModel);

  @Nullable
  public SeekingReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SeekingReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekingReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, so the result is of this
    // type.
    return ViewDataBinding.<SeekingReportBinding>inflateInternal(inflater, R.layout.activity_seekingreport, root, attachToRoot, component);
  }

  public static SeekingReportBinding bind(@NonNull View view) {
    // Binds with the default component, like the non-deprecated inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekingReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeekingReportBinding)bind(component, view, R.layout.activity_seekingreport);
  }
}
