/*
 * Typed holder for a list item built from the item_normevio_number layout. It exposes an image, a
 * title, a tag flow layout and the root LinearLayout, plus the itemViewModel variable.
 * NormevioNumberAdapterBindingImpl fills these fields and implements the setter. inflate creates a
 * new item view from the layout and bind wraps an existing one, and both fall back to the default
 * binding component.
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
 * Binding of item_normevio_number (variable itemViewModel: NormevioNumberItemViewModel).
 */
public abstract class NormevioNumberAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  /**
   * Root view of the item, at index 0 in the mapped bindings.
   */
  @NonNull
  public final android.widget.LinearLayout newItem;

  /**
   * No expression in this binding writes to it. It is located by its id.
   */
  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setItemViewModel is called, and returned as is by getItemViewModel.
   */
  @Bindable
  protected com.normevio.viewmodel.NormevioNumberItemViewModel mItemViewModel;

  /**
   * The arguments come in the order ivImage, newItem, tgArticleTag, tvTitle, which is not the
   * index order of the mapped views. The subclass passes indexes 2, 0, 3 and 1.
   */
  protected NormevioNumberAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.LinearLayout newItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.newItem = newItem;
    this.tgArticleTag = tgArticleTag;
    this.tvTitle = tvTitle;
  }

  /**
   * NormevioNumberAdapterBindingImpl stores the model, sets bit 0x4 and requests a rebind.
   */
  public abstract void setItemViewModel(@Nullable com.normevio.viewmodel.NormevioNumberItemViewModel itemViewModel);

  @Nullable
  public com.normevio.viewmodel.NormevioNumberItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static NormevioNumberAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormevioNumberAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides the view tree and makes the cast to this type hold.
    return ViewDataBinding.<NormevioNumberAdapterBinding>inflateInternal(inflater, R.layout.item_normevio_number, root, attachToRoot, component);
  }

  public static NormevioNumberAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormevioNumberAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormevioNumberAdapterBinding)bind(component, view, R.layout.item_normevio_number);
  }
}
