/*
 * Declares the abstract binding for the activity_normevio_number_details layout. It exposes the
 * scroll view and four included sub-layout bindings as final fields and holds the bindable view
 * model. Static inflate and bind methods are the entry points, and the overloads without a
 * component pass DataBindingUtil's default component before delegating to ViewDataBinding with
 * this layout's resource id. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.normevio.R;
import com.normevio.databinding.LayoutNumberDetailsContentBinding;
import com.normevio.databinding.LayoutNumberDetailsContentHeaderBinding;
import com.normevio.databinding.LayoutNumberDetailsHeaderBinding;
import com.normevio.databinding.LayoutNumberDetailsStatusBinding;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Binding of activity_normevio_number_details (variable viewModel: NormevioNumberDetailsViewModel).
 */
public abstract class NormevioNumberDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final LayoutNumberDetailsStatusBinding iclStatus;

  @NonNull
  public final LayoutNumberDetailsHeaderBinding iclHeader;

  @NonNull
  public final LayoutNumberDetailsContentHeaderBinding iclContentHeader;

  @NonNull
  public final LayoutNumberDetailsContentBinding iclContent;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected NormevioNumberDetailsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the subclass passes 4, one
   * per included binding.
   */
  protected NormevioNumberDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsvScrollView,
      LayoutNumberDetailsStatusBinding iclStatus,
      LayoutNumberDetailsHeaderBinding iclHeader,
      LayoutNumberDetailsContentHeaderBinding iclContentHeader,
      LayoutNumberDetailsContentBinding iclContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvScrollView = nsvScrollView;
    this.iclStatus = iclStatus;
    this.iclHeader = iclHeader;
    this.iclContentHeader = iclContentHeader;
    this.iclContent = iclContent;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable NormevioNumberDetailsViewModel viewModel);

  @Nullable
  public NormevioNumberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NormevioNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormevioNumberDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns it typed as this binding; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<NormevioNumberDetailsActivityBinding>inflateInternal(inflater, R.layout.activity_normevio_number_details, root, attachToRoot, component);
  }

  public static NormevioNumberDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormevioNumberDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, passing the layout id so the binding built matches
    // this layout.
    return (NormevioNumberDetailsActivityBinding)bind(component, view, R.layout.activity_normevio_number_details);
  }
}
