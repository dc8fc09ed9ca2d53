/*
 * Declares the binding type for activity_conference_live: it exposes nine views of the screen as
 * public final fields and holds a ConferenceLiveViewModel variable. A subclass's constructor
 * passes the views it found in the inflated layout into the protected constructor. The static
 * inflate and bind factories produce instances from the layout or an existing view, using the
 * default DataBindingComponent unless one is given.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.viewmodel.ConferenceLiveViewModel;

/**
 * Binding of activity_conference_live (variable viewModel: ConferenceLiveViewModel).
 */
public abstract class ConferenceLiveBinding extends ViewDataBinding {
  /**
   * These view fields are assigned once in the constructor from the mapped views and never
   * replaced, so callers can keep the references for the binding's lifetime.
   */
  @NonNull
  public final NestedRefreshLayout nrlLayout;

  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final RcvStickyLayout rsklLayout;

  @NonNull
  public final ScrollView svShareRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected ConferenceLiveViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register listeners on;
   * the views must arrive in this parameter order.
   */
  protected ConferenceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlLayout,
      MyLottieAnimationView progress,
      RecyclerView rcvDetail,
      RcvStickyLayout rsklLayout,
      ScrollView svShareRoot,
      TextView tvName,
      TextView tvShareContent,
      TextView tvTime,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlLayout = nrlLayout;
    this.progress = progress;
    this.rcvDetail = rcvDetail;
    this.rsklLayout = rsklLayout;
    this.svShareRoot = svShareRoot;
    this.tvName = tvName;
    this.tvShareContent = tvShareContent;
    this.tvTime = tvTime;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setViewModel(@Nullable ConferenceLiveViewModel viewModel);

  @Nullable
  public ConferenceLiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConferenceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_conference_live and returns its binding; root and attachToRoot keep their
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ConferenceLiveBinding>inflateInternal(inflater, R.layout.activity_conference_live, root, attachToRoot, component);
  }

  public static ConferenceLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConferenceLiveBinding)bind(component, view, R.layout.activity_conference_live);
  }
}
