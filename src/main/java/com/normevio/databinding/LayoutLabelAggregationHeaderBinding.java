/*
 * Declares the typed binding for the label aggregation header layout, exposing its root rlHeader
 * and the viewModel variable. Static factories inflate layout_label_aggregation_header or attach
 * to a view already inflated from it, and return the concrete subclass that implements
 * setViewModel and the view updates.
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
import com.normevio.viewmodel.LabelAggregationPageViewModel;

/**
 * Binding of layout_label_aggregation_header (variable viewModel: LabelAggregationPageViewModel).
 */
public abstract class LayoutLabelAggregationHeaderBinding extends ViewDataBinding {
  /**
   * The layout's root view, handed over by the subclass's constructor and final afterwards.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @Bindable
  protected LabelAggregationPageViewModel mViewModel;

  protected LayoutLabelAggregationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
  }

  public abstract void setViewModel(@Nullable LabelAggregationPageViewModel viewModel);

  @Nullable
  public LabelAggregationPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, possibly null if none was set.
   */
  @NonNull
  public static LayoutLabelAggregationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLabelAggregationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLabelAggregationHeaderBinding>inflateInternal(inflater, R.layout.layout_label_aggregation_header, root, attachToRoot, component);
  }

  public static LayoutLabelAggregationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_label_aggregation_header.
   */
  @Deprecated
  public static LayoutLabelAggregationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLabelAggregationHeaderBinding)bind(component, view, R.layout.layout_label_aggregation_header);
  }
}
