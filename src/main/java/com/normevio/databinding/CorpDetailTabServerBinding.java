/*
 * Declares the typed handle for the item_corp_detail_tab_server layout. It exposes the root
 * LinearLayout as rvrlItem and holds the CorpDetailTabServerViewModel that the layout reads. The
 * static factories pass inflation or lookup to ViewDataBinding, which creates the concrete
 * subclass. That subclass fills the field through the protected constructor and implements
 * setViewModel.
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
import com.normevio.viewmodel.CorpDetailTabServerViewModel;

/**
 * Binding of item_corp_detail_tab_server (variable viewModel: CorpDetailTabServerViewModel).
 */
public abstract class CorpDetailTabServerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rvrlItem;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected CorpDetailTabServerViewModel mViewModel;

  protected CorpDetailTabServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rvrlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvrlItem = rvrlItem;
  }

  public abstract void setViewModel(@Nullable CorpDetailTabServerViewModel viewModel);

  @Nullable
  public CorpDetailTabServerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the app-wide default binding component. The overload with an explicit component
   * is deprecated.
   */
  @NonNull
  public static CorpDetailTabServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CorpDetailTabServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CorpDetailTabServerBinding>inflateInternal(inflater, R.layout.item_corp_detail_tab_server, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static CorpDetailTabServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorpDetailTabServerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorpDetailTabServerBinding)bind(component, view, R.layout.item_corp_detail_tab_server);
  }
}
