/*
 * Base type for the activity_collect binding. It exposes the progress MyLottieAnimationView and
 * the SwipeMenuRecyclerView rcvView as public final fields set once in the constructor. It keeps
 * the CollectViewModel in mViewModel for the subclass's setViewModel to fill.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.CollectViewModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binding of activity_collect for the newer activity.CollectActivity (variable viewModel: CollectViewModel).
 */
public abstract class ColletBinding extends ViewDataBinding {
  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final SwipeMenuRecyclerView rcvView;

  @Bindable
  protected CollectViewModel mViewModel;

  /**
   * The subclass passes these two views from its binding slots 2 and 3 after the layout has been
   * mapped.
   */
  protected ColletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLottieAnimationView progress, SwipeMenuRecyclerView rcvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rcvView = rcvView;
  }

  public abstract void setViewModel(@Nullable CollectViewModel viewModel);
}
