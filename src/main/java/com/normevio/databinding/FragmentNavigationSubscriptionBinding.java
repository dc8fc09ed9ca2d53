/*
 * Gives typed access to the three RecyclerViews of fragment_navigation_subscription and creates
 * instances from that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads with one, which hand the layout id to ViewDataBinding.
 */
package com.normevio.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;

/**
 * Binding of fragment_navigation_subscription (no variables): recommended labels rvRecTags, label groups rvNotSub, articles rvSubArticles.
 */
public abstract class FragmentNavigationSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecTags;

  @NonNull
  public final RecyclerView rvNotSub;

  @NonNull
  public final RecyclerView rvSubArticles;

  /**
   * The argument order rvRecTags, rvNotSub, rvSubArticles must match the implementation, which
   * passes bindings[1], [2] and [3] in that order.
   */
  protected FragmentNavigationSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecTags,
      RecyclerView rvNotSub,
      RecyclerView rvSubArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecTags = rvRecTags;
    this.rvNotSub = rvNotSub;
    this.rvSubArticles = rvSubArticles;
  }

  @NonNull
  public static FragmentNavigationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to the inflated views.
    return ViewDataBinding.<FragmentNavigationSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_navigation_subscription, root, attachToRoot, component);
  }

  public static FragmentNavigationSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_navigation_subscription.
    return (FragmentNavigationSubscriptionBinding)bind(component, view, R.layout.fragment_navigation_subscription);
  }
}
