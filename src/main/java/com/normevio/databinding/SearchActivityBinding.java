/*
 * Declares the typed handle for the activity_search layout. It holds public final references to
 * the views a caller needs, a bindable SearchViewModel slot, and static factories that either
 * inflate the layout or attach to a view already inflated. Every factory passes
 * R.layout.activity_search to the ViewDataBinding base class, which returns the concrete subclass.
 * That subclass fills the view fields through the protected constructor and implements
 * setSearchViewModel. Callers set the view model once they have the binding, then use views such
 * as etSearch or rvSearch directly.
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
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.viewmodel.SearchViewModel;

/**
 * Binding of activity_search (variable searchViewModel: SearchViewModel); the older SearchActivity shows the same layout without a binding.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final RecyclerView rvCacheSearch;

  @NonNull
  public final RecyclerView rvEbNumber;

  @NonNull
  public final LoadRecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvZiXun;

  @NonNull
  public final TagFlowLayout tgSearchTag;

  @NonNull
  public final View vStatusBar;

  /**
   * This is the binding of the included loading layout, not a plain view. The subclass forwards
   * invalidation, the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final LayoutViewLoadingBinding viewLoading;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * Only subclasses call this, after resolving each view from the inflated hierarchy.
   * _localFieldCount is the number of observable slots the subclass can watch.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout llSearch,
      RecyclerView rvCacheSearch,
      RecyclerView rvEbNumber,
      LoadRecyclerView rvSearch,
      RecyclerView rvTag,
      RecyclerView rvZiXun,
      TagFlowLayout tgSearchTag,
      View vStatusBar,
      LayoutViewLoadingBinding viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvCacheSearch = rvCacheSearch;
    this.rvEbNumber = rvEbNumber;
    this.rvSearch = rvSearch;
    this.rvTag = rvTag;
    this.rvZiXun = rvZiXun;
    this.tgSearchTag = tgSearchTag;
    this.vStatusBar = vStatusBar;
    this.viewLoading = viewLoading;
  }

  /**
   * Implementations store the value in mSearchViewModel and schedule a rebind; a null model is
   * accepted.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This short form of inflate passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_search instead of inflating a new one.
   */
  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchActivityBinding)bind(component, view, R.layout.activity_search);
  }
}
