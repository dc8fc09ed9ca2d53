/*
 * Holds the views of activity_search_tag that code can reach, plus the SearchTagViewModel they
 * show. Those are the search box, its container, two recycler views, the status bar view and the
 * included loading layout's binding. The variable is named searchViewModel, which gives
 * setSearchViewModel, getSearchViewModel and BR.searchViewModel. SubSearchActivityBindingImpl
 * fills the fields through the protected constructor and implements the setter. inflate and bind
 * forward R.layout.activity_search_tag, and the short overloads add DataBindingUtil's default
 * component.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.viewmodel.SearchTagViewModel;

/**
 * Binding of activity_search_tag (variable searchViewModel: SearchTagViewModel).
 */
public abstract class SubSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * FrameLayout that holds the include of the loading layout.
   */
  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final RecyclerView rvCacheSearch;

  @NonNull
  public final LoadRecyclerView rvSearch;

  @NonNull
  public final View vStatusBar;

  /**
   * This is the binding of the included layout_view_loading layout, not a view; the subclass hands
   * it searchViewModel.
   */
  @NonNull
  public final LayoutViewLoadingBinding loadingView;

  /**
   * Last value given to setSearchViewModel; it is null until one is set.
   */
  @Bindable
  protected SearchTagViewModel mSearchViewModel;

  /**
   * The views arrive already located. _localFieldCount is how many observable slots the subclass
   * uses.
   */
  protected SubSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout llSearch,
      RecyclerView rvCacheSearch,
      LoadRecyclerView rvSearch,
      View vStatusBar,
      LayoutViewLoadingBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvCacheSearch = rvCacheSearch;
    this.rvSearch = rvSearch;
    this.vStatusBar = vStatusBar;
    this.loadingView = loadingView;
  }

  public abstract void setSearchViewModel(@Nullable SearchTagViewModel searchViewModel);

  @Nullable
  public SearchTagViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static SubSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubSearchActivityBinding>inflateInternal(inflater, R.layout.activity_search_tag, root, attachToRoot, component);
  }

  public static SubSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as activity_search_tag through the base class and casts the result to
    // this type.
    return (SubSearchActivityBinding)bind(component, view, R.layout.activity_search_tag);
  }
}
