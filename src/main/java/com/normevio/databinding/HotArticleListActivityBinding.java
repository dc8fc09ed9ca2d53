/*
 * Declares the binding for the activity_list_hot_article layout. It exposes the included loading
 * layout's own binding, the nested refresh layout and the RecyclerView as fields, and holds the
 * list view model. The static inflate and bind methods resolve the concrete binding through
 * ViewDataBinding using the layout id. The abstract setter lets the subclass mark views dirty and
 * pass the view model on to the included layout.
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
 * Binding of activity_list_hot_article (variable viewmodel: HotArticleListViewModel).
 */
public abstract class HotArticleListActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included loading layout. It is a separate ViewDataBinding object, not a plain
   * view, so it has its own variables and pending bindings.
   */
  @NonNull
  public final com.normevio.base.databinding.LayoutViewLoadingBinding iclEbfollow;

  @NonNull
  public final com.normevio.common.view.refresh.NestedRefreshLayout nrlRefresh;

  /**
   * Exposed for callers to attach an adapter or layout manager; this class never sets either.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rlRecyclerView;

  /**
   * The list view model, which may be null. The subclass setter writes it, and its click callback
   * reads it again at click time.
   */
  @Bindable
  protected com.normevio.viewmodel.HotArticleListViewModel mViewmodel;

  protected HotArticleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.base.databinding.LayoutViewLoadingBinding iclEbfollow,
      com.normevio.common.view.refresh.NestedRefreshLayout nrlRefresh,
      android.support.v7.widget.RecyclerView rlRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclEbfollow = iclEbfollow;
    this.nrlRefresh = nrlRefresh;
    this.rlRecyclerView = rlRecyclerView;
  }

  public abstract void setViewmodel(@Nullable com.normevio.viewmodel.HotArticleListViewModel viewmodel);

  @Nullable
  public com.normevio.viewmodel.HotArticleListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static HotArticleListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotArticleListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_list_hot_article through ViewDataBinding so the included loading binding
    // is created along with this one.
    return ViewDataBinding.<HotArticleListActivityBinding>inflateInternal(inflater, R.layout.activity_list_hot_article, root, attachToRoot, component);
  }

  public static HotArticleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotArticleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the layout id and narrows the result to this type.
    return (HotArticleListActivityBinding)bind(component, view, R.layout.activity_list_hot_article);
  }
}
