/*
 * Declares the binding for the activity_order_conference screen: an included loading layout
 * binding, two recycler views and the order conference detail view model. The inflate and bind
 * factories resolve that layout id and return the concrete binding. That binding supplies these
 * references and implements setViewModel, while getViewModel returns the last view model set, or
 * null before any call.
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
import com.normevio.viewmodel.OrderConferenceDetailViewModel;
import android.support.v7.widget.RecyclerView;
import com.normevio.base.databinding.LayoutViewLoadingBinding;

/**
 * Binding of activity_order_conference (variable viewModel: OrderConferenceDetailViewModel).
 */
public abstract class OrderConferenceDetailDataBinding extends ViewDataBinding {
  /**
   * Binding of the included loading layout; the subclass hands it the view model and runs its
   * pending bindings at the end of its own.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclLoading;

  @NonNull
  public final RecyclerView rlCanHui;

  @NonNull
  public final RecyclerView rlEnroll;

  /**
   * Set by the subclass's setViewModel and read again when the back click arrives.
   */
  @Bindable
  protected OrderConferenceDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of view model observables the subclass watches; the three
   * references are taken from its binding slots.
   */
  protected OrderConferenceDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutViewLoadingBinding iclLoading, RecyclerView rlCanHui, RecyclerView rlEnroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclLoading = iclLoading;
    this.rlCanHui = rlCanHui;
    this.rlEnroll = rlEnroll;
  }

  public abstract void setViewModel(@Nullable OrderConferenceDetailViewModel viewModel);

  @Nullable
  public OrderConferenceDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderConferenceDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderConferenceDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderConferenceDetailDataBinding>inflateInternal(inflater, R.layout.activity_order_conference, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the cast in the other overload needs the view to be the root of an
   * activity_order_conference layout.
   */
  public static OrderConferenceDetailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConferenceDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderConferenceDetailDataBinding)bind(component, view, R.layout.activity_order_conference);
  }
}
