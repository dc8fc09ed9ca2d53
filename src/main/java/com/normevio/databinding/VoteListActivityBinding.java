/*
 * Base binding for the vote list screen. It holds the refresh layout, the loading recycler view,
 * the included loading binding and the VoteListViewModel variable. It also offers static inflate
 * and bind entry points that tie this type to the activity_list_vote layout.
 * VoteListActivityBindingImpl fills these fields from the mapped views and supplies setViewmodel.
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
import com.normevio.viewmodel.VoteListViewModel;

/**
 * Binding of activity_list_vote (variable viewmodel: VoteListViewModel).
 */
public abstract class VoteListActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlRefresh;

  @NonNull
  public final LoadRecyclerView rlRecyclerView;

  @NonNull
  public final LayoutViewLoadingBinding iclEbfollow;

  @Bindable
  protected VoteListViewModel mViewmodel;

  protected VoteListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlRefresh,
      LoadRecyclerView rlRecyclerView,
      LayoutViewLoadingBinding iclEbfollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlRefresh = nrlRefresh;
    this.rlRecyclerView = rlRecyclerView;
    this.iclEbfollow = iclEbfollow;
  }

  /**
   * Implementations store the model and mark it dirty so the next binding pass re-reads it.
   */
  public abstract void setViewmodel(@Nullable VoteListViewModel viewmodel);

  @Nullable
  public VoteListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static VoteListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the four-argument form takes an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoteListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoteListActivityBinding>inflateInternal(inflater, R.layout.activity_list_vote, root, attachToRoot, component);
  }

  public static VoteListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes that view came from
    // activity_list_vote.
    return (VoteListActivityBinding)bind(component, view, R.layout.activity_list_vote);
  }
}
