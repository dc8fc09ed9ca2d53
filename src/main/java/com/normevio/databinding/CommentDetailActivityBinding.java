/*
 * Exposes the views of activity_comment_detail that screen code reaches by field: a
 * NestedRefreshLayout, a ProgressBar, a LoadRecyclerView, a plain View and a TextView, together
 * with the CommentDetailViewModel that the layout binds to. The static inflate and bind methods
 * build an instance for that layout through the data binding library. The setter is abstract; a
 * concrete subclass stores the model and schedules a rebind.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import com.normevio.R;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.viewmodel.CommentDetailViewModel;

/**
 * Binding of activity_comment_detail (variable commentDetailViewModel: CommentDetailViewModel).
 */
public abstract class CommentDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlCommentDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LoadRecyclerView rvCommentDetail;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final TextView tvCommentDetail;

  @Bindable
  protected CommentDetailViewModel mCommentDetailViewModel;

  /**
   * The subclass passes the views in this parameter order, cast from fixed slots of its bindings
   * array, so reordering the parameters means changing those casts too.
   */
  protected CommentDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlCommentDetail,
      ProgressBar progress,
      LoadRecyclerView rvCommentDetail,
      View vStatusBar,
      TextView tvCommentDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlCommentDetail = nrlCommentDetail;
    this.progress = progress;
    this.rvCommentDetail = rvCommentDetail;
    this.vStatusBar = vStatusBar;
    this.tvCommentDetail = tvCommentDetail;
  }

  public abstract void setCommentDetailViewModel(@Nullable CommentDetailViewModel commentDetailViewModel);

  @Nullable
  public CommentDetailViewModel getCommentDetailViewModel() {
    return mCommentDetailViewModel;
  }

  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_comment_detail and returns its binding; as with
    // LayoutInflater, when attachToRoot is false the root only supplies layout parameters.
    return ViewDataBinding.<CommentDetailActivityBinding>inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_comment_detail instead of inflating
   * a new one.
   */
  public static CommentDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_comment_detail.
    return (CommentDetailActivityBinding)bind(component, view, R.layout.activity_comment_detail);
  }
}
