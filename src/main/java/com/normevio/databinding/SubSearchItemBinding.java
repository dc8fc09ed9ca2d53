/*
 * Binds the item_search_tag layout to a single SearchTagItemViewModel variable. The static inflate
 * and bind methods create or find the binding for that layout, and the overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass implements setViewModel
 * and writes the protected field that getViewModel returns.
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
import com.normevio.viewmodel.SearchTagItemViewModel;

/**
 * Binding of item_search_tag (variable viewModel: SearchTagItemViewModel).
 */
public abstract class SubSearchItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchTagItemViewModel mViewModel;

  protected SubSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchTagItemViewModel viewModel);

  @Nullable
  public SearchTagItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever DataBindingUtil currently holds as the default component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_search_tag into root (attached only if attachToRoot)
    // and returns the binding created for that layout.
    return ViewDataBinding.<SubSearchItemBinding>inflateInternal(inflater, R.layout.item_search_tag, root, attachToRoot, component);
  }

  public static SubSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_search_tag, then narrows the
    // base type to this class.
    return (SubSearchItemBinding)bind(component, view, R.layout.item_search_tag);
  }
}
