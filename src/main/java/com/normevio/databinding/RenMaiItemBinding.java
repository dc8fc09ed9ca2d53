/*
 * Declares the binding type for an item_ren_mai list row, which exposes the root LinearLayout and
 * one view-model slot. Both inflate overloads create the row from that layout id through
 * inflateInternal. Both bind overloads wrap an existing row view. Subclasses supply setViewModel,
 * which stores the model that getViewModel returns.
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
import android.widget.LinearLayout;
import com.normevio.R;
import com.normevio.viewmodel.RenMaiItemViewModel;

/**
 * Binding of item_ren_mai (variable viewModel: RenMaiItemViewModel).
 */
public abstract class RenMaiItemBinding extends ViewDataBinding {
  /**
   * The row's root view, handed in by the subclass constructor.
   */
  @NonNull
  public final LinearLayout llFindItem;

  @Bindable
  protected RenMaiItemViewModel mViewModel;

  protected RenMaiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFindItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindItem = llFindItem;
  }

  public abstract void setViewModel(@Nullable RenMaiItemViewModel viewModel);

  @Nullable
  public RenMaiItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RenMaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenMaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent as root with attachToRoot false, so the inflated row is not
    // added to the parent yet.
    return ViewDataBinding.<RenMaiItemBinding>inflateInternal(inflater, R.layout.item_ren_mai, root, attachToRoot, component);
  }

  public static RenMaiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenMaiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_ren_mai layout.
    return (RenMaiItemBinding)bind(component, view, R.layout.item_ren_mai);
  }
}
