/*
 * Gives typed access to the sub navigation LinearLayout and the RecyclerView of
 * fragment_headline_subnav and creates instances from that layout. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads with
 * a component, which pass the layout id to ViewDataBinding.
 */
package com.normevio.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;

/**
 * Binding of fragment_headline_subnav (no variables): the sub channels llSubNav above the list rvList.
 */
public abstract class FragmentHeadlineSubNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubNav;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The argument order llSubNav then rvList must match the implementation, which casts bindings[1]
   * and bindings[2] into these slots.
   */
  protected FragmentHeadlineSubNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSubNav,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubNav = llSubNav;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentHeadlineSubNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeadlineSubNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to the inflated views.
    return ViewDataBinding.<FragmentHeadlineSubNavBinding>inflateInternal(inflater, R.layout.fragment_headline_subnav, root, attachToRoot, component);
  }

  public static FragmentHeadlineSubNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadlineSubNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_headline_subnav.
    return (FragmentHeadlineSubNavBinding)bind(component, view, R.layout.fragment_headline_subnav);
  }
}
