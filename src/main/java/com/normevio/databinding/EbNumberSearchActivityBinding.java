/*
 * Declares the binding for the activity_search_ebnumber layout. It exposes by name the search
 * EditText, the FrameLayout that holds the loading include, two recycler views, a status-bar view
 * and the included loading binding. It also holds a SearchEbNumberViewModel that callers attach
 * through the abstract setSearchViewModel. The static inflate and bind factories resolve the
 * concrete binding from that layout id.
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
import com.normevio.viewmodel.SearchEbNumberViewModel;

/**
 * Binding of activity_search_ebnumber (variable searchViewModel: SearchEbNumberViewModel).
 */
public abstract class EbNumberSearchActivityBinding extends ViewDataBinding {
  /**
   * The public view fields are assigned once by the subclass constructor from the slots that
   * mapBindings filled, so callers can reach views that have no binding expression.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final RecyclerView rvCacheSearch;

  /**
   * Typed as LoadRecyclerView, whereas rvCacheSearch is a plain RecyclerView.
   */
  @NonNull
  public final LoadRecyclerView rvSearch;

  @NonNull
  public final View vStatusBar;

  /**
   * The implementation forwards invalidation, the lifecycle owner and the search view model to
   * this included binding.
   */
  @NonNull
  public final LayoutViewLoadingBinding viewLoading;

  /**
   * The variable is named searchViewModel, not viewModel, so setVariable must be called with
   * BR.searchViewModel for it to be set.
   */
  @Bindable
  protected SearchEbNumberViewModel mSearchViewModel;

  protected EbNumberSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout llSearch,
      RecyclerView rvCacheSearch,
      LoadRecyclerView rvSearch,
      View vStatusBar,
      LayoutViewLoadingBinding viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvCacheSearch = rvCacheSearch;
    this.rvSearch = rvSearch;
    this.vStatusBar = vStatusBar;
    this.viewLoading = viewLoading;
  }

  /**
   * The implementation stores the value, marks it dirty, raises BR.searchViewModel and requests a
   * rebind.
   */
  public abstract void setSearchViewModel(@Nullable SearchEbNumberViewModel searchViewModel);

  @Nullable
  public SearchEbNumberViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static EbNumberSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbNumberSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbNumberSearchActivityBinding>inflateInternal(inflater, R.layout.activity_search_ebnumber, root, attachToRoot, component);
  }

  public static EbNumberSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbNumberSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EbNumberSearchActivityBinding)bind(component, view, R.layout.activity_search_ebnumber);
  }
}
