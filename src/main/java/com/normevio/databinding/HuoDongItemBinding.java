/*
 * Declares the typed binding for the item_huodong layout: it holds the root LinearLayout and the
 * bound HuoDongItemViewModel, and offers static inflate and bind entry points that pass that
 * layout id to the data binding library. The short inflate and bind forms fill in the default
 * binding component and forward to the overloads that take one explicitly. HuoDongItemBindingImpl
 * supplies setViewModel and the view updates.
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
import com.normevio.viewmodel.HuoDongItemViewModel;

/**
 * Binding of item_huodong (variable viewModel: HuoDongItemViewModel).
 */
public abstract class HuoDongItemBinding extends ViewDataBinding {
  /**
   * Root view of the item, handed in by the subclass from binding slot 0.
   */
  @NonNull
  public final LinearLayout llFindItem;

  @Bindable
  protected HuoDongItemViewModel mViewModel;

  protected HuoDongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFindItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindItem = llFindItem;
  }

  /**
   * The implementation stores the model, marks its dirty bit, notifies BR.viewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HuoDongItemViewModel viewModel);

  @Nullable
  public HuoDongItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HuoDongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuoDongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HuoDongItemBinding>inflateInternal(inflater, R.layout.item_huodong, root, attachToRoot, component);
  }

  public static HuoDongItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HuoDongItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_huodong.
    return (HuoDongItemBinding)bind(component, view, R.layout.item_huodong);
  }
}
