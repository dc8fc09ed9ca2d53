/*
 * Gives typed access to the root layout and name view of item_news_trade and to its
 * NewsTradeItemViewModel variable. The static factories either inflate that layout or attach to a
 * view already inflated from it, handing the layout id to the base class. The subclass provides
 * setViewModel and the rebinding.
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
 * Binding of item_news_trade (variable viewModel: NewsTradeItemViewModel).
 */
public abstract class NewsTaskAdapterBinding extends ViewDataBinding {
  /**
   * Root of the item, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout llNewTradeItemRoot;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The view model last passed to setViewModel, which may be null; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected com.normevio.viewmodel.NewsTradeItemViewModel mViewModel;

  /**
   * Stores the two views passed in by the subclass; the local field count sets how many
   * observables the base class may watch.
   */
  protected NewsTaskAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llNewTradeItemRoot,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewTradeItemRoot = llNewTradeItemRoot;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.NewsTradeItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.NewsTradeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsTaskAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsTaskAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_news_trade under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<NewsTaskAdapterBinding>inflateInternal(inflater, R.layout.item_news_trade, root, attachToRoot, component);
  }

  public static NewsTaskAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsTaskAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from item_news_trade.
    return (NewsTaskAdapterBinding)bind(component, view, R.layout.item_news_trade);
  }
}
