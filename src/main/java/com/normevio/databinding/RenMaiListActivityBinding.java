/*
 * Declares the binding for the activity_list_ren_mai layout. It exposes the refresh layout, the
 * loading recycler view and the nested binding of the included loading layout, and holds the
 * RenMaiListViewModel that the concrete subclass pushes into them. The static inflate and bind
 * methods create a binding by inflating that layout or attach one to an existing root view. Their
 * shorter overloads use DataBindingUtil's default component.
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
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.viewmodel.RenMaiListViewModel;

/**
 * Binding of activity_list_ren_mai (variable viewmodel: RenMaiListViewModel).
 */
public abstract class RenMaiListActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlRefresh;

  @NonNull
  public final LoadRecyclerView rlRecyclerView;

  /**
   * This is the binding of an included layout, not a plain view. The subclass forwards
   * invalidation, lifecycle owner and bind passes to it.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclEbfollow;

  /**
   * Only the subclass setter writes this field, and it calls notifyPropertyChanged with
   * BR.viewmodel after each write.
   */
  @Bindable
  protected RenMaiListViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners in.
   */
  protected RenMaiListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlRefresh,
      LoadRecyclerView rlRecyclerView,
      LayoutViewLoadingBinding iclEbfollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlRefresh = nrlRefresh;
    this.rlRecyclerView = rlRecyclerView;
    this.iclEbfollow = iclEbfollow;
  }

  public abstract void setViewmodel(@Nullable RenMaiListViewModel viewmodel);

  @Nullable
  public RenMaiListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RenMaiListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenMaiListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_list_ren_mai and returns its binding typed as this class.
    return ViewDataBinding.<RenMaiListActivityBinding>inflateInternal(inflater, R.layout.activity_list_ren_mai, root, attachToRoot, component);
  }

  public static RenMaiListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenMaiListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view as the root of activity_list_ren_mai. The cast
    // relies on the view coming from that layout.
    return (RenMaiListActivityBinding)bind(component, view, R.layout.activity_list_ren_mai);
  }
}
