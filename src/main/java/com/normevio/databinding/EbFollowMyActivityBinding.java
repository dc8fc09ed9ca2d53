/*
 * Declares the typed handle for the activity_ebfollow_my screen. It exposes a refresh layout, a
 * load-capable recycler view and the binding of an included loading layout, and stores one
 * view-model variable that a subclass binds. Instances come from inflating that layout or from
 * wrapping an inflated view. The overloads without a component supply DataBindingUtil's default
 * component and delegate.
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
import com.normevio.viewmodel.EbFollowMyViewModel;

/**
 * Binding of activity_ebfollow_my (variable followViewModel: EbFollowMyViewModel).
 */
public abstract class EbFollowMyActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlRefresh;

  @NonNull
  public final LoadRecyclerView lrcvView;

  /**
   * This field holds a nested binding, not a view. The subclass registers it as contained so that
   * it rebinds along with this one.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclEbfollowLoading;

  @Bindable
  protected EbFollowMyViewModel mFollowViewModel;

  protected EbFollowMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlRefresh,
      LoadRecyclerView lrcvView,
      LayoutViewLoadingBinding iclEbfollowLoading) {
    // The fields are final and assigned once, after the base class has stored the root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlRefresh = nrlRefresh;
    this.lrcvView = lrcvView;
    this.iclEbfollowLoading = iclEbfollowLoading;
  }

  /**
   * Implementations store the model and request a rebind. getFollowViewModel returns the last
   * stored value, which may be null.
   */
  public abstract void setFollowViewModel(@Nullable EbFollowMyViewModel followViewModel);

  @Nullable
  public EbFollowMyViewModel getFollowViewModel() {
    return mFollowViewModel;
  }

  @NonNull
  public static EbFollowMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbFollowMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbFollowMyActivityBinding>inflateInternal(inflater, R.layout.activity_ebfollow_my, root, attachToRoot, component);
  }

  public static EbFollowMyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbFollowMyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_ebfollow_my.
    return (EbFollowMyActivityBinding)bind(component, view, R.layout.activity_ebfollow_my);
  }
}
