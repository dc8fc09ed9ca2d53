/*
 * Declares the typed handle for the item_headline_normevio layout: avatar and icon images, the
 * ripple root, the tag flow layout, the name TextView and the HeadLineItemNormevioNumberViewModel
 * variable slot. inflate and bind pass R.layout.item_headline_normevio to ViewDataBinding, which
 * builds the concrete subclass that fills these fields and implements the setter. The overloads
 * without a component fall back to DataBindingUtil's default component.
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
 * Binding of item_headline_normevio (variable headLineListItemViewModel: HeadLineItemNormevioNumberViewModel).
 */
public abstract class HeadLineNormevioNumberItemBinding extends ViewDataBinding {
  /**
   * Filled from the model's avatar field in the subclass; ivIcon, by contrast, gets no bound value
   * there.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * The root view; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final com.normevio.common.view.RippleViewLinearLayout rvllItem;

  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Null until the subclass setter runs; getHeadLineListItemViewModel returns it unchanged.
   */
  @Bindable
  protected com.normevio.viewmodel.HeadLineItemNormevioNumberViewModel mHeadLineListItemViewModel;

  /**
   * Views arrive in declaration order. The subclass passes 8 for _localFieldCount, one slot per
   * observable it registers on the model.
   */
  protected HeadLineNormevioNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivIcon,
      com.normevio.common.view.RippleViewLinearLayout rvllItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rvllItem = rvllItem;
    this.tgArticleTag = tgArticleTag;
    this.tvName = tvName;
  }

  public abstract void setHeadLineListItemViewModel(@Nullable com.normevio.viewmodel.HeadLineItemNormevioNumberViewModel headLineListItemViewModel);

  @Nullable
  public com.normevio.viewmodel.HeadLineItemNormevioNumberViewModel getHeadLineListItemViewModel() {
    return mHeadLineListItemViewModel;
  }

  @NonNull
  public static HeadLineNormevioNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLineNormevioNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadLineNormevioNumberItemBinding>inflateInternal(inflater, R.layout.item_headline_normevio, root, attachToRoot, component);
  }

  /**
   * Wraps an existing item_headline_normevio view tree rather than inflating a new one.
   */
  public static HeadLineNormevioNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLineNormevioNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadLineNormevioNumberItemBinding)bind(component, view, R.layout.item_headline_normevio);
  }
}
