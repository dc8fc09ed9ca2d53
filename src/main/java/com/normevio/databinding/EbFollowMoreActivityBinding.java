/*
 * Declares the typed handle for the activity_ebfollow_more screen. It exposes a refresh layout, a
 * load-capable recycler view and the binding of an included loading layout, and stores one
 * view-model variable that a subclass binds. Instances come from inflating that layout or from
 * wrapping an inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take one.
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
import com.normevio.viewmodel.EbFollowMoreViewModel;

/**
 * Binding of activity_ebfollow_more (variable followViewModel: EbFollowMoreViewModel).
 */
public abstract class EbFollowMoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlRefresh;

  @NonNull
  public final LoadRecyclerView rlRecyclerView;

  /**
   * This field holds a nested binding, not a view. The subclass registers it as contained so that
   * it rebinds together with this one.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclEbFollow;

  @Bindable
  protected EbFollowMoreViewModel mFollowViewModel;

  protected EbFollowMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlRefresh,
      LoadRecyclerView rlRecyclerView,
      LayoutViewLoadingBinding iclEbFollow) {
    // The fields are final and are set once, after the base class has recorded the root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlRefresh = nrlRefresh;
    this.rlRecyclerView = rlRecyclerView;
    this.iclEbFollow = iclEbFollow;
  }

  /**
   * Implementations store the model and schedule a rebind. getFollowViewModel returns whatever was
   * last stored, which may be null.
   */
  public abstract void setFollowViewModel(@Nullable EbFollowMoreViewModel followViewModel);

  @Nullable
  public EbFollowMoreViewModel getFollowViewModel() {
    return mFollowViewModel;
  }

  @NonNull
  public static EbFollowMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbFollowMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbFollowMoreActivityBinding>inflateInternal(inflater, R.layout.activity_ebfollow_more, root, attachToRoot, component);
  }

  public static EbFollowMoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbFollowMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_ebfollow_more.
    return (EbFollowMoreActivityBinding)bind(component, view, R.layout.activity_ebfollow_more);
  }
}
