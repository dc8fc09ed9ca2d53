/*
 * Declares the typed handle for the item_headline_news layout: the ripple root, the tag flow
 * layout and the HeadLineListItemViewModel1 variable slot. Static inflate and bind pass
 * R.layout.item_headline_news to ViewDataBinding, which builds the concrete subclass that fills
 * these fields and implements the setter. The short overloads use DataBindingUtil's default
 * component.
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
 * Binding of item_headline_news (variable headLineListItemViewModel: HeadLineListItemViewModel1).
 */
public abstract class HeadLineNewItemBinding1 extends ViewDataBinding {
  /**
   * The root view of the layout; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final com.normevio.common.view.RippleViewRelativeLayout rvrlItem;

  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  /**
   * Null until the subclass setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected com.normevio.viewmodel.HeadLineListItemViewModel1 mHeadLineListItemViewModel;

  /**
   * The subclass passes 6 for _localFieldCount, one slot per observable it registers on the model.
   */
  protected HeadLineNewItemBinding1(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.common.view.RippleViewRelativeLayout rvrlItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvrlItem = rvrlItem;
    this.tgArticleTag = tgArticleTag;
  }

  public abstract void setHeadLineListItemViewModel(@Nullable com.normevio.viewmodel.HeadLineListItemViewModel1 headLineListItemViewModel);

  @Nullable
  public com.normevio.viewmodel.HeadLineListItemViewModel1 getHeadLineListItemViewModel() {
    return mHeadLineListItemViewModel;
  }

  @NonNull
  public static HeadLineNewItemBinding1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLineNewItemBinding1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadLineNewItemBinding1>inflateInternal(inflater, R.layout.item_headline_news, root, attachToRoot, component);
  }

  /**
   * Wraps an existing item_headline_news view tree rather than inflating a new one.
   */
  public static HeadLineNewItemBinding1 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLineNewItemBinding1 bind(@NonNull View view, @Nullable Object component) {
    return (HeadLineNewItemBinding1)bind(component, view, R.layout.item_headline_news);
  }
}
