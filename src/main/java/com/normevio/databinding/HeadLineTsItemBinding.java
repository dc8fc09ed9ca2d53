/*
 * Declares the typed binding for the item_headline_ts_list layout. It exposes two views by field,
 * rvllItem and tgArticleTag, and keeps the current HeadLineItemTsViewModel. Static inflate and
 * bind methods are the entry points. The overloads without a component fetch DataBindingUtil's
 * default component and pass it on. The component overloads hand this layout id to the
 * ViewDataBinding library and cast its result to this type.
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
 * Binding of item_headline_ts_list (variable headLineListItemViewModel: HeadLineItemTsViewModel).
 */
public abstract class HeadLineTsItemBinding extends ViewDataBinding {
  /**
   * Root view of the item; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final com.normevio.common.view.RippleViewLinearLayout rvllItem;

  /**
   * Tag flow view taken from binding slot 4, which the subclass locates by its view id.
   */
  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  @Bindable
  protected com.normevio.viewmodel.HeadLineItemTsViewModel mHeadLineListItemViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may watch; the views arrive
   * already located.
   */
  protected HeadLineTsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.common.view.RippleViewLinearLayout rvllItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvllItem = rvllItem;
    this.tgArticleTag = tgArticleTag;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and blanks the bound
   * values on the next pass.
   */
  public abstract void setHeadLineListItemViewModel(@Nullable com.normevio.viewmodel.HeadLineItemTsViewModel headLineListItemViewModel);

  /**
   * Returns whatever the setter last stored, or null before any call.
   */
  @Nullable
  public com.normevio.viewmodel.HeadLineItemTsViewModel getHeadLineListItemViewModel() {
    return mHeadLineListItemViewModel;
  }

  @NonNull
  public static HeadLineTsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_headline_ts_list through inflateInternal; component supplies any custom binding
   * adapters.
   */
  @Deprecated
  @NonNull
  public static HeadLineTsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadLineTsItemBinding>inflateInternal(inflater, R.layout.item_headline_ts_list, root, attachToRoot, component);
  }

  public static HeadLineTsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLineTsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // item_headline_ts_list.
    return (HeadLineTsItemBinding)bind(component, view, R.layout.item_headline_ts_list);
  }
}
