/*
 * Exposes the three views of the item_notice_my_comment layout and the reply item view model shown
 * in them. The static inflate and bind methods resolve that layout id and return the concrete
 * binding. That binding fills in the view references and implements the abstract setter. Callers
 * then pass a view model to setReplyMeItemViewModel, and getReplyMeItemViewModel returns the last
 * one set, or null before any call.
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

/**
 * Binding of item_notice_my_comment (variable replyMeItemViewModel: NoticeMyCommentItemViewModel).
 */
public abstract class NoticeMyCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llReplyMeRoot;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written only by the subclass setter; read back by the getter and by the subclass when it
   * refreshes the text views.
   */
  @Bindable
  protected com.normevio.viewmodel.NoticeMyCommentItemViewModel mReplyMeItemViewModel;

  /**
   * The subclass casts the view references out of the binding slots found in the layout;
   * _localFieldCount tells the base class how many observables it may track.
   */
  protected NoticeMyCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llReplyMeRoot,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReplyMeRoot = llReplyMeRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setReplyMeItemViewModel(@Nullable com.normevio.viewmodel.NoticeMyCommentItemViewModel replyMeItemViewModel);

  @Nullable
  public com.normevio.viewmodel.NoticeMyCommentItemViewModel getReplyMeItemViewModel() {
    return mReplyMeItemViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning for
   * root.
   */
  @NonNull
  public static NoticeMyCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeMyCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeMyCommentItemBinding>inflateInternal(inflater, R.layout.item_notice_my_comment, root, attachToRoot, component);
  }

  public static NoticeMyCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must be the root of an item_notice_my_comment
   * layout.
   */
  @Deprecated
  public static NoticeMyCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticeMyCommentItemBinding)bind(component, view, R.layout.item_notice_my_comment);
  }
}
