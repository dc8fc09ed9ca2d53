/*
 * Declares the binding for layout_number_details_status: the flBackground frame, the progress
 * animation view and the NormevioNumberDetailsViewModel slot. The factory methods inflate or bind
 * the layout through ViewDataBinding and return the concrete subclass, which implements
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
import android.widget.FrameLayout;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Binding of layout_number_details_status (variable viewModel: NormevioNumberDetailsViewModel).
 */
public abstract class LayoutNumberDetailsStatusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBackground;

  /**
   * The subclass drives this view's visibility from the view model's loadingVisible value.
   */
  @NonNull
  public final MyLottieAnimationView progress;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it may be null.
   */
  @Bindable
  protected NormevioNumberDetailsViewModel mViewModel;

  protected LayoutNumberDetailsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBackground,
      MyLottieAnimationView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackground = flBackground;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable NormevioNumberDetailsViewModel viewModel);

  @Nullable
  public NormevioNumberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNumberDetailsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberDetailsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_number_details_status and returns the binding created for it; with
    // attachToRoot false the view is not added to root.
    return ViewDataBinding.<LayoutNumberDetailsStatusBinding>inflateInternal(inflater, R.layout.layout_number_details_status, root, attachToRoot, component);
  }

  public static LayoutNumberDetailsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumberDetailsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_number_details_status.
    return (LayoutNumberDetailsStatusBinding)bind(component, view, R.layout.layout_number_details_status);
  }
}
