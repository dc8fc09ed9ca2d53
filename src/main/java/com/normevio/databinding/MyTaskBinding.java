/*
 * Gives typed access to the views of the activity_my_task layout and to its MyTaskViewModel
 * variable. A binding is made either by inflating that layout or by attaching to a view already
 * inflated from it. Each static factory passes the activity_my_task layout id to the base class,
 * and the subclass supplies setViewModel and the rebinding logic.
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
import com.normevio.viewmodel.MyTaskViewModel;
import android.support.v7.widget.RecyclerView;
import com.normevio.common.view.MyLottieAnimationView;

/**
 * Binding of activity_my_task (variable viewModel: MyTaskViewModel).
 */
public abstract class MyTaskBinding extends ViewDataBinding {
  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final RecyclerView newsTaskRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view model last passed to setViewModel, which may be null; getViewModel returns it as is.
   */
  @Bindable
  protected MyTaskViewModel mViewModel;

  /**
   * Keeps the three views the subclass found by id before calling this. The local field count
   * tells the base class how many observables it may watch.
   */
  protected MyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, MyLottieAnimationView progress, RecyclerView newsTaskRecyclerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.newsTaskRecyclerView = newsTaskRecyclerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MyTaskViewModel viewModel);

  @Nullable
  public MyTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_task under root and returns its binding; the new view is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MyTaskBinding>inflateInternal(inflater, R.layout.activity_my_task, root, attachToRoot, component);
  }

  public static MyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_my_task.
    return (MyTaskBinding)bind(component, view, R.layout.activity_my_task);
  }
}
