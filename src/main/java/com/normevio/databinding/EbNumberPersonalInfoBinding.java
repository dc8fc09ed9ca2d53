/*
 * Declares the binding for the activity_ebnumber_personal_info layout. It exposes the included
 * loading layout's binding as iclEbfollowLoading and holds an EbNumberPersonalInfoViewModel that
 * callers attach through the abstract setViewModel. The static inflate and bind factories resolve
 * the concrete binding from that layout id.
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
import com.normevio.viewmodel.EbNumberPersonalInfoViewModel;

/**
 * Binding of activity_ebnumber_personal_info (variable viewModel: EbNumberPersonalInfoViewModel).
 */
public abstract class EbNumberPersonalInfoBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes this in from its binding slots. The implementation forwards
   * invalidation, the lifecycle owner and the view model to it.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclEbfollowLoading;

  /**
   * The getter returns null until setViewModel has been called.
   */
  @Bindable
  protected EbNumberPersonalInfoViewModel mViewModel;

  protected EbNumberPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutViewLoadingBinding iclEbfollowLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclEbfollowLoading = iclEbfollowLoading;
  }

  /**
   * The implementation stores the value in mViewModel, marks it dirty, raises BR.viewModel and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable EbNumberPersonalInfoViewModel viewModel);

  @Nullable
  public EbNumberPersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EbNumberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EbNumberPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EbNumberPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_ebnumber_personal_info, root, attachToRoot, component);
  }

  public static EbNumberPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EbNumberPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EbNumberPersonalInfoBinding)bind(component, view, R.layout.activity_ebnumber_personal_info);
  }
}
