/*
 * Declares the binding for activity_rule_webview. It exposes the ProgressWebView and holds the
 * RuleWebViewViewModel that the concrete subclass applies to the layout. The static inflate and
 * bind methods inflate that layout or attach a binding to an existing root. Their shorter
 * overloads use DataBindingUtil's default component.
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
import com.normevio.viewmodel.RuleWebViewViewModel;
import com.normevio.widget.ProgressWebView;

/**
 * Binding of activity_rule_webview (variable viewModel: RuleWebViewViewModel).
 */
public abstract class RuleWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWebView webView;

  /**
   * Only the subclass setter writes this field, and it notifies BR.viewModel afterwards.
   */
  @Bindable
  protected RuleWebViewViewModel mViewModel;

  /**
   * The single view argument is the web view, which the subclass takes from mapped slot 4.
   */
  protected RuleWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RuleWebViewViewModel viewModel);

  @Nullable
  public RuleWebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RuleWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_rule_webview and returns its binding typed as this class.
    return ViewDataBinding.<RuleWebViewBinding>inflateInternal(inflater, R.layout.activity_rule_webview, root, attachToRoot, component);
  }

  public static RuleWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view as the root of activity_rule_webview. The cast
    // relies on the view coming from that layout.
    return (RuleWebViewBinding)bind(component, view, R.layout.activity_rule_webview);
  }
}
