/*
 * Holds the RecyclerView rvFindSpecial, the TextView tvFindMore and the view model of the
 * view_find_special layout, plus static ways to inflate that layout or to bind a view inflated
 * from it. A subclass hands both views to the constructor once. The view model is set through the
 * abstract setViewModel, and getViewModel returns it.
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
 * Binding of view_find_special (variable viewModel: FindHomeSpecialItemViewModel).
 */
public abstract class FindHomeSpecialItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFindSpecial;

  @NonNull
  public final android.widget.TextView tvFindMore;

  /**
   * Holds the value from the latest setViewModel call, or null. The subclass reads it when
   * tvFindMore is clicked.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeSpecialItemViewModel mViewModel;

  protected FindHomeSpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFindSpecial,
      android.widget.TextView tvFindMore) {
    // The base constructor runs before the final view fields are assigned, and each is assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindSpecial = rvFindSpecial;
    this.tvFindMore = tvFindMore;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeSpecialItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeSpecialItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component for the missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is always view_find_special for bindings made here.
    return ViewDataBinding.<FindHomeSpecialItemBinding>inflateInternal(inflater, R.layout.view_find_special, root, attachToRoot, component);
  }

  public static FindHomeSpecialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeSpecialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be a view_find_special root for this cast to succeed.
    return (FindHomeSpecialItemBinding)bind(component, view, R.layout.view_find_special);
  }
}
