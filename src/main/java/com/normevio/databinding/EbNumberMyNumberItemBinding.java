/*
 * Declares the binding type for the item_ebnumber_myfollow layout. The static inflate and bind
 * factories pass that layout id to ViewDataBinding or DataBindingUtil, which return the concrete
 * binding for it. Callers then attach a MyFollowEbNumberItemViewModel through the abstract
 * setViewModel. getViewModel only reads mViewModel back, so it returns null until a view model has
 * been set.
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
import com.normevio.viewmodel.MyFollowEbNumberItemViewModel;

/**
 * Binding of item_ebnumber_myfollow (variable viewModel: MyFollowEbNumberItemViewModel).
 */
public abstract class EbNumberMyNumberItemBinding extends ViewDataBinding {
  /**
   * The implementation's setViewModel writes this field and then raises notifyPropertyChanged for
   * BR.viewModel, the id that Bindable gives this property.
   */
  @Bindable
  protected MyFollowEbNumberItemViewModel mViewModel;

  protected EbNumberMyNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MyFollowEbNumberItemViewModel viewModel);

  @Nullable
  public MyFollowEbNumberItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EbNumberMyNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbNumberMyNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbNumberMyNumberItemBinding>inflateInternal(inflater, R.layout.item_ebnumber_myfollow, root, attachToRoot, component);
  }

  public static EbNumberMyNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbNumberMyNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_ebnumber_myfollow, the layout id
    // handed to bind.
    return (EbNumberMyNumberItemBinding)bind(component, view, R.layout.item_ebnumber_myfollow);
  }
}
