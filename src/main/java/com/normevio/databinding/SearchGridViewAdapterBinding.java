/*
 * Typed handle for item_search_grideview that holds only a bindable SearchCacheViewModel slot and
 * exposes no view fields. inflate and bind resolve through ViewDataBinding with
 * R.layout.item_search_grideview. The concrete subclass implements the setter and all view
 * updates.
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
import com.normevio.viewmodel.SearchCacheViewModel;

/**
 * Binding of item_search_grideview (variable searchCacheViewModel: SearchCacheViewModel).
 */
public abstract class SearchGridViewAdapterBinding extends ViewDataBinding {
  @Bindable
  protected SearchCacheViewModel mSearchCacheViewModel;

  /**
   * Takes no view parameters, so no view of the layout is exposed as a field.
   */
  protected SearchGridViewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; a null model sets the text to null.
   */
  public abstract void setSearchCacheViewModel(@Nullable SearchCacheViewModel searchCacheViewModel);

  @Nullable
  public SearchCacheViewModel getSearchCacheViewModel() {
    return mSearchCacheViewModel;
  }

  @NonNull
  public static SearchGridViewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchGridViewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_grideview through the base class, which returns the concrete binding.
    return ViewDataBinding.<SearchGridViewAdapterBinding>inflateInternal(inflater, R.layout.item_search_grideview, root, attachToRoot, component);
  }

  public static SearchGridViewAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGridViewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_search_grideview.
    return (SearchGridViewAdapterBinding)bind(component, view, R.layout.item_search_grideview);
  }
}
