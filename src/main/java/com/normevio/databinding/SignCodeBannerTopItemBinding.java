/*
 * Defines the binding type for the layout_banner_item_code layout. It exposes the root
 * ConstraintLayout as ctlContent and holds a @Bindable SignCodeBannerTopItemViewModel. Its static
 * inflate and bind methods build or attach a binding for that layout, with the short forms filling
 * in DataBindingUtil's default component; SignCodeBannerTopItemBindingImpl implements setViewModel
 * and the view updates.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.viewmodel.SignCodeBannerTopItemViewModel;

/**
 * Binding of layout_banner_item_code (variable viewModel: SignCodeBannerTopItemViewModel).
 */
public abstract class SignCodeBannerTopItemBinding extends ViewDataBinding {
  /**
   * In SignCodeBannerTopItemBindingImpl this is binding slot 0, the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout ctlContent;

  @Bindable
  protected SignCodeBannerTopItemViewModel mViewModel;

  protected SignCodeBannerTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContent = ctlContent;
  }

  public abstract void setViewModel(@Nullable SignCodeBannerTopItemViewModel viewModel);

  @Nullable
  public SignCodeBannerTopItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignCodeBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignCodeBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_banner_item_code and adds it to root only when attachToRoot is true; the
    // layout id selects the binding that is returned.
    return ViewDataBinding.<SignCodeBannerTopItemBinding>inflateInternal(inflater, R.layout.layout_banner_item_code, root, attachToRoot, component);
  }

  public static SignCodeBannerTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignCodeBannerTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignCodeBannerTopItemBinding)bind(component, view, R.layout.layout_banner_item_code);
  }
}
