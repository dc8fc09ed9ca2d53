/*
 * Declares the typed binding for the number details content layout, exposing its rvList
 * RecyclerView and the viewModel variable. The static factories inflate
 * layout_number_details_content or bind an existing view from it, returning the concrete subclass
 * that implements setViewModel.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.normevio.R;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Binding of layout_number_details_content (variable viewModel: NormevioNumberDetailsViewModel).
 */
public abstract class LayoutNumberDetailsContentBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass located, then final for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView rvList;

  @Bindable
  protected NormevioNumberDetailsViewModel mViewModel;

  protected LayoutNumberDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public abstract void setViewModel(@Nullable NormevioNumberDetailsViewModel viewModel);

  @Nullable
  public NormevioNumberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static LayoutNumberDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNumberDetailsContentBinding>inflateInternal(inflater, R.layout.layout_number_details_content, root, attachToRoot, component);
  }

  public static LayoutNumberDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when the view came from layout_number_details_content.
   */
  @Deprecated
  public static LayoutNumberDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNumberDetailsContentBinding)bind(component, view, R.layout.layout_number_details_content);
  }
}
