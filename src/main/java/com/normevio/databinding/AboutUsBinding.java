/*
 * Abstract data-binding base for the activity_about_us layout: it stores the one bindable
 * AboutUsViewModel and provides static inflate and bind factories that resolve to
 * R.layout.activity_about_us. The concrete subclass implements setViewModel and performs the view
 * updates.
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
import com.normevio.viewmodel.AboutUsViewModel;

/**
 * Binding of activity_about_us (variable viewModel: AboutUsViewModel).
 */
public abstract class AboutUsBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected AboutUsViewModel mViewModel;

  protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers without a custom DataBindingComponent
    // share the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_about_us and creates its binding in one step; when attachToRoot is true
    // the inflated views are added to root.
    return ViewDataBinding.<AboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  public static AboutUsBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to AboutUsBinding because this overload is tied to the activity_about_us
    // layout id.
    return (AboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
