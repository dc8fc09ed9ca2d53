/*
 * Declares the typed binding for the item_search_init_ebnumber layout. The static inflate and bind
 * methods turn a fresh inflation, or a view that is already inflated, into an instance of this
 * type. That instance exposes the root LinearLayout and holds the SearchItemEbNumberViewModel
 * whose values a concrete subclass writes into the child views.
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
import com.normevio.viewmodel.SearchItemEbNumberViewModel;

/**
 * Binding of item_search_init_ebnumber (variable viewModel: SearchItemEbNumberViewModel).
 */
public abstract class SearchItemEbNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout viewRoot;

  @Bindable
  protected SearchItemEbNumberViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve; the
   * subclass passes in the root view it found while mapping the layout.
   */
  protected SearchItemEbNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRoot = viewRoot;
  }

  /**
   * Storing a model here is what starts a refresh of the child views; the model's fields are read
   * only during a later rebind.
   */
  public abstract void setViewModel(@Nullable SearchItemEbNumberViewModel viewModel);

  @Nullable
  public SearchItemEbNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemEbNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemEbNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemEbNumberBinding>inflateInternal(inflater, R.layout.item_search_init_ebnumber, root, attachToRoot, component);
  }

  public static SearchItemEbNumberBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overload, so both entry points build the
    // binding with the same adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemEbNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemEbNumberBinding)bind(component, view, R.layout.item_search_init_ebnumber);
  }
}
