/*
 * Declares the binding type for activity_contact_us, exposing its content web view and holding a
 * ContactUsViewModel variable. Static inflate and bind factories build instances from the layout
 * or an existing view, passing the default DataBindingComponent when none is given.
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
import com.normevio.viewmodel.ContactUsViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding of activity_contact_us (variable viewModel: ContactUsViewModel).
 */
public abstract class ContactUsBinding extends ViewDataBinding {
  /**
   * The WebView type comes from com.tencent.smtt.sdk, not android.webkit, so callers use that
   * SDK's API on it.
   */
  @NonNull
  public final WebView wvContent;

  @Bindable
  protected ContactUsViewModel mViewModel;

  protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  public static ContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_contact_us.
    return (ContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
