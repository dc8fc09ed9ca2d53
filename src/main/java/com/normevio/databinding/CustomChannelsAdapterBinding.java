/*
 * Declares the typed handle for the custom_channels_item layout. It exposes the layout's text view
 * and stores one view-model variable, and a concrete subclass does the binding work. Callers get
 * an instance by inflating the layout with inflate or by wrapping an already inflated view with
 * bind. Both routes end in the base class lookup for that layout id.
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
 * Binding of custom_channels_item (variable customChannelsItemViewModel: CustomChannelsItemViewModel).
 */
public abstract class CustomChannelsAdapterBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass located, so it refers to that one text
   * view for the binding's life.
   */
  @NonNull
  public final android.widget.TextView tvChannelsName;

  @Bindable
  protected com.normevio.viewmodel.CustomChannelsItemViewModel mCustomChannelsItemViewModel;

  protected CustomChannelsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvChannelsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannelsName = tvChannelsName;
  }

  /**
   * Implementations store the model and schedule a rebind. The getter below returns whatever was
   * last stored, which may be null.
   */
  public abstract void setCustomChannelsItemViewModel(@Nullable com.normevio.viewmodel.CustomChannelsItemViewModel customChannelsItemViewModel);

  @Nullable
  public com.normevio.viewmodel.CustomChannelsItemViewModel getCustomChannelsItemViewModel() {
    return mCustomChannelsItemViewModel;
  }

  @NonNull
  public static CustomChannelsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller that needs another component must use
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChannelsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomChannelsAdapterBinding>inflateInternal(inflater, R.layout.custom_channels_item, root, attachToRoot, component);
  }

  public static CustomChannelsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChannelsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated custom_channels_item.
    return (CustomChannelsAdapterBinding)bind(component, view, R.layout.custom_channels_item);
  }
}
