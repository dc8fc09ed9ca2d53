/*
 * Abstract binding base for the item_account_logout row layout: it exposes the row's
 * ConstraintLayout and content TextView as public final fields, holds the bindable
 * AccountLogoutItemViewModel and offers static inflate and bind factories tied to
 * R.layout.item_account_logout.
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
 * Binding of item_account_logout (variable viewModel: AccountLogoutItemViewModel).
 */
public abstract class AccountLogoutAdapterBinding extends ViewDataBinding {
  /**
   * Filled once from bindings[0], the row root, by the concrete subclass's constructor.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clItem;

  /**
   * Filled once from bindings[1]; the subclass sets its text from viewModel.content.
   */
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Stays null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected com.normevio.viewmodel.AccountLogoutItemViewModel mViewModel;

  protected AccountLogoutAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clItem,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.AccountLogoutItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.AccountLogoutItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountLogoutAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so adapters creating rows need no custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountLogoutAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and its binding together; attachToRoot is normally false for list
    // rows whose parent adds them later.
    return ViewDataBinding.<AccountLogoutAdapterBinding>inflateInternal(inflater, R.layout.item_account_logout, root, attachToRoot, component);
  }

  public static AccountLogoutAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLogoutAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because this overload is tied to the item_account_logout layout id.
    return (AccountLogoutAdapterBinding)bind(component, view, R.layout.item_account_logout);
  }
}
