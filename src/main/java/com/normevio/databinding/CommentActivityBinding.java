/*
 * Base type for the activity_comment binding. It exposes four named views as final fields: the
 * NestedRefreshLayout, the ProgressBar, the LoadRecyclerView and the status-bar View. It holds the
 * CommentViewModel in mCommentViewModel under the variable name commentViewModel. Instances come
 * from inflate, which builds new views from R.layout.activity_comment, or from bind, which
 * attaches to a tree already inflated from that layout. The short overloads pass DataBindingUtil's
 * default component.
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
import com.normevio.R;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.viewmodel.CommentViewModel;

/**
 * Binding of activity_comment (variable commentViewModel: CommentViewModel).
 */
public abstract class CommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final NestedRefreshLayout nrlComment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LoadRecyclerView rvComment;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected CommentViewModel mCommentViewModel;

  /**
   * The subclass supplies these views from its mapped binding slots 3, 5, 8 and 9; they are
   * assigned once here and never replaced.
   */
  protected CommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRefreshLayout nrlComment,
      ProgressBar progress,
      LoadRecyclerView rvComment,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrlComment = nrlComment;
    this.progress = progress;
    this.rvComment = rvComment;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setCommentViewModel(@Nullable CommentViewModel commentViewModel);

  @Nullable
  public CommentViewModel getCommentViewModel() {
    // Returns whatever setCommentViewModel last stored, or null before the first call.
    return mCommentViewModel;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates views from activity_comment and attaches them to root only when attachToRoot is
    // true.
    return ViewDataBinding.<CommentActivityBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  public static CommentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentActivityBinding)bind(component, view, R.layout.activity_comment);
  }
}
