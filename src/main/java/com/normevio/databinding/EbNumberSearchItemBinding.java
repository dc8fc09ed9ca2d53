/*
 * Gives typed access to the item_search_ebnumber layout. inflate and bind both funnel into
 * ViewDataBinding with that layout id and return this type. The caller then hands it a
 * SearchEbNumberItemViewModel through setViewModel. The view updates happen in
 * EbNumberSearchItemBindingImpl; this type only keeps the llFollow view and the current model.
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
import com.normevio.viewmodel.SearchEbNumberItemViewModel;

/**
 * Binding of item_search_ebnumber (variable viewModel: SearchEbNumberItemViewModel).
 */
public abstract class EbNumberSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFollow;

  /**
   * Holds whatever setViewModel last stored, including null; getViewModel returns it as-is.
   */
  @Bindable
  protected SearchEbNumberItemViewModel mViewModel;

  protected EbNumberSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFollow = llFollow;
  }

  public abstract void setViewModel(@Nullable SearchEbNumberItemViewModel viewModel);

  @Nullable
  public SearchEbNumberItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EbNumberSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so this is the entry point when no custom component
    // has been set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbNumberSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbNumberSearchItemBinding>inflateInternal(inflater, R.layout.item_search_ebnumber, root, attachToRoot, component);
  }

  public static EbNumberSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbNumberSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by item_search_ebnumber, whose binding is this
    // type.
    return (EbNumberSearchItemBinding)bind(component, view, R.layout.item_search_ebnumber);
  }
}
