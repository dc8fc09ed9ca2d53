/*
 * Abstract binding for the activity_personal_info layout. It exposes no views, because the
 * concrete subclass holds every bound view privately, and keeps only the PersonalInfoViewModel.
 * The static inflate and bind factories give the layout id to ViewDataBinding, which creates that
 * subclass.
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
import com.normevio.viewmodel.PersonalInfoViewModel;

/**
 * Binding of activity_personal_info (variable viewModel: PersonalInfoViewModel).
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel returns it, or null before one is set.
   */
  @Bindable
  protected PersonalInfoViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass listens to.
   */
  protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PersonalInfoViewModel viewModel);

  @Nullable
  public PersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; the view joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<PersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  public static PersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the layout id decides which binding class is built.
    return (PersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
