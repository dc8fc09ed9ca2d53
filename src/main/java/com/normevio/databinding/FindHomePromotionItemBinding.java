/*
 * Holds the view model of the view_find_promotion layout, and offers static ways to inflate that
 * layout or to bind a view inflated from it. It exposes no view fields, since the subclass keeps
 * the single root view privately. The view model flows in through the abstract setViewModel and
 * out through getViewModel.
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

/**
 * Binding of view_find_promotion (variable viewModel: FindHomePromotionItemViewModel).
 */
public abstract class FindHomePromotionItemBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setViewModel, and is null until then. The subclass reads it both
   * when loading the image and when a click arrives.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomePromotionItemViewModel mViewModel;

  protected FindHomePromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomePromotionItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomePromotionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomePromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomePromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Pins the layout to view_find_promotion, so every binding built here wraps that layout's
    // root.
    return ViewDataBinding.<FindHomePromotionItemBinding>inflateInternal(inflater, R.layout.view_find_promotion, root, attachToRoot, component);
  }

  public static FindHomePromotionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomePromotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is view_find_promotion, because the result is cast to this type.
    return (FindHomePromotionItemBinding)bind(component, view, R.layout.view_find_promotion);
  }
}
