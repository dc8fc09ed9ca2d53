/*
 * Exposes the two id-carrying views of the question-top item layout and the bound
 * HeadLineItemQuestionViewModel, and leaves the setter to a concrete subclass that also tracks
 * changes. Callers get an instance by inflating the layout through inflate or by wrapping an
 * already inflated view through bind. Both shorter overloads fall back to the default binding
 * component from DataBindingUtil. Once a view model is handed to setHeadLineListItemViewModel, the
 * getter returns it.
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
 * Binding of item_headline_question_top (variable headLineListItemViewModel: HeadLineItemQuestionViewModel).
 */
public abstract class HeadLineQuestionTopItemBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation fills it from slot 0 of the mapped view array.
   */
  @NonNull
  public final com.normevio.common.view.RippleViewLinearLayout rvllItem;

  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  /**
   * The last view model passed to the setter, or null before any is set; the getter returns it as
   * is.
   */
  @Bindable
  protected com.normevio.viewmodel.HeadLineItemQuestionViewModel mHeadLineListItemViewModel;

  /**
   * _localFieldCount sizes the table of observable slots the subclass watches; the implementation
   * passes 6.
   */
  protected HeadLineQuestionTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.common.view.RippleViewLinearLayout rvllItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvllItem = rvllItem;
    this.tgArticleTag = tgArticleTag;
  }

  public abstract void setHeadLineListItemViewModel(@Nullable com.normevio.viewmodel.HeadLineItemQuestionViewModel headLineListItemViewModel);

  @Nullable
  public com.normevio.viewmodel.HeadLineItemQuestionViewModel getHeadLineListItemViewModel() {
    return mHeadLineListItemViewModel;
  }

  @NonNull
  public static HeadLineQuestionTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLineQuestionTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadLineQuestionTopItemBinding>inflateInternal(inflater, R.layout.item_headline_question_top, root, attachToRoot, component);
  }

  public static HeadLineQuestionTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLineQuestionTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadLineQuestionTopItemBinding)bind(component, view, R.layout.item_headline_question_top);
  }
}
