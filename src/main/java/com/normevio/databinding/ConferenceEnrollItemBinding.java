/*
 * Declares the binding type for the item_conference_enroll layout, holding its one view model
 * variable and offering static factories. inflate inflates that layout, and bind attaches to an
 * existing view of it. The shorter overloads pass the default DataBindingComponent to the ones
 * that take an explicit component, which delegate to ViewDataBinding. A concrete subclass supplies
 * setViewModel and the view updates.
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
import com.normevio.viewmodel.ConferenceEnrollItemViewModel;

/**
 * Binding of item_conference_enroll (variable viewModel: ConferenceEnrollItemViewModel).
 */
public abstract class ConferenceEnrollItemBinding extends ViewDataBinding {
  @Bindable
  protected ConferenceEnrollItemViewModel mViewModel;

  protected ConferenceEnrollItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConferenceEnrollItemViewModel viewModel);

  @Nullable
  public ConferenceEnrollItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConferenceEnrollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceEnrollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConferenceEnrollItemBinding>inflateInternal(inflater, R.layout.item_conference_enroll, root, attachToRoot, component);
  }

  public static ConferenceEnrollItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceEnrollItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_conference_enroll, since bind resolves the
    // binding class from that layout id.
    return (ConferenceEnrollItemBinding)bind(component, view, R.layout.item_conference_enroll);
  }
}
