/*
 * Gives typed access to the views of the activity_news_trade layout and to its viewModel variable,
 * and leaves the binding work to a subclass such as NewsTradeActivityBindingImpl. Callers get an
 * instance in one of two ways: inflate builds the view tree from the layout, and bind attaches to
 * a view tree that already exists. Both ways fall back to the default binding component when none
 * is passed.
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
 * Binding of activity_news_trade (variable viewModel: NewsTradeViewModel).
 */
public abstract class NewsTradeActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included loading layout, so that its variables and pending work can be driven
   * from this binding.
   */
  @NonNull
  public final com.normevio.base.databinding.LayoutViewLoadingBinding iclLoading;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvNewsTrade;

  @NonNull
  public final android.view.View vStatusBar;

  /**
   * Written by setViewModel in the subclass and returned unchanged by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected com.normevio.viewmodel.NewsTradeViewModel mViewModel;

  protected NewsTradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.base.databinding.LayoutViewLoadingBinding iclLoading,
      android.support.v7.widget.RecyclerView rvNewsTrade,
      android.view.View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclLoading = iclLoading;
    this.rvNewsTrade = rvNewsTrade;
    this.vStatusBar = vStatusBar;
  }

  /**
   * NewsTradeActivityBindingImpl stores the model, marks it dirty and requests a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.normevio.viewmodel.NewsTradeViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.NewsTradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsTradeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsTradeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which tree is inflated, and that is what lets the result
    // be cast to this type.
    return ViewDataBinding.<NewsTradeActivityBinding>inflateInternal(inflater, R.layout.activity_news_trade, root, attachToRoot, component);
  }

  public static NewsTradeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsTradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsTradeActivityBinding)bind(component, view, R.layout.activity_news_trade);
  }
}
