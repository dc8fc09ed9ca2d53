/*
 * Exposes the activity_my_report layout's header view, load-more recycler and nested refresh
 * layout as typed fields. It also holds a nullable MyReportViewModel, whose setter the concrete
 * subclass supplies. inflate creates the layout and returns this binding, and bind wraps a view
 * already inflated from it. The short forms pass the default binding component to the deprecated
 * overloads, which take it explicitly.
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
import com.normevio.viewmodel.MyReportViewModel;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;

/**
 * Binding of activity_my_report (variable viewModel: MyReportViewModel).
 */
public abstract class MyReportDataBinding extends ViewDataBinding {
  @NonNull
  public final View tvHeader;

  @NonNull
  public final LoadRecyclerView rlRecyclerView;

  @NonNull
  public final NestedRefreshLayout nrlRefresh;

  @Bindable
  protected MyReportViewModel mViewModel;

  /**
   * The three views arrive already resolved by the subclass in the order header, recycler, refresh
   * layout; _localFieldCount sizes the base class's observer table.
   */
  protected MyReportDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View tvHeader, LoadRecyclerView rlRecyclerView, NestedRefreshLayout nrlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.rlRecyclerView = rlRecyclerView;
    this.nrlRefresh = nrlRefresh;
  }

  public abstract void setViewModel(@Nullable MyReportViewModel viewModel);

  @Nullable
  public MyReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_report and returns its binding typed as this class.
    return ViewDataBinding.<MyReportDataBinding>inflateInternal(inflater, R.layout.activity_my_report, root, attachToRoot, component);
  }

  public static MyReportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyReportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_my_report and casts the base class's result to this
    // type.
    return (MyReportDataBinding)bind(component, view, R.layout.activity_my_report);
  }
}
