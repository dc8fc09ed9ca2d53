/*
 * Typed binding for the item_my_report layout. It exposes llFindItem and keeps a
 * MyReportItemViewModel in mViewModel. The subclass implements setViewModel and supplies the view.
 * The inflate and bind factories pass the item_my_report layout id to ViewDataBinding and return
 * the binding mapped to it.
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
import com.normevio.viewmodel.MyReportItemViewModel;

/**
 * Binding of item_my_report (variable viewModel: MyReportItemViewModel).
 */
public abstract class ItemMyReportBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 0, the root view, so it is the same object as that
   * subclass's bound root.
   */
  @NonNull
  public final View llFindItem;

  /**
   * Null until setViewModel is called. While null, the subclass's binding pass writes null texts.
   */
  @Bindable
  protected MyReportItemViewModel mViewModel;

  /**
   * Two-step construction: the base class stores the component, root and local field count, then
   * this class keeps the supplied view.
   */
  protected ItemMyReportBinding(Object _bindingComponent, View _root, int _localFieldCount, View llFindItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindItem = llFindItem;
  }

  public abstract void setViewModel(@Nullable MyReportItemViewModel viewModel);

  @Nullable
  public MyReportItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML to inflate and the binding class returned for it.
    return ViewDataBinding.<ItemMyReportBinding>inflateInternal(inflater, R.layout.item_my_report, root, attachToRoot, component);
  }

  public static ItemMyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyReportBinding)bind(component, view, R.layout.item_my_report);
  }
}
