/*
 * Holds the views of the item_comment row that callers reach directly, a LottieAnimationView and
 * the row's outer LinearLayout, plus the CommentItemViewModel that the layout binds to. The static
 * inflate and bind methods create an instance for that layout, or attach one to an existing view,
 * through the data binding library. A concrete subclass supplies the setter, which stores the
 * model and schedules a rebind.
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
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.normevio.R;
import com.normevio.viewmodel.CommentItemViewModel;

/**
 * Binding of item_comment (variable commentItemViewModel: CommentItemViewModel).
 */
public abstract class CommentAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivZan;

  @NonNull
  public final LinearLayout llItemComment;

  @Bindable
  protected CommentItemViewModel mCommentItemViewModel;

  /**
   * The subclass passes its own count of observable fields it can watch (6), and the base class
   * sizes its table of field listeners from that count.
   */
  protected CommentAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivZan,
      LinearLayout llItemComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZan = ivZan;
    this.llItemComment = llItemComment;
  }

  public abstract void setCommentItemViewModel(@Nullable CommentItemViewModel commentItemViewModel);

  @Nullable
  public CommentItemViewModel getCommentItemViewModel() {
    return mCommentItemViewModel;
  }

  @NonNull
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentAdapterBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that was already inflated from item_comment; the cast in the two-argument
   * form depends on the view coming from that layout.
   */
  public static CommentAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentAdapterBinding)bind(component, view, R.layout.item_comment);
  }
}
