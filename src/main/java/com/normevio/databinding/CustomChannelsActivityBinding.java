/*
 * Declares the typed handle for the activity_custom_channels2 layout. It exposes the rvCustom
 * RecyclerView and holds the CustomChannelsViewModel that the layout reads. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills rvCustom through the protected constructor and implements the setter.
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
 * Binding of activity_custom_channels2 (variable customChannelsViewModel: CustomChannelsViewModel).
 */
public abstract class CustomChannelsActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvCustom;

  /**
   * Only the subclass setter writes this; it is null until a model is set.
   */
  @Bindable
  protected com.normevio.viewmodel.CustomChannelsViewModel mCustomChannelsViewModel;

  /**
   * _localFieldCount is passed straight on to ViewDataBinding before the view is stored.
   */
  protected CustomChannelsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustom = rvCustom;
  }

  public abstract void setCustomChannelsViewModel(@Nullable com.normevio.viewmodel.CustomChannelsViewModel customChannelsViewModel);

  @Nullable
  public com.normevio.viewmodel.CustomChannelsViewModel getCustomChannelsViewModel() {
    return mCustomChannelsViewModel;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static CustomChannelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChannelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomChannelsActivityBinding>inflateInternal(inflater, R.layout.activity_custom_channels2, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_custom_channels2; the result is cast to this type.
   */
  public static CustomChannelsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChannelsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomChannelsActivityBinding)bind(component, view, R.layout.activity_custom_channels2);
  }
}
