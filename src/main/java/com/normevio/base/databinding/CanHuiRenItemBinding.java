/*
 * Abstract binding for the item_canhuiren layout: it holds the root RelativeLayout, the two text
 * views and the bound CanHuiRenItemViewModel. Every inflate overload ends in inflateInternal with
 * R.layout.item_canhuiren, and bind wraps a view already inflated from that layout. The short
 * forms fill in the default binding component. A subclass supplies setViewModel and must store the
 * model in mViewModel so that getViewModel returns it.
 */
package com.normevio.base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.base.R;
import com.normevio.base.viewmodel.CanHuiRenItemViewModel;

public abstract class CanHuiRenItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llRoom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Marked Bindable so setting it can be announced under BR.viewModel. It stays null until
   * setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected CanHuiRenItemViewModel mViewModel;

  /**
   * Receives views the subclass has already located; the field count tells the base class how many
   * observable slots to track.
   */
  protected CanHuiRenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llRoom, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoom = llRoom;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setViewModel(@Nullable CanHuiRenItemViewModel viewModel);

  @Nullable
  public CanHuiRenItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CanHuiRenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CanHuiRenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent passed, the layout is inflated detached, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static CanHuiRenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CanHuiRenItemBinding>inflateInternal(inflater, R.layout.item_canhuiren, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CanHuiRenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanHuiRenItemBinding>inflateInternal(inflater, R.layout.item_canhuiren, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view using the default binding component.
   */
  public static CanHuiRenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanHuiRenItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CanHuiRenItemBinding)bind(component, view, R.layout.item_canhuiren);
  }
}
