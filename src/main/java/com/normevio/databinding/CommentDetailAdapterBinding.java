/*
 * Holds the views of the item_comment_detail row that callers use directly, a LottieAnimationView
 * and the row's LinearLayout, plus the CommentDetailItemViewModel that the layout binds to. The
 * static inflate and bind methods create an instance for that layout, or attach one to an existing
 * view, through the data binding library. A concrete subclass supplies the abstract setter, which
 * stores the model and requests a rebind.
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
import com.normevio.viewmodel.CommentDetailItemViewModel;

/**
 * Binding of item_comment_detail (variable commentDetailItemViewModel: CommentDetailItemViewModel).
 */
public abstract class CommentDetailAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivZan;

  @NonNull
  public final LinearLayout llItemComDetail;

  @Bindable
  protected CommentDetailItemViewModel mCommentDetailItemViewModel;

  /**
   * _localFieldCount comes from the subclass and sets how many observables the base class can
   * watch for this layout.
   */
  protected CommentDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivZan,
      LinearLayout llItemComDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZan = ivZan;
    this.llItemComDetail = llItemComDetail;
  }

  public abstract void setCommentDetailItemViewModel(@Nullable CommentDetailItemViewModel commentDetailItemViewModel);

  @Nullable
  public CommentDetailItemViewModel getCommentDetailItemViewModel() {
    return mCommentDetailItemViewModel;
  }

  @NonNull
  public static CommentDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, which is null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_comment_detail; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CommentDetailAdapterBinding>inflateInternal(inflater, R.layout.item_comment_detail, root, attachToRoot, component);
  }

  public static CommentDetailAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_comment_detail; a view from
    // another layout yields a binding of another class.
    return (CommentDetailAdapterBinding)bind(component, view, R.layout.item_comment_detail);
  }
}
