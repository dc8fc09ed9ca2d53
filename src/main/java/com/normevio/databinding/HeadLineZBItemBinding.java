/*
 * Declares the binding for the item_headline_zb_list layout. It exposes the row's ripple container
 * and tag flow layout as fields and holds one bindable item view model. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which creates the concrete binding. The
 * view-model setter is abstract, so the subclass decides how assigning it marks views for refresh.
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
 * Binding of item_headline_zb_list (variable headLineListItemZBViewModel: HeadLineListItemZBViewModel).
 */
public abstract class HeadLineZBItemBinding extends ViewDataBinding {
  @NonNull
  public final com.normevio.common.view.RippleViewLinearLayout rvllItem;

  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  /**
   * Holds the current item view model and may be null. The getter returns it as is, and only the
   * subclass setter assigns it.
   */
  @Bindable
  protected com.normevio.viewmodel.HeadLineListItemZBViewModel mHeadLineListItemZBViewModel;

  protected HeadLineZBItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.common.view.RippleViewLinearLayout rvllItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvllItem = rvllItem;
    this.tgArticleTag = tgArticleTag;
  }

  public abstract void setHeadLineListItemZBViewModel(@Nullable com.normevio.viewmodel.HeadLineListItemZBViewModel headLineListItemZBViewModel);

  @Nullable
  public com.normevio.viewmodel.HeadLineListItemZBViewModel getHeadLineListItemZBViewModel() {
    return mHeadLineListItemZBViewModel;
  }

  @NonNull
  public static HeadLineZBItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers that have no component of their own
    // share the same adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLineZBItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with this layout id, so the returned object is the
    // concrete binding for item_headline_zb_list rather than a bare view.
    return ViewDataBinding.<HeadLineZBItemBinding>inflateInternal(inflater, R.layout.item_headline_zb_list, root, attachToRoot, component);
  }

  public static HeadLineZBItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLineZBItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by the same layout id and narrows the result to this type.
    return (HeadLineZBItemBinding)bind(component, view, R.layout.item_headline_zb_list);
  }
}
