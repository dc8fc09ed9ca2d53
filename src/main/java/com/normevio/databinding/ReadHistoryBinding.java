/*
 * Declares the binding type for the read-history screen: a loading animation, a swipe-menu list
 * and one view-model slot. The subclass drives the loading view from the view model.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.ReadHistoryViewModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binding of activity_read_history (variable viewModel: ReadHistoryViewModel).
 */
public abstract class ReadHistoryBinding extends ViewDataBinding {
  /**
   * Its visibility follows viewModel.loadingVisible in the subclass.
   */
  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @Bindable
  protected ReadHistoryViewModel mViewModel;

  protected ReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLottieAnimationView progress, SwipeMenuRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ReadHistoryViewModel viewModel);
}
