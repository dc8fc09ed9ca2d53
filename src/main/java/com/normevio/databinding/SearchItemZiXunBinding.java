/*
 * Declares the typed binding for the item_search_init_zixun layout. Its inflate and bind factories
 * return an instance that exposes the root LinearLayout and holds the SearchItemZiXunViewModel. A
 * concrete subclass writes the values held in that model into the views.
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
import android.widget.LinearLayout;
import com.normevio.R;
import com.normevio.viewmodel.SearchItemZiXunViewModel;

/**
 * Binding of item_search_init_zixun (variable viewModel: SearchItemZiXunViewModel).
 */
public abstract class SearchItemZiXunBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout viewRoot;

  @Bindable
  protected SearchItemZiXunViewModel mViewModel;

  /**
   * The slot count tells the base class how many observable fields may be watched; the root
   * LinearLayout is supplied by the subclass after mapping.
   */
  protected SearchItemZiXunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRoot = viewRoot;
  }

  /**
   * Setting a model causes the views to be refreshed from it on the next rebind, not immediately.
   */
  public abstract void setViewModel(@Nullable SearchItemZiXunViewModel viewModel);

  @Nullable
  public SearchItemZiXunViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemZiXunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemZiXunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds, so the result matches this
    // type.
    return ViewDataBinding.<SearchItemZiXunBinding>inflateInternal(inflater, R.layout.item_search_init_zixun, root, attachToRoot, component);
  }

  public static SearchItemZiXunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemZiXunBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemZiXunBinding)bind(component, view, R.layout.item_search_init_zixun);
  }
}
