/*
 * Declares the typed binding for the item_search_tag_cache layout. Unlike the other item bindings,
 * it exposes no named child view, and its variable is searchCacheViewModel. Its inflate and bind
 * factories return an instance whose subclass writes that model's cached text into the layout.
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
import com.normevio.viewmodel.SearchTagCacheViewModel;

/**
 * Binding of item_search_tag_cache (variable searchCacheViewModel: SearchTagCacheViewModel).
 */
public abstract class SearchTagCacheAdapterBinding extends ViewDataBinding {
  @Bindable
  protected SearchTagCacheViewModel mSearchCacheViewModel;

  /**
   * Only the slot count and root are passed up; this layout has no public view field.
   */
  protected SearchTagCacheAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Assigning the model here is what makes the cached text show up on the next rebind.
   */
  public abstract void setSearchCacheViewModel(@Nullable SearchTagCacheViewModel searchCacheViewModel);

  @Nullable
  public SearchTagCacheViewModel getSearchCacheViewModel() {
    return mSearchCacheViewModel;
  }

  @NonNull
  public static SearchTagCacheAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component defaults to the one registered with DataBindingUtil, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTagCacheAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so the returned object is of
    // this type.
    return ViewDataBinding.<SearchTagCacheAdapterBinding>inflateInternal(inflater, R.layout.item_search_tag_cache, root, attachToRoot, component);
  }

  public static SearchTagCacheAdapterBinding bind(@NonNull View view) {
    // Binds with the default component, matching the non-deprecated inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTagCacheAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchTagCacheAdapterBinding)bind(component, view, R.layout.item_search_tag_cache);
  }
}
