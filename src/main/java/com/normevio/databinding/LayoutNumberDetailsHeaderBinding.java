/*
 * Declares the fields and factory methods for the layout_number_details_header binding: three
 * public view references and the view model slot that the subclass fills. inflate and bind build
 * the concrete binding through ViewDataBinding, and setViewModel is left to the subclass, which
 * also schedules the rebind.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.normevio.R;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Binding of layout_number_details_header (variable viewModel: NormevioNumberDetailsViewModel).
 */
public abstract class LayoutNumberDetailsHeaderBinding extends ViewDataBinding {
  /**
   * These view fields are assigned once in the constructor from the views the subclass mapped.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivImgBack;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected NormevioNumberDetailsViewModel mViewModel;

  protected LayoutNumberDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle,
      ImageView ivImgBack,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivImgBack = ivImgBack;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setViewModel(@Nullable NormevioNumberDetailsViewModel viewModel);

  @Nullable
  public NormevioNumberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static LayoutNumberDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_number_details_header and returns its binding, attaching the
    // view to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutNumberDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_number_details_header, root, attachToRoot, component);
  }

  public static LayoutNumberDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumberDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of layout_number_details_header, because bind
    // picks the binding class by that layout id.
    return (LayoutNumberDetailsHeaderBinding)bind(component, view, R.layout.layout_number_details_header);
  }
}
