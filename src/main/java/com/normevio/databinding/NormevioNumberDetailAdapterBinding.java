/*
 * Typed holder for the item_normevio_number_detail list item and its itemViewModel variable; the
 * only view exposed as a public field is the root rlItem. NormevioNumberDetailAdapterBindingImpl
 * implements the setter and binds the image, three texts, a selected state and a click on rlItem.
 * inflate creates the item from the layout and bind wraps an existing view, and both use the
 * default component when none is given.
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
import android.widget.RelativeLayout;
import com.normevio.R;
import com.normevio.viewmodel.NormevioNumberDetailItemViewModel;

/**
 * Binding of item_normevio_number_detail (variable itemViewModel: NormevioNumberDetailItemViewModel).
 */
public abstract class NormevioNumberDetailAdapterBinding extends ViewDataBinding {
  /**
   * Root of the item, at index 0 in the mapped views. Its click is routed to the model.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Null until setItemViewModel runs. getItemViewModel returns it unchanged.
   */
  @Bindable
  protected NormevioNumberDetailItemViewModel mItemViewModel;

  protected NormevioNumberDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
  }

  /**
   * The subclass stores the model, sets bit 0x20 and requests a rebind.
   */
  public abstract void setItemViewModel(@Nullable NormevioNumberDetailItemViewModel itemViewModel);

  @Nullable
  public NormevioNumberDetailItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static NormevioNumberDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormevioNumberDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides the inflated tree and makes the cast to this type hold.
    return ViewDataBinding.<NormevioNumberDetailAdapterBinding>inflateInternal(inflater, R.layout.item_normevio_number_detail, root, attachToRoot, component);
  }

  public static NormevioNumberDetailAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormevioNumberDetailAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormevioNumberDetailAdapterBinding)bind(component, view, R.layout.item_normevio_number_detail);
  }
}
