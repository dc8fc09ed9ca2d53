/*
 * Typed handle for the item_search_business layout. It exposes the LinearLayout llBusinessSearch
 * and a bindable SearchBusinessViewModel slot. The static inflate and bind factories resolve
 * through the ViewDataBinding base class using R.layout.item_search_business. The concrete
 * subclass fills llBusinessSearch and implements the setter.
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
import com.normevio.viewmodel.SearchBusinessViewModel;

/**
 * Binding of item_search_business (variable searchBusinessViewModel: SearchBusinessViewModel).
 */
public abstract class SearchActivityBusinessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBusinessSearch;

  @Bindable
  protected SearchBusinessViewModel mSearchBusinessViewModel;

  /**
   * llBusinessSearch is passed in by the subclass from binding slot 0.
   */
  protected SearchActivityBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBusinessSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBusinessSearch = llBusinessSearch;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model leaves both texts null.
   */
  public abstract void setSearchBusinessViewModel(@Nullable SearchBusinessViewModel searchBusinessViewModel);

  @Nullable
  public SearchBusinessViewModel getSearchBusinessViewModel() {
    return mSearchBusinessViewModel;
  }

  @NonNull
  public static SearchActivityBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_business and returns its binding; attachToRoot has the same meaning as
    // in LayoutInflater.
    return ViewDataBinding.<SearchActivityBusinessBinding>inflateInternal(inflater, R.layout.item_search_business, root, attachToRoot, component);
  }

  public static SearchActivityBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_search_business.
    return (SearchActivityBusinessBinding)bind(component, view, R.layout.item_search_business);
  }
}
