/*
 * Typed binding for the item_my_task_day_task layout. It keeps a DayTaskViewModel in mViewModel
 * and exposes no view fields. The subclass implements setViewModel. The inflate and bind factories
 * pass the item_my_task_day_task layout id to ViewDataBinding and return the binding mapped to it.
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
import com.normevio.viewmodel.DayTaskViewModel;

/**
 * Binding of item_my_task_day_task (variable viewModel: DayTaskViewModel).
 */
public abstract class ItemMyTaskDayTaskBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; the subclass's binding pass reads it and writes null texts
   * while it is unset.
   */
  @Bindable
  protected DayTaskViewModel mViewModel;

  /**
   * Takes only the local field count. The subclass reaches its views through the mapped binding
   * array, not through fields here.
   */
  protected ItemMyTaskDayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DayTaskViewModel viewModel);

  @Nullable
  public DayTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyTaskDayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyTaskDayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML to inflate and the binding class returned for it.
    return ViewDataBinding.<ItemMyTaskDayTaskBinding>inflateInternal(inflater, R.layout.item_my_task_day_task, root, attachToRoot, component);
  }

  public static ItemMyTaskDayTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTaskDayTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyTaskDayTaskBinding)bind(component, view, R.layout.item_my_task_day_task);
  }
}
