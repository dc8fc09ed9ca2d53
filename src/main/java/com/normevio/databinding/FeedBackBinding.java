/*
 * Declares the binding for the activity_feedback layout: it exposes the RecyclerView rvPicture and
 * the FeedBackViewModel variable, and its static inflate and bind methods create a binding for
 * that layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_feedback. setViewModel is left to a subclass, which stores into mViewModel,
 * the field getViewModel reads.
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
import com.normevio.viewmodel.FeedBackViewModel;
import android.support.v7.widget.RecyclerView;

/**
 * Binding of activity_feedback (variable viewModel: FeedBackViewModel).
 */
public abstract class FeedBackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPicture;

  @Bindable
  protected FeedBackViewModel mViewModel;

  /**
   * rvPicture comes from the subclass, which takes it from slot 6 of its mapped views; this class
   * only keeps the reference.
   */
  protected FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPicture = rvPicture;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedBackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  public static FeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedBackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
