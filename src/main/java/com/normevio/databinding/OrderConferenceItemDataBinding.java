/*
 * Declares the binding for the item_order_conference row: a root layout, four text views and the
 * conference item view model. The inflate and bind factories resolve that layout id and return the
 * concrete binding. That binding supplies the view references and implements setViewModel, while
 * getViewModel returns the last value set, or null before any call.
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
 * Binding of item_order_conference (variable viewModel: OrderConferenceItemViewModel).
 */
public abstract class OrderConferenceItemDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llOrderRoot;

  @NonNull
  public final android.widget.TextView tvMeetingName;

  @NonNull
  public final android.widget.TextView tvMeetingTime;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvState;

  /**
   * Written by the concrete setViewModel and returned by getViewModel.
   */
  @Bindable
  protected com.normevio.viewmodel.OrderConferenceItemViewModel mViewModel;

  /**
   * View references come already cast from the layout's binding slots; _localFieldCount tells the
   * base class how many observables the concrete binding may track.
   */
  protected OrderConferenceItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llOrderRoot,
      android.widget.TextView tvMeetingName,
      android.widget.TextView tvMeetingTime,
      android.widget.TextView tvMoney,
      android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrderRoot = llOrderRoot;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.OrderConferenceItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.OrderConferenceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates item_order_conference with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning for root.
   */
  @NonNull
  public static OrderConferenceItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderConferenceItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderConferenceItemDataBinding>inflateInternal(inflater, R.layout.item_order_conference, root, attachToRoot, component);
  }

  public static OrderConferenceItemDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must be the root of an item_order_conference
   * layout; the one-argument overload supplies the default component.
   */
  @Deprecated
  public static OrderConferenceItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderConferenceItemDataBinding)bind(component, view, R.layout.item_order_conference);
  }
}
