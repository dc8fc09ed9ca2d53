/*
 * Abstract binding base for activity_account_logout: it exposes the flContent FrameLayout, holds
 * the bindable AccountLogoutViewModel and offers static inflate and bind factories tied to
 * R.layout.activity_account_logout; the concrete subclass handles the back click.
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
import android.widget.FrameLayout;

import com.normevio.R;
import com.normevio.viewmodel.AccountLogoutViewModel;

/**
 * Binding of activity_account_logout (variable viewModel: AccountLogoutViewModel).
 */
public abstract class AccountLogoutBinding extends ViewDataBinding {
  /**
   * Filled from bindings[3] by the concrete subclass; it is the only view of this layout exposed
   * to callers.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Stays null until setViewModel is called; the subclass's click handler reads it at click time.
   */
  @Bindable
  protected AccountLogoutViewModel mViewModel;

  protected AccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  public abstract void setViewModel(@Nullable AccountLogoutViewModel viewModel);

  @Nullable
  public AccountLogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_account_logout and creates its binding; root and attachToRoot control
    // whether the views are added to a parent.
    return ViewDataBinding.<AccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, root, attachToRoot, component);
  }

  public static AccountLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because this overload is tied to the activity_account_logout layout id.
    return (AccountLogoutBinding)bind(component, view, R.layout.activity_account_logout);
  }
}
