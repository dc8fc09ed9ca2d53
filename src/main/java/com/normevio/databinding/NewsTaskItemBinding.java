/*
 * Gives typed access to the root of item_my_task_newer_task and to its NewsTaskItemViewModel
 * variable. The static factories either inflate that layout or attach to a view already inflated
 * from it, giving the layout id to the base class. The subclass supplies setViewModel and the
 * rebinding.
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
import com.normevio.viewmodel.NewsTaskItemViewModel;

/**
 * Binding of item_my_task_newer_task (variable viewModel: NewsTaskItemViewModel).
 */
public abstract class NewsTaskItemBinding extends ViewDataBinding {
  /**
   * Root view of the item; the subclass passes the same view it also keeps as its own root
   * LinearLayout.
   */
  @NonNull
  public final View rlMyTaskNeweritem;

  /**
   * The view model last given to setViewModel, which may be null; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected NewsTaskItemViewModel mViewModel;

  /**
   * The local field count sets how many observables the base class may watch.
   */
  protected NewsTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View rlMyTaskNeweritem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMyTaskNeweritem = rlMyTaskNeweritem;
  }

  public abstract void setViewModel(@Nullable NewsTaskItemViewModel viewModel);

  @Nullable
  public NewsTaskItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_task_newer_task under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<NewsTaskItemBinding>inflateInternal(inflater, R.layout.item_my_task_newer_task, root, attachToRoot, component);
  }

  public static NewsTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_my_task_newer_task.
    return (NewsTaskItemBinding)bind(component, view, R.layout.item_my_task_newer_task);
  }
}
