/*
 * Gives typed access to the single RecyclerView of the fragment_corp_detail_tab layout and creates
 * instances from it. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding to
 * build the concrete binding.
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
 * Binding of fragment_corp_detail_tab (no variables).
 */
public abstract class FragmentCorpDetailTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the implementation passes
   * 0.
   */
  protected FragmentCorpDetailTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentCorpDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCorpDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for the new views;
    // attachToRoot decides whether they are added to root.
    return ViewDataBinding.<FragmentCorpDetailTabBinding>inflateInternal(inflater, R.layout.fragment_corp_detail_tab, root, attachToRoot, component);
  }

  public static FragmentCorpDetailTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCorpDetailTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_corp_detail_tab, since the
    // layout id selects the binding class.
    return (FragmentCorpDetailTabBinding)bind(component, view, R.layout.fragment_corp_detail_tab);
  }
}
