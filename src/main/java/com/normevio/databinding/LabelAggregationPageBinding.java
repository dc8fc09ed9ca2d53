/*
 * Declares the view fields and view-model slot of the activity_label_aggregation_page layout,
 * including two nested bindings for included layouts, plus static methods that inflate or bind it.
 * A binding obtained here exposes the back image, scroll view, title bar, list and status-bar view
 * directly. The model is pushed in through the abstract setViewModel, which the concrete binding
 * implements.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.databinding.LayoutLabelAggregationHeaderBinding;
import com.normevio.viewmodel.LabelAggregationPageViewModel;

/**
 * Binding of activity_label_aggregation_page (variable viewModel: LabelAggregationPageViewModel).
 */
public abstract class LabelAggregationPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImgBack;

  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Nested binding of the included loading layout; its own views and variables are reached through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutViewLoadingBinding iclStatus;

  @NonNull
  public final LayoutLabelAggregationHeaderBinding iclContentHeader;

  @Bindable
  protected LabelAggregationPageViewModel mViewModel;

  /**
   * The subclass supplies every view from its mapped bindings array; _localFieldCount is the
   * number of observables it can watch.
   */
  protected LabelAggregationPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImgBack,
      NestedScrollView nsvScrollView,
      RelativeLayout rlTitle,
      RecyclerView rvList,
      View vStatusBar,
      LayoutViewLoadingBinding iclStatus,
      LayoutLabelAggregationHeaderBinding iclContentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgBack = ivImgBack;
    this.nsvScrollView = nsvScrollView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.vStatusBar = vStatusBar;
    this.iclStatus = iclStatus;
    this.iclContentHeader = iclContentHeader;
  }

  public abstract void setViewModel(@Nullable LabelAggregationPageViewModel viewModel);

  @Nullable
  public LabelAggregationPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LabelAggregationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelAggregationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot true the result is added to root.
    return ViewDataBinding.<LabelAggregationPageBinding>inflateInternal(inflater, R.layout.activity_label_aggregation_page, root, attachToRoot, component);
  }

  public static LabelAggregationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelAggregationPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id and casts the result to this type.
    return (LabelAggregationPageBinding)bind(component, view, R.layout.activity_label_aggregation_page);
  }
}
