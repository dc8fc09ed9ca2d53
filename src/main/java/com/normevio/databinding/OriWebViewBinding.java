/*
 * Abstract binding for the actiview_ori_webview layout. It exposes only the WebView and keeps an
 * OriWebViewViewModel that the concrete subclass binds. The static inflate and bind factories hand
 * the layout id to ViewDataBinding, which creates that subclass.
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
import com.normevio.viewmodel.OriWebViewViewModel;
import android.webkit.WebView;

/**
 * Binding of actiview_ori_webview (variable viewModel: OriWebViewViewModel).
 */
public abstract class OriWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, or null before one is set.
   */
  @Bindable
  protected OriWebViewViewModel mViewModel;

  /**
   * The subclass finds the WebView by id and passes it here, where it becomes the public final
   * field.
   */
  protected OriWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable OriWebViewViewModel viewModel);

  @Nullable
  public OriWebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OriWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OriWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<OriWebViewBinding>inflateInternal(inflater, R.layout.actiview_ori_webview, root, attachToRoot, component);
  }

  public static OriWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OriWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id picks the binding class.
    return (OriWebViewBinding)bind(component, view, R.layout.actiview_ori_webview);
  }
}
