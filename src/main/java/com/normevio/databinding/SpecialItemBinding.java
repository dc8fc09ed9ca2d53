/*
 * Holds the item_special layout's root LinearLayout and the SpecialItemViewModel it shows.
 * SpecialItemBindingImpl fills llFindItem through the protected constructor and implements
 * setViewModel. The inflate and bind methods use the layout id R.layout.item_special, and their
 * short overloads forward to the long ones with DataBindingUtil's default component.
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
 * Binding of item_special (variable viewModel: SpecialItemViewModel).
 */
public abstract class SpecialItemBinding extends ViewDataBinding {
  /**
   * The layout's root view; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout llFindItem;

  /**
   * Model last passed to setViewModel, returned as is by getViewModel; it is null until one is
   * set.
   */
  @Bindable
  protected com.normevio.viewmodel.SpecialItemViewModel mViewModel;

  protected SpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFindItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindItem = llFindItem;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.SpecialItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.SpecialItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialItemBinding>inflateInternal(inflater, R.layout.item_special, root, attachToRoot, component);
  }

  public static SpecialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as item_special through the base class, then casts the result to this
    // type.
    return (SpecialItemBinding)bind(component, view, R.layout.item_special);
  }
}
