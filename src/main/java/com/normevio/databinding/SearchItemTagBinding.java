/*
 * Declares the typed binding for the item_search_init_tag layout. Its static inflate and bind
 * methods produce an instance that exposes the root LinearLayout and holds the
 * SearchItemTagViewModel. A concrete subclass reads that model and writes it into the row's views.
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
import com.normevio.viewmodel.SearchItemTagViewModel;

/**
 * Binding of item_search_init_tag (variable viewModel: SearchItemTagViewModel).
 */
public abstract class SearchItemTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout viewRoot;

  @Bindable
  protected SearchItemTagViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable listener slots; the root
   * LinearLayout comes from the subclass's view mapping.
   */
  protected SearchItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRoot = viewRoot;
  }

  /**
   * Replacing the model is the trigger for rewriting the row; its fields are read again only when
   * the rebind runs.
   */
  public abstract void setViewModel(@Nullable SearchItemTagViewModel viewModel);

  @Nullable
  public SearchItemTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil as the default, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemTagBinding>inflateInternal(inflater, R.layout.item_search_init_tag, root, attachToRoot, component);
  }

  public static SearchItemTagBinding bind(@NonNull View view) {
    // Uses the default component, so a bound view gets the same adapters as an inflated one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemTagBinding)bind(component, view, R.layout.item_search_init_tag);
  }
}
