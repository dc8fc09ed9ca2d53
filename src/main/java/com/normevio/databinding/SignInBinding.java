/*
 * Holds the views of the activity_sign_in layout that code can reach, and the SignInViewModel they
 * show. The concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel so that a new model schedules a rebind. The static inflate and bind
 * methods are the entry points. Their short forms pass DataBindingUtil's default component to the
 * long forms, which hand the layout id R.layout.activity_sign_in to ViewDataBinding.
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
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.SignInViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding of activity_sign_in (variable viewModel: SignInViewModel).
 */
public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final WebView webview;

  /**
   * Last value given to setViewModel, returned unchanged by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the three views
   * arrive already located in the inflated tree.
   */
  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLottieAnimationView progress, View vStatusBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.vStatusBar = vStatusBar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  public static SignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind an existing view as activity_sign_in, then casts the result to
    // this type.
    return (SignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
